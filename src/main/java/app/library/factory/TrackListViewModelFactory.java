/*
 * Creates TrackListViewModel instances from a TracksRequest given once, so that every model the
 * factory builds uses the same request source.
 */
package app.library.factory;

import app.api.viewmodel.TracksRequest;
import app.library.viewmodel.TrackListViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.jetbrains.annotations.NotNull;

/**
 * Builds TrackListViewModel. The library TracksViewModel comes from TracksViewModelFactory instead.
 */
public final class TrackListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public TracksRequest tracksSource;

    public TrackListViewModelFactory(@NotNull TracksRequest tracksRequest) {
        // A null request throws here at construction, so create never builds a model without a
        // source.
        Intrinsics.checkNotNullParameter(tracksRequest, "getTracks");
        this.tracksSource = tracksRequest;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is ignored, and the result is always a new TrackListViewModel with
        // the stored source. The unchecked cast means a request for another class fails only where
        // the result is used.
        return (T) new TrackListViewModel(this.tracksSource);
    }
}
