package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentSplash;

import app.callbacks.RetryListener;

/**
 * Same action as SplashConfigCallback: reruns fetchStartupConfig on the handler's splash fragment.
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
