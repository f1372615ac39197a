package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * On retry, this dismisses the owner's progress dialog and then refreshes its list.
 */
public final class DismissAndRefreshCallback implements RetryListener {
    public final SongsScreenListener owner;

    @Override
    public void onRetry() {
        this.owner.outer.progressDialog.dismiss();
        this.owner.outer.refreshList();
    }

    public DismissAndRefreshCallback(SongsScreenListener songsScreenListener) {
        this.owner = songsScreenListener;
    }
}
