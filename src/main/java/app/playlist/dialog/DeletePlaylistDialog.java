package app.playlist.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evranix.GalasatIraqi.R;

import java.util.HashMap;

import app.callbacks.DoneListener;

/**
 * A confirmation dialog. Only the delete button calls onDone, both buttons close the dialog, and
 * back or outside touches cannot cancel it.
 */
public final class DeletePlaylistDialog extends DialogFragment implements View.OnClickListener {
    public HashMap viewCache;
    public DoneListener listener;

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
        Dialog currentDialog = this.getDialog();
        Window window = currentDialog.getWindow();
        // Only the inflated layout's own background is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getDialog().setCancelable(false);
        ((TextView) this.findCachedViewById(R.id.delete)).setOnClickListener(this);
        ((TextView) this.findCachedViewById(R.id.cancel)).setOnClickListener(this);
    }

    // Looks up a view in the fragment's root view, caching it by id.
    public View findCachedViewById(int id) {
        // The cache is created lazily and cleared in onDestroyView, so it never hands out views
        // from an earlier view hierarchy.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Before the view exists or after it is destroyed, this returns null and caches
            // nothing.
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
            this.viewCache.clear();
        }

    }

    @Override
    public void onClick(View v) {
        // A null view maps to -1, which matches no id, so nothing runs.
        int viewId = v != null ? v.getId() : -1;
        if (v != null && viewId == R.id.delete) {
            this.listener.onDone();
        }

        // The listener has already run by this point, so onDone happens before the dialog closes.
        if (viewId == R.id.delete || viewId == R.id.cancel) {
            dismiss();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.confirm_delet_playlist, container, false);
    }

    public DeletePlaylistDialog(DoneListener listener) {
        this.listener = listener;
    }

    /** The form the fragment manager re-creates the dialog with. */
    public DeletePlaylistDialog() {
    }
}
