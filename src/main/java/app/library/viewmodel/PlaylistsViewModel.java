/*
 * Stores a PlaylistsRequest next to the LiveData that PlaylistsObserver fills. Construction starts
 * nothing and registers nothing.
 */
package app.library.viewmodel;

import app.api.viewmodel.PlaylistsRequest;
import app.library.model.ResultHolder;

public final class PlaylistsViewModel extends androidx.lifecycle.ViewModel {
    public PlaylistsRequest getPlaylists;
    public androidx.lifecycle.MutableLiveData<ResultHolder> playlistsLiveData;

    public PlaylistsViewModel(PlaylistsRequest getPlaylists) {
        this.getPlaylists = getPlaylists;
        this.playlistsLiveData = new androidx.lifecycle.MutableLiveData<>();
    }
}
