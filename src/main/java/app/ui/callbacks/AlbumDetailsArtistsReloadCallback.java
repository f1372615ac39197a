package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentAlbumDetails;

import app.callbacks.RetryListener;

/**
 * Same action as AlbumDetailsArtistsCallback: refreshes the album's artists on the handler's
 * fragment.
 */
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
