/*
 * Sends like or follow updates through setUserLike and exposes their outcome as a reused
 * ResultHolder on liveResult, which BooleanCallback fills in.
 */
package app.api.viewmodel;

import app.api.MartExpressApi;
import app.library.model.ResultHolder;
import com.evranix.masterPackage.models.UserLikesObject;

import androidx.lifecycle.MutableLiveData;

public final class BooleanViewModel {
    public MartExpressApi api;
    public ResultHolder currentResult;
    public MutableLiveData<ResultHolder> liveResult;

    public BooleanViewModel(MartExpressApi martExpressApiService) {
        this.api = martExpressApiService;
        this.liveResult = new MutableLiveData<ResultHolder>();
        this.currentResult = new ResultHolder();
    }

    public MutableLiveData<ResultHolder> getLiveResult() {
        return liveResult;
    }

    /**
     * BooleanCallback reads liveResult when the response arrives, so a replacement set before then
     * receives that result and observers of the old LiveData do not.
     */
    public void setLiveResult(MutableLiveData<ResultHolder> liveResult) {
        this.liveResult = liveResult;
    }

    /** Sends a like or follow; BooleanCallback reports the result to liveResult. */
    public void setUserLikes(UserLikesObject userLikesObject) {
        api.setUserLike(userLikesObject).enqueue(new BooleanCallback(this));
    }
}
