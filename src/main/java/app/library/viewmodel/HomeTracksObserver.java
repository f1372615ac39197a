/*
 * Copies each non-null ResultHolder into HomeViewModel.tracksLiveData. A null is skipped, so the
 * previous track result stays visible.
 */
package app.library.viewmodel;

import androidx.lifecycle.Observer;
import app.library.model.ResultHolder;

public final class HomeTracksObserver implements Observer {
    public final HomeViewModel viewModel;

    public HomeTracksObserver(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void onChanged(Object o) {
        // Raw Observer: a non-ResultHolder value fails here with ClassCastException.
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.tracksLiveData.setValue(resultHolder);
        }
    }
}
