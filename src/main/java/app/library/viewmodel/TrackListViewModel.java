package app.library.viewmodel;

import app.api.viewmodel.TracksRequest;
import app.library.model.ResultHolder;
import f.y.c.j;
import m.q.p_2;
import m.q.x;
import org.jetbrains.annotations.NotNull;

/**
 * Holds the tracks request and a result holder created here; TracksViewModelObserver writes into
 * that holder.
 */
public final class TrackListViewModel extends x {
    @NotNull
    public p_2<ResultHolder> result;
    public TracksRequest tracksSource;

    public TrackListViewModel(@NotNull TracksRequest tracksRequest) {
        j.e(tracksRequest, "getTracks");
        this.tracksSource = tracksRequest;
        this.result = new p_2<>();
    }
}
