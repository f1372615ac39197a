/*
 * Retry hook for the main screen's data load. Through the DataResultHandler it reaches
 * FragmentMain, whose getLoadingDialog must return a dialog when onRetry runs, before loadMainData
 * starts the load again.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentMain;

import app.callbacks.RetryListener;

/**
 * Retry handler that dismisses the loading dialog, then reloads the main data, in that
 * order.
 */
public final class MainReloadCallback implements RetryListener {
    public final FragmentMain.DataResultHandler owner;

    @Override
    public void onRetry() {
        this.owner.fragment.getLoadingDialog().dismiss();
        this.owner.fragment.loadMainData();
    }

    public MainReloadCallback(FragmentMain.DataResultHandler handler) {
        this.owner = handler;
    }
}
