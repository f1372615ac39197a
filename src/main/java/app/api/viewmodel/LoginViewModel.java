package app.api.viewmodel;

import app.api.MartExpressApi;
import app.library.model.ResultHolder;

import m.q.p_2;

/**
 * LoginCallback writes into currentResult and hands this same instance to liveResult each time.
 */
public final class LoginViewModel {
    public ResultHolder currentResult;

    public MartExpressApi    api;
    public p_2<ResultHolder> liveResult;

    public LoginViewModel(MartExpressApi martExpressApiService) {
        this.api = martExpressApiService;
        this.liveResult = new p_2<>();
        this.currentResult = new ResultHolder();
    }
}
