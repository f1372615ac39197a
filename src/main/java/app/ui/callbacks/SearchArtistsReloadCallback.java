/*
 * Lets a retry dialog rerun an artists search. artistsSearch is final and set once, and on every
 * onRetry its fragment and query are handed to FragmentSearch.callSearchArtists, which does the
 * work.
 */
package app.ui.callbacks;

import app.callbacks.RetryListener;

import com.evranix.masterPackage.view.fragment.FragmentSearch;

/**
 * Retry hook that repeats an artists search.
 */
public final class SearchArtistsReloadCallback implements RetryListener{
    public final FragmentSearch.ArtistsSearch artistsSearch;

    public SearchArtistsReloadCallback(FragmentSearch.ArtistsSearch artistsSearch) {
        this.artistsSearch = artistsSearch;
    }

    @Override
    public  void onRetry() {
        // Reuses the query stored on artistsSearch, even if the box has changed since.
        FragmentSearch.callSearchArtists(artistsSearch.fragment, artistsSearch.query);
    }
}
