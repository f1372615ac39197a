/*
 * Pairs a PlaylistViewModel data source with an empty LiveData that CreatePlaylistDataObserver
 * fills. Building it does not start a request or register any observer.
 */
package app.library.viewmodel;

import app.api.viewmodel.PlaylistViewModel;
import app.library.model.ResultHolder;

public final class CreatePlaylistViewModel extends androidx.lifecycle.ViewModel {
    public PlaylistViewModel createPlaylist;
    public androidx.lifecycle.MutableLiveData<ResultHolder> createPlaylistLiveData;

    public CreatePlaylistViewModel(PlaylistViewModel createPlayListDataSource) {
        this.createPlaylist = createPlayListDataSource;
        this.createPlaylistLiveData = new androidx.lifecycle.MutableLiveData<>();
    }
}
