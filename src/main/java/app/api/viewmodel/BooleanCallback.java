/*
 * Completes a Boolean request such as setUserLike by writing the outcome into BooleanViewModel's
 * shared result and publishing it on liveResult: 200 on success, 124 for any other HTTP code, and
 * 123 when no response arrives.
 */
package app.api.viewmodel;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class BooleanCallback implements Callback<Boolean> {

    public final BooleanViewModel viewModel;

    @Override
    public void onFailure(Call<Boolean> call, Throwable t) {
        viewModel.currentResult.statusCode = 123;
        viewModel.liveResult.setValue(viewModel.currentResult);
    }

    @Override
    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
        // Data is the server's answer for 200 and never set on 123 or 124.
        if (response.raw().code() == 200) {
            viewModel.currentResult.statusCode = 200;
            // A null body counts as false, so data is always a non-null Boolean after a 200.
            viewModel.currentResult.data = Boolean.TRUE.equals(response.body());
            viewModel.liveResult.setValue(viewModel.currentResult);
        } else {
            viewModel.currentResult.statusCode = 124;
            viewModel.liveResult.setValue(viewModel.currentResult);
        }
    }

    public BooleanCallback(BooleanViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
