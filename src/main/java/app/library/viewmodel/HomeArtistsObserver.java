package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Despite the class name, it writes into HomeViewModel's albumsLiveData and drops nulls.
 */
public final class HomeArtistsObserver<T> implements m.q.q_2 {
    public final HomeViewModel viewModel;

    public HomeArtistsObserver(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void a(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.albumsLiveData.j(resultHolder);
        }
    }
}
