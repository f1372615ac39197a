package app.common;

import runtime.checks.NullChecks;

import support.fragment.FragmentManagerHandle;

import app.playlist.dialog.LoadingDialogFragment;

public final class LoadingController {
    public int attemptCount;
    public FragmentManagerHandle fragmentManager;
    public boolean inProgress;
    public final LoadingDialogFragment progressBar;
    public boolean retryAllowed = true;

    /**
     * Claims one attempt. Returns false while one is running or after a result that forbade
     * retries; otherwise marks busy and counts it.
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
        // Clearing the busy flag lets the next tryRetry succeed if code 10 allowed it.
        this.inProgress = false;
        this.progressBar.dismissInternal(false, false);
    }

    public final void show() {
        // Any exception while showing is swallowed and the dialog stays hidden.
        try {
            // A dialog that is already added is dismissed before it is shown again.
            if (this.progressBar.isAdded()) {
                this.progressBar.dismissInternal(false, false);
                this.progressBar.show(this.fragmentManager, "");
            } else {
                this.progressBar.show(this.fragmentManager, "");
            }
        } catch (Exception unused) {
        }
    }

    public LoadingController(LoadingDialogFragment loadingDialogFragment, FragmentManagerHandle fragmentManager) {
        NullChecks.checkParameterNotNull(loadingDialogFragment, "loadingProgressBar");
        NullChecks.checkParameterNotNull(fragmentManager, "fragmentManager");
        this.progressBar = loadingDialogFragment;
        this.fragmentManager = fragmentManager;
        // Counting starts at 1, so after the first successful tryRetry attemptCount is 2.
        this.attemptCount = 1;
    }
}
