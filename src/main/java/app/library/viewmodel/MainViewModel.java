package app.library.viewmodel;

import app.api.viewmodel.ArtistPageRequest;
import app.api.viewmodel.ArtistSearchRequest;
import app.api.viewmodel.BooleanViewModel;
import app.api.viewmodel.TracksRequest;
import app.library.model.ResultHolder;
import f.y.c.j;
import m.q.p_2;
import m.q.x;
import org.jetbrains.annotations.NotNull;

/**
 * Holds four sources and four result holders, all created in the constructor; the Tracks, Albums,
 * Artists and Likes observers write into them.
 */
public final class MainViewModel extends x {
    public ArtistSearchRequest albumsSource;
    public p_2<ResultHolder> albumsResult;
    public ArtistPageRequest artistsSource;
    public p_2<ResultHolder> artistsResult;
    public p_2<ResultHolder> likesResult;
    public TracksRequest tracksSource;
    public p_2<ResultHolder> tracksResult;
    public BooleanViewModel userLikesSource;

    /**
     * The order is tracks, albums, artists, likes. MainViewModelFactory passes its fields in this
     * same order.
     */
    public MainViewModel(@NotNull TracksRequest tracksRequest, @NotNull ArtistSearchRequest artistSearchRequest, @NotNull ArtistPageRequest artistsPageRequest, @NotNull BooleanViewModel booleanViewModel) {
        j.e(tracksRequest, "getTracks");
        j.e(artistSearchRequest, "getAlbums");
        j.e(artistsPageRequest, "getArtists");
        j.e(booleanViewModel, "setUserLikesDataSource");
        this.tracksSource = tracksRequest;
        this.albumsSource = artistSearchRequest;
        this.artistsSource = artistsPageRequest;
        this.userLikesSource = booleanViewModel;
        this.tracksResult = new p_2<>();
        this.albumsResult = new p_2<>();
        this.artistsResult = new p_2<>();
        // likesResult can receive null, because LikesResultObserver forwards values without a null
        // check.
        this.likesResult = new p_2<>();
    }
}
