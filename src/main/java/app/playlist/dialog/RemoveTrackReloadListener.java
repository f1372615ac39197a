/*
 * Ties a retry button to one RemoveTrackHost. Because playlist and trackUid are read from host on
 * each onRetry, every tap repeats removing the same track.
 */
package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * Calls dismiss on the owner's dialogFragment, then retryRemoveTrack with the playlist and trackUid
 * stored on host.
 */
public final class RemoveTrackReloadListener implements RetryListener {
    public final RemoveTrackHost host;
    public RemoveTrackReloadListener(RemoveTrackHost host) {
        this.host = host;
    }

    @Override
    public void onRetry() {
        host.owner.dialogFragment.dismiss();
        host.owner.retryRemoveTrack(host.playlist, host.trackUid);
    }
}
