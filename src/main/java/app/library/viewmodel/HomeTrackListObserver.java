package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Despite the class name, it writes into ArtistsViewModel's artistsLiveData and drops nulls.
 */
public final class HomeTrackListObserver implements androidx.lifecycle.Observer {
    public final ArtistsViewModel viewModel;

    public HomeTrackListObserver(ArtistsViewModel artistsViewModel) {
        this.viewModel = artistsViewModel;
    }

    @Override
    public void onChanged(Object o) {
        ResultHolder artistList = (ResultHolder) o;
        if (artistList != null) {
            viewModel.artistsLiveData.setValue(artistList);
        }
    }
}
