package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Writes into MusicLibraryViewModel's playlistsLiveData and drops null results.
 */
public final class LibraryFeaturedObserver<T> implements m.q.q_2 {
    public final MusicLibraryViewModel viewModel;

    public LibraryFeaturedObserver(MusicLibraryViewModel musicLibraryViewModel) {
        this.viewModel = musicLibraryViewModel;
    }

    @Override
    public void a(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.playlistsLiveData.j(resultHolder);
        }
    }
}
