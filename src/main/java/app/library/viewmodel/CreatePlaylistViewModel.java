package app.library.viewmodel;

import app.api.viewmodel.PlaylistViewModel;
import app.library.model.ResultHolder;

/**
 * Pairs the create-playlist request with the holder that CreatePlaylistDataObserver writes.
 */
public final class CreatePlaylistViewModel extends m.q.x {
    public PlaylistViewModel createPlaylist;
    public m.q.p_2<ResultHolder> createPlaylistLiveData;

    public CreatePlaylistViewModel(PlaylistViewModel createPlayListDataSource) {
        this.createPlaylist = createPlayListDataSource;
        this.createPlaylistLiveData = new m.q.p_2<>();
    }
}
