/*
 * Passes each non-null ResultHolder into the StoreViewModel's languagesLiveData, so a null update
 * leaves the previous languages result visible.
 */
package app.library.viewmodel;

import androidx.lifecycle.Observer;
import app.library.model.ResultHolder;

/**
 * Copies language results into StoreViewModel's languagesLiveData, dropping nulls.
 */
public final class StoreLanguagesObserver implements Observer {
    public final StoreViewModel viewModel;

    public StoreLanguagesObserver(StoreViewModel storeViewModel) {
        this.viewModel = storeViewModel;
    }

    @Override
    public void onChanged(Object o) {
        // Any other type fails this cast with ClassCastException.
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.languagesLiveData.setValue(resultHolder);
        }
    }
}
