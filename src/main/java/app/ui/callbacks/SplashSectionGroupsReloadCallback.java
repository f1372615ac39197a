/*
 * Lets a retry dialog repeat the splash screen's section groups load. The handler's fragment is
 * read at each onRetry, so it must still be non-null when the user taps retry.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentSplash;

import app.callbacks.RetryListener;

/**
 * Retry handler that reloads the section groups on the splash fragment held by its handler.
 */
public final class SplashSectionGroupsReloadCallback implements RetryListener {
    public final FragmentSplash.SectionGroupsResultHandler owner;

    @Override
    public void onRetry() {
        this.owner.fragment.loadSectionGroups();
    }

    public SplashSectionGroupsReloadCallback(FragmentSplash.SectionGroupsResultHandler handler) {
        this.owner = handler;
    }
}
