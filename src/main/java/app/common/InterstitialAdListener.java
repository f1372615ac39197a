/*
 * Listens to one interstitial ad and shows it as soon as it finishes loading. Every other callback
 * only logs under the "addlog" tag, with an "mInterstitialAd" suffix that separates these lines
 * from the plain ad logs.
 */
package app.common;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdListener extends AdListener {
    /**
     * Set once in the constructor, and onAdLoaded calls show() on it, so it should be the same ad
     * this listener is attached to.
     */
    public final InterstitialAd ad;

    public InterstitialAdListener(InterstitialAd interstitialAd) {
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
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.e("addlog", "onAdFailedToLoad\n " + adError.getMessage() + " \nmInterstitialAd");
    }

    @Override
    public void onAdClosed() {
        Log.e("addlog", "onAdClosed mInterstitialAd");
    }

    @Override
    public void onAdLoaded() {
        // Show the interstitial as soon as it has loaded
        this.ad.show();
        // Logged only after show() returns, so this line appears after the ad has been asked to
        // display.
        Log.e("addlog", "onAdLoaded mInterstitialAd");
    }

    @Override
    public void onAdLeftApplication() {
        Log.e("addlog", "onAdLeftApplication mInterstitialAd");
    }
}
