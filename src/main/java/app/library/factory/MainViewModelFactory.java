/*
 * Feeds MainViewModel its four sources: the tracks, albums and artists requests plus the
 * user-likes source. The factory stores them once and passes the same instances to every view
 * model create builds.
 */
package app.library.factory;

import app.api.viewmodel.ArtistPageRequest;
import app.api.viewmodel.AlbumsRequest;
import app.api.viewmodel.BooleanViewModel;
import app.api.viewmodel.TracksRequest;
import app.library.viewmodel.MainViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.jetbrains.annotations.NotNull;

public final class MainViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public AlbumsRequest albumsSource;
    public ArtistPageRequest artistsSource;
    public TracksRequest tracksSource;
    public BooleanViewModel userLikesSource;

    public MainViewModelFactory(@NotNull TracksRequest tracksRequest, @NotNull AlbumsRequest albumsRequest, @NotNull ArtistPageRequest artistPageRequest, @NotNull BooleanViewModel booleanViewModel) {
        // All four arguments are null-checked first; each string names its parameter in the
        // failure message.
        Intrinsics.checkNotNullParameter(tracksRequest, "getTracks");
        Intrinsics.checkNotNullParameter(albumsRequest, "getAlbums");
        Intrinsics.checkNotNullParameter(artistPageRequest, "getArtists");
        Intrinsics.checkNotNullParameter(booleanViewModel, "setUserLikesDataSource");
        this.tracksSource = tracksRequest;
        this.albumsSource = albumsRequest;
        this.artistsSource = artistPageRequest;
        this.userLikesSource = booleanViewModel;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Argument order is tracks, albums, artists, likes, matching MainViewModel's constructor;
        // the types all differ, so a misordering fails to compile. cls is not consulted.
        return (T) new MainViewModel(this.tracksSource, this.albumsSource, this.artistsSource, this.userLikesSource);
    }
}
