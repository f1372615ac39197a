/*
 * Copies each non-null ResultHolder into MusicLibraryViewModel.tracksLiveData, so the previous
 * value stays when the source emits null.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;

public final class LibraryTracksObserver implements androidx.lifecycle.Observer {
    public final MusicLibraryViewModel viewModel;

    public LibraryTracksObserver(MusicLibraryViewModel musicLibraryViewModel) {
        this.viewModel = musicLibraryViewModel;
    }

    @Override
    public void onChanged(Object o) {
        // The cast throws ClassCastException for any non-ResultHolder value, because the Observer
        // is raw.
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.tracksLiveData.setValue(resultHolder);
        }
    }
}
