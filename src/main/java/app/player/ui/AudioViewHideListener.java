package app.player.ui;

import android.view.animation.Animation;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.view.activity.MainActivity;

import runtime.checks.NullChecks;

import views.ViewIds;

/**
 * At the end of the hide animation, calls the player's d(), removes the audio view from layout and
 * cancels all notifications.
 */
public final class AudioViewHideListener implements Animation.AnimationListener {
    public final MainActivity activity;

    public AudioViewHideListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        MyApplication.getPlayer().d();
        SimpleExoPlayerView simpleExoPlayerView = (SimpleExoPlayerView) this.activity.findViewCached(ViewIds.audio_view);
        NullChecks.checkExpressionNotNull(simpleExoPlayerView, "audio_view");
        // 8 is View.GONE, so the view takes no layout space.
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
