/*
 * Supplies the library TracksViewModel to ViewModelProvider, built around the tracks request given
 * at construction.
 */
package app.library.factory;

import app.api.viewmodel.TracksRequest;
import app.library.viewmodel.TracksViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.jetbrains.annotations.NotNull;

/**
 * Builds the library TracksViewModel. TrackListViewModelFactory builds TrackListViewModel from
 * the same request type.
 */
public final class TracksViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Read on every call to create; reassigning it affects only view models built afterwards.
     */
    public TracksRequest tracksSource;

    public TracksViewModelFactory(@NotNull TracksRequest tracksRequest) {
        Intrinsics.checkNotNullParameter(tracksRequest, "getTracks");
        this.tracksSource = tracksRequest;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Any requested class yields a TracksViewModel; cls is used only for the null check.
        return (T) new TracksViewModel(this.tracksSource);
    }
}
