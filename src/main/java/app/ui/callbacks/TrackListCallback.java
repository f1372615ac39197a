/*
 * Retry listener for a track list: onRetry hands the fragment stored in its tracks result handler
 * to FragmentTrackList.retryLoad.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentTrackList;

import app.callbacks.RetryListener;

public final class TrackListCallback implements RetryListener {
    public final FragmentTrackList.TracksResultHandler owner;

    @Override
    public void onRetry() {
        FragmentTrackList.retryLoad(this.owner.fragment);
    }

    public TrackListCallback(FragmentTrackList.TracksResultHandler handler) {
        this.owner = handler;
    }
}
