// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.LoadAdError.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
