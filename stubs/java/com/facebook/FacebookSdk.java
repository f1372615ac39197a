// Stand-in for the Facebook SDK class com.facebook.FacebookSdk.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
