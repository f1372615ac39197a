/*
 * Logs every ad lifecycle callback at error level under the "addlog" tag so ad events can be
 * followed in logcat. It keeps no state and does nothing besides logging.
 */
package app.common;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoggingListener extends AdListener {

    @Override
    public void onAdClicked() {
        Log.e("addlog", "onAdClicked");
    }

    @Override
    public void onAdOpened() {
        Log.e("addlog", "onAdOpened");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Throws before getMessage() is read if the SDK passes a null error.
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.e("addlog", "onAdFailedToLoad\n " + adError.getMessage());
    }

    @Override
    public void onAdClosed() {
        Log.e("addlog", "onAdClosed");
    }

    @Override
    public void onAdLoaded() {
        Log.e("addlog", "onAdLoaded");
    }

    @Override
    public void onAdLeftApplication() {
        Log.e("addlog", "onAdLeftApplication");
    }
}
