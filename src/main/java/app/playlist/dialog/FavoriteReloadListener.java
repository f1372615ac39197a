/*
 * Repeats a favorite change through the FavoriteHost given at construction; onRetry reads
 * host.owner and host.isFavorite when it runs, with no null check on either.
 */
package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * Calls dismiss on the owner's dialogFragment, then retryFavorite with the isFavorite stored on host.
 */
public final class FavoriteReloadListener implements RetryListener {
    public final FavoriteHost host;
    public FavoriteReloadListener(FavoriteHost host) {
        this.host = host;
    }

    @Override
    public void onRetry() {
        host.owner.dialogFragment.dismiss();
        host.owner.retryFavorite(host.isFavorite);
    }
}
