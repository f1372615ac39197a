/*
 * Relays each non-null ResultHolder it receives into the owning MainViewModel's albumsResult;
 * nulls are skipped, so albumsResult keeps its last value.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;
import androidx.lifecycle.Observer;

public final class AlbumsResultObserver implements Observer {
    public final MainViewModel owner;

    public AlbumsResultObserver(MainViewModel mainViewModel) {
        this.owner = mainViewModel;
    }

    @Override // Observer
    public void onChanged(Object o) {
        ResultHolder albumsResult = (ResultHolder) o;
        if (albumsResult != null) {
            this.owner.albumsResult.setValue(albumsResult);
        }
    }
}
