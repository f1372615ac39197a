/*
 * Retry listener that behaves the same as AlbumDetailsTracksCallback: onRetry passes its tracks
 * handler's fragment to FragmentAlbumDetails.refreshTracks, so the tracks load again.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentAlbumDetails;

import app.callbacks.RetryListener;

public final class AlbumDetailsTracksReloadCallback implements RetryListener {
    public final FragmentAlbumDetails.TracksResultHandler owner;

    @Override
    public void onRetry() {
        FragmentAlbumDetails.refreshTracks(this.owner.fragment);
    }

    public AlbumDetailsTracksReloadCallback(FragmentAlbumDetails.TracksResultHandler handler) {
        this.owner = handler;
    }
}
