package app.home.adapters;

import android.os.Bundle;
import android.view.View;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Album;

/**
 * Opens the album details destination with the album stored in the arguments.
 */
public final class AlbumClickListener implements View.OnClickListener {

    private final Album album;

    @Override
    public final void onClick(View view) {

        Album albumObj = album;

        // The album travels under the key "albumObj", and whatever reads these arguments must use
        // the same key.
        Bundle bundle = m.b.k.k_2.i_2.e(
                new f.j[]{new f.j<>("albumObj", albumObj)});

        View viewVar = view;
        int fragmentAlbumDetails = R.id.fragmentAlbumDetails;
        m.u.e controller = m.b.k.k_2.i_2.z(viewVar);
        controller.c(fragmentAlbumDetails, bundle);
    }

    public AlbumClickListener(Album album) {
        this.album = album;
    }
}
