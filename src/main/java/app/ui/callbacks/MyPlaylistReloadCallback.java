/*
 * Retry listener that behaves the same as MyPlaylistCallback: onRetry hands its playlists
 * handler's fragment to FragmentMyPlayList.loadPlaylists, so the playlists load again.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentMyPlayList;

import app.callbacks.RetryListener;

public final class MyPlaylistReloadCallback implements RetryListener {
    public final FragmentMyPlayList.PlaylistsResultHandler owner;

    @Override
    public void onRetry() {
        FragmentMyPlayList.loadPlaylists(this.owner.fragment);
    }

    public MyPlaylistReloadCallback(FragmentMyPlayList.PlaylistsResultHandler handler) {
        this.owner = handler;
    }
}
