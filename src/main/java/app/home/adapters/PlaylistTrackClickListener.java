/*
 * Opens the track properties dialog for one playlist row, set up with the adapter's loading
 * dialog, highlighted flag and playlist. The dialog gets two callbacks. The refresh callback is
 * forwarded to the adapter's listener when one is set. The track callback copies the returned like
 * state onto the adapter's track at the position captured when the row was bound.
 */
package app.home.adapters;

import android.view.View;

import com.evranix.masterPackage.models.Track;

import app.callbacks.RefreshListener;
import app.callbacks.TrackListener;
import app.playlist.dialog.TrackPropertiesDialog;

public final class PlaylistTrackClickListener
        implements View.OnClickListener {
    public final PlaylistTrackAdapter adapter;
    public final Track track;
    public final int position;

    public PlaylistTrackClickListener(PlaylistTrackAdapter adapter, Track track, int position) {
        this.adapter = adapter;
        this.track = track;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
                TrackPropertiesDialog trackPropertiesDialog = new TrackPropertiesDialog(track, adapter.loadingDialog, null,
                        new RefreshListener() {
                            @Override
                            public void onRefresh() {
                                // adapter.playlistListener is read when the refresh fires, not
                                // when the dialog is built, so the listener in place at that
                                // moment is the one used.
                                if (adapter.playlistListener != null) {
                                    adapter.playlistListener.onRefresh();
                                }
                            }
                        }, new TrackListener() {
                    @Override
                    public void onTrack(Track track) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(track, "track");
                        // Updates the adapter's list element at the captured position rather than
                        // the captured track object. No notify call follows, so visible rows are
                        // not redrawn here.
                        adapter.tracks.get(position).setUserLike(track.isUserLike());
                    }
                }, null, null, false, 228);
                // Set after construction and before show, so the dialog has these values when it
                // is displayed.
                trackPropertiesDialog.showRemoveButton = adapter.highlighted;
                trackPropertiesDialog.playlist = adapter.playlist;
                trackPropertiesDialog.show(adapter.fragmentManager, "");
            }


}
