/*
 * Starts playback from a tapped row of a playlist-track list. It stores the row position and the
 * adapter's track list in MyApplication's static state, asks for the current track to play, then
 * rebinds the list.
 */
package app.home.adapters;

import android.view.View;

import com.evranix.masterPackage.application.MyApplication;

public final class PlayTrackClickListener implements View.OnClickListener {
    public final PlaylistTrackAdapter owner;
    public final int position;

    public PlayTrackClickListener(PlaylistTrackAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        MyApplication.currentIndex = this.position;
        MyApplication.setPlaylist(this.owner.tracks);
        new MyApplication().playCurrentTrack(true);
        // Rebinds every row, so anything drawn at bind time reflects the newly chosen track.
        this.owner.notifyDataSetChanged();
    }

}
