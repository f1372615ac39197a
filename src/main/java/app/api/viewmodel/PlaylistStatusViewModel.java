package app.api.viewmodel;

import app.api.MartExpressApi;
import app.library.model.ResultHolder;

import m.q.p_2;

/**
 * PlaylistStatusCallback overwrites this one currentResult in place for every response it handles.
 */
public final class PlaylistStatusViewModel {
    public MartExpressApi    api;
    public ResultHolder      currentResult;
    public p_2<ResultHolder> liveResult;

    public PlaylistStatusViewModel(MartExpressApi martExpressApiService) {
        api = martExpressApiService;
        liveResult =  new p_2<>();
        currentResult =  new ResultHolder();
    }
}
