package app.library.viewmodel;

import app.api.viewmodel.PlaylistEditViewModel;
import app.api.viewmodel.PlaylistsRequest;
import app.library.model.ResultHolder;

/**
 * Pairs the playlists request with myPlaylistsLiveData and the edit source with
 * editPlaylistLiveData.
 */
public final class MyPlaylistsViewModel extends m.q.x {
    public PlaylistEditViewModel editPlayListDataSource;
    public PlaylistsRequest getMyPlaylists;
    public m.q.p_2<ResultHolder> myPlaylistsLiveData;
    public m.q.p_2<ResultHolder> editPlaylistLiveData;

    public MyPlaylistsViewModel(PlaylistsRequest getMyPlaylists, PlaylistEditViewModel editPlayListDataSource) {
        this.getMyPlaylists = getMyPlaylists;
        this.editPlayListDataSource = editPlayListDataSource;

        // Both holders are created empty here. They are written by MyPlaylistsListObserver and
        // MyPlaylistsDataObserver.
        this.myPlaylistsLiveData = new m.q.p_2<>();
        this.editPlaylistLiveData = new m.q.p_2<>();
    }
}
