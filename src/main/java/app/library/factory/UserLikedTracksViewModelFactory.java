/*
 * Supplies UserLikedTracksViewModel to ViewModelProvider from a liked-tracks source stored once in
 * the constructor.
 */
package app.library.factory;

import app.api.viewmodel.TracksViewModel;
import app.library.viewmodel.UserLikedTracksViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.jetbrains.annotations.NotNull;

/**
 * Wraps the app.api.viewmodel TracksViewModel and builds UserLikedTracksViewModel around it.
 */
public final class UserLikedTracksViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public TracksViewModel likedTracksSource;

    public UserLikedTracksViewModelFactory(@NotNull TracksViewModel tracksViewModel) {
        // A null source is rejected here; create itself does not recheck the field.
        Intrinsics.checkNotNullParameter(tracksViewModel, "getUserLikedTracksDataSource");
        this.likedTracksSource = tracksViewModel;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Every call yields a new view model around the same likedTracksSource; cls plays no part
        // beyond its null check.
        return (T) new UserLikedTracksViewModel(this.likedTracksSource);
    }
}
