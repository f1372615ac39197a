package app.api.viewmodel;

import com.evranix.masterPackage.models.AlbumResponse;

import v.c0;
import v.d;
import v.f_2;

/**
 * Reports into ArtistSearchRequest through its result and liveData fields; on 123 or 124 data
 * keeps the previous AlbumResponse.
 */
public final class AlbumCallback implements f_2<AlbumResponse> {

    public final ArtistSearchRequest viewModel;

    @Override
    public void a(d<AlbumResponse> call, Throwable t) {
        viewModel.result.statusCode = 123;
        viewModel.liveData.j(viewModel.result);
    }

    @Override
    public void b(d<AlbumResponse> call, c0<AlbumResponse> response) {
        if (response.a.j_2 == 200) {
            viewModel.result.statusCode = 200;
            viewModel.result.data = response.b;
        } else {
            viewModel.result.statusCode = 124;
        }
        viewModel.liveData.j(viewModel.result);
    }

    public AlbumCallback(ArtistSearchRequest viewModel) {
        this.viewModel = viewModel;
    }
}
