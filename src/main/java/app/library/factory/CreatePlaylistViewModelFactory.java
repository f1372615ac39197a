package app.library.factory;

import app.api.viewmodel.PlaylistViewModel;
import app.library.viewmodel.CreatePlaylistViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Every call to a builds a new CreatePlaylistViewModel around the same createPlaylistSource.
 */
public final class CreatePlaylistViewModelFactory extends y.d {
    public PlaylistViewModel createPlaylistSource;

    public CreatePlaylistViewModelFactory(@NotNull PlaylistViewModel playlistViewModel) {
        j.e(playlistViewModel, "createPlayListDataSource");
        this.createPlaylistSource = playlistViewModel;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        return (T) new CreatePlaylistViewModel(this.createPlaylistSource);
    }
}
