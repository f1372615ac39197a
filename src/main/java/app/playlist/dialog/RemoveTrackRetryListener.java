/*
 * Repeats a track removal for the playlist and trackUid kept on host. host, its owner and the
 * owner's dialogFragment must all be non-null when onRetry runs.
 */
package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * Calls dismiss on the owner's dialogFragment, then retryRemoveTrack with the playlist and trackUid
 * stored on host.
 */
public final class RemoveTrackRetryListener implements RetryListener {
    public final RemoveTrackHost host;
    public RemoveTrackRetryListener(RemoveTrackHost host) {
        this.host = host;
    }

    @Override
    public void onRetry() {
        host.owner.dialogFragment.dismiss();
        host.owner.retryRemoveTrack(host.playlist, host.trackUid);
    }
}
