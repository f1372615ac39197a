package app.library.viewmodel;

import app.api.viewmodel.AlbumsRequest;
import app.library.model.ResultHolder;

/**
 * Pairs the albums request with the holder that AlbumsObserver writes.
 */
public final class AlbumsViewModel extends androidx.lifecycle.ViewModel {
    public AlbumsRequest getAlbums;
    public androidx.lifecycle.MutableLiveData<ResultHolder> albumsLiveData;

    public AlbumsViewModel(AlbumsRequest getAlbums) {
        this.getAlbums = getAlbums;
        this.albumsLiveData = new androidx.lifecycle.MutableLiveData<>();
    }
}
