package app.playlist.dialog;

import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.callbacks.RefreshListener;
import com.evranix.GalasatIraqi.R;

import java.util.HashMap;

/**
 * Log Out Dialog
 *
 * Lets the user choose between Log Out and Cancel.
 *
 */
public final class LogoutDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Created on first lookup and cleared in onDestroyView, so views are not held after it runs.
     */
    public HashMap viewCache;
    public RefreshListener refreshCallback;

    /**
     * refreshNow is called only when Log Out is tapped. Cancel never calls it.
     */
    public LogoutDialogFragment(RefreshListener refreshNow) {
        super();
        this.refreshCallback = refreshNow;
    }

    /** The form the fragment manager re-creates the dialog with. */
    public LogoutDialogFragment() {
    }

 @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialoug_logout_app, container, false);
    }

    // Returns the view with the given id from the layout, cached per id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null from findViewById is stored but reads back as null, so a missing id is looked up
        // again on every call.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // The window feature must be set before the dialog gets its content.
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // A dialog the system re-creates (after a rotation) has no listener to answer: it closes.
        if (bundle != null) {
            this.dismiss();
            return;
        }
        Window window = requireDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Because the dialog is not cancelable, the two buttons below are the only way the user
        // answers it.
        requireDialog().setCancelable(false);
        ((TextView) findCachedView(R.id.cancel)).setOnClickListener(this);
        ((TextView) findCachedView(R.id.log_out)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cancel goes straight to dismiss. Log Out calls onRefresh first, then dismiss. A null view or any
        // other id does nothing.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf == null || valueOf.intValue() != R.id.cancel) {
            if (valueOf == null || valueOf.intValue() != R.id.log_out) {
                return;
            }
            this.refreshCallback.onRefresh();
        }
        dismiss();
    }
}
