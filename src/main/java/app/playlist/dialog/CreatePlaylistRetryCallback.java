/*
 * RetryListener that reruns createPlaylist on owner.outer after dismissing that object's progress
 * dialog. The order matters, because the dialog must close before the next attempt begins.
 */
package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * On retry, this dismisses the owner's progress dialog and then creates the playlist again.
 */
public final class CreatePlaylistRetryCallback implements RetryListener {
    public final CreatePlaylistHost owner;

    @Override
    public void onRetry() {
        // progressDialog is dereferenced directly, so it must be non-null when this callback
        // fires.
        this.owner.outer.progressDialog.dismiss();
        this.owner.outer.createPlaylist();
    }

    public CreatePlaylistRetryCallback(CreatePlaylistHost host) {
        this.owner = host;
    }
}
