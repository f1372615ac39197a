package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Copies followed-artist results into followingArtistsLiveData.
 */
public final class FollowingArtistsObserver<T> implements m.q.q_2 {
    public final FollowingArtistsViewModel viewModel;

    public FollowingArtistsObserver(FollowingArtistsViewModel followingArtistsViewModel) {
        this.viewModel = followingArtistsViewModel;
    }

    @Override
    public void a(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        // Unlike the other observers here, it also forwards null results.
        this.viewModel.followingArtistsLiveData.j(resultHolder);
    }
}
