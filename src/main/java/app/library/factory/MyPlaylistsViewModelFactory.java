package app.library.factory;

import app.api.viewmodel.PlaylistsRequest;
import app.library.viewmodel.UserPlaylistsViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Builds UserPlaylistsViewModel, not MyPlaylistsViewModel; PlaylistsEditViewModelFactory builds
 * that one.
 */
public final class MyPlaylistsViewModelFactory extends y.d {
    public PlaylistsRequest myPlaylistsSource;

    public MyPlaylistsViewModelFactory(@NotNull PlaylistsRequest playlistsRequest) {
        j.e(playlistsRequest, "getPlaylists");
        this.myPlaylistsSource = playlistsRequest;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        return (T) new UserPlaylistsViewModel(this.myPlaylistsSource);
    }
}
