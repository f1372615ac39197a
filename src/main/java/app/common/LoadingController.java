/*
 * Gates retries of a load and shows a loading dialog while one attempt runs. tryRetry() claims an
 * attempt and marks it in progress, show() puts the dialog up, and onResult() clears the flag and
 * dismisses the dialog. Every granted tryRetry needs a matching onResult, or all later tries are
 * refused.
 */
package app.common;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import app.playlist.dialog.LoadingDialogFragment;

public final class LoadingController {
    /**
     * Starts at 1 in the constructor and grows by one per granted retry, so two granted retries
     * make it 3.
     */
    public int attemptCount;
    public FragmentManager fragmentManager;
    public boolean inProgress;
    public final LoadingDialogFragment progressBar;
    public boolean retryAllowed = true;

    /**
     * Returns false while an attempt is running or once a result other than 10 has arrived.
     */
    public final boolean tryRetry() {
        if (!this.retryAllowed || this.inProgress) {
            return false;
        }
        this.inProgress = true;
        this.attemptCount++;
        return true;
    }

    public final void onResult(int code) {
        // Further retries are only allowed after result code 10
        this.retryAllowed = code == 10;
        this.inProgress = false;
        this.progressBar.dismiss();
    }

    /**
     * An already added dialog is dismissed first so the same fragment is not shown twice; any
     * exception from dismiss or show is dropped, and the dialog then stays hidden.
     */
    public final void show() {
        try {
            if (this.progressBar.isAdded()) {
                this.progressBar.dismiss();
                this.progressBar.show(this.fragmentManager, "");
            } else {
                this.progressBar.show(this.fragmentManager, "");
            }
        } catch (Exception unused) {
        }
    }

    public LoadingController(LoadingDialogFragment loadingDialogFragment, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(loadingDialogFragment, "loadingProgressBar");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.progressBar = loadingDialogFragment;
        this.fragmentManager = fragmentManager;
        this.attemptCount = 1;
    }
}
