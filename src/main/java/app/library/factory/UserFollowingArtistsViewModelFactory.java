/*
 * Builds FollowingArtistsViewModel for ViewModelProvider, passing it the artists source given at
 * construction.
 */
package app.library.factory;

import app.api.viewmodel.ArtistsViewModel;
import app.library.viewmodel.FollowingArtistsViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.jetbrains.annotations.NotNull;

/**
 * Its source is the app.api.viewmodel ArtistsViewModel, not the library one that
 * ArtistsViewModelFactory builds.
 */
public final class UserFollowingArtistsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public ArtistsViewModel followingArtistsSource;

    public UserFollowingArtistsViewModelFactory(@NotNull ArtistsViewModel artistsViewModel) {
        // A null source fails here rather than inside create, so the error surfaces where the
        // factory is made.
        Intrinsics.checkNotNullParameter(artistsViewModel, "getUserFollowingArtistsDataSource");
        this.followingArtistsSource = artistsViewModel;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Each call returns a new FollowingArtistsViewModel sharing followingArtistsSource; cls is
        // only null-checked.
        return (T) new FollowingArtistsViewModel(this.followingArtistsSource);
    }
}
