/*
 * Moves from the tapped row to the playlist details destination, passing the playlist captured
 * when the listener was built.
 */
package app.home.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Playlist;

import kotlin.Pair;

/**
 * Opens the playlist details screen for the playlist of the tapped row.
 */
public final class AllPlaylistsClickListener implements View.OnClickListener {
    /**
     * A new listener is made per bind, so a recycled row gets the playlist it now shows, not a
     * stale one.
     */
    public final Playlist playlist;

    public AllPlaylistsClickListener(Playlist playlist) {
        this.playlist = playlist;
    }

    @Override
    public final void onClick(View it) {
        // The playlist is passed under the key "playlistObj" in the navigation arguments for
        // R.id.fragmentPlaylistDetails.
        Pair[] pairArr = {new Pair<>("playlistObj", this.playlist)};
        // bundleOf throws if the playlist is not a type a Bundle can hold. findNavController below
        // throws if the view has no navigation host.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairArr);
        NavController navController = androidx.navigation.Navigation.findNavController(it);
        navController.navigate(R.id.fragmentPlaylistDetails, bundle);
    }
}
