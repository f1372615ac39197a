/*
 * Moves from a tapped album view to the album details destination through that view's
 * NavController.
 */
package app.home.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.Navigation;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Album;

import kotlin.Pair;

/**
 * Opens album details with the album under "albumObj". bundleOf throws if Album is not a type a
 * Bundle can hold.
 */
public final class AllAlbumsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so every tap passes the same album.
     */
    public final Album album;

    @Override
    public final void onClick(View it) {
        Bundle b = BundleKt.bundleOf(new Pair<>("albumObj", album));
        // findNavController throws IllegalStateException when the tapped view is not inside a
        // navigation host.
        Navigation.findNavController(it).navigate(R.id.fragmentAlbumDetails, b);
    }

    public AllAlbumsClickListener(Album album) {
        super();
        this.album = album;
    }
}
