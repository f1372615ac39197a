package app.library.factory;

import app.api.viewmodel.PlaylistEditViewModel;
import app.api.viewmodel.PlaylistStatusViewModel;
import app.library.viewmodel.EditPlaylistViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * The fields are declared delete first but passed edit first, following EditPlaylistViewModel's
 * constructor order.
 */
public final class EditPlaylistViewModelFactory extends y.d {
    public PlaylistStatusViewModel deletePlaylistSource;
    public PlaylistEditViewModel editPlaylistSource;

    public EditPlaylistViewModelFactory(@NotNull PlaylistEditViewModel playlistEditViewModel, @NotNull PlaylistStatusViewModel playlistStatusViewModel) {
        j.e(playlistEditViewModel, "editPlayListDataSource");
        j.e(playlistStatusViewModel, "deletePlayListDataSource");
        this.editPlaylistSource = playlistEditViewModel;
        this.deletePlaylistSource = playlistStatusViewModel;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        return (T) new EditPlaylistViewModel(this.editPlaylistSource, this.deletePlaylistSource);
    }
}
