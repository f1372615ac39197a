/*
 * Pairs a PlaylistSearchRequest with the LiveData that UserPlaylistsObserver writes. Construction
 * neither starts the search nor attaches the observer.
 */
package app.library.viewmodel;

import app.api.viewmodel.PlaylistSearchRequest;
import app.library.model.ResultHolder;

public final class UserPlaylistsViewModel extends androidx.lifecycle.ViewModel {
    public PlaylistSearchRequest getPlaylists;
    public androidx.lifecycle.MutableLiveData<ResultHolder> playlistsLiveData;

    public UserPlaylistsViewModel(PlaylistSearchRequest getPlaylists) {
        this.getPlaylists = getPlaylists;
        this.playlistsLiveData = new androidx.lifecycle.MutableLiveData<>();
    }
}
