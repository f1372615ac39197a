/*
 * Relays each non-null ResultHolder into artistsLiveData of the MusicLibraryViewModel it holds.
 * LiveData.setValue must run on the main thread, so onChanged has to be delivered there.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Writes into MusicLibraryViewModel's artistsLiveData and drops nulls.
 */
public final class LibraryArtistsObserver implements androidx.lifecycle.Observer {
    public final MusicLibraryViewModel viewModel;

    public LibraryArtistsObserver(MusicLibraryViewModel musicLibraryViewModel) {
        this.viewModel =musicLibraryViewModel;
    }

    @Override
    public void onChanged(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.artistsLiveData.setValue(resultHolder);
        }
    }
}
