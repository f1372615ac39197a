/*
 * Retry listener that behaves the same as TrackListCallback: onRetry hands its handler's fragment
 * to FragmentTrackList.retryLoad to load the tracks again.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentTrackList;

import app.callbacks.RetryListener;

public final class TrackListReloadCallback implements RetryListener {
    public final FragmentTrackList.TracksResultHandler owner;

    @Override
    public void onRetry() {
        FragmentTrackList.retryLoad(this.owner.fragment);
    }

    public TrackListReloadCallback(FragmentTrackList.TracksResultHandler handler) {
        this.owner = handler;
    }
}
