/*
 * Retry listener that behaves the same as AllArtistsCallback: onRetry hands its handler's fragment
 * to FragmentAllArtists.retryLoadArtists, so the artists load again.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentAllArtists;

import app.callbacks.RetryListener;

public final class AllArtistsReloadCallback implements RetryListener {
    public final FragmentAllArtists.ArtistsResultHandler owner;

    @Override
    public void onRetry() {
        FragmentAllArtists.retryLoadArtists(this.owner.fragment);
    }

    public AllArtistsReloadCallback(FragmentAllArtists.ArtistsResultHandler handler) {
        this.owner = handler;
    }
}
