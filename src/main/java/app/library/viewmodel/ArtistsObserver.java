/*
 * Forwards each ResultHolder from an observed source into ArtistsViewModel.artistsLiveData.
 * MutableLiveData.setValue must run on the main thread, so the source has to deliver its changes
 * there.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Writes into ArtistsViewModel's artistsLiveData and drops nulls.
 */
public final class ArtistsObserver implements androidx.lifecycle.Observer {
    public final ArtistsViewModel viewModel;

    public ArtistsObserver(ArtistsViewModel artistsViewModel) {
        this.viewModel = artistsViewModel;
    }

    @Override
    public void onChanged(Object o) {
        // The observer is raw, so a value that is not a ResultHolder fails here with
        // ClassCastException.
        ResultHolder artistList = (ResultHolder) o;
        if (artistList != null) {
            viewModel.artistsLiveData.setValue(artistList);
        }
    }
}
