/*
 * Retry hook for the artists search. The stored ArtistsSearch supplies the fragment and the query
 * to the static FragmentSearch.callSearchArtists, and no dialog is dismissed here, so every tap
 * only starts the search again.
 */
package app.ui.callbacks;

import app.callbacks.RetryListener;

import com.evranix.masterPackage.view.fragment.FragmentSearch;

/**
 * Retry hook that repeats an artists search.
 */
public final class SearchArtistsCallback implements RetryListener{
    public final FragmentSearch.ArtistsSearch artistsSearch;

    public SearchArtistsCallback(FragmentSearch.ArtistsSearch artistsSearch) {
        this.artistsSearch = artistsSearch;
    }

    @Override
    public  void onRetry() {
        // Reuses the query stored on artistsSearch, even if the box has changed since.
        FragmentSearch.callSearchArtists(artistsSearch.fragment, artistsSearch.query);
    }
}
