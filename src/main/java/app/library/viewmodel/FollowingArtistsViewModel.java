package app.library.viewmodel;

import app.api.viewmodel.ArtistsViewModel;
import app.library.model.ResultHolder;

/**
 * Pairs the followed-artists request with the holder that FollowingArtistsObserver writes into.
 */
public final class FollowingArtistsViewModel extends m.q.x {
    public ArtistsViewModel getFollowingArtists;
    public m.q.p_2<ResultHolder> followingArtistsLiveData;

    public FollowingArtistsViewModel(ArtistsViewModel getUserFollowingArtistsDataSource) {
        this.getFollowingArtists = getUserFollowingArtistsDataSource;
        this.followingArtistsLiveData = new m.q.p_2<>();
    }
}
