/*
 * Connects a retry button to the albums load of the artist details screen through an
 * AlbumsRetryCallback. It keeps no state of its own, so any number of taps each call
 * retryLoadAlbums with that callback's current fragment.
 */
package app.ui.callbacks;

import app.callbacks.RetryListener;

import com.evranix.masterPackage.view.fragment.FragmentArtistDetails;

/**
 * Retry hook for the artist details screen that repeats the albums load.
 */
public final class ArtistDetailsAlbumsRetryCallback implements RetryListener{
    public final FragmentArtistDetails.AlbumsRetryCallback albumsRetryCallback;

    public ArtistDetailsAlbumsRetryCallback(FragmentArtistDetails.AlbumsRetryCallback albumsRetryCallback) {
        this.albumsRetryCallback = albumsRetryCallback;
    }

    @Override
    public  void onRetry() {
        // albumsRetryCallback must be non-null. Each retry goes through its fragment.
        FragmentArtistDetails.retryLoadAlbums(albumsRetryCallback.fragment);
    }
}
