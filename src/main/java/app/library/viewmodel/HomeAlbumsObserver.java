/*
 * Passes each ResultHolder it observes into HomeViewModel.albumsLiveData, which screens then read.
 * setValue needs the main thread, so delivery must happen there.
 */
package app.library.viewmodel;

import androidx.lifecycle.Observer;
import app.library.model.ResultHolder;

/**
 * Writes into HomeViewModel's albumsLiveData and drops nulls.
 */
public final class HomeAlbumsObserver implements Observer {
    public final HomeViewModel viewModel;

    public HomeAlbumsObserver(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void onChanged(Object o) {
        // A raw Observer is used, so a value of any other type throws ClassCastException here.
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.albumsLiveData.setValue(resultHolder);
        }
    }
}
