package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentLogin;

import app.callbacks.RetryListener;

/**
 * Retry handler that calls the dialog's I0(false, false), then resends the same socialLoginObject,
 * so a retry submits unchanged data.
 */
public final class LoginRetryCallback implements RetryListener {
    public final FragmentLogin.LoginResultHandler owner;

    @Override
    public void onRetry() {
        this.owner.fragment.getLoadingDialog().dismiss();
        FragmentLogin.LoginResultHandler handler = this.owner;
        handler.fragment.performLogin(handler.socialLoginObject);
    }

    public LoginRetryCallback(FragmentLogin.LoginResultHandler handler) {
        this.owner = handler;
    }
}
