package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentSplash;

import app.callbacks.RetryListener;

/**
 * Retry handler that reruns fetchStartupSession on the splash fragment held by its handler.
 */
public final class SplashSessionCallback implements RetryListener {
    public final FragmentSplash.SessionResultHandler owner;

    @Override
    public void onRetry() {
        this.owner.fragment.loadSectionGroups();
    }

    public SplashSessionCallback(FragmentSplash.SessionResultHandler handler) {
        this.owner = handler;
    }
}
