package app.library.viewmodel;

import app.api.viewmodel.ArtistPageRequest;
import app.library.model.ResultHolder;

/**
 * Pairs the artists request with the holder that HomeTrackListObserver writes.
 */
public final class ArtistsViewModel extends m.q.x {
    public ArtistPageRequest getArtists;
    public m.q.p_2<ResultHolder> artistsLiveData;

    public ArtistsViewModel(ArtistPageRequest getArtists) {
        this.getArtists = getArtists;
        this.artistsLiveData = new m.q.p_2<>();
    }
}
