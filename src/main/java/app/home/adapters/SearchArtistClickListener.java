/*
 * Opens the artist details screen for a search result, passing the artist under the key
 * "artistObj" in a Bundle to the NavController of the clicked view, as ArtistClickListener does.
 */
package app.home.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.Navigation;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Artist;

import kotlin.Pair;

public final class SearchArtistClickListener implements View.OnClickListener {
    public final Artist artist;

    @Override
    public final void onClick(View it) {
        Bundle b = BundleKt.bundleOf(new Pair<>("artistObj", artist));
        Navigation.findNavController(it).navigate(R.id.fragmentArtistDetails, b);
    }

    public SearchArtistClickListener(Artist artist) {
        super();
        this.artist = artist;
    }
}
