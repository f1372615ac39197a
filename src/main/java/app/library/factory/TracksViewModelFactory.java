package app.library.factory;

import app.api.viewmodel.TracksRequest;
import app.library.viewmodel.TrackListViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Builds TrackListViewModel. The ui TracksViewModel comes from TracksListViewModelFactory instead.
 */
public final class TracksViewModelFactory extends y.d {
    public TracksRequest tracksSource;

    public TracksViewModelFactory(@NotNull TracksRequest tracksRequest) {
        j.e(tracksRequest, "getTracks");
        this.tracksSource = tracksRequest;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        return (T) new TrackListViewModel(this.tracksSource);
    }
}
