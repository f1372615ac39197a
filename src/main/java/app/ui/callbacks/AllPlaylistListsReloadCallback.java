/*
 * Retry listener that behaves the same as AllPlaylistListsCallback: onRetry hands its playlists
 * handler's fragment to FragmentAllPlaylistLists.refreshPlaylists, so the playlists load again.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentAllPlaylistLists;

import app.callbacks.RetryListener;

public final class AllPlaylistListsReloadCallback implements RetryListener {
    public final FragmentAllPlaylistLists.PlaylistsResultHandler owner;

    @Override
    public void onRetry() {
        FragmentAllPlaylistLists.refreshPlaylists(this.owner.fragment);
    }

    public AllPlaylistListsReloadCallback(FragmentAllPlaylistLists.PlaylistsResultHandler handler) {
        this.owner = handler;
    }
}
