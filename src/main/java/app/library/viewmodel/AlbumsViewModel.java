package app.library.viewmodel;

import app.api.viewmodel.ArtistSearchRequest;
import app.library.model.ResultHolder;

/**
 * Pairs the albums request with the holder that AlbumsObserver writes.
 */
public final class AlbumsViewModel extends androidx.lifecycle.ViewModel {
    public ArtistSearchRequest getAlbums;
    public androidx.lifecycle.MutableLiveData<ResultHolder> albumsLiveData;

    public AlbumsViewModel(ArtistSearchRequest getAlbums) {
        this.getAlbums = getAlbums;
        this.albumsLiveData = new androidx.lifecycle.MutableLiveData<>();
    }
}
