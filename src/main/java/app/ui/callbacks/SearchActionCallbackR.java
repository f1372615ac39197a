package app.ui.callbacks;

import app.callbacks.RetryListener;

import com.evranix.masterPackage.view.fragment.FragmentSearch;

/**
 * Retry hook that repeats a playlists search.
 */
public final class SearchActionCallbackR implements RetryListener{
    public final FragmentSearch.PlaylistsSearch playlistsSearch;

    public SearchActionCallbackR(FragmentSearch.PlaylistsSearch playlistsSearch) {
        this.playlistsSearch = playlistsSearch;
    }

    @Override
    public  void onRetry() {
        // Reuses the query stored on playlistsSearch, even if the box has changed since.
        FragmentSearch.callSearchPlaylists(playlistsSearch.this$0, playlistsSearch.query);
    }
}
