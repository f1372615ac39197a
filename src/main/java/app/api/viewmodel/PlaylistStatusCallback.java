package app.api.viewmodel;

import com.evranix.masterPackage.models.RequestStatus;
import com.evranix.masterPackage.models.UpdatePlayListResponce;

import app.library.model.ResultHolder;

import v.c0;
import v.d;
import v.f_2;

/**
 * Hands the server's status action on as data; the Throwable path sets FALSE, but 124 leaves data
 * from the previous call.
 */
public final class PlaylistStatusCallback implements f_2<UpdatePlayListResponce> {

    public final PlaylistStatusViewModel viewModel;

    @Override
    public void a(d<UpdatePlayListResponce> call, Throwable t) {
        viewModel.currentResult.data = Boolean.FALSE;
        viewModel.currentResult.statusCode = 123;
        viewModel.liveResult.j(viewModel.currentResult);
    }

    @Override
    public void b(d<UpdatePlayListResponce> call, c0<UpdatePlayListResponce> response) {
        if (response.a.j_2 == 200) {
            ResultHolder resultHolder = viewModel.currentResult;
            UpdatePlayListResponce body = response.b;
            RequestStatus requestStatus;
            Boolean statusAction = null;
            if (body != null && (requestStatus = body.getRequestStatus()) != null) {
                statusAction = requestStatus.getStatusAction();
            }
            // a missing status action is treated as an error
            if (statusAction == null) {
                throw new NullPointerException();
            }

            resultHolder.data = statusAction;
            resultHolder.statusCode = 200;
            viewModel.liveResult.j(resultHolder);
        } else {
            ResultHolder resultHolder = viewModel.currentResult;
            resultHolder.statusCode = 124;
            viewModel.liveResult.j(resultHolder);
        }
    }

    public PlaylistStatusCallback(PlaylistStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
