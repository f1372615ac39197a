package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Copies configuration results into StoreViewModel's configurationLiveData, dropping nulls.
 */
public final class StorePrimaryObserver<T> implements m.q.q_2 {
    public final StoreViewModel viewModel;

    public StorePrimaryObserver(StoreViewModel storeViewModel) {
        this.viewModel = storeViewModel;
    }

    @Override
    public void a(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.configurationLiveData.j(resultHolder);
        }
    }
}
