package app.library.factory;

import app.api.viewmodel.PlaylistEditViewModel;
import app.api.viewmodel.PlaylistsRequest;
import app.library.viewmodel.MyPlaylistsViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Builds MyPlaylistsViewModel. MyPlaylistsViewModelFactory, despite its name, builds
 * UserPlaylistsViewModel.
 */
public final class PlaylistsEditViewModelFactory extends y.d {
    public PlaylistEditViewModel editPlaylistSource;
    public PlaylistsRequest myPlaylistsSource;

    public PlaylistsEditViewModelFactory(@NotNull PlaylistsRequest playlistsRequest, @NotNull PlaylistEditViewModel playlistEditViewModel) {
        j.e(playlistsRequest, "getMyPlaylists");
        j.e(playlistEditViewModel, "editPlayListDataSource");
        this.myPlaylistsSource = playlistsRequest;
        this.editPlaylistSource = playlistEditViewModel;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        return (T) new MyPlaylistsViewModel(this.myPlaylistsSource, this.editPlaylistSource);
    }
}
