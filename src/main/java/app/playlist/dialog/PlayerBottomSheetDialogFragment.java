/*
 * Shows the track at MyApplication.currentIndex in the shared MyApplication.playlist, with its
 * poster, its title and an "artist / duration" line, above a list driven by BottomPlaylistAdapter,
 * inside a bottom sheet whose container is made transparent. onCreateDialog hooks
 * clearSheetBackground to the show event. onViewCreated wires the close button, sets the list's
 * layout manager, fills the views once and then refills them on each preparedSignal change. When a
 * change finds the playlist empty, the sheet navigates up in the activity's nav host and closes.
 * Views are reached through findCachedView, whose cache holds entries only between view creation
 * and onDestroyView.
 */
package app.playlist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ApiConfig;
import app.home.adapters.BottomPlaylistAdapter;
import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.models.Artist;
import com.evranix.masterPackage.models.Tracknames;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Class |Dialog| Fragment
 * Bottom sheet showing the current track and the play list.
 *
 */
public final class PlayerBottomSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Filled by findCachedView and cleared in onDestroyView.
     */
    public HashMap viewCache;

    // Makes the bottom sheet container transparent once the dialog is shown.
    public static final void clearSheetBackground(PlayerBottomSheetDialogFragment playerBottomSheetDialogFragment, DialogInterface dialogInterface) {
        // The cast holds because onCreateDialog returns a BottomSheetDialog, and
        // design_bottom_sheet is the Material library's container around the inflated layout, so
        // clearing its color leaves the layout's own background to show.
        View bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    // Returns the view with the given id from the layout, cached per id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A stored null reads back as null, so a missing id is looked up again on every call.
        // Nothing is stored while getView() is null.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                // Callers in this class use the result at once, so they must run while the view
                // exists, or the null surfaces as a NullPointerException.
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final void loadPlayerInfo() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.play_List);
        Context context = requireContext();
        // Each call installs a new adapter, so every refresh rebuilds the list, while the layout
        // manager set in onViewCreated stays.
        recyclerView.setAdapter(new BottomPlaylistAdapter(context));
        RequestManager requestManager = Glide.with(this);
        String apiURL = ApiConfig.INSTANCE.getApiURL();
        // The poster path is appended to the API base URL. currentIndex must be a valid index into
        // playlist, since this call has no guard for it.
        RequestBuilder<Drawable> requestBuilder = requestManager.load(apiURL + MyApplication.playlist.get(MyApplication.currentIndex).getPosterImage());
        requestBuilder.thumbnail(0.1f);
        requestBuilder.into((ImageView) findCachedView(R.id.artist_photo));
        TextView songName = (TextView) findCachedView(R.id.song_name);
        Tracknames tracknames = MyApplication.playlist.get(MyApplication.currentIndex).getTracknames();
        // A track without Tracknames passes null, which TextView shows as empty text.
        songName.setText(tracknames != null ? tracknames.getTrackTitle() : null);
        String subtitle = null;
        // The subtitle starts from the first artist's name. A null list, an empty list (get(0)
        // throws), a null artist or a null name all end in the catch and give an empty string.
        try {
            List<Artist> artistnames = MyApplication.playlist.get(MyApplication.currentIndex).getArtistnames();
            if (artistnames != null) {
                Artist artist = artistnames.get(0);
                if (artist != null) {
                    subtitle = artist.getArtistName();
                }
            }
            // Turns a name that is still null into an exception, so it reaches the same catch.
            Objects.requireNonNull(subtitle);
        } catch (Exception unused) {
            subtitle = "";
        }
        try {
            // For example, artist "A" and a duration shown as "3:20" give "A / 3:20", and no
            // artist gives " / 3:20". If this line throws, the subtitle keeps the artist part
            // alone.
            subtitle = subtitle + " / " + MyApplication.playlist.get(MyApplication.currentIndex).getDuration();
        } catch (Exception unused) {
        }
        TextView songArtistName = (TextView) findCachedView(R.id.song_artist_name);
        songArtistName.setText(subtitle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((ImageView) findCachedView(R.id.closePopUp)).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.play_List);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadPlayerInfo();
        // Tied to the view lifecycle, so the observer stops at onDestroyView and a re-created view
        // registers its own.
        MyApplication.preparedSignal.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // The emitted value is ignored, and only whether the playlist is empty decides
                // what happens.
                if (MyApplication.playlist.isEmpty()) {
                    MyApplication.autoPlay = true;
                    // the sheet sits on the activity's fragment manager, outside the nav host
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp();
                    // getDialog returns null once the fragment holds no dialog, hence the check.
                    Dialog dialog = PlayerBottomSheetDialogFragment.this.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                // With tracks present, the views are refilled for whichever track is now current.
                if (!MyApplication.playlist.isEmpty()) {
                    PlayerBottomSheetDialogFragment.this.loadPlayerInfo();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only closePopUp dismisses the sheet, and a null dialog is skipped.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.closePopUp) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // super.onCreateDialog returns a BottomSheetDialog, the same type clearSheetBackground casts the
        // DialogInterface to.
        Dialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // Runs at show time, when the sheet container is in the dialog's view tree, because the
        // content is not yet attached while onCreateDialog runs.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override // android.content.DialogInterface.OnShowListener
            public final void onShow(DialogInterface dialogInterface) {
                PlayerBottomSheetDialogFragment.clearSheetBackground(PlayerBottomSheetDialogFragment.this, dialogInterface);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment places the returned view in the dialog
        // itself.
        return inflater.inflate(R.layout.player_bottom_sheet_dialog, container, false);
    }
}
