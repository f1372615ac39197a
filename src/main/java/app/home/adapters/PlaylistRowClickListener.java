/*
 * Handles taps on a queue row in the player sheet by changing the queue state held in static
 * fields on MyApplication. Playing a row, or removing the current row, starts playback again. Any
 * other removal only signals that the sheet should rebuild.
 */
package app.home.adapters;

import android.view.View;

import com.evranix.masterPackage.application.MyApplication;

/** A queue row in the player sheet: action 1 plays the row's track, action 0 removes it from the queue. */
public final class PlaylistRowClickListener implements View.OnClickListener {
    public final int action;
    public final int position;
    public final Object owner;

    public PlaylistRowClickListener(int action, int position, Object owner) {
        this.action = action;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (action == 1) {
            MyApplication.currentIndex = position;
            new MyApplication().playCurrentTrack(true);
            return;
        }
        // This must be checked before the removal, because removing the row shifts the indexes
        // that follow it.
        boolean wasCurrent = position == MyApplication.currentIndex;
        MyApplication.playlist.remove(position);
        // Removing a row above the current track moves that track down by one place. For example,
        // with current at 5, removing row 2 sets current to 4, which is the same track.
        if (position < MyApplication.currentIndex) MyApplication.currentIndex--;
        if (MyApplication.playlist.isEmpty()) {
            // With nothing left to play, the player stops and the current track is cleared before
            // the sheet is signalled.
            MyApplication.getPlayer().stop();
            MyApplication.currentTrack = null;
        } else if (wasCurrent) {
            // the track after the removed one (or the first, after the last) plays in its place
            if (MyApplication.currentIndex >= MyApplication.playlist.size()) MyApplication.currentIndex = 0;
            new MyApplication().playCurrentTrack(true);
            return;
        }
        // the sheet rebuilds (or closes, on an empty queue) on this signal
        MyApplication.preparedSignal.setValue(true);
    }
}
