package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * host.parent.loadingDialogRef.g must hold a LoadingDialogFragment, or the cast throws before
 * deletePlaylist runs.
 */
public final class DeletePlaylistRetryListener implements RetryListener {
    public final DeletePlaylistHost host;
    public DeletePlaylistRetryListener(DeletePlaylistHost host) {
        this.host = host;
    }

    @Override
    public void onRetry() {
        ((LoadingDialogFragment) host.parent.loadingDialogRef.element).dismiss();
        host.parent.owner.deletePlaylist();
    }
}
