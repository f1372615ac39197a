/*
 * Opens the track properties dialog for a track-list card. Only the track and the adapter's
 * loading dialog are passed in, and the dialog is shown with the adapter's fragment manager.
 */
package app.home.adapters;

import android.view.View;

import com.evranix.masterPackage.models.Track;

import app.playlist.dialog.TrackPropertiesDialog;

public final class TrackOptionClickListener
        implements View.OnClickListener {
    public final TrackListAdapter adapter;
    public final Track track;

    public TrackOptionClickListener(TrackListAdapter adapter, Track track) {
        this.adapter = adapter;
        this.track = track;
    }

    @Override
    public final void onClick(View it) {
        TrackPropertiesDialog d = new TrackPropertiesDialog(track, adapter.loadingDialog, null, null, null, null, null, false, 252);
        // The tag is an empty string.
        d.show(adapter.fragmentManager, "");
    }
}
