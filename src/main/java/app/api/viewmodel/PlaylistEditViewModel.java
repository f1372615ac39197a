package app.api.viewmodel;

import com.evranix.masterPackage.models.RequestStatus;
import com.evranix.masterPackage.models.UpdatePlayListObject;
import com.evranix.masterPackage.models.UpdatePlayListResponce;

import app.api.MartExpressApi;
import app.library.model.ResultHolder;

import m.q.p_2;
import v.c0;
import v.d;
import v.f_2;

/**
 * Unlike the other view models, it issues the request itself and reports through an inline
 * callback.
 */
public final class PlaylistEditViewModel {
    public MartExpressApi    api;
    public ResultHolder      currentResult;
    public p_2<ResultHolder> liveResult;

    public PlaylistEditViewModel(MartExpressApi martExpressApiService) {
        api = martExpressApiService;
        liveResult =  new p_2<>();
        currentResult =  new ResultHolder();
    }

    public final void updatePlaylist(int playlistId, UpdatePlayListObject updatePlayListObject) {
        api.updatePlaylist(playlistId, updatePlayListObject).C(new f_2<UpdatePlayListResponce>() {
            @Override
            public void b(d<UpdatePlayListResponce> call, c0<UpdatePlayListResponce> response) {
                if (response.a.j_2 == 200) {
                    ResultHolder r = currentResult;
                    // statusCode becomes 200 before the status check, so a thrown exception leaves
                    // 200 beside the previous data with nothing handed to liveResult.
                    r.statusCode = 200;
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
                    r.data = statusAction;
                    // Every branch that reaches liveResult sets both fields, so data is never left
                    // over from an earlier call.
                    liveResult.j(currentResult);
                } else {
                    ResultHolder r = currentResult;
                    r.statusCode = 124;
                    r.data = Boolean.FALSE;
                    liveResult.j(currentResult);
                }
            }

            @Override
            public void a(d<UpdatePlayListResponce> call, Throwable t) {
                ResultHolder r = currentResult;
                r.statusCode = 123;
                r.data = Boolean.FALSE;
                liveResult.j(currentResult);
            }
        });
    }

    /**
     * Swapping liveResult affects only callbacks that finish after the swap, since each reads the
     * field when it completes.
     */
    public final void setLiveResult(p_2<ResultHolder> liveResult) {
        this.liveResult = liveResult;
    }
}
