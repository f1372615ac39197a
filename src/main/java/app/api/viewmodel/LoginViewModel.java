/*
 * State for the login call: the API service, one ResultHolder that LoginCallback overwrites on
 * every response, and the LiveData that republishes it.
 */
package app.api.viewmodel;

import app.api.MartExpressApi;
import app.library.model.ResultHolder;

import androidx.lifecycle.MutableLiveData;

public final class LoginViewModel {
    public ResultHolder currentResult;

    public MartExpressApi    api;
    public MutableLiveData<ResultHolder> liveResult;

    public LoginViewModel(MartExpressApi martExpressApiService) {
        this.api = martExpressApiService;
        this.liveResult = new MutableLiveData<>();
        this.currentResult = new ResultHolder();
    }
}
