/*
 * Retry listener that behaves the same as AlbumDetailsAlbumsCallback: onRetry passes its albums
 * handler's fragment to FragmentAlbumDetails.refreshAlbums, so the albums load again.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentAlbumDetails;

import app.callbacks.RetryListener;

public final class AlbumDetailsAlbumsReloadCallback implements RetryListener {
    public final FragmentAlbumDetails.AlbumsResultHandler owner;

    @Override
    public void onRetry() {
        FragmentAlbumDetails.refreshAlbums(this.owner.fragment);
    }

    public AlbumDetailsAlbumsReloadCallback(FragmentAlbumDetails.AlbumsResultHandler handler) {
        this.owner = handler;
    }
}
