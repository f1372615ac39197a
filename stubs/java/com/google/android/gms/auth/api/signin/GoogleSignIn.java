// Stand-in for the Google Sign-In class com.google.android.gms.auth.api.signin.GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private static GoogleSignInAccount handedOver;

    private GoogleSignIn() {
    }

    // Run/test hook: the next getSignedInAccountFromIntent returns this account (null clears it).
    public static synchronized void handOver(GoogleSignInAccount account) {
        handedOver = account;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * The intent is ignored here, unlike the library: this returns the handed-over account once,
     * and otherwise a failed task.
     */
    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = handedOver;
        handedOver = null;
        return account != null ? new Task<>(account, null) : new Task<>(null, new ApiException(12501));
    }
}
