/*
 * Tears down the mini audio player only after its hide animation ends, so the view animates out
 * before playback and notifications stop. Only onAnimationEnd does any work; the start and repeat
 * callbacks are empty.
 */
package app.player.ui;

import android.view.View;
import android.view.animation.Animation;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.view.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import com.evranix.GalasatIraqi.R;

/**
 * At the end of the hide animation, stops the player, removes the audio view from layout and
 * cancels all notifications.
 */
public final class AudioViewHideListener implements Animation.AnimationListener {
    public final MainActivity activity;

    public AudioViewHideListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Stops the shared player from MyApplication before the view is hidden, so sound ends
        // together with the view.
        MyApplication.getPlayer().stop();
        PlayerView simpleExoPlayerView = (PlayerView) this.activity._$_findCachedViewById(R.id.audio_view);
        // Throws if audio_view is not in the activity's layout.
        Intrinsics.checkNotNullExpressionValue(simpleExoPlayerView, "audio_view");
        simpleExoPlayerView.setVisibility(View.GONE);
        // Clears every notification the app's manager has posted, not only the playback one.
        MyApplication.getNotificationManager().cancelAll();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
