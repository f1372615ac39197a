/*
 * On click, reads the playlist's uid from the shared reference and hands it as an int to the
 * adapter's openBottomPlayListSetting listener.
 */
package app.home.adapters;

import android.view.View;

import app.callbacks.IntListener;
import com.evranix.masterPackage.models.Playlist;

import kotlin.jvm.internal.Ref;

public final class PlaylistSettingsClickListener implements View.OnClickListener {

    public final Ref.ObjectRef<Playlist> playlistRef;
    public final MyPlaylistAdapter adapter;

    @Override
    public final void onClick(View view) {
        // The listener is fetched at click time, so one assigned after construction is used.
        IntListener intListener = adapter.openBottomPlayListSetting;
        Integer playlistUid = this.playlistRef.element.getPlaylistUid();
        // Unboxing a null uid here throws NullPointerException.
        intListener.onInt(playlistUid.intValue());
    }

    public PlaylistSettingsClickListener(MyPlaylistAdapter adapter, Ref.ObjectRef<Playlist> playlistRef) {
        this.adapter = adapter;
        this.playlistRef = playlistRef;
    }
}
