/*
 * Copies each non-null ResultHolder into PlaylistsViewModel.playlistsLiveData.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * This observer is typed Observer<ResultHolder>, so no cast is needed, unlike the raw observers
 * beside it.
 */
public final class PlaylistsObserver implements androidx.lifecycle.Observer<ResultHolder> {
    public final PlaylistsViewModel viewModel;

    public PlaylistsObserver(PlaylistsViewModel playlistsViewModel) {
        this.viewModel = playlistsViewModel;
    }

    @Override
    public void onChanged(ResultHolder playlistList) {
        if (playlistList != null) {
            viewModel.playlistsLiveData.setValue(playlistList);
        }
    }
}
