/*
 * Plays a single tapped track: it replaces the shared static playlist in MyApplication with a
 * fresh list holding only this track and sets the current index to 0. It then shows the activity's
 * player view and asks a MyApplication instance to play the current track.
 */
package app.home.adapters;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.models.Track;

import java.util.ArrayList;

public final class TrackClickListener implements View.OnClickListener {
    public final TrackAdapter trackAdapter;
    public final Track track;

    public TrackClickListener(TrackAdapter trackAdapter, Track track) {
        this.trackAdapter = trackAdapter;
        this.track = track;
    }

    @Override
    public final void onClick(View it) {
        MyApplication.currentIndex = 0;
        MyApplication.setPlaylist(new ArrayList<>());
        MyApplication.playlist.add(this.track);
        // If the activity has no R.id.audio_view, this line throws.
        PlayerView simpleExoPlayerView = (PlayerView) this.trackAdapter.activity.findViewById(R.id.audio_view);
        simpleExoPlayerView.setVisibility(View.VISIBLE);
        new MyApplication().playCurrentTrack(true);
    }
}
