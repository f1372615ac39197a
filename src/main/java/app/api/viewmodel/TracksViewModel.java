package app.api.viewmodel;

import app.api.MartExpressApi;
import app.library.model.ResultHolder;

import m.q.p_2;

/**
 * Shared by TracksCallback, which overwrites currentResult in place rather than creating a new
 * one.
 */
public final class TracksViewModel {
    public MartExpressApi    api;
    public ResultHolder      currentResult;
    public p_2<ResultHolder> liveResult;

    public TracksViewModel(MartExpressApi martExpressApiService) {
        api = martExpressApiService;
        liveResult =  new p_2<>();
        currentResult =  new ResultHolder();
    }
}
