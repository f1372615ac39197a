package app.player.ui;

import com.evranix.masterPackage.view.activity.MainActivity;

import app.callbacks.RetryListener;
import app.playlist.dialog.LoadingDialogFragment;

/**
 * On retry, dismisses the loading dialog held by the parent callback, then makes the activity
 * reload with val$b.
 */
public final class ProgressDismissHandler implements RetryListener {
    public final MainActivity.LoadCallback parent;

    public ProgressDismissHandler(MainActivity.LoadCallback loadCallback) {
        this.parent = loadCallback;
    }

    @Override
    public void onRetry() {
        this.parent.loading.dismiss();
        MainActivity.LoadCallback loadCallback = this.parent;
        loadCallback.activity.updateLike(loadCallback.isUserLike);
    }
}
