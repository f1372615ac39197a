// Stand-in for the Facebook SDK class com.facebook.login.LoginManager.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static AccessToken handedOver;
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    // Run/test hook: the next logInWithReadPermissions succeeds as this user (a null userId clears it).
    public static synchronized void handOver(String userId, String name, String email, String pictureUrl) {
        handedOver = userId == null ? null : new AccessToken(userId, name, email, pictureUrl);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Unlike the SDK, no login screen is shown: a handed-over user gives one success, and
     * otherwise the callback gets a cancel.
     */
    public void logInWithReadPermissions(Object fragment, Collection<String> permissions) {
        AccessToken token;
        synchronized (LoginManager.class) {
            token = handedOver;
            handedOver = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (token != null) {
                callback.onSuccess(new LoginResult(token));
            } else {
                callback.onCancel();
            }
        });
    }

    /**
     * Empty here; the SDK clears the current access token.
     */
    public void logOut() {
    }
}
