package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentEditAccountDetails;

import app.callbacks.RetryListener;

/**
 * Same steps as EditAccountSaveCallback: the dialog's dismiss(), then the account update,
 * in that order.
 */
public final class EditAccountResetCallback implements RetryListener {
    public final FragmentEditAccountDetails.UpdateResultHandler owner;

    @Override
    public void onRetry() {
        this.owner.fragment.getLoadingDialog().dismiss();
        this.owner.fragment.updateAccountDetails();
    }

    public EditAccountResetCallback(FragmentEditAccountDetails.UpdateResultHandler handler) {
        this.owner = handler;
    }
}
