/*
 * Retry listener that behaves the same as MyPlaylistDetailsCallback: onRetry hands its tracks
 * handler's fragment to FragmentMyPlaylistDetails.retryFetchTracks, so the tracks are fetched
 * again.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentMyPlaylistDetails;

import app.callbacks.RetryListener;

public final class MyPlaylistDetailsReloadCallback implements RetryListener {
    public final FragmentMyPlaylistDetails.TracksResultHandler owner;

    @Override
    public void onRetry() {
        FragmentMyPlaylistDetails.retryFetchTracks(this.owner.fragment);
    }

    public MyPlaylistDetailsReloadCallback(FragmentMyPlaylistDetails.TracksResultHandler handler) {
        this.owner = handler;
    }
}
