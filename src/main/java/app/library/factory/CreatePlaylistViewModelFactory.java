/*
 * Lets ViewModelProvider build CreatePlaylistViewModel, which needs a constructor argument: the
 * playlist source held in createPlaylistSource.
 */
package app.library.factory;

import app.api.viewmodel.PlaylistViewModel;
import app.library.viewmodel.CreatePlaylistViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.jetbrains.annotations.NotNull;

/**
 * Every call to create builds a new CreatePlaylistViewModel around the same createPlaylistSource.
 */
public final class CreatePlaylistViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public PlaylistViewModel createPlaylistSource;

    public CreatePlaylistViewModelFactory(@NotNull PlaylistViewModel playlistViewModel) {
        // A null source is rejected here, at factory construction, rather than surfacing later
        // when create builds a view model.
        Intrinsics.checkNotNullParameter(playlistViewModel, "createPlayListDataSource");
        this.createPlaylistSource = playlistViewModel;
    }

    @Override // ViewModelProvider.Factory.create
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Only the null check touches cls; any requested class yields this type.
        return (T) new CreatePlaylistViewModel(this.createPlaylistSource);
    }
}
