/*
 * Builds MyPlaylistsViewModel for ViewModelProvider from a playlists request and a playlist edit
 * source, both stored at construction and shared by every view model it creates.
 */
package app.library.factory;

import app.api.viewmodel.PlaylistEditViewModel;
import app.api.viewmodel.PlaylistsRequest;
import app.library.viewmodel.MyPlaylistsViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.jetbrains.annotations.NotNull;

/**
 * Builds MyPlaylistsViewModel; PlaylistsViewModelFactory builds PlaylistsViewModel from the same
 * playlists request.
 */
public final class MyPlaylistsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public PlaylistEditViewModel editPlaylistSource;
    public PlaylistsRequest myPlaylistsSource;

    public MyPlaylistsViewModelFactory(@NotNull PlaylistsRequest playlistsRequest, @NotNull PlaylistEditViewModel playlistEditViewModel) {
        // Null arguments are rejected here rather than when create runs, so bad wiring fails where
        // the factory is made.
        Intrinsics.checkNotNullParameter(playlistsRequest, "getMyPlaylists");
        Intrinsics.checkNotNullParameter(playlistEditViewModel, "editPlayListDataSource");
        this.myPlaylistsSource = playlistsRequest;
        this.editPlaylistSource = playlistEditViewModel;
    }

    @Override // ViewModelProvider.Factory.create
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Playlists request first, edit source second; cls is used only for its null check.
        return (T) new MyPlaylistsViewModel(this.myPlaylistsSource, this.editPlaylistSource);
    }
}
