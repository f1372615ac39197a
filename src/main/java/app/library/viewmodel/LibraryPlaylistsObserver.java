/*
 * Copies each non-null ResultHolder into MusicLibraryViewModel.playlistsLiveData. A null is
 * skipped, so the previous playlist result is kept.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;

public final class LibraryPlaylistsObserver implements androidx.lifecycle.Observer {
    public final MusicLibraryViewModel viewModel;

    public LibraryPlaylistsObserver(MusicLibraryViewModel musicLibraryViewModel) {
        this.viewModel = musicLibraryViewModel;
    }

    @Override
    public void onChanged(Object o) {
        // A raw Observer is used, so a value that is not a ResultHolder throws ClassCastException
        // here.
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.playlistsLiveData.setValue(resultHolder);
        }
    }
}
