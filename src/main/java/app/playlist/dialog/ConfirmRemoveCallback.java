package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * On retry, this dismisses the loading dialog and repeats adding a track to the same playlist.
 */
public final class ConfirmRemoveCallback implements RetryListener {
    public final AlbumScreen owner;

    @Override
    public void onRetry() {
        this.owner.outer.loadingDialogFragment.dismiss();
        this.owner.outer.addTrackToPlaylist(this.owner.playlist);
    }

    public ConfirmRemoveCallback(AlbumScreen albumScreen) {
        this.owner = albumScreen;
    }
}
