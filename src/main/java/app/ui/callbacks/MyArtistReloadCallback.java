/*
 * Retry listener that behaves the same as MyArtistCallback: onRetry hands its handler's fragment
 * to FragmentMyArtist.retryLoadArtists to load artists again.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentMyArtist;

import app.callbacks.RetryListener;

public final class MyArtistReloadCallback implements RetryListener {
    public final FragmentMyArtist.ArtistsResultHandler owner;

    @Override
    public void onRetry() {
        FragmentMyArtist.retryLoadArtists(this.owner.fragment);
    }

    public MyArtistReloadCallback(FragmentMyArtist.ArtistsResultHandler handler) {
        this.owner = handler;
    }
}
