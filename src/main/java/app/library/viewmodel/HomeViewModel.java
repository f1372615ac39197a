package app.library.viewmodel;

import app.api.viewmodel.ArtistPageRequest;
import app.api.viewmodel.ArtistSearchRequest;
import app.api.viewmodel.TracksRequest;
import app.library.model.ResultHolder;

/**
 * Holds the home screen's tracks, albums and artists requests with one holder each.
 */
public final class HomeViewModel extends m.q.x {
    public TracksRequest getTracks;
    public ArtistSearchRequest getAlbums;
    public ArtistPageRequest getArtists;
    public m.q.p_2<ResultHolder> tracksLiveData;
    public m.q.p_2<ResultHolder> albumsLiveData;
    public m.q.p_2<ResultHolder> artistsLiveData;

    public HomeViewModel(TracksRequest getTracks, ArtistSearchRequest getAlbums, ArtistPageRequest getArtists) {
        this.getTracks = getTracks;
        this.getAlbums = getAlbums;
        this.getArtists = getArtists;
        // HomeAlbumsObserver fills artistsLiveData and HomeArtistsObserver fills albumsLiveData,
        // so the names cross over.
        this.tracksLiveData = new m.q.p_2<>();
        this.albumsLiveData = new m.q.p_2<>();
        this.artistsLiveData = new m.q.p_2<>();
    }
}
