/*
 * Handles a tap on a playlist item by putting the playlist into a Bundle under playlistObj and
 * navigating the view's NavController to the playlist details destination.
 */
package app.home.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.Navigation;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Playlist;

import kotlin.Pair;

public final class PlaylistClickListener implements View.OnClickListener {
    public final Playlist playlist;

    @Override
    public final void onClick(View it) {
        Bundle b = BundleKt.bundleOf(new Pair<>("playlistObj", playlist));
        Navigation.findNavController(it).navigate(R.id.fragmentPlaylistDetails, b);
    }

    public PlaylistClickListener(Playlist playlist) {
        super();
        this.playlist = playlist;
    }
}
