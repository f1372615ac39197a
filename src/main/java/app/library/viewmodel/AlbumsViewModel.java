package app.library.viewmodel;

import app.api.viewmodel.ArtistSearchRequest;
import app.library.model.ResultHolder;

/**
 * Pairs the albums request with the holder that ArtistsObserver writes.
 */
public final class AlbumsViewModel extends m.q.x {
    public ArtistSearchRequest getAlbums;
    public m.q.p_2<ResultHolder> albumsLiveData;

    public AlbumsViewModel(ArtistSearchRequest getAlbums) {
        this.getAlbums = getAlbums;
        this.albumsLiveData = new m.q.p_2<>();
    }
}
