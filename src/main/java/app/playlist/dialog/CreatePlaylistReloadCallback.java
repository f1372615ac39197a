/*
 * Retry handler for playlist creation. It closes owner.outer's progress dialog first, then calls
 * createPlaylist again on the same outer object, so both must still be reachable.
 */
package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * On retry, this dismisses the owner's progress dialog and then creates the playlist again.
 */
public final class CreatePlaylistReloadCallback implements RetryListener {
    public final CreatePlaylistHost owner;

    @Override
    public void onRetry() {
        // The progress dialog is dismissed without a null check, so it must already be set before
        // onRetry runs.
        this.owner.outer.progressDialog.dismiss();
        this.owner.outer.createPlaylist();
    }

    public CreatePlaylistReloadCallback(CreatePlaylistHost host) {
        this.owner = host;
    }
}
