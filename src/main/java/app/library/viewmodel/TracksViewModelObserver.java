package app.library.viewmodel;

import app.library.model.ResultHolder;
import m.q.q_2;

/**
 * Feeds TrackListViewModel.result; only non-null values are written.
 */
public final class TracksViewModelObserver<T> implements q_2 {
    public final TrackListViewModel owner;

    public TracksViewModelObserver(TrackListViewModel tracksViewModel) {
        this.owner = tracksViewModel;
    }

    @Override // m.q.q_2
    public void a(Object o) {
        ResultHolder resultHolder2 = (ResultHolder) o;
        // Casting null to ResultHolder succeeds, so this check is what drops null values.
        if (resultHolder2 != null) {
            this.owner.result.j(resultHolder2);
        }
    }
}
