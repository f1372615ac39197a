package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Copies section group results into StoreViewModel's sectionGroupsLiveData, dropping nulls.
 */
public final class StoreTertiaryObserver<T> implements m.q.q_2 {
    public final StoreViewModel viewModel;

    public StoreTertiaryObserver(StoreViewModel storeViewModel) {
        this.viewModel = storeViewModel;
    }

    @Override
    public void a(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.sectionGroupsLiveData.j(resultHolder);
        }
    }
}
