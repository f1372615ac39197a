/*
 * Packages the Playlist currently held in the shared reference into a Bundle under the key
 * "playlistObj", then asks the NavController that owns the clicked view to navigate to the
 * playlist details destination with it.
 */
package app.home.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.Navigation;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.Playlist;

import kotlin.Pair;
import kotlin.jvm.internal.Ref;

public final class PlaylistDetailsClickListener implements View.OnClickListener {

    public final Ref.ObjectRef<Playlist> playlistRef;

    @Override
    public final void onClick(View view) {
        Pair[] pairs = new Pair[1];
        // The reference is read at click time, so whatever playlist it holds when tapped is sent.
        pairs[0] = new Pair("playlistObj", this.playlistRef.element);
        Bundle bundle = BundleKt.bundleOf(pairs);
        Navigation.findNavController(view).navigate(R.id.fragmentMyPlaylistDetails, bundle);
    }

    public PlaylistDetailsClickListener(Ref.ObjectRef<Playlist> ref) {
        this.playlistRef = ref;
    }
}
