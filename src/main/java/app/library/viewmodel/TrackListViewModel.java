package app.library.viewmodel;

import app.api.viewmodel.TracksRequest;
import app.library.model.ResultHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import org.jetbrains.annotations.NotNull;

/**
 * Holds the tracks request and a result holder created here; TrackListObserver writes into
 * that holder.
 */
public final class TrackListViewModel extends ViewModel {
    @NotNull
    public MutableLiveData<ResultHolder> result;
    public TracksRequest tracksSource;

    public TrackListViewModel(@NotNull TracksRequest tracksRequest) {
        Intrinsics.checkNotNullParameter(tracksRequest, "getTracks");
        this.tracksSource = tracksRequest;
        this.result = new MutableLiveData<>();
    }
}
