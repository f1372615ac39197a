package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentSearch;

import app.callbacks.RetryListener;

/**
 * Same action as SearchTracksCallback: reruns the track search with the stored fragment and query.
 */
public final class SearchTracksReloadCallback implements RetryListener {
    public final FragmentSearch.TracksResultHandler owner;

    @Override
    public void onRetry() {
        FragmentSearch.callSearchTracks(this.owner.fragment, this.owner.query);
    }

    public SearchTracksReloadCallback(FragmentSearch.TracksResultHandler handler) {
        this.owner = handler;
    }
}
