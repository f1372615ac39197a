package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentTrackList;

import app.callbacks.RetryListener;

/**
 * Same action as TrackListCallback: reruns the track list load on the handler's fragment.
 */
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
