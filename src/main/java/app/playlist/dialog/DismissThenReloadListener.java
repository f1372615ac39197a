package app.playlist.dialog;

import app.callbacks.RetryListener;

/**
 * host.parent.loadingDialogRef.g must hold a LoadingDialogFragment, or the cast throws before
 * reloadContent runs.
 */
public final class DismissThenReloadListener implements RetryListener {
    public final ReloadListenerHost host;
    public DismissThenReloadListener(ReloadListenerHost host) {
        this.host = host;
    }

    @Override
    public void onRetry() {
        ((LoadingDialogFragment) host.parent.loadingDialogRef.element).dismiss();
        host.parent.owner.reloadContent();
    }
}
