package app.library.viewmodel;

import app.api.viewmodel.PlaylistSearchRequest;
import app.library.model.ResultHolder;

/**
 * Pairs a playlists request with the holder that UserPlaylistsObserver writes.
 */
public final class UserPlaylistsViewModel extends m.q.x {
    public PlaylistSearchRequest getPlaylists;
    public m.q.p_2<ResultHolder> playlistsLiveData;

    public UserPlaylistsViewModel(PlaylistSearchRequest getPlaylists) {
        this.getPlaylists = getPlaylists;
        this.playlistsLiveData = new m.q.p_2<>();
    }
}
