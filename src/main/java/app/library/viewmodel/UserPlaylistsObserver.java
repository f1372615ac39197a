/*
 * Copies each non-null ResultHolder into UserPlaylistsViewModel.playlistsLiveData. A null leaves
 * the last value in place.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;

public final class UserPlaylistsObserver implements androidx.lifecycle.Observer {
    public final UserPlaylistsViewModel viewModel;

    public UserPlaylistsObserver(UserPlaylistsViewModel userPlaylistsViewModel) {
        this.viewModel= userPlaylistsViewModel;
    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer makes this cast throw ClassCastException if the value is not a
        // ResultHolder.
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.playlistsLiveData.setValue(resultHolder);
        }
    }
}
