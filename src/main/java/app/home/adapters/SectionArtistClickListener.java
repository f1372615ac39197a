/*
 * Sends a tap on an artist item to the artist details screen, with the artist placed in the
 * navigation arguments.
 */
package app.home.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Artist;

import kotlin.Pair;

public final class SectionArtistClickListener implements View.OnClickListener {
    /**
     * The artist bound when the listener was built. It is captured once, so each bind must create
     * a new listener.
     */
    public final Artist artist;

    public SectionArtistClickListener(Artist artist) {
        this.artist = artist;
    }

    @Override
    public final void onClick(View it) {
        // The artist, which may be null, is passed under the key "artistObj" in the navigation
        // arguments for R.id.fragmentArtistDetails.
        Pair[] pairArr = {new Pair<>("artistObj", this.artist)};
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairArr);
        NavController navController = androidx.navigation.Navigation.findNavController(it);
        navController.navigate(R.id.fragmentArtistDetails, bundle);
    }
}
