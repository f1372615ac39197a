package app.api.viewmodel;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.RequestStatus;
import com.evranix.masterPackage.models.UpdatePlayListResponce;

import v.c0;
import v.d;
import v.f_2;

public final class PlaylistUpdateCallback implements f_2<UpdatePlayListResponce> {

    public final PlaylistViewModel viewModel;

    @Override
    public void a(d<UpdatePlayListResponce> call, Throwable t) {
        // Both failure paths store a RequestStatus with the failed_to_connect string and FALSE, so
        // observers read data the same way for 123 and 124.
        viewModel.currentResult.data = new RequestStatus(viewModel.context.getResources().getString(R.string.failed_to_connect), Boolean.FALSE);
        viewModel.currentResult.statusCode = 123;
        viewModel.liveResult.j(viewModel.currentResult);
    }

    @Override
    public void b(d<UpdatePlayListResponce> call, c0<UpdatePlayListResponce> response) {
        if (response.a.j_2 == 200) {
            viewModel.currentResult.statusCode = 200;
            UpdatePlayListResponce body = response.b;
            // A 200 without a body leaves data null while statusCode still says 200.
            viewModel.currentResult.data = body != null ? body.getRequestStatus() : null;
        } else {
            viewModel.currentResult.data = new RequestStatus(viewModel.context.getResources().getString(R.string.failed_to_connect), Boolean.FALSE);
            viewModel.currentResult.statusCode = 124;

        }
        viewModel.liveResult.j(viewModel.currentResult);
    }

    public PlaylistUpdateCallback(PlaylistViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
