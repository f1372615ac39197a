/*
 * Lets a retry dialog resend a follow change. followCallback must be non-null, because it supplies
 * both the fragment and the follow flag, and both are read from it when onRetry runs.
 */
package app.ui.callbacks;

import app.callbacks.RetryListener;

import com.evranix.masterPackage.view.fragment.FragmentArtistDetails;

/**
 * Retry hook that repeats a follow change for an artist.
 */
public final class ArtistDetailsFollowReloadCallback implements RetryListener{
    public final FragmentArtistDetails.FollowCallback followCallback;

    public ArtistDetailsFollowReloadCallback(FragmentArtistDetails.FollowCallback followCallback) {
        this.followCallback = followCallback;
    }

    @Override
    public  void onRetry() {
        // Passes the same follow value the callback was built with, so a retry repeats the
        // original request.
        followCallback.fragment.toggleFollow(followCallback.follow);
    }
}
