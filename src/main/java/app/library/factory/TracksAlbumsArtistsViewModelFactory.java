package app.library.factory;

import app.api.viewmodel.ArtistPageRequest;
import app.api.viewmodel.ArtistSearchRequest;
import app.api.viewmodel.TracksRequest;
import app.library.viewmodel.HomeViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Builds HomeViewModel, which receives no likes source; MainViewModelFactory adds one for
 * MainViewModel.
 */
public final class TracksAlbumsArtistsViewModelFactory extends y.d {
    public ArtistSearchRequest albumsSource;
    public ArtistPageRequest artistsSource;
    public TracksRequest tracksSource;

    public TracksAlbumsArtistsViewModelFactory(@NotNull TracksRequest tracksRequest, @NotNull ArtistSearchRequest artistSearchRequest, @NotNull ArtistPageRequest artistPageRequest) {
        j.e(tracksRequest, "getTracks");
        j.e(artistSearchRequest, "getAlbums");
        j.e(artistPageRequest, "getArtists");
        this.tracksSource = tracksRequest;
        this.albumsSource = artistSearchRequest;
        this.artistsSource = artistPageRequest;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        // The sources are read from public fields at call time, so reassigning a field affects
        // only view models built afterwards.
        return (T) new HomeViewModel(this.tracksSource, this.albumsSource, this.artistsSource);
    }
}
