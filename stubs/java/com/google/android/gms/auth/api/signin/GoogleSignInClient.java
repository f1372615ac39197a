// Stand-in for the Google Sign-In class com.google.android.gms.auth.api.signin.GoogleSignInClient.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /**
     * Only clears the handed-over account and returns a finished task.
     */
    public Task<Void> signOut() {
        GoogleSignIn.handOver(null);
        return new Task<>(null, null);
    }

    public Task<Void> revokeAccess() {
        GoogleSignIn.handOver(null);
        return new Task<>(null, null);
    }
}
