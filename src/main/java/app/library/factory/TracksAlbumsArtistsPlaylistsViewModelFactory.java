package app.library.factory;

import app.api.viewmodel.ArtistPageRequest;
import app.api.viewmodel.ArtistSearchRequest;
import app.api.viewmodel.PlaylistSearchRequest;
import app.api.viewmodel.TracksRequest;
import app.library.viewmodel.MusicLibraryViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Takes HomeViewModel's three sources plus a playlist search source, and builds
 * MusicLibraryViewModel.
 */
public final class TracksAlbumsArtistsPlaylistsViewModelFactory extends y.d {
    public ArtistSearchRequest albumsSource;
    public ArtistPageRequest artistsSource;
    public PlaylistSearchRequest playlistsSource;
    public TracksRequest tracksSource;

    public TracksAlbumsArtistsPlaylistsViewModelFactory(@NotNull TracksRequest tracksRequest, @NotNull ArtistSearchRequest artistSearchRequest, @NotNull ArtistPageRequest artistPageRequest, @NotNull PlaylistSearchRequest playlistSearchRequest) {
        j.e(tracksRequest, "getTracks");
        j.e(artistSearchRequest, "getAlbums");
        j.e(artistPageRequest, "getArtists");
        j.e(playlistSearchRequest, "getPlaylists");
        this.tracksSource = tracksRequest;
        this.albumsSource = artistSearchRequest;
        this.artistsSource = artistPageRequest;
        this.playlistsSource = playlistSearchRequest;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        // The order is tracks, albums, artists, playlists; it must follow MusicLibraryViewModel's
        // constructor.
        return (T) new MusicLibraryViewModel(this.tracksSource, this.albumsSource, this.artistsSource, this.playlistsSource);
    }
}
