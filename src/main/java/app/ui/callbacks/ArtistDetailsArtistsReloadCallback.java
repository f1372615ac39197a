/*
 * Wraps an ArtistsRetryCallback so that a retry dialog can rerun the artists load. onRetry touches
 * no dialog itself and does only the static retryLoadArtists call, leaving any loading view to
 * that method.
 */
package app.ui.callbacks;

import app.callbacks.RetryListener;

import com.evranix.masterPackage.view.fragment.FragmentArtistDetails;

/**
 * Retry hook for the artist details screen that repeats the artists load.
 */
public final class ArtistDetailsArtistsReloadCallback implements RetryListener {
    public final FragmentArtistDetails.ArtistsRetryCallback artistsRetryCallback;

    public ArtistDetailsArtistsReloadCallback(FragmentArtistDetails.ArtistsRetryCallback artistsRetryCallback) {
        this.artistsRetryCallback = artistsRetryCallback;
    }

    @Override
    public void onRetry() {
        // artistsRetryCallback must be non-null. Each retry goes through its fragment.
        FragmentArtistDetails.retryLoadArtists(artistsRetryCallback.fragment);
    }
}
