package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentEditAccountDetails;

import app.callbacks.RetryListener;

/**
 * Retry handler that reruns the account update after calling I0(false, false) on the loading
 * dialog.
 */
public final class EditAccountSaveCallback implements RetryListener {
    public final FragmentEditAccountDetails.UpdateResultHandler owner;

    @Override
    public void onRetry() {
        // The dialog call comes first, matching the call CoroutineFragment.Y makes.
        this.owner.fragment.getLoadingDialog().I0(false, false);
        this.owner.fragment.updateAccountDetails();
    }

    public EditAccountSaveCallback(FragmentEditAccountDetails.UpdateResultHandler handler) {
        this.owner = handler;
    }
}
