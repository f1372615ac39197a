package app.library.factory;

import app.api.viewmodel.PlaylistSearchRequest;
import app.library.viewmodel.PlaylistsViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Builds PlaylistsViewModel from a PlaylistSearchRequest, while MyPlaylistsViewModelFactory takes
 * a PlaylistsRequest.
 */
public final class PlaylistsViewModelFactory extends y.d {
    public PlaylistSearchRequest playlistsSource;

    public PlaylistsViewModelFactory(@NotNull PlaylistSearchRequest playlistSearchRequest) {
        j.e(playlistSearchRequest, "getPlaylists");
        this.playlistsSource = playlistSearchRequest;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        return (T) new PlaylistsViewModel(this.playlistsSource);
    }
}
