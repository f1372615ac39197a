/*
 * Passes each ResultHolder it observes into HomeViewModel.artistsLiveData for screens to read.
 * setValue needs the main thread, so the source must deliver changes there.
 */
package app.library.viewmodel;

import androidx.lifecycle.Observer;
import app.library.model.ResultHolder;

/**
 * Writes into HomeViewModel's artistsLiveData and drops nulls.
 */
public final class HomeArtistsObserver implements Observer {
    public final HomeViewModel viewModel;

    public HomeArtistsObserver(HomeViewModel homeViewModel) {
        this .viewModel= homeViewModel;
    }

    @Override
    public void onChanged(Object o) {
        // The cast throws ClassCastException if the observed source emits anything other than a
        // ResultHolder.
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.artistsLiveData.setValue(resultHolder);
        }
    }
}
