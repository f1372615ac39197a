package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Copies album results into MusicLibraryViewModel's albumsLiveData, dropping nulls.
 */
public final class LibraryAlbumsObserver<T> implements m.q.q_2 {
    public final MusicLibraryViewModel viewModel;

    public LibraryAlbumsObserver(MusicLibraryViewModel musicLibraryViewModel) {
        this.viewModel = musicLibraryViewModel;
    }

    @Override
    public void a(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.albumsLiveData.j(resultHolder);
        }
    }
}
