package app.library.viewmodel;

import androidx.lifecycle.Observer;
import app.library.model.ResultHolder;

/**
 * Copies language results into StoreViewModel's languagesLiveData, dropping nulls.
 */
public final class StoreSecondaryObserver implements Observer {
    public final StoreViewModel viewModel;

    public StoreSecondaryObserver(StoreViewModel storeViewModel) {
        this.viewModel = storeViewModel;
    }

    @Override
    public void onChanged(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.languagesLiveData.setValue(resultHolder);
        }
    }
}
