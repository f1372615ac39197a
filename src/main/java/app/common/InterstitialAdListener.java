package app.common;

import android.util.Log;

import ads.sdk.AdEventListener;
import ads.sdk.AdLoadError;
import ads.sdk.InterstitialAdUnit;

import runtime.checks.NullChecks;

/**
 * Bound to one interstitial unit; besides logging every event, it shows that unit as soon as
 * loading finishes.
 */
public final class InterstitialAdListener extends AdEventListener {
    public final InterstitialAdUnit ad;

    public InterstitialAdListener(InterstitialAdUnit interstitialAd) {
        this.ad = interstitialAd;
    }

    @Override
    public void onAdClicked() {
        Log.e("addlog", "onAdClicked mInterstitialAd");
    }

    @Override
    public void onAdOpened() {
        Log.e("addlog", "onAdOpened mInterstitialAd");
    }

    @Override
    public void onAdFailedToLoad(AdLoadError adError) {
        // A null error fails here before anything is logged.
        NullChecks.checkParameterNotNull(adError, "adError");
        Log.e("addlog", "onAdFailedToLoad\n " + adError.message + " \nmInterstitialAd");
    }

    @Override
    public void onAdClosed() {
        Log.e("addlog", "onAdClosed mInterstitialAd");
    }

    @Override
    public void onAdLoaded() {
        // Show the interstitial as soon as it has loaded
        this.ad.show();
        // Logged only after show() returns, so an exception from show() skips this log line.
        Log.e("addlog", "onAdLoaded mInterstitialAd");
    }

    @Override
    public void onAdLeftApplication() {
        Log.e("addlog", "onAdLeftApplication mInterstitialAd");
    }
}
