/*
 * Opens the track properties dialog for a favorite-song row. The dialog reuses the adapter's
 * loading dialog and fragment manager, and its refresh requests are passed on to whatever listener
 * the adapter holds at that moment.
 */
package app.home.adapters;

import android.view.View;

import com.evranix.masterPackage.models.Track;

import app.callbacks.RefreshListener;
import app.playlist.dialog.TrackPropertiesDialog;

public final class FavoriteSongOptionClickListener implements View.OnClickListener {
    /**
     * The owning adapter, read on each click for its loading dialog, fragment manager and refresh
     * listener.
     */
    public final FavoriteSongAdapter adapter;
    public final Track track;

    public FavoriteSongOptionClickListener(FavoriteSongAdapter owner, Track track) {
        this.adapter = owner;
        this.track = track;
    }

    @Override
    public final void onClick(View it) {
        new TrackPropertiesDialog(
                this.track,
                this.adapter.loadingDialog,
                null,
                new RefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The adapter's listener is read when the dialog asks for a refresh, not
                        // when it opened, so a replaced listener takes effect and a null one skips
                        // the refresh.
                        RefreshListener refreshListener = adapter.listener;
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                }, null, null, null, false, 244).show(this.adapter.fragmentManager, "");
    }


}
