package app.ui.callbacks;

import app.callbacks.RetryListener;

import com.evranix.masterPackage.view.fragment.FragmentPlaylistDetails;

/**
 * Retry hook for the playlist details screen: each retry reloads that screen's tracks.
 */
public final class PlaylistDetailsActionCallback implements RetryListener{
    public final FragmentPlaylistDetails.ActionCallback owner;

    public PlaylistDetailsActionCallback(FragmentPlaylistDetails.ActionCallback owner) {
        this.owner = owner;
    }

    @Override
    public  void onRetry() {
        // fragment is read from owner, so a null owner throws a NullPointerException here.
        FragmentPlaylistDetails.reloadTracks(owner.fragment);
    }
}
