package app.library.viewmodel;

import app.api.viewmodel.BooleanViewModel;
import app.api.viewmodel.PlaylistEditViewModel;
import app.api.viewmodel.ToggleViewModel;
import app.library.model.ResultHolder;
import com.evranix.masterPackage.models.UserLikesObject;
import f.y.c.j;
import m.q.p_2;
import m.q.q_2;
import m.q.x;
import org.jetbrains.annotations.NotNull;

/**
 * Has three sources, each with its own result: likes, playlist edit and listen-track.
 * UserLikesStateObserver feeds editResult and ListenTrackObserver feeds listenResult.
 */
public final class UserLikesViewModel extends x {
    public PlaylistEditViewModel editPlaylistSource;
    public ToggleViewModel listenTrackSource;
    @NotNull
    public p_2<ResultHolder> editResult;
    @NotNull
    public p_2<ResultHolder> listenResult;
    @NotNull
    public p_2<ResultHolder> userLikesResult;
    public BooleanViewModel userLikesSource;

    public UserLikesViewModel(@NotNull BooleanViewModel booleanViewModel, @NotNull PlaylistEditViewModel playlistEditViewModel, @NotNull ToggleViewModel toggleViewModel) {
        j.e(booleanViewModel, "setUserLikesDataSource");
        j.e(playlistEditViewModel, "editPlayListDataSource");
        j.e(toggleViewModel, "setUserListenTrack");
        this.userLikesSource = booleanViewModel;
        this.editPlaylistSource = playlistEditViewModel;
        this.listenTrackSource = toggleViewModel;
        this.userLikesResult = new p_2<>();
        this.editResult = new p_2<>();
        this.listenResult = new p_2<>();
    }

    /**
     * Each call installs a fresh result instance and registers one more observer on it. Observers
     * registered by earlier calls stay on the earlier instances.
     */
    public final void setUserLike(@NotNull UserLikesObject userLikesObject) {
        j.e(userLikesObject, "userLikesObject");
        BooleanViewModel booleanViewModel = this.userLikesSource;
        // The new instance is installed before setUserLikes runs, so each request starts with its
        // own instance.
        booleanViewModel.setLiveResult(new p_2<>());
        booleanViewModel.setUserLikes(userLikesObject);
        // Forward the fresh like result to this view model's own live data
        this.userLikesSource.getLiveResult().e(new q_2() {
            @Override
            public void a(Object o) {
                ResultHolder resultHolder = (ResultHolder) o;
                // No null check here, so a null result is forwarded as well.
                UserLikesViewModel.this.userLikesResult.j(resultHolder);
            }
        });
    }
}
