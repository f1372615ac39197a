/*
 * Copies every change, null included, into FollowingArtistsViewModel.followingArtistsLiveData.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;
import androidx.lifecycle.Observer;

public final class FollowingArtistsObserver implements Observer {
    public final FollowingArtistsViewModel viewModel;

    public FollowingArtistsObserver(FollowingArtistsViewModel followingArtistsViewModel) {
        this.viewModel = followingArtistsViewModel;
    }

    @Override
    public void onChanged(Object o) {
        // Unlike the sibling observers there is no null test here, so a null from the source
        // replaces the current value.
        ResultHolder resultHolder = (ResultHolder) o;
        this.viewModel.followingArtistsLiveData.setValue(resultHolder);
    }
}
