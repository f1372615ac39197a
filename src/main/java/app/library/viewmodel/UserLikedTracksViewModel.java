package app.library.viewmodel;

import app.library.main.data.source.TracksViewModel;
import app.library.model.ResultHolder;
import f.y.c.j;
import m.q.p_2;
import m.q.x;
import org.jetbrains.annotations.NotNull;

/**
 * Its source is the data.source TracksViewModel, not the ui one; UserLikedTracksObserver writes
 * into result.
 */
public final class UserLikedTracksViewModel extends x {
    public TracksViewModel userLikedTracksSource;
    @NotNull
    public p_2<ResultHolder> result;

    public UserLikedTracksViewModel(@NotNull TracksViewModel tracksViewModel) {
        j.e(tracksViewModel, "getUserLikedTracksDataSource");
        this.userLikedTracksSource = tracksViewModel;
        this.result = new p_2<>();
    }
}
