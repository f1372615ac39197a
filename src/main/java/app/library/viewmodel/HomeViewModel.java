/*
 * Groups the track, album and artist requests with one LiveData per kind of result.
 * HomeTracksObserver, HomeAlbumsObserver and HomeArtistsObserver each write exactly one of these
 * holders.
 */
package app.library.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.api.viewmodel.ArtistPageRequest;
import app.api.viewmodel.AlbumsRequest;
import app.api.viewmodel.TracksRequest;
import app.library.model.ResultHolder;

public final class HomeViewModel extends ViewModel {
    public TracksRequest getTracks;
    public AlbumsRequest getAlbums;
    public ArtistPageRequest getArtists;
    public MutableLiveData<ResultHolder> tracksLiveData;
    public MutableLiveData<ResultHolder> albumsLiveData;
    public MutableLiveData<ResultHolder> artistsLiveData;

    /**
     * The requests are only stored. Nothing here subscribes to them or starts them, so a caller
     * must attach the three observers and trigger each request.
     */
    public HomeViewModel(TracksRequest getTracks, AlbumsRequest getAlbums, ArtistPageRequest getArtists) {
        this.getTracks = getTracks;
        this.getAlbums = getAlbums;
        this.getArtists = getArtists;
        // HomeArtistsObserver fills artistsLiveData and HomeAlbumsObserver fills albumsLiveData,
        // so the names cross over.
        this.tracksLiveData = new MutableLiveData<>();
        // Every holder starts without a value, so a reader sees null until its observer writes.
        this.albumsLiveData = new MutableLiveData<>();
        this.artistsLiveData = new MutableLiveData<>();
    }
}
