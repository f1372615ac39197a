/*
 * Relays each non-null ResultHolder into the StoreViewModel's configurationLiveData. A null is
 * skipped, so the last configuration result stays in place.
 */
package app.library.viewmodel;

import androidx.lifecycle.Observer;
import app.library.model.ResultHolder;

/**
 * Copies configuration results into StoreViewModel's configurationLiveData, dropping nulls.
 */
public final class StoreConfigurationObserver implements Observer {
    public final StoreViewModel viewModel;

    public StoreConfigurationObserver(StoreViewModel storeViewModel) {
        this.viewModel = storeViewModel;
    }

    @Override
    public void onChanged(Object o) {
        // A value that is not a ResultHolder throws ClassCastException here.
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.configurationLiveData.setValue(resultHolder);
        }
    }
}
