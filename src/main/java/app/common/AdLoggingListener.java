package app.common;

import android.util.Log;

import ads.sdk.AdEventListener;
import ads.sdk.AdLoadError;

import runtime.checks.NullChecks;

/**
 * Listener that only logs each ad lifecycle event at error level under the "addlog" tag; it never
 * changes ad state.
 */
public final class AdLoggingListener extends AdEventListener {

    @Override
    public void onAdClicked() {
        Log.e("addlog", "onAdClicked");
    }

    @Override
    public void onAdOpened() {
        Log.e("addlog", "onAdOpened");
    }

    @Override
    public void onAdFailedToLoad(AdLoadError adError) {
        // A null error fails here before anything is logged.
        NullChecks.checkParameterNotNull(adError, "adError");
        Log.e("addlog", "onAdFailedToLoad\n " + adError.message);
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
