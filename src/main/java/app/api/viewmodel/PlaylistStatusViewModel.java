/*
 * Deletes a playlist for the current user and exposes the status action on liveResult through
 * PlaylistStatusCallback.
 */
package app.api.viewmodel;

import app.api.MartExpressApi;
import app.library.model.ResultHolder;
import app.common.ConstantKeys;

import androidx.lifecycle.MutableLiveData;

public final class PlaylistStatusViewModel {
    public MartExpressApi    api;
    public ResultHolder      currentResult;
    public MutableLiveData<ResultHolder> liveResult;

    public PlaylistStatusViewModel(MartExpressApi martExpressApiService) {
        api = martExpressApiService;
        liveResult =  new MutableLiveData<>();
        currentResult =  new ResultHolder();
    }

    /** Deletes the user's playlist; PlaylistStatusCallback reports the status action (languageId "2" as the other requests). */
    public final void deletePlaylist(int playlistId) {
        // Store id "3" is the same value AuthInterceptor sends as X-Store, and ConstantKeys.uuid
        // is the same id it sends as userId.
        api.deletePlaylist("3", playlistId, "2", ConstantKeys.uuid).enqueue(new PlaylistStatusCallback(this));
    }
}
