package app.api.viewmodel;

import app.api.MartExpressApi;
import app.library.model.ResultHolder;

import m.q.p_2;

/**
 * Holds the api, one reusable ResultHolder and liveResult; nothing here starts a request.
 */
public final class ArtistsViewModel {
    public MartExpressApi    api;
    public ResultHolder      currentResult;
    public p_2<ResultHolder> liveResult;

    public ArtistsViewModel(MartExpressApi martExpressApiService) {
        this.api = martExpressApiService;
        this.liveResult = new p_2<ResultHolder>();
        this.currentResult = new ResultHolder();
    }
}
