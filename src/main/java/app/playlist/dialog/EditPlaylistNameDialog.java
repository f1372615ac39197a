/*
 * Shows a title-less dialog that asks for a new playlist name and passes it to a StringListener.
 * onCreateView inflates the layout, and onViewCreated connects the update and cancel buttons to
 * onClick. onClick reads the name field through findCachedViewById, which keeps found views in
 * viewCache until onDestroyView empties it. An empty name gets an error and the dialog stays open.
 * A non-empty name goes to the listener before the dialog closes, while cancel closes it without
 * calling the listener.
 */
package app.playlist.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evranix.GalasatIraqi.R;

import java.util.HashMap;

import app.callbacks.StringListener;

public final class EditPlaylistNameDialog extends DialogFragment implements View.OnClickListener {

    public HashMap viewCache;
    public StringListener listener;

    // The window feature must be set before the dialog gets its content.
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A dialog the system re-creates (after a rotation) has no listener to answer: it closes.
        if (savedInstanceState != null) {
            this.dismiss();
            return;
        }
        // The transparent window background leaves only the layout's own background visible.
        Dialog currentDialog = this.getDialog();
        Window window = currentDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and taps outside no longer close the dialog, so it only closes through
        // update, cancel or the re-creation path above.
        this.getDialog().setCancelable(false);
        ((TextView) this.findCachedViewById(R.id.update)).setOnClickListener(this);
        ((TextView) this.findCachedViewById(R.id.cancel)).setOnClickListener(this);
    }

    // Looks up a view in the fragment's root view, caching it by id.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The map is keyed by the boxed int id. A null stored for an id that findViewById missed
        // reads back as null, so that id is searched again on each call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Before onCreateView has returned, or after the view is destroyed, there is nothing
            // to search, and the miss is not cached.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            // The cached views belong to the destroyed hierarchy, so clearing makes a later view
            // get fresh lookups instead of stale ones.
            this.viewCache.clear();
        }

    }

    @Override
    public void onClick(View v) {
        // A null view maps to -1, which matches neither branch, so nothing happens.
        int viewId = v != null ? v.getId() : -1;
        if (v != null && viewId == R.id.update) {
            EditText playlistname = (EditText) this.findCachedViewById(R.id.playlistname);
            String namePlayList = playlistname.getText().toString();
            // Only a zero-length name is rejected; a name of only spaces passes unchanged.
            if (namePlayList.length() == 0) {
                playlistname.setError(this.getResources().getString(R.string.playlistinsertnameerror));
                return;
            }

            // The listener runs before dismiss, while the dialog is still showing.
            this.listener.onString(namePlayList);
        }

        // An update click reaches this line only with a name already accepted, because the empty
        // case returned above.
        if (viewId == R.id.update || viewId == R.id.cancel) {
            this.dismiss();
        }

    }

    public EditPlaylistNameDialog(StringListener listener) {
        this.listener = listener;
    }

    /** The form the fragment manager re-creates the dialog with. */
    public EditPlaylistNameDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.update_playlist_dilog, container, false);
    }
}
