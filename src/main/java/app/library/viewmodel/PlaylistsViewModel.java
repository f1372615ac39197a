package app.library.viewmodel;

import app.api.viewmodel.PlaylistsRequest;
import app.library.model.ResultHolder;

/**
 * Pairs a playlists request with the holder that PlaylistsObserver writes.
 */
public final class PlaylistsViewModel extends m.q.x {
    public PlaylistsRequest getPlaylists;
    public m.q.p_2<ResultHolder> playlistsLiveData;

    public PlaylistsViewModel(PlaylistsRequest getPlaylists) {
        this.getPlaylists = getPlaylists;
        this.playlistsLiveData = new m.q.p_2<>();
    }
}
