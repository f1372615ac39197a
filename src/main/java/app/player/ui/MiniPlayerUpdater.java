package app.player.ui;

import android.content.res.Resources;
import android.os.Handler;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.view.activity.MainActivity;

import runtime.checks.NullChecks;

import views.ViewIds;

/**
 * Periodic task that syncs the mini player's play/pause icon and audio view with the shared
 * player, then reschedules itself.
 */
public final class MiniPlayerUpdater implements Runnable {
    public final MainActivity activity;

    public MiniPlayerUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        ImageView imageView;
        Resources resources;
        int i;
        // e0() picks the icon: true shows the pause icon, false the play icon.
        if (MyApplication.getPlayer().e0()) {
            imageView = (ImageView) this.activity.findViewCached(ViewIds.pause_song);
            resources = this.activity.getResources();
            i = R.drawable.ic_pause_mini_player;
        } else {
            imageView = (ImageView) this.activity.findViewCached(ViewIds.pause_song);
            resources = this.activity.getResources();
            i = R.drawable.ic_play_mini_musicplayer;
        }
        imageView.setImageDrawable(resources.getDrawable(i));
        SimpleExoPlayerView simpleExoPlayerView = (SimpleExoPlayerView) this.activity.findViewCached(ViewIds.audio_view);
        NullChecks.checkExpressionNotNull(simpleExoPlayerView, "audio_view");
        // The shared player is attached again on every tick, so the view follows whatever
        // getPlayer() currently returns.
        simpleExoPlayerView.setPlayer(MyApplication.getPlayer());
        simpleExoPlayerView = (SimpleExoPlayerView) this.activity.findViewCached(ViewIds.audio_view);
        NullChecks.checkExpressionNotNull(simpleExoPlayerView, "audio_view");
        simpleExoPlayerView.setUseController(true);
        SimpleExoPlayerView simpleExoPlayerView2 = (SimpleExoPlayerView) this.activity.findViewCached(ViewIds.audio_view);
        simpleExoPlayerView2.n(simpleExoPlayerView2.m());
        // An empty playlist hides the player, but the loop still reschedules below.
        if (MyApplication.playlist.size() == 0) {
            this.activity.hideAudioPlayer();
        }
        // Re-run this update every 500 ms
        Handler handler = this.activity.handler;
        NullChecks.checkNotNull(handler);
        Runnable task = this.activity.handlerTask;
        NullChecks.checkNotNull(task);
        // Reposts activity.handlerTask rather than this, so the loop keeps running only while
        // handlerTask is set and still posted to that handler.
        handler.postDelayed(task, 500);
    }
}
