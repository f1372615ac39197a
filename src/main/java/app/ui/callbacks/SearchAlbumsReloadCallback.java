/*
 * Lets a retry dialog rerun an albums search. It keeps one AlbumsSearch set at construction, and
 * each onRetry calls FragmentSearch.callSearchAlbums with that object's fragment and query,
 * neither of which is checked for null.
 */
package app.ui.callbacks;

import app.callbacks.RetryListener;

import com.evranix.masterPackage.view.fragment.FragmentSearch;

/**
 * Retry hook that repeats an albums search.
 */
public final class SearchAlbumsReloadCallback implements RetryListener{
    public final FragmentSearch.AlbumsSearch albumsSearch;

    public SearchAlbumsReloadCallback(FragmentSearch.AlbumsSearch albumsSearch) {
        this.albumsSearch = albumsSearch;
    }

    @Override
    public  void onRetry() {
        // Reuses the query stored on albumsSearch, even if the box has changed since.
        FragmentSearch.callSearchAlbums(albumsSearch.fragment, albumsSearch.query);
    }
}
