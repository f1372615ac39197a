/*
 * Loads one page of followed artists. A request goes out through the data source's api, its
 * FollowingArtistsCallback feeds the source's liveResult, and a FollowingArtistsObserver
 * registered at construction copies each result into followingArtistsLiveData.
 */
package app.library.viewmodel;

import app.api.viewmodel.ArtistsViewModel;
import app.api.viewmodel.FollowingArtistsCallback;
import app.common.ConstantKeys;
import app.common.PrefsHelper;
import app.library.model.ResultHolder;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FollowingArtistsViewModel extends ViewModel {
    public ArtistsViewModel getFollowingArtists;
    public MutableLiveData<ResultHolder> followingArtistsLiveData;

    public FollowingArtistsViewModel(ArtistsViewModel getUserFollowingArtistsDataSource) {
        this.getFollowingArtists = getUserFollowingArtistsDataSource;
        this.followingArtistsLiveData = new MutableLiveData<>();
        // The observer is registered before any request is made, so the first page already reaches
        // followingArtistsLiveData. observeForever is never removed in the shown code.
        getUserFollowingArtistsDataSource.liveResult.observeForever(new FollowingArtistsObserver(this));
    }

    /** Asks for one page of the artists the user follows in the saved language ("1" English, else "2"); the outcome reaches followingArtistsLiveData. */
    public void getFollowingArtists(int appId, int page) {
        // For example, a saved "en" gives 1, while a missing value (null) or "ar" gives 2.
        int language = "en".equals(PrefsHelper.getString("AppDefaultLanguage", null)) ? 1 : 2;
        // Pages hold 10 items, so page 2 asks for items 11 to 20 when pages count from 1.
        getFollowingArtists.api.getFollowingArtists(appId, ConstantKeys.uuid, language, page, 10).enqueue(new FollowingArtistsCallback(getFollowingArtists));
    }
}
