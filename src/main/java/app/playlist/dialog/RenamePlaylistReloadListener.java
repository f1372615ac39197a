/*
 * The settings sheet passes this for status 124. Dismissing first matters, because renamePlaylist
 * shows a new loading dialog and overwrites the Ref that holds the old one.
 */
package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * Dismisses the loading dialog held in host.loadingDialogRef, then runs renamePlaylist again.
 */
public final class RenamePlaylistReloadListener implements RetryListener {
    public final RenamePlaylistHost host;
    public RenamePlaylistReloadListener(RenamePlaylistHost host) {
        this.host = host;
    }

    @Override
    public void onRetry() {
        host.loadingDialogRef.element.dismiss();
        host.parent.owner.renamePlaylist();
    }
}
