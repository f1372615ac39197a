package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Despite the class name, it writes into AlbumsViewModel's albumsLiveData and drops nulls.
 */
public final class ArtistsObserver implements androidx.lifecycle.Observer {
    public final AlbumsViewModel viewModel;

    public ArtistsObserver(AlbumsViewModel albumsViewModel) {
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
