package app.player.ui;

import android.view.animation.Animation;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.view.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import com.evranix.GalasatIraqi.R;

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
        MyApplication.getPlayer().stop();
        PlayerView simpleExoPlayerView = (PlayerView) this.activity._$_findCachedViewById(R.id.audio_view);
        Intrinsics.checkNotNullExpressionValue(simpleExoPlayerView, "audio_view");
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
