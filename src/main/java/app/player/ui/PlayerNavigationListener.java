/*
 * Turns gestures on the mini player into navigation. Left and right swipes call the activity's
 * matching slide-in methods. A single tap opens the full player through the nav controller with
 * IsNotification set to false. The activity's pendingCount field decides whether a tap navigates
 * or only resets.
 */
package app.player.ui;

import android.content.Context;
import android.os.Bundle;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.view.activity.MainActivity;

import app.gesture.SwipeGestureListener;

import androidx.navigation.Navigation;

public final class PlayerNavigationListener extends SwipeGestureListener {
    public final MainActivity activity;

    public PlayerNavigationListener(MainActivity mainActivity, Context context) {
        super(context);
        this.activity = mainActivity;
    }

    @Override
    public void onSwipeLeft() {
        MainActivity mainActivity = this.activity;
        mainActivity.slideInFromLeft(mainActivity);
    }

    @Override
    public void onSwipeRight() {
        MainActivity mainActivity = this.activity;
        mainActivity.slideInFromRight(mainActivity);
    }

    @Override
    public void onSingleTap() {
        Bundle bundle;
        // Every other tap opens the full player; the next one only resets the toggle
        if (this.activity.pendingCount == 0) {
            this.activity.pendingCount = 1;
            bundle = new Bundle();
            // Tells the player screen it was opened by a tap, not from a notification.
            bundle.putBoolean("IsNotification", false);
            Navigation.findNavController(this.activity, R.id.nav_host_fragment).navigate(R.id.fragmentPlayer, bundle);
            return;
        }
        // For taps 1, 2 and 3, pendingCount goes 0→1 (navigate), 1→0 (no action), then 0→1
        // (navigate).
        this.activity.pendingCount = 0;
    }
}
