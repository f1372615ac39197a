/*
 * RetryListener for a failed add-track call. The old loading dialog is dismissed before
 * addTrackToPlaylist reruns, so the retry starts with it closed, and it targets the playlist
 * captured in the host.
 */
package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * On retry, this dismisses the loading dialog and repeats adding a track to the same playlist.
 */
public final class AddTrackReloadCallback implements RetryListener {
    public final AddTrackHost owner;

    @Override
    public void onRetry() {
        this.owner.outer.loadingDialogFragment.dismiss();
        this.owner.outer.addTrackToPlaylist(this.owner.playlist);
    }

    public AddTrackReloadCallback(AddTrackHost host) {
        this.owner = host;
    }
}
