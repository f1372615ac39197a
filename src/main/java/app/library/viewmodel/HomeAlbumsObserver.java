package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Despite the class name, it writes into HomeViewModel's artistsLiveData and drops nulls.
 */
public final class HomeAlbumsObserver<T> implements m.q.q_2 {
    public final HomeViewModel viewModel;

    public HomeAlbumsObserver(HomeViewModel homeViewModel) {
        this .viewModel= homeViewModel;
    }

    @Override
    public void a(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.artistsLiveData.j(resultHolder);
        }
    }
}
