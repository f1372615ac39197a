/*
 * Retry listener for a playlist's tracks: onRetry hands the fragment stored in its tracks result
 * handler to the static FragmentPlaylistDetails.reloadTracks.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentPlaylistDetails;

import app.callbacks.RetryListener;

public final class PlaylistDetailsCallback implements RetryListener {
    public final FragmentPlaylistDetails.TracksResultHandler owner;

    @Override
    public void onRetry() {
        FragmentPlaylistDetails.reloadTracks(this.owner.fragment);
    }

    public PlaylistDetailsCallback(FragmentPlaylistDetails.TracksResultHandler handler) {
        this.owner = handler;
    }
}
