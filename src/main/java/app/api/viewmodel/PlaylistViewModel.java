/*
 * Holds the API service, the Context that PlaylistUpdateCallback uses to load its failure message,
 * and the shared ResultHolder with the LiveData that publishes it.
 */
package app.api.viewmodel;

import android.content.Context;

import app.api.MartExpressApi;
import app.library.model.ResultHolder;

import androidx.lifecycle.MutableLiveData;

public final class PlaylistViewModel {
    public MartExpressApi api;
    public Context        context;

    public ResultHolder      currentResult;
    public MutableLiveData<ResultHolder> liveResult;

    public PlaylistViewModel(MartExpressApi martExpressApiService, Context context) {
        this.api = martExpressApiService;
        this.context = context;
        this.liveResult = new MutableLiveData<>();
        this.currentResult = new ResultHolder();
    }
}
