package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentSplash;

import app.callbacks.RetryListener;

/**
 * Same action as SplashSessionCallback: reruns fetchStartupSession on the handler's splash
 * fragment.
 */
public final class SplashSessionReloadCallback implements RetryListener {
    public final FragmentSplash.SessionResultHandler owner;

    @Override
    public void onRetry() {
        this.owner.fragment.loadSectionGroups();
    }

    public SplashSessionReloadCallback(FragmentSplash.SessionResultHandler handler) {
        this.owner = handler;
    }
}
