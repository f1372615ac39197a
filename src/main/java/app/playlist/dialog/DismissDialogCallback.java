package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * On retry, this reloads the owner's playlists and dismisses no dialog.
 */
public final class DismissDialogCallback implements RetryListener {
    public final AlbumScreenHost owner;

    public DismissDialogCallback(AlbumScreenHost albumScreenHost) {
        this.owner = albumScreenHost;
    }

    @Override
    public void onRetry() {
        this.owner.outer.loadPlaylists();
    }
}
