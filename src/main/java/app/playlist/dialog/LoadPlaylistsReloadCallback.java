/*
 * Retry hook for a failed playlist load. onRetry reaches the loader through owner.outer, so owner
 * and outer must both be non-null when it fires.
 */
package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * On retry, this reloads the owner's playlists and dismisses no dialog.
 */
public final class LoadPlaylistsReloadCallback implements RetryListener {
    public final LoadPlaylistsHost owner;

    public LoadPlaylistsReloadCallback(LoadPlaylistsHost host) {
        this.owner = host;
    }

    @Override
    public void onRetry() {
        this.owner.outer.loadPlaylists();
    }
}
