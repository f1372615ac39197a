package app.api.viewmodel;

import android.content.Context;

import app.api.MartExpressApi;
import app.library.model.ResultHolder;

import m.q.p_2;

public final class PlaylistViewModel {
    public MartExpressApi api;
    /**
     * PlaylistUpdateCallback reads this context to load the failed_to_connect string for failure
     * results.
     */
    public Context        context;

    public ResultHolder      currentResult;
    public p_2<ResultHolder> liveResult;

    public PlaylistViewModel(MartExpressApi martExpressApiService, Context context) {
        this.api = martExpressApiService;
        this.context = context;
        this.liveResult = new p_2<>();
        this.currentResult = new ResultHolder();
    }
}
