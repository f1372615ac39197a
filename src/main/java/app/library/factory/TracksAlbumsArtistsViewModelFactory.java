/*
 * Builds HomeViewModel for ViewModelProvider from the tracks, albums and artists requests passed
 * to the constructor, reusing those same instances for each view model it creates.
 */
package app.library.factory;

import app.api.viewmodel.ArtistPageRequest;
import app.api.viewmodel.AlbumsRequest;
import app.api.viewmodel.TracksRequest;
import app.library.viewmodel.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.jetbrains.annotations.NotNull;

public final class TracksAlbumsArtistsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Public and mutable, read at each create.
     */
    public AlbumsRequest albumsSource;
    public ArtistPageRequest artistsSource;
    public TracksRequest tracksSource;

    public TracksAlbumsArtistsViewModelFactory(@NotNull TracksRequest tracksRequest, @NotNull AlbumsRequest albumsRequest, @NotNull ArtistPageRequest artistPageRequest) {
        // Null arguments fail here in declaration order, tracks first, so the first null one is
        // the one reported.
        Intrinsics.checkNotNullParameter(tracksRequest, "getTracks");
        Intrinsics.checkNotNullParameter(albumsRequest, "getAlbums");
        Intrinsics.checkNotNullParameter(artistPageRequest, "getArtists");
        this.tracksSource = tracksRequest;
        this.albumsSource = albumsRequest;
        this.artistsSource = artistPageRequest;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // cls is only null-checked; the result is always a new HomeViewModel.
        return (T) new HomeViewModel(this.tracksSource, this.albumsSource, this.artistsSource);
    }
}
