package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentSplash;

import app.callbacks.RetryListener;

/**
 * Retry handler that reloads the store configuration on the splash fragment held by its handler.
 */
public final class SplashConfigReloadCallback implements RetryListener {
    public final FragmentSplash.ConfigResultHandler owner;

    @Override
    public void onRetry() {
        this.owner.fragment.loadStoreConfig();
    }

    public SplashConfigReloadCallback(FragmentSplash.ConfigResultHandler handler) {
        this.owner = handler;
    }
}
