package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentLogin;

import app.callbacks.RetryListener;

/**
 * Same steps as LoginNotifyCallback: the dialog's I0(false, false), then performLogin with the
 * stored socialLoginObject unchanged.
 */
public final class LoginNotifyReloadCallback implements RetryListener {
    public final FragmentLogin.LoginResultHandler owner;

    @Override
    public void onRetry() {
        this.owner.fragment.getLoadingDialog().dismiss();
        FragmentLogin.LoginResultHandler handler = this.owner;
        handler.fragment.performLogin(handler.socialLoginObject);
    }

    public LoginNotifyReloadCallback(FragmentLogin.LoginResultHandler handler) {
        this.owner = handler;
    }
}
