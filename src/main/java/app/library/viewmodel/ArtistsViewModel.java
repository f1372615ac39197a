/*
 * Holds an ArtistPageRequest next to the LiveData that screens read. The constructor only stores
 * the request; it neither starts it nor attaches ArtistsObserver.
 */
package app.library.viewmodel;

import app.api.viewmodel.ArtistPageRequest;
import app.library.model.ResultHolder;

/**
 * Pairs the artists request with the holder that ArtistsObserver writes.
 */
public final class ArtistsViewModel extends androidx.lifecycle.ViewModel {
    public ArtistPageRequest getArtists;
    /**
     * Starts with no value, so getValue returns null until ArtistsObserver writes a result.
     */
    public androidx.lifecycle.MutableLiveData<ResultHolder> artistsLiveData;

    public ArtistsViewModel(ArtistPageRequest getArtists) {
        this.getArtists = getArtists;
        this.artistsLiveData = new androidx.lifecycle.MutableLiveData<>();
    }
}
