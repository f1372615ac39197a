/*
 * Builds EditPlaylistViewModel for ViewModelProvider from two sources, one for editing a playlist
 * and one for deleting it, both fixed at construction.
 */
package app.library.factory;

import app.api.viewmodel.PlaylistEditViewModel;
import app.api.viewmodel.PlaylistStatusViewModel;
import app.library.viewmodel.EditPlaylistViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class EditPlaylistViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public PlaylistStatusViewModel deletePlaylistSource;
    public PlaylistEditViewModel editPlaylistSource;

    public EditPlaylistViewModelFactory(@NotNull PlaylistEditViewModel playlistEditViewModel, @NotNull PlaylistStatusViewModel playlistStatusViewModel) {
        // Both checks run before any field is assigned; a null for either argument aborts
        // construction.
        Intrinsics.checkNotNullParameter(playlistEditViewModel, "editPlayListDataSource");
        Intrinsics.checkNotNullParameter(playlistStatusViewModel, "deletePlayListDataSource");
        this.editPlaylistSource = playlistEditViewModel;
        this.deletePlaylistSource = playlistStatusViewModel;
    }

    @Override // ViewModelProvider.Factory.create
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Edit source first, delete source second, as EditPlaylistViewModel's constructor takes
        // them; the two types differ, so swapping them would not compile.
        return (T) new EditPlaylistViewModel(this.editPlaylistSource, this.deletePlaylistSource);
    }
}
