package app.library.factory;

import app.api.viewmodel.ArtistPageRequest;
import app.api.viewmodel.ArtistSearchRequest;
import app.api.viewmodel.BooleanViewModel;
import app.api.viewmodel.TracksRequest;
import app.library.viewmodel.MainViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Adds the likes source to HomeViewModel's three sources and builds MainViewModel.
 */
public final class MainViewModelFactory extends y.d {
    public ArtistSearchRequest albumsSource;
    public ArtistPageRequest artistsSource;
    public TracksRequest tracksSource;
    public BooleanViewModel userLikesSource;

    public MainViewModelFactory(@NotNull TracksRequest tracksRequest, @NotNull ArtistSearchRequest artistSearchRequest, @NotNull ArtistPageRequest artistPageRequest, @NotNull BooleanViewModel booleanViewModel) {
        j.e(tracksRequest, "getTracks");
        j.e(artistSearchRequest, "getAlbums");
        j.e(artistPageRequest, "getArtists");
        j.e(booleanViewModel, "setUserLikesDataSource");
        this.tracksSource = tracksRequest;
        this.albumsSource = artistSearchRequest;
        this.artistsSource = artistPageRequest;
        this.userLikesSource = booleanViewModel;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        // This order of tracks, albums, artists and likes has to follow MainViewModel's
        // constructor parameters.
        return (T) new MainViewModel(this.tracksSource, this.albumsSource, this.artistsSource, this.userLikesSource);
    }
}
