/*
 * Completes a track list request by writing the outcome into TracksViewModel's shared ResultHolder
 * and publishing it on liveResult: 200 on success, 124 for another HTTP code, and 123 when no
 * response arrives.
 */
package app.api.viewmodel;

import com.evranix.masterPackage.models.Track;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * On 200 it stores the body as data; on 124 or 123 data keeps whatever the previous call left
 * there.
 */
public final class TracksCallback implements Callback<ArrayList<Track>> {

    public final TracksViewModel viewModel;

    @Override
    public void onFailure(Call<ArrayList<Track>> call, Throwable t) {
        viewModel.currentResult.statusCode = 123;
        viewModel.liveResult.setValue(viewModel.currentResult);
    }

    @Override
    public void onResponse(Call<ArrayList<Track>> call, Response<ArrayList<Track>> response) {
        if (response.raw().code() == 200) {
            viewModel.currentResult.statusCode = 200;
            // response.body() can be null on a 200, and data then becomes null rather than an
            // empty list, so observers must check it before iterating.
            viewModel.currentResult.data = response.body();
            viewModel.liveResult.setValue(viewModel.currentResult);
        } else {
            viewModel.currentResult.statusCode = 124;
            viewModel.liveResult.setValue(viewModel.currentResult);
        }
    }

    public TracksCallback(TracksViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
