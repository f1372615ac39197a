/*
 * Joins a playlist-list request and an edit data source. Each has its own LiveData:
 * MyPlaylistsListObserver fills myPlaylistsLiveData and MyPlaylistsDataObserver fills
 * editPlaylistLiveData.
 */
package app.library.viewmodel;

import app.api.viewmodel.PlaylistEditViewModel;
import app.api.viewmodel.PlaylistsRequest;
import app.library.model.ResultHolder;

public final class MyPlaylistsViewModel extends androidx.lifecycle.ViewModel {
    public PlaylistEditViewModel editPlayListDataSource;
    public PlaylistsRequest getMyPlaylists;
    public androidx.lifecycle.MutableLiveData<ResultHolder> myPlaylistsLiveData;
    /**
     * Kept apart from myPlaylistsLiveData, so an edit result never replaces the loaded list.
     */
    public androidx.lifecycle.MutableLiveData<ResultHolder> editPlaylistLiveData;

    public MyPlaylistsViewModel(PlaylistsRequest getMyPlaylists, PlaylistEditViewModel editPlayListDataSource) {
        this.getMyPlaylists = getMyPlaylists;
        this.editPlayListDataSource = editPlayListDataSource;

        this.myPlaylistsLiveData = new androidx.lifecycle.MutableLiveData<>();
        this.editPlaylistLiveData = new androidx.lifecycle.MutableLiveData<>();
    }
}
