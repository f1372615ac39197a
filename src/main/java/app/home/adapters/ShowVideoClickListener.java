/*
 * Starts playback from a tapped favorite row. It sets MyApplication's static index and playlist
 * from the adapter's list, shows the activity's player view, then asks for the current track to
 * play.
 */
package app.home.adapters;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.application.MyApplication;

public final class ShowVideoClickListener implements View.OnClickListener {
    public final FavoriteSongAdapter adapter;
    public final int position;

    public ShowVideoClickListener(FavoriteSongAdapter owner, int position) {
        this.adapter = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        MyApplication.currentIndex = this.position;
        MyApplication.setPlaylist(this.adapter.tracks);
        // The cast requires audio_view to be a PlayerView in the adapter's activity. It is made
        // visible before playback is requested.
        PlayerView playerView = (PlayerView) this.adapter.activity.findViewById(R.id.audio_view);
        playerView.setVisibility(View.VISIBLE);
        new MyApplication().playCurrentTrack(true);
    }

}
