/*
 * Retry listener that behaves the same as AlbumDetailsArtistsCallback: onRetry passes its artists
 * handler's fragment to FragmentAlbumDetails.refreshArtists, so the artists load again.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentAlbumDetails;

import app.callbacks.RetryListener;

public final class AlbumDetailsArtistsReloadCallback implements RetryListener {
    public final FragmentAlbumDetails.ArtistsResultHandler owner;

    @Override
    public void onRetry() {
        FragmentAlbumDetails.refreshArtists(this.owner.fragment);
    }

    public AlbumDetailsArtistsReloadCallback(FragmentAlbumDetails.ArtistsResultHandler handler) {
        this.owner = handler;
    }
}
