/*
 * Opens the artist details screen when a view is clicked. It passes the artist under the key
 * "artistObj" in a Bundle to the NavController that owns the clicked view.
 */
package app.home.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.Navigation;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Artist;

import kotlin.Pair;

public final class ArtistClickListener implements View.OnClickListener {
    public final Artist artist;

    @Override
    public final void onClick(View it) {
        // bundleOf accepts only supported value types, so Artist must be Parcelable or
        // Serializable.
        Bundle b = BundleKt.bundleOf(new Pair<>("artistObj", artist));
        Navigation.findNavController(it).navigate(R.id.fragmentArtistDetails, b);
    }

    public ArtistClickListener(Artist artist) {
        super();
        this.artist = artist;
    }
}
