package app.library.viewmodel;

import app.api.viewmodel.BooleanViewModel;
import app.api.viewmodel.PlaylistEditViewModel;
import app.api.viewmodel.ToggleViewModel;
import app.common.ConstantKeys;
import app.library.model.ResultHolder;
import com.evranix.masterPackage.models.UserLikesObject;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import org.jetbrains.annotations.NotNull;

/**
 * Has three sources, each with its own result: likes, playlist edit and listen-track.
 * UserLikesEditObserver feeds editResult and ListenTrackObserver feeds listenResult.
 */
public final class UserLikesViewModel extends ViewModel {
    public PlaylistEditViewModel editPlaylistSource;
    public ToggleViewModel listenTrackSource;
    @NotNull
    public MutableLiveData<ResultHolder> editResult;
    @NotNull
    public MutableLiveData<ResultHolder> listenResult;
    @NotNull
    public MutableLiveData<ResultHolder> userLikesResult;
    public BooleanViewModel userLikesSource;

    public UserLikesViewModel(@NotNull BooleanViewModel booleanViewModel, @NotNull PlaylistEditViewModel playlistEditViewModel, @NotNull ToggleViewModel toggleViewModel) {
        Intrinsics.checkNotNullParameter(booleanViewModel, "setUserLikesDataSource");
        Intrinsics.checkNotNullParameter(playlistEditViewModel, "editPlayListDataSource");
        Intrinsics.checkNotNullParameter(toggleViewModel, "setUserListenTrack");
        this.userLikesSource = booleanViewModel;
        this.editPlaylistSource = playlistEditViewModel;
        this.listenTrackSource = toggleViewModel;
        this.userLikesResult = new MutableLiveData<>();
        this.editResult = new MutableLiveData<>();
        this.listenResult = new MutableLiveData<>();
    }

    /**
     * Each call installs a fresh result instance and registers one more observer on it. Observers
     * registered by earlier calls stay on the earlier instances.
     */
    public final void setUserLike(@NotNull UserLikesObject userLikesObject) {
        Intrinsics.checkNotNullParameter(userLikesObject, "userLikesObject");
        BooleanViewModel booleanViewModel = this.userLikesSource;
        // The new instance is installed before setUserLikes runs, so each request starts with its
        // own instance.
        booleanViewModel.setLiveResult(new MutableLiveData<>());
        booleanViewModel.setUserLikes(userLikesObject);
        // Forward the fresh like result to this view model's own live data
        this.userLikesSource.getLiveResult().observeForever(new Observer() {
            @Override
            public void onChanged(Object o) {
                ResultHolder resultHolder = (ResultHolder) o;
                // No null check here, so a null result is forwarded as well.
                UserLikesViewModel.this.userLikesResult.setValue(resultHolder);
            }
        });
    }

    /** Logs a listen of the track through listenTrackSource; ListenTrackObserver forwards the result to listenResult. */
    public final void logListenedTrack(Integer trackUid) {
        // a fresh result per request, as in setUserLike, so each observer sees only its own request
        listenTrackSource.liveResult = new MutableLiveData<>();
        listenTrackSource.logListenedTrack("3", ConstantKeys.uuid, String.valueOf(trackUid));
        listenTrackSource.liveResult.observeForever(new ListenTrackObserver(this));
    }
}
