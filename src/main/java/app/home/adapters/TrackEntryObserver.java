package app.home.adapters;

import androidx.lifecycle.Observer;

import com.evranix.masterPackage.models.Track;

public final class TrackEntryObserver<T> implements Observer<Boolean> {
    public final SongListAdapter owner;
    public final SongListAdapter.SongEntry entry;
    public final Track track;

    public TrackEntryObserver(SongListAdapter owner, SongListAdapter.SongEntry holder, Track track) {
        this.owner = owner;
        this.entry = holder;
        this.track = track;
    }

    @Override
    public void onChanged(Boolean isPlaying) {
        try {
            this.owner.bindEqualizer(this.entry, this.track);
        } catch (Exception e) {
        }
    }


}
