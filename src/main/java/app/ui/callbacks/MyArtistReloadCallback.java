package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentMyArtist;

import app.callbacks.RetryListener;

/**
 * Same action as MyArtistCallback: reloads the artist list on the handler's fragment.
 */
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
