package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Writes into MusicLibraryViewModel's artistsLiveED, not playlistsLiveData, and drops nulls.
 */
public final class LibraryPlaylistsObserver<T> implements m.q.q_2 {
    public final MusicLibraryViewModel viewModel;

    public LibraryPlaylistsObserver(MusicLibraryViewModel musicLibraryViewModel) {
        this.viewModel =musicLibraryViewModel;
    }

    @Override
    public void a(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.artistsLiveED.j(resultHolder);
        }
    }
}
