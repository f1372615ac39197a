/*
 * Holds the API service, the one ResultHolder that TracksCallback overwrites, and the LiveData
 * that republishes it; the class issues no requests itself.
 */
package app.api.viewmodel;

import app.api.MartExpressApi;
import app.library.model.ResultHolder;

import androidx.lifecycle.MutableLiveData;

public final class TracksViewModel {
    public MartExpressApi    api;
    public ResultHolder      currentResult;
    public MutableLiveData<ResultHolder> liveResult;

    public TracksViewModel(MartExpressApi martExpressApiService) {
        api = martExpressApiService;
        liveResult =  new MutableLiveData<>();
        currentResult =  new ResultHolder();
    }
}
