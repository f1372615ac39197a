/*
 * Completes a Boolean call such as logListenedTrack through ToggleViewModel's shared result,
 * publishing 200, 124 for other HTTP codes, or 123 when no response arrives.
 */
package app.api.viewmodel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ToggleCallback implements Callback<Boolean> {

    public final ToggleViewModel viewModel;

    @Override
    public void onFailure(Call<Boolean> call, Throwable t) {
        viewModel.currentResult.statusCode = 123;
        viewModel.liveResult.setValue(viewModel.currentResult);
    }

    @Override
    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
        if (response.raw().code() == 200) {
            viewModel.currentResult.statusCode = 200;
            // Data is true on any 200 regardless of the body, unlike BooleanCallback, which copies
            // the server's answer.
            viewModel.currentResult.data = Boolean.TRUE;
            viewModel.liveResult.setValue(viewModel.currentResult);
        } else {
            viewModel.currentResult.statusCode = 124;
            viewModel.liveResult.setValue(viewModel.currentResult);
        }
    }

    public ToggleCallback(ToggleViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
