package app.library.factory;

import app.api.viewmodel.TracksRequest;
import app.library.main.ui.viewmodel.TracksViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Builds the ui.viewmodel TracksViewModel. TracksViewModelFactory builds TrackListViewModel from
 * the same request type.
 */
public final class TracksListViewModelFactory extends y.d {
    public TracksRequest tracksSource;

    public TracksListViewModelFactory(@NotNull TracksRequest tracksRequest) {
        j.e(tracksRequest, "getTracks");
        this.tracksSource = tracksRequest;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        return (T) new TracksViewModel(this.tracksSource);
    }
}
