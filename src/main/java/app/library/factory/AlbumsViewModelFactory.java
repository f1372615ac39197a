/*
 * Supplies AlbumsViewModel instances to ViewModelProvider, each built around the albums request
 * given to the constructor.
 */
package app.library.factory;

import app.api.viewmodel.AlbumsRequest;
import app.library.viewmodel.AlbumsViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.jetbrains.annotations.NotNull;

public final class AlbumsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public AlbumsRequest albumsSource;

    public AlbumsViewModelFactory(@NotNull AlbumsRequest albumsRequest) {
        Intrinsics.checkNotNullParameter(albumsRequest, "getAlbums");
        this.albumsSource = albumsRequest;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // cls is only null-checked; whatever class is requested, the result is a new
        // AlbumsViewModel that reads albumsSource at call time.
        return (T) new AlbumsViewModel(this.albumsSource);
    }
}
