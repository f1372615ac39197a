/*
 * Holds the API service, the LiveData and the single ResultHolder that LanguagesCallback writes
 * into and publishes.
 */
package app.api.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.api.MartExpressApi;
import app.library.model.ResultHolder;

public final class LanguagesRequest {
    public MartExpressApi apiService;
    public MutableLiveData<ResultHolder> liveData;
    public ResultHolder result;

    public LanguagesRequest(MartExpressApi martExpressApiService) {
        super();
        // The service is stored with no null check.
        this.apiService = martExpressApiService;
        this.liveData = new MutableLiveData<>();
        this.result = new ResultHolder();
    }
}
