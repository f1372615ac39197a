package app.library.factory;

import app.library.main.data.source.TracksViewModel;
import app.library.viewmodel.UserLikedTracksViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Wraps the data.source TracksViewModel and builds UserLikedTracksViewModel around it.
 */
public final class UserLikedTracksViewModelFactory extends y.d {
    public TracksViewModel likedTracksSource;

    public UserLikedTracksViewModelFactory(@NotNull TracksViewModel tracksViewModel) {
        j.e(tracksViewModel, "getUserLikedTracksDataSource");
        this.likedTracksSource = tracksViewModel;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        return (T) new UserLikedTracksViewModel(this.likedTracksSource);
    }
}
