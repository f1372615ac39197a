/*
 * Retry hook for a failed social login. It reaches FragmentLogin through the LoginResultHandler,
 * so the handler's fragment must still have a loading dialog when onRetry fires, and that dialog
 * closes before performLogin starts.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentLogin;

import app.callbacks.RetryListener;

/**
 * Retry handler that dismisses the loading dialog, then resends the same socialLoginObject,
 * so a retry submits unchanged data.
 */
public final class LoginReloadCallback implements RetryListener {
    public final FragmentLogin.LoginResultHandler owner;

    @Override
    public void onRetry() {
        this.owner.fragment.getLoadingDialog().dismiss();
        this.owner.fragment.performLogin(this.owner.socialLoginObject);
    }

    public LoginReloadCallback(FragmentLogin.LoginResultHandler handler) {
        this.owner = handler;
    }
}
