package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * Calls I0 on the owner's dialogFragment, then retryPlayback with the item and index stored on
 * host.
 */
public final class RefreshAfterDismissAltListener implements RetryListener {
    public final PlaybackRetryHost host;
    public RefreshAfterDismissAltListener(PlaybackRetryHost host) {
        this.host = host;
    }

    @Override
    public void onRetry() {
        host.owner.dialogFragment.dismiss();
        host.owner.retryPlayback(host.item, host.index);
    }
}
