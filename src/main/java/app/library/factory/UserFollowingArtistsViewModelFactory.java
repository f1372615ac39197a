package app.library.factory;

import app.library.main.data.source.ArtistsViewModel;
import app.library.viewmodel.FollowingArtistsViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Its source is the data.source ArtistsViewModel, not the ui.viewmodel one that
 * ArtistsViewModelFactory builds.
 */
public final class UserFollowingArtistsViewModelFactory extends y.d {
    public ArtistsViewModel followingArtistsSource;

    public UserFollowingArtistsViewModelFactory(@NotNull ArtistsViewModel artistsViewModel) {
        j.e(artistsViewModel, "getUserFollowingArtistsDataSource");
        this.followingArtistsSource = artistsViewModel;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        return (T) new FollowingArtistsViewModel(this.followingArtistsSource);
    }
}
