/*
 * Pushes each non-null ResultHolder into the StoreViewModel's sectionGroupsLiveData. Because
 * setValue is used, delivery must happen on the main thread.
 */
package app.library.viewmodel;

import androidx.lifecycle.Observer;
import app.library.model.ResultHolder;

/**
 * Copies section group results into StoreViewModel's sectionGroupsLiveData, dropping nulls.
 */
public final class StoreSectionGroupsObserver implements Observer {
    public final StoreViewModel viewModel;

    public StoreSectionGroupsObserver(StoreViewModel storeViewModel) {
        this.viewModel = storeViewModel;
    }

    @Override
    public void onChanged(Object o) {
        // A non-ResultHolder value throws ClassCastException at this cast.
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.sectionGroupsLiveData.setValue(resultHolder);
        }
    }
}
