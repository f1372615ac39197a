/*
 * Retry hook for a failed save on the edit account screen. Through the UpdateResultHandler it
 * reaches the fragment, and the fragment and its dialog are looked up on each onRetry.
 * getLoadingDialog must therefore return a dialog by then.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentEditAccountDetails;

import app.callbacks.RetryListener;

/**
 * Retry handler that reruns the account update after calling dismiss() on the loading
 * dialog.
 */
public final class EditAccountSaveReloadCallback implements RetryListener {
    public final FragmentEditAccountDetails.UpdateResultHandler owner;

    @Override
    public void onRetry() {
        // The dialog call comes first, matching the call CoroutineFragment.onDestroy makes.
        this.owner.fragment.getLoadingDialog().dismiss();
        this.owner.fragment.updateAccountDetails();
    }

    public EditAccountSaveReloadCallback(FragmentEditAccountDetails.UpdateResultHandler handler) {
        this.owner = handler;
    }
}
