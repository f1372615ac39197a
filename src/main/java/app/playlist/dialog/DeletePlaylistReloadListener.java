/*
 * Retry handler for playlist deletion. loadingDialogRef.element is read at retry time, so the
 * dialog dismissed is whichever one was stored last, and it must be non-null.
 */
package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * Dismisses the loading dialog held in host.parent.loadingDialogRef, then runs deletePlaylist
 * again.
 */
public final class DeletePlaylistReloadListener implements RetryListener {
    public final DeletePlaylistHost host;
    public DeletePlaylistReloadListener(DeletePlaylistHost host) {
        this.host = host;
    }

    @Override
    public void onRetry() {
        host.parent.loadingDialogRef.element.dismiss();
        // Deletion reruns only after the dialog is dismissed, through the owner reached via
        // host.parent.
        host.parent.owner.deletePlaylist();
    }
}
