package app.api.viewmodel;

import app.api.MartExpressApi;
import app.library.model.ResultHolder;

import m.q.p_2;

/**
 * Paired with BooleanCallback; one ResultHolder is reused for every call it reports.
 */
public final class BooleanViewModel {
    public MartExpressApi api;
    public ResultHolder currentResult;
    public p_2<ResultHolder> liveResult;

    public BooleanViewModel(MartExpressApi martExpressApiService) {
        this.api = martExpressApiService;
        this.liveResult = new p_2<ResultHolder>();
        this.currentResult = new ResultHolder();
    }
}
