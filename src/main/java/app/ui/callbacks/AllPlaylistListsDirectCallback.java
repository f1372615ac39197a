/*
 * Retry listener that holds the FragmentAllPlaylistLists itself rather than a result handler;
 * onRetry passes that fragment straight to the static refreshPlaylists.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentAllPlaylistLists;

import app.callbacks.RetryListener;

public final class AllPlaylistListsDirectCallback implements RetryListener {
    public final FragmentAllPlaylistLists owner;

    @Override
    public void onRetry() {
        FragmentAllPlaylistLists.refreshPlaylists(this.owner);
    }

    public AllPlaylistListsDirectCallback(FragmentAllPlaylistLists fragmentAllPlaylistLists) {
        this.owner = fragmentAllPlaylistLists;
    }
}
