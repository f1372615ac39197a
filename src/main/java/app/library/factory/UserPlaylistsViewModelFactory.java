/*
 * Supplies the AndroidX ViewModelProvider with UserPlaylistsViewModel instances built around one
 * PlaylistSearchRequest. The request is set once at construction, and every model that create
 * returns shares it.
 */
package app.library.factory;

import app.api.viewmodel.PlaylistSearchRequest;
import app.library.viewmodel.UserPlaylistsViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.jetbrains.annotations.NotNull;

/**
 * Builds UserPlaylistsViewModel from a PlaylistSearchRequest, while PlaylistsViewModelFactory takes
 * a PlaylistsRequest.
 */
public final class UserPlaylistsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public PlaylistSearchRequest playlistsSource;

    public UserPlaylistsViewModelFactory(@NotNull PlaylistSearchRequest playlistSearchRequest) {
        Intrinsics.checkNotNullParameter(playlistSearchRequest, "getPlaylists");
        this.playlistsSource = playlistSearchRequest;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is only null-checked and never compared, so every call returns a new
        // UserPlaylistsViewModel cast to T.
        return (T) new UserPlaylistsViewModel(this.playlistsSource);
    }
}
