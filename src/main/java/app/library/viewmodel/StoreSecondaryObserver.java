package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Copies language results into StoreViewModel's languagesLiveData, dropping nulls.
 */
public final class StoreSecondaryObserver<T> implements m.q.q_2 {
    public final StoreViewModel viewModel;

    public StoreSecondaryObserver(StoreViewModel storeViewModel) {
        this.viewModel = storeViewModel;
    }

    @Override
    public void a(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.languagesLiveData.j(resultHolder);
        }
    }
}
