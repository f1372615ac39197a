/*
 * Holds the API service, a single ResultHolder reused for every result, and the LiveData that
 * publishes it; the class issues no requests itself.
 */
package app.api.viewmodel;

import app.api.MartExpressApi;
import app.library.model.ResultHolder;

import androidx.lifecycle.MutableLiveData;

public final class ArtistsViewModel {
    public MartExpressApi    api;
    public ResultHolder      currentResult;
    public MutableLiveData<ResultHolder> liveResult;

    public ArtistsViewModel(MartExpressApi martExpressApiService) {
        this.api = martExpressApiService;
        this.liveResult = new MutableLiveData<ResultHolder>();
        this.currentResult = new ResultHolder();
    }
}
