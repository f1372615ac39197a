/*
 * Completes an album request by writing the HTTP outcome into the AlbumsRequest's shared result
 * and republishing that same object on its LiveData.
 */
package app.api.viewmodel;

import com.evranix.masterPackage.models.AlbumResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports into AlbumsRequest through its result and liveData fields; on 123 or 124 data
 * keeps the previous AlbumResponse.
 */
public final class AlbumCallback implements Callback<AlbumResponse> {

    public final AlbumsRequest viewModel;

    @Override
    public void onFailure(Call<AlbumResponse> call, Throwable t) {
        viewModel.result.statusCode = 123;
        // onFailure means no HTTP response was obtained, so only the code changes.
        viewModel.liveData.setValue(viewModel.result);
    }

    @Override
    public void onResponse(Call<AlbumResponse> call, Response<AlbumResponse> response) {
        if (response.raw().code() == 200) {
            viewModel.result.statusCode = 200;
            // A 200 can still carry a null body, and data then becomes null.
            viewModel.result.data = response.body();
        } else {
            viewModel.result.statusCode = 124;
        }
        // setValue must run on the main thread, which is where Retrofit delivers callbacks on
        // Android by default.
        viewModel.liveData.setValue(viewModel.result);
    }

    public AlbumCallback(AlbumsRequest viewModel) {
        this.viewModel = viewModel;
    }
}
