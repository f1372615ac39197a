/*
 * Builds MusicLibraryViewModel for ViewModelProvider from four requests: tracks, albums, artists
 * and playlist search. The constructor null-checks and stores them, and create passes the same
 * four instances to every view model it builds.
 */
package app.library.factory;

import app.api.viewmodel.ArtistPageRequest;
import app.api.viewmodel.AlbumsRequest;
import app.api.viewmodel.PlaylistSearchRequest;
import app.api.viewmodel.TracksRequest;
import app.library.viewmodel.MusicLibraryViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TracksAlbumsArtistsPlaylistsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public AlbumsRequest albumsSource;
    public ArtistPageRequest artistsSource;
    /**
     * Playlist search request, received as the getPlaylists argument.
     */
    public PlaylistSearchRequest playlistsSource;
    public TracksRequest tracksSource;

    public TracksAlbumsArtistsPlaylistsViewModelFactory(@NotNull TracksRequest tracksRequest, @NotNull AlbumsRequest albumsRequest, @NotNull ArtistPageRequest artistPageRequest, @NotNull PlaylistSearchRequest playlistSearchRequest) {
        // Every argument is checked before any is stored, so one null aborts construction with no
        // field set.
        Intrinsics.checkNotNullParameter(tracksRequest, "getTracks");
        Intrinsics.checkNotNullParameter(albumsRequest, "getAlbums");
        Intrinsics.checkNotNullParameter(artistPageRequest, "getArtists");
        Intrinsics.checkNotNullParameter(playlistSearchRequest, "getPlaylists");
        this.tracksSource = tracksRequest;
        this.albumsSource = albumsRequest;
        this.artistsSource = artistPageRequest;
        this.playlistsSource = playlistSearchRequest;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Order is tracks, albums, artists, playlists; the four types differ, so a misordering
        // would not compile. Any requested class yields MusicLibraryViewModel.
        return (T) new MusicLibraryViewModel(this.tracksSource, this.albumsSource, this.artistsSource, this.playlistsSource);
    }
}
