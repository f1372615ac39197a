package app.ui.callbacks;

import app.callbacks.RetryListener;

import com.evranix.masterPackage.view.fragment.FragmentSearch;

/**
 * Retry hook that repeats a playlists search.
 */
public final class SearchActionCallbackR implements RetryListener{
    public final FragmentSearch.PlaylistsResultHandler playlistsSearch;

    public SearchActionCallbackR(FragmentSearch.PlaylistsResultHandler playlistsSearch) {
        this.playlistsSearch = playlistsSearch;
    }

    @Override
    public  void onRetry() {
        // Reuses the query stored on playlistsSearch, even if the box has changed since.
        FragmentSearch.callSearchPlaylists(playlistsSearch.fragment, playlistsSearch.query);
    }
}
