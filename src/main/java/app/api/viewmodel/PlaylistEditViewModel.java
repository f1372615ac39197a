/*
 * Sends playlist edits and publishes the outcome on liveResult through one reused ResultHolder,
 * whose data is always a Boolean after any response or failure. The anonymous callback reads
 * currentResult and liveResult from the enclosing instance when it runs, so replacing liveResult
 * before the reply arrives redirects the result.
 */
package app.api.viewmodel;

import com.evranix.masterPackage.models.RequestStatus;
import com.evranix.masterPackage.models.UpdatePlayListObject;
import com.evranix.masterPackage.models.UpdatePlayListResponce;

import app.api.MartExpressApi;
import app.library.model.ResultHolder;

import androidx.lifecycle.MutableLiveData;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class PlaylistEditViewModel {
    public MartExpressApi    api;
    public ResultHolder      currentResult;
    public MutableLiveData<ResultHolder> liveResult;

    public PlaylistEditViewModel(MartExpressApi martExpressApiService) {
        api = martExpressApiService;
        liveResult =  new MutableLiveData<>();
        currentResult =  new ResultHolder();
    }

    /**
     * The server's status action becomes data; for example, a 200 whose requestStatus says false
     * gives code 200 and data false, while a 200 with no body gives 124 and false.
     */
    public final void updatePlaylist(int playlistId, UpdatePlayListObject updatePlayListObject) {
        api.updatePlaylist(playlistId, updatePlayListObject).enqueue(new Callback<UpdatePlayListResponce>() {
            @Override
            public void onResponse(Call<UpdatePlayListResponce> call, Response<UpdatePlayListResponce> response) {
                if (response.raw().code() == 200) {
                    ResultHolder r = currentResult;
                    r.statusCode = 200;
                    UpdatePlayListResponce body = response.body();
                    RequestStatus requestStatus;
                    Boolean statusAction = null;
                    // A null body or a null requestStatus leaves statusAction null, which then
                    // falls into the error branch below.
                    if (body != null && (requestStatus = body.getRequestStatus()) != null) {
                        statusAction = requestStatus.getStatusAction();
                    }
                    // a missing status action is treated as an error
                    if (statusAction == null) {
                        r.statusCode = 124;
                        statusAction = Boolean.FALSE;
                    }
                    r.data = statusAction;
                    liveResult.setValue(currentResult);
                } else {
                    ResultHolder r = currentResult;
                    r.statusCode = 124;
                    // Data is reset to false on errors, so observers never see a value left over
                    // from an earlier success.
                    r.data = Boolean.FALSE;
                    liveResult.setValue(currentResult);
                }
            }

            @Override
            public void onFailure(Call<UpdatePlayListResponce> call, Throwable t) {
                ResultHolder r = currentResult;
                r.statusCode = 123;
                r.data = Boolean.FALSE;
                liveResult.setValue(currentResult);
            }
        });
    }

    /**
     * Swaps the LiveData that later callbacks publish to; existing observers stay on the old one.
     */
    public final void setLiveResult(MutableLiveData<ResultHolder> liveResult) {
        this.liveResult = liveResult;
    }
}
