/*
 * Click listener for a section playlist card. It reads the playlist from a shared Ref at click
 * time and navigates to the playlist details screen.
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

/**
 * Opens the playlist details screen and passes the bound playlist under the key "playlistObj". The
 * destination must read that same key.
 */
public final class SectionPlaylistClickListener implements View.OnClickListener {
    /**
     * The Ref is shared with the bind that built this listener, and the playlist is read from it
     * only when the card is clicked.
     */
    public final Ref.ObjectRef<Playlist> ref;

    @Override
    public final void onClick(View view) {
        // The nav controller is found from the clicked view, so the card must be inside a
        // navigation host.
        Bundle bundle = BundleKt.bundleOf(new Pair<String, Object>("playlistObj", this.ref.element));
        Navigation.findNavController(view).navigate(R.id.fragmentPlaylistDetails, bundle);
    }

    public SectionPlaylistClickListener(Ref.ObjectRef<Playlist> ref) {
        this.ref = ref;
    }
}
