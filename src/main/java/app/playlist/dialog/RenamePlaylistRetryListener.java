package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * host.loadingDialogRef.g must hold a LoadingDialogFragment, or the cast throws before
 * renamePlaylist runs.
 */
public final class RenamePlaylistRetryListener implements RetryListener {
    public final RenamePlaylistHost host;
    public RenamePlaylistRetryListener(RenamePlaylistHost host) {
        this.host = host;
    }

    @Override
    public void onRetry() {
        ((LoadingDialogFragment) host.loadingDialogRef.element).dismiss();
        host.parent.owner.renamePlaylist();
    }
}
