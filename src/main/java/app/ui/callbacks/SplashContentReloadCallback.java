package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentSplash;

import app.callbacks.RetryListener;

/**
 * Same action as SplashContentCallback: reruns fetchStartupContent on the handler's splash
 * fragment.
 */
public final class SplashContentReloadCallback implements RetryListener {
    public final FragmentSplash.ContentResultHandler owner;

    @Override
    public void onRetry() {
        this.owner.fragment.loadLanguages();
    }

    public SplashContentReloadCallback(FragmentSplash.ContentResultHandler handler) {
        this.owner = handler;
    }
}
