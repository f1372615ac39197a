package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentSplash;

import app.callbacks.RetryListener;

/**
 * Retry handler that reruns fetchStartupContent on the splash fragment held by its handler.
 */
public final class SplashContentCallback implements RetryListener {
    public final FragmentSplash.ContentResultHandler owner;

    @Override
    public void onRetry() {
        this.owner.fragment.loadLanguages();
    }

    public SplashContentCallback(FragmentSplash.ContentResultHandler handler) {
        this.owner = handler;
    }
}
