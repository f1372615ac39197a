/*
 * Completes a status-returning playlist call such as deletePlaylist, publishing each outcome
 * through the view model's one ResultHolder. On a 200 the server's status action becomes data, and
 * on failure data becomes false with code 123.
 */
package app.api.viewmodel;

import com.evranix.masterPackage.models.RequestStatus;
import com.evranix.masterPackage.models.UpdatePlayListResponce;

import app.library.model.ResultHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlaylistStatusCallback implements Callback<UpdatePlayListResponce> {

    public final PlaylistStatusViewModel viewModel;

    @Override
    public void onFailure(Call<UpdatePlayListResponce> call, Throwable t) {
        viewModel.currentResult.data = Boolean.FALSE;
        viewModel.currentResult.statusCode = 123;
        viewModel.liveResult.setValue(viewModel.currentResult);
    }

    @Override
    public void onResponse(Call<UpdatePlayListResponce> call, Response<UpdatePlayListResponce> response) {
        if (response.raw().code() == 200) {
            ResultHolder resultHolder = viewModel.currentResult;
            UpdatePlayListResponce body = response.body();
            RequestStatus requestStatus;
            Boolean statusAction = null;
            if (body != null && (requestStatus = body.getRequestStatus()) != null) {
                statusAction = requestStatus.getStatusAction();
            }
            // a missing status action is treated as an error
            resultHolder.data = statusAction != null ? statusAction : Boolean.FALSE;
            // Both ternaries test the same condition, so code and data agree: action true gives
            // 200 and true, action false gives 200 and false, and no action gives 124 and false.
            resultHolder.statusCode = statusAction != null ? 200 : 124;
            viewModel.liveResult.setValue(resultHolder);
        } else {
            ResultHolder resultHolder = viewModel.currentResult;
            // Unlike the failure branch, this branch does not reset data, so it keeps the previous
            // call's value.
            resultHolder.statusCode = 124;
            viewModel.liveResult.setValue(resultHolder);
        }
    }

    public PlaylistStatusCallback(PlaylistStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
