package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Despite the class name, it writes into ArtistsViewModel's artistsLiveData and drops nulls.
 */
public final class HomeTrackListObserver<T> implements m.q.q_2 {
    public final ArtistsViewModel viewModel;

    public HomeTrackListObserver(ArtistsViewModel artistsViewModel) {
        this.viewModel = artistsViewModel;
    }

    @Override
    public void a(Object o) {
        ResultHolder artistList = (ResultHolder) o;
        if (artistList != null) {
            viewModel.artistsLiveData.j(artistList);
        }
    }
}
