/*
 * Forwards each non-null ResultHolder it observes into albumsLiveData of the AlbumsViewModel given
 * at construction. A null is ignored, so that LiveData keeps its last albums result.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Writes into AlbumsViewModel's albumsLiveData and drops nulls.
 */
public final class AlbumsObserver implements androidx.lifecycle.Observer {
    public final AlbumsViewModel viewModel;

    public AlbumsObserver(AlbumsViewModel albumsViewModel) {
        this.viewModel = albumsViewModel;
    }

    @Override
    public void onChanged(Object o) {
        ResultHolder artistList = (ResultHolder) o;
        if (artistList != null) {
            viewModel.albumsLiveData.setValue(artistList);
        }
    }
}
