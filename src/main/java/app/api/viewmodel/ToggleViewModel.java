package app.api.viewmodel;

import app.api.MartExpressApi;
import app.library.model.ResultHolder;

import m.q.p_2;

/**
 * ToggleCallback overwrites this one currentResult in place and hands it to liveResult.
 */
public final class ToggleViewModel {
    public MartExpressApi    api;
    public ResultHolder      currentResult;
    public p_2<ResultHolder> liveResult;

    public ToggleViewModel(MartExpressApi martExpressApiService) {
        api = martExpressApiService;
        liveResult =  new p_2<>();
        currentResult =  new ResultHolder();
    }
}
