package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * host.loadingDialogRef.g must hold a LoadingDialogFragment, or the cast throws before
 * refreshContent runs.
 */
public final class DismissThenRefreshListener implements RetryListener {
    public final ContentRefreshHost host;
    public DismissThenRefreshListener(ContentRefreshHost host) {
        this.host = host;
    }

    @Override
    public void onRetry() {
        ((LoadingDialogFragment) host.loadingDialogRef.element).dismiss();
        host.parent.owner.refreshContent();
    }
}
