package app.library.viewmodel;

import app.api.viewmodel.PlaylistEditViewModel;
import app.api.viewmodel.PlaylistStatusViewModel;
import app.library.model.ResultHolder;
import f.y.c.j;
import m.q.p_2;
import m.q.x;
import org.jetbrains.annotations.NotNull;

/**
 * Keeps the edit and delete sources with separate result holders. EditPlaylistResultObserver and
 * DeletePlaylistResultObserver write into them.
 */
public final class EditPlaylistViewModel extends x {
    public PlaylistStatusViewModel deletePlaylistSource;
    @NotNull
    public p_2<ResultHolder> deleteResult;
    @NotNull
    public p_2<ResultHolder> editResult;
    public PlaylistEditViewModel editPlaylistSource;

    /**
     * The edit source comes first and the delete source second; EditPlaylistViewModelFactory
     * passes them in that order.
     */
    public EditPlaylistViewModel(@NotNull PlaylistEditViewModel playlistEditViewModel, @NotNull PlaylistStatusViewModel playlistStatusViewModel) {
        j.e(playlistEditViewModel, "editPlayListDataSource");
        j.e(playlistStatusViewModel, "deletePlayListDataSource");
        this.editPlaylistSource = playlistEditViewModel;
        this.deletePlaylistSource = playlistStatusViewModel;
        this.editResult = new p_2<>();
        this.deleteResult = new p_2<>();
    }
}
