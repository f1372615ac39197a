package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * host.loadingDialogRef.g must hold a LoadingDialogFragment, or the cast throws before
 * refreshContent runs.
 */
public final class DismissThenRefreshCopyListener implements RetryListener {
    public final ContentRefreshHost host;
    public DismissThenRefreshCopyListener(ContentRefreshHost host) {
        this.host = host;
    }

    @Override
    public void onRetry() {
        ((LoadingDialogFragment) host.loadingDialogRef.element).dismiss();
        host.parent.owner.refreshContent();
    }
}
