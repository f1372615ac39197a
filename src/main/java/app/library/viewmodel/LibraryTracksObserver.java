package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Copies track results into MusicLibraryViewModel's tracksLiveData, dropping nulls.
 */
public final class LibraryTracksObserver<T> implements m.q.q_2 {
    public final MusicLibraryViewModel viewModel;

    public LibraryTracksObserver(MusicLibraryViewModel musicLibraryViewModel) {
        this.viewModel = musicLibraryViewModel;
    }

    @Override
    public void a(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.tracksLiveData.j(resultHolder);
        }
    }
}
