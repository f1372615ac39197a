/*
 * Holds the API service plus the LiveData and single ResultHolder through which
 * SectionsByRoleCallback reports.
 */
package app.api.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.api.MartExpressApi;
import app.library.model.ResultHolder;

public final class SectionsByRoleRequest {
    public MartExpressApi apiService;
    public MutableLiveData<ResultHolder> liveData;
    public ResultHolder result;

    public SectionsByRoleRequest(MartExpressApi martExpressApiService) {
        super();
        // The service is stored as given, with no null check.
        this.apiService = martExpressApiService;
        this.liveData = new MutableLiveData<>();
        this.result = new ResultHolder();
    }
}
