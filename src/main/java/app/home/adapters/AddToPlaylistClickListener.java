/*
 * Forwards a click on a playlist row to the owning adapter's add-to-playlist callback, passing the
 * playlist held in a shared Kotlin reference holder.
 */
package app.home.adapters;

import android.view.View;

import com.evranix.masterPackage.models.Playlist;

import kotlin.jvm.internal.Ref;

public final class AddToPlaylistClickListener implements View.OnClickListener {
    public final AddToPlaylistAdapter adapter;
    public final Ref.ObjectRef<Playlist> playlistHolder;

    public AddToPlaylistClickListener(AddToPlaylistAdapter owner, Ref.ObjectRef<Playlist> holder) {
        this.adapter = owner;
        this.playlistHolder = holder;
    }

    @Override
    public final void onClick(View it) {
        // The holder's element is read when the click happens, so the callback gets whatever
        // playlist the holder holds at that moment.
        this.adapter.addToPlaylistListener.onPlaylist(this.playlistHolder.element);
    }

}
