/*
 * Retry listener that behaves the same as SearchTracksCallback: onRetry reruns callSearchTracks
 * with the handler's fragment and stored query, repeating that search.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentSearch;

import app.callbacks.RetryListener;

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
