package app.library.viewmodel;

import app.api.viewmodel.TracksCallback;
import app.api.viewmodel.TracksViewModel;
import app.common.ConstantKeys;
import app.common.PrefsHelper;
import app.library.model.ResultHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import org.jetbrains.annotations.NotNull;

/**
 * Its source is the app.api.viewmodel TracksViewModel, not the library one; UserLikedTracksObserver writes
 * into result.
 */
public final class UserLikedTracksViewModel extends ViewModel {
    public TracksViewModel userLikedTracksSource;
    @NotNull
    public MutableLiveData<ResultHolder> result;

    public UserLikedTracksViewModel(@NotNull TracksViewModel tracksViewModel) {
        Intrinsics.checkNotNullParameter(tracksViewModel, "getUserLikedTracksDataSource");
        this.userLikedTracksSource = tracksViewModel;
        this.result = new MutableLiveData<>();
        tracksViewModel.liveResult.observeForever(new UserLikedTracksObserver(this));
    }

    /** Asks for one page of the user's liked tracks in the saved language ("1" English, else "2"); the outcome reaches result. */
    public void getFavoriteTracks(int page) {
        int language = "en".equals(PrefsHelper.getString("AppDefaultLanguage", null)) ? 1 : 2;
        userLikedTracksSource.api.getLikedTracks(3, ConstantKeys.uuid, language, page, 10).enqueue(new TracksCallback(userLikedTracksSource));
    }
}
