/*
 * Completes a playlist call for PlaylistViewModel by storing a RequestStatus as data: the server's
 * own on a 200, or on any error a locally built one with the failed_to_connect text and a false
 * action.
 */
package app.api.viewmodel;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.RequestStatus;
import com.evranix.masterPackage.models.UpdatePlayListResponce;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class PlaylistUpdateCallback implements Callback<UpdatePlayListResponce> {

    public final PlaylistViewModel viewModel;

    @Override
    public void onFailure(Call<UpdatePlayListResponce> call, Throwable t) {
        // Resolving the string needs viewModel.context, so the context must still be set when the
        // reply arrives.
        viewModel.currentResult.data = new RequestStatus(viewModel.context.getResources().getString(R.string.failed_to_connect), Boolean.FALSE);
        viewModel.currentResult.statusCode = 123;
        viewModel.liveResult.setValue(viewModel.currentResult);
    }

    @Override
    public void onResponse(Call<UpdatePlayListResponce> call, Response<UpdatePlayListResponce> response) {
        if (response.raw().code() == 200) {
            viewModel.currentResult.statusCode = 200;
            UpdatePlayListResponce body = response.body();
            // Unlike the error paths, a 200 with no body or no requestStatus yields null data, so
            // observers must handle that case.
            viewModel.currentResult.data = body != null ? body.getRequestStatus() : null;
        } else {
            viewModel.currentResult.data = new RequestStatus(viewModel.context.getResources().getString(R.string.failed_to_connect), Boolean.FALSE);
            viewModel.currentResult.statusCode = 124;

        }
        viewModel.liveResult.setValue(viewModel.currentResult);
    }

    public PlaylistUpdateCallback(PlaylistViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
