/*
 * Observes a Boolean playing-state value and, on each change, asks the playlist adapter to redraw
 * the equalizer for one row and its track. The new value itself is not read.
 */
package app.home.adapters;

import androidx.lifecycle.Observer;

import com.evranix.masterPackage.models.Track;

public final class TrackEntryObserver<T> implements Observer<Boolean> {
    public final PlaylistTrackAdapter owner;
    public final PlaylistTrackAdapter.PlaylistTrackViewHolder entry;
    public final Track track;

    public TrackEntryObserver(PlaylistTrackAdapter owner, PlaylistTrackAdapter.PlaylistTrackViewHolder holder, Track track) {
        this.owner = owner;
        this.entry = holder;
        this.track = track;
    }

    @Override
    public void onChanged(Boolean isPlaying) {
        // Any exception from the redraw is caught here and not passed back to whatever delivers
        // onChanged.
        try {
            this.owner.bindEqualizer(this.entry, this.track);
        } catch (Exception e) {
        }
    }


}
