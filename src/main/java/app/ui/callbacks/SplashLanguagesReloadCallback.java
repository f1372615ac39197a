/*
 * Lets a retry dialog on the splash screen repeat the languages load. owner is final and set once,
 * and its fragment must be non-null when onRetry calls loadLanguages on it.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentSplash;

import app.callbacks.RetryListener;

/**
 * Retry handler that reloads the store languages on the splash fragment held by its handler.
 */
public final class SplashLanguagesReloadCallback implements RetryListener {
    public final FragmentSplash.LanguagesResultHandler owner;

    @Override
    public void onRetry() {
        this.owner.fragment.loadLanguages();
    }

    public SplashLanguagesReloadCallback(FragmentSplash.LanguagesResultHandler handler) {
        this.owner = handler;
    }
}
