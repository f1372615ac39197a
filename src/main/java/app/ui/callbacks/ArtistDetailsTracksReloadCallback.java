/*
 * Retry dialog hook for the artist tracks list. It stores one TracksRetryCallback at construction
 * and, on every onRetry, hands that callback's fragment to FragmentArtistDetails.retryLoadTracks
 * without dismissing any dialog itself.
 */
package app.ui.callbacks;

import app.callbacks.RetryListener;

import com.evranix.masterPackage.view.fragment.FragmentArtistDetails;

/**
 * Retry hook for the artist details screen that repeats the tracks load.
 */
public final class ArtistDetailsTracksReloadCallback implements RetryListener{
    public final FragmentArtistDetails.TracksRetryCallback tracksRetryCallback;

    public ArtistDetailsTracksReloadCallback(FragmentArtistDetails.TracksRetryCallback tracksRetryCallback) {
        this.tracksRetryCallback = tracksRetryCallback;
    }

    @Override
    public  void onRetry() {
        // tracksRetryCallback must be non-null. Each retry goes through its fragment.
        FragmentArtistDetails.retryLoadTracks(tracksRetryCallback.fragment);
    }
}
