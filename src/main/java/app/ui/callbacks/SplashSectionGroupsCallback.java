/*
 * Retry hook for the section groups on the splash screen. It keeps only the
 * SectionGroupsResultHandler and, on each onRetry, calls loadSectionGroups on that handler's
 * fragment without closing any dialog.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentSplash;

import app.callbacks.RetryListener;

/**
 * Retry handler that reloads the section groups on the splash fragment held by its handler.
 */
public final class SplashSectionGroupsCallback implements RetryListener {
    public final FragmentSplash.SectionGroupsResultHandler owner;

    @Override
    public void onRetry() {
        this.owner.fragment.loadSectionGroups();
    }

    public SplashSectionGroupsCallback(FragmentSplash.SectionGroupsResultHandler handler) {
        this.owner = handler;
    }
}
