/*
 * Forwards each non-null ResultHolder into the owning EditPlaylistViewModel's editResult; a null
 * emission is dropped, leaving editResult at its last value.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;
import androidx.lifecycle.Observer;

public final class EditPlaylistResultObserver implements Observer {
    public final EditPlaylistViewModel owner;

    public EditPlaylistResultObserver(EditPlaylistViewModel editPlaylistViewModel) {
        this.owner = editPlaylistViewModel;
    }

    @Override // Observer
    public void onChanged(Object o) {
        ResultHolder editResult = (ResultHolder) o;
        if (editResult != null) {
            this.owner.editResult.setValue(editResult);
        }
    }
}
