package app.player.ui;

import android.view.animation.Animation;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.view.activity.MainActivity;

import runtime.checks.NullChecks;

import views.ViewIds;

/**
 * After the hide animation ends, calls the player's d(), hides the audio view and clears every
 * notification of the app.
 */
public final class PlayerViewHideListener implements Animation.AnimationListener {
    public final MainActivity activity;

    public PlayerViewHideListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        MyApplication.getPlayer().d();
        SimpleExoPlayerView simpleExoPlayerView = (SimpleExoPlayerView) this.activity.findViewCached(ViewIds.audio_view);
        NullChecks.checkExpressionNotNull(simpleExoPlayerView, "audio_view");
        // 8 is View.GONE, so the hidden view takes no layout space.
        simpleExoPlayerView.setVisibility(8);
        MyApplication.getNotificationManager().cancelAll();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
