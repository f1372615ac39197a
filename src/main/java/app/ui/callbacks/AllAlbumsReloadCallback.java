/*
 * Retry listener that behaves the same as AllAlbumsCallback: onRetry hands its handler's fragment
 * to FragmentAllAlbums.retryLoadAlbums to load albums again.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentAllAlbums;

import app.callbacks.RetryListener;

public final class AllAlbumsReloadCallback implements RetryListener {
    public final FragmentAllAlbums.AlbumsResultHandler owner;

    @Override
    public void onRetry() {
        FragmentAllAlbums.retryLoadAlbums(this.owner.fragment);
    }

    public AllAlbumsReloadCallback(FragmentAllAlbums.AlbumsResultHandler handler) {
        this.owner = handler;
    }
}
