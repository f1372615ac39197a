/*
 * Starts playback from a tapped track-list row. It makes the adapter's track list the app queue
 * with the tapped position as current, shows the player view and starts playing. It then adds one
 * to that track's listen count in place and redraws the list.
 */
package app.home.adapters;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.models.Track;

public final class PlayClickListener
        implements View.OnClickListener {
    public final TrackListAdapter adapter;
    public final int position;

    public PlayClickListener(TrackListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Both shared values are set before playCurrentTrack is called, so the tapped row is
        // current when playback starts.
        MyApplication.currentIndex = position;
        MyApplication.setPlaylist(adapter.tracks);
        PlayerView playerView = adapter.activity.findViewById(R.id.audio_view);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(playerView, "view");
        playerView.setVisibility(View.VISIBLE);
        new MyApplication().playCurrentTrack(true);
        Track track = adapter.tracks.get(position);
        Integer slisten = adapter.tracks.get(position).getSlisten();
        // A null listen count throws here. TrackListAdapter's bind replaces null counts with 0
        // first, so rows it has shown pass this check.
        kotlin.jvm.internal.Intrinsics.checkNotNull(slisten);
        track.setSlisten(slisten.intValue() + 1);
        // A full redraw refreshes the new count and moves the equalizer to the now-current row on
        // every visible row.
        adapter.notifyDataSetChanged();
    }
}
