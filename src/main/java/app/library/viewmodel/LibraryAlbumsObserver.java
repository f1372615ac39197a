/*
 * Copies each non-null ResultHolder into MusicLibraryViewModel.albumsLiveData. A null change is
 * ignored, so the last album result stays in place.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;

public final class LibraryAlbumsObserver implements androidx.lifecycle.Observer {
    public final MusicLibraryViewModel viewModel;

    public LibraryAlbumsObserver(MusicLibraryViewModel musicLibraryViewModel) {
        this.viewModel = musicLibraryViewModel;
    }

    @Override
    public void onChanged(Object o) {
        // The observer is raw, so any other value type throws ClassCastException at this cast.
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.albumsLiveData.setValue(resultHolder);
        }
    }
}
