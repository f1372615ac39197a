/*
 * Repeats the artist albums load through the static FragmentArtistDetails.retryLoadAlbums. It
 * passes the fragment taken from the AlbumsResultHandler it was built with, and owner and its
 * fragment are read at each retry.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentArtistDetails;

import app.callbacks.RetryListener;

/**
 * Retry handler that reloads the artist's albums on the artist details fragment held by its
 * handler.
 */
public final class ArtistDetailsAlbumsCallback implements RetryListener {
    public final FragmentArtistDetails.AlbumsResultHandler owner;

    @Override
    public void onRetry() {
        FragmentArtistDetails.retryLoadAlbums(this.owner.fragment);
    }

    public ArtistDetailsAlbumsCallback(FragmentArtistDetails.AlbumsResultHandler handler) {
        this.owner = handler;
    }
}
