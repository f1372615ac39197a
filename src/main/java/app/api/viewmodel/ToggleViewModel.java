/*
 * Reports one listened track through logListenedTrack and exposes the outcome as a reused
 * ResultHolder on liveResult.
 */
package app.api.viewmodel;

import app.api.MartExpressApi;
import app.library.model.ResultHolder;

import androidx.lifecycle.MutableLiveData;

public final class ToggleViewModel {
    public MartExpressApi    api;
    public ResultHolder      currentResult;
    public MutableLiveData<ResultHolder> liveResult;

    public ToggleViewModel(MartExpressApi martExpressApiService) {
        api = martExpressApiService;
        liveResult =  new MutableLiveData<>();
        currentResult =  new ResultHolder();
    }

    /** Logs one listen of the track; ToggleCallback reports the result to liveResult. */
    public void logListenedTrack(String appId, String userId, String trackId) {
        // The three ids go out as query strings, and a null one is dropped from the URL rather
        // than sent empty.
        api.logListenedTrack(appId, userId, trackId).enqueue(new ToggleCallback(this));
    }
}
