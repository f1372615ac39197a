/*
 * Forwards each non-null ResultHolder it is given into the owning EditPlaylistViewModel's
 * deleteResult; a null is skipped, so deleteResult keeps whatever value it last held.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;
import androidx.lifecycle.Observer;

public final class DeletePlaylistResultObserver implements Observer {
    public final EditPlaylistViewModel owner;

    public DeletePlaylistResultObserver(EditPlaylistViewModel editPlaylistViewModel) {
        this.owner = editPlaylistViewModel;
    }

    @Override // Observer
    public void onChanged(Object o) {
        ResultHolder deleteResult = (ResultHolder) o;
        if (deleteResult != null) {
            this.owner.deleteResult.setValue(deleteResult);
        }
    }
}
