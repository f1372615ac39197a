package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Copies track results into HomeViewModel's tracksLiveData, dropping nulls.
 */
public final class HomeTracksObserver<T> implements m.q.q_2 {
    public final HomeViewModel viewModel;

    public HomeTracksObserver(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void a(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.tracksLiveData.j(resultHolder);
        }
    }
}
