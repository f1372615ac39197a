/*
 * Holds four request sources, for tracks, albums, artists and user likes, with one LiveData of
 * ResultHolder per source for the UI to observe. TracksResultObserver, AlbumsResultObserver and
 * ArtistsResultObserver copy non-null results into the matching field, while LikesResultObserver
 * copies every result, null included, into likesResult.
 */
package app.library.viewmodel;

import app.api.viewmodel.ArtistPageRequest;
import app.api.viewmodel.AlbumsRequest;
import app.api.viewmodel.BooleanViewModel;
import app.api.viewmodel.TracksRequest;
import app.library.model.ResultHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import org.jetbrains.annotations.NotNull;

public final class MainViewModel extends ViewModel {
    public AlbumsRequest albumsSource;
    public MutableLiveData<ResultHolder> albumsResult;
    public ArtistPageRequest artistsSource;
    public MutableLiveData<ResultHolder> artistsResult;
    public MutableLiveData<ResultHolder> likesResult;
    public TracksRequest tracksSource;
    public MutableLiveData<ResultHolder> tracksResult;
    public BooleanViewModel userLikesSource;

    public MainViewModel(@NotNull TracksRequest tracksRequest, @NotNull AlbumsRequest albumsRequest, @NotNull ArtistPageRequest artistsPageRequest, @NotNull BooleanViewModel booleanViewModel) {
        // All four sources are null-checked before any field is set, so a null argument aborts
        // construction.
        Intrinsics.checkNotNullParameter(tracksRequest, "getTracks");
        Intrinsics.checkNotNullParameter(albumsRequest, "getAlbums");
        Intrinsics.checkNotNullParameter(artistsPageRequest, "getArtists");
        Intrinsics.checkNotNullParameter(booleanViewModel, "setUserLikesDataSource");
        this.tracksSource = tracksRequest;
        this.albumsSource = albumsRequest;
        this.artistsSource = artistsPageRequest;
        this.userLikesSource = booleanViewModel;
        // Each result starts empty, so an observer attached now receives nothing until a result
        // arrives.
        this.tracksResult = new MutableLiveData<>();
        this.albumsResult = new MutableLiveData<>();
        this.artistsResult = new MutableLiveData<>();
        this.likesResult = new MutableLiveData<>();
    }
}
