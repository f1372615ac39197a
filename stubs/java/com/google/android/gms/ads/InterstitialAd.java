// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.InterstitialAd.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /**
     * Nothing loads and show does nothing, so the listener is never called.
     */
    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
