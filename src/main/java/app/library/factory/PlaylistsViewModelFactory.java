/*
 * Supplies PlaylistsViewModel to ViewModelProvider, passing the playlists request given at
 * construction into each new instance.
 */
package app.library.factory;

import app.api.viewmodel.PlaylistsRequest;
import app.library.viewmodel.PlaylistsViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Builds PlaylistsViewModel; MyPlaylistsViewModelFactory builds MyPlaylistsViewModel from the same
 * playlists request.
 */
public final class PlaylistsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Read on every call to create, so reassigning it changes only later view models.
     */
    public PlaylistsRequest myPlaylistsSource;

    public PlaylistsViewModelFactory(@NotNull PlaylistsRequest playlistsRequest) {
        Intrinsics.checkNotNullParameter(playlistsRequest, "getPlaylists");
        this.myPlaylistsSource = playlistsRequest;
    }

    @Override // ViewModelProvider.Factory.create
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Whatever class is requested, the result is a PlaylistsViewModel; cls is only
        // null-checked.
        return (T) new PlaylistsViewModel(this.myPlaylistsSource);
    }
}
