package app.player.ui;

import com.evranix.masterPackage.view.activity.MainActivity;

import app.callbacks.RetryListener;
import app.playlist.dialog.LoadingDialogFragment;

/**
 * On retry, closes the parent callback's loading dialog first, then has the activity reload with
 * its isUserLike.
 */
public final class RetryDismissHandler implements RetryListener {
    public final MainActivity.LoadCallback parent;

    public RetryDismissHandler(MainActivity.LoadCallback loadCallback) {
        this.parent = loadCallback;
    }

    @Override
    public void onRetry() {
        this.parent.loading.dismiss();
        MainActivity.LoadCallback loadCallback = this.parent;
        loadCallback.activity.updateLike(loadCallback.isUserLike);
    }
}
