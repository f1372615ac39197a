/*
 * Handles a tap on an album card by navigating to the album details destination, passing the album
 * it was created with in a Bundle under the key albumObj.
 */
package app.home.adapters;

import android.os.Bundle;
import android.view.View;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Album;

public final class AlbumClickListener implements View.OnClickListener {

    private final Album album;

    @Override
    public final void onClick(View view) {

        Bundle bundle = androidx.core.os.BundleKt.bundleOf(
                new kotlin.Pair[]{new kotlin.Pair<>("albumObj", album)});

        androidx.navigation.NavController controller = androidx.navigation.Navigation.findNavController(view);
        controller.navigate(R.id.fragmentAlbumDetails, bundle);
    }

    public AlbumClickListener(Album album) {
        this.album = album;
    }
}
