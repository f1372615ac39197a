package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * On retry, this dismisses the owner's progress dialog and then reloads the same playlist.
 */
public final class ConfirmShareCallback implements RetryListener {
    public final PlaybackReloadHost owner;

    @Override
    public void onRetry() {
        this.owner.outer.progressDialog.dismiss();
        this.owner.outer.reloadPlaylist(this.owner.playlist);
    }

    public ConfirmShareCallback(PlaybackReloadHost timerListener) {
        this.owner = timerListener;
    }
}
