package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * Calls I0 on the owner's dialogFragment, then reloadPlayback with the item stored on host.
 */
public final class ReloadAfterDismissListener implements RetryListener {
    public final PlaybackReloadHost host;
    public ReloadAfterDismissListener(PlaybackReloadHost host) {
        this.host = host;
    }

    @Override
    public void onRetry() {
        host.owner.dialogFragment.dismiss();
        host.owner.reloadPlayback(host.item);
    }
}
