/*
 * Retry hook for the playlists search. It holds a PlaylistsResultHandler and, on each onRetry,
 * reads its fragment and query and passes them to the static callSearchPlaylists, without closing
 * any dialog first.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentSearch;

import app.callbacks.RetryListener;

/**
 * Retry handler that reruns the playlist search with the fragment and query stored on its result
 * handler.
 */
public final class SearchPlaylistsReloadCallback implements RetryListener {
    public final FragmentSearch.PlaylistsResultHandler owner;

    @Override
    public void onRetry() {
        FragmentSearch.callSearchPlaylists(this.owner.fragment, this.owner.query);
    }

    public SearchPlaylistsReloadCallback(FragmentSearch.PlaylistsResultHandler handler) {
        this.owner = handler;
    }
}
