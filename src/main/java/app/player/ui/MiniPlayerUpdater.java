/*
 * Refreshes the mini player from the shared player's state. It picks a play or pause icon, binds
 * the player to audio_view with its controller shown, and hides the player when the playlist is
 * empty. It then posts the activity's handlerTask on the activity's handler after 500 ms. The
 * update keeps polling for as long as that task keeps being reposted.
 */
package app.player.ui;

import android.content.res.Resources;
import android.os.Handler;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.view.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;


public final class MiniPlayerUpdater implements Runnable {
    public final MainActivity activity;

    public MiniPlayerUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        ImageView imageView;
        Resources resources;
        int iconId;
        // getPlayWhenReady() picks the icon: true shows the pause icon, false the play icon.
        if (MyApplication.getPlayer().getPlayWhenReady()) {
            imageView = (ImageView) this.activity._$_findCachedViewById(R.id.pause_song);
            resources = this.activity.getResources();
            iconId = R.drawable.ic_pause_mini_player;
        } else {
            imageView = (ImageView) this.activity._$_findCachedViewById(R.id.pause_song);
            resources = this.activity.getResources();
            iconId = R.drawable.ic_play_mini_musicplayer;
        }
        // Both branches use the same pause_song view and differ only in the drawable id.
        imageView.setImageDrawable(resources.getDrawable(iconId));
        PlayerView simpleExoPlayerView = (PlayerView) this.activity._$_findCachedViewById(R.id.audio_view);
        Intrinsics.checkNotNullExpressionValue(simpleExoPlayerView, "audio_view");
        // Rebinding on every run keeps audio_view attached to the current shared player.
        simpleExoPlayerView.setPlayer(MyApplication.getPlayer());
        simpleExoPlayerView = (PlayerView) this.activity._$_findCachedViewById(R.id.audio_view);
        Intrinsics.checkNotNullExpressionValue(simpleExoPlayerView, "audio_view");
        simpleExoPlayerView.setUseController(true);
        ((PlayerView) this.activity._$_findCachedViewById(R.id.audio_view)).showController();
        // An empty playlist hides the player, but the repost below still runs, so polling goes on.
        if (MyApplication.playlist.size() == 0) {
            this.activity.hideAudioPlayer();
        }
        // Re-run this update every 500 ms
        Handler handler = this.activity.handler;
        // The activity's handler and handlerTask must both be set before this runs, or these
        // checks throw.
        Intrinsics.checkNotNull(handler);
        Runnable task = this.activity.handlerTask;
        Intrinsics.checkNotNull(task);
        handler.postDelayed(task, 500);
    }
}
