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

import app.callbacks.RefreshListener;
import app.views.ViewIds;
import com.evranix.GalasatIraqi.R;

import java.util.HashMap;

/**
 * Log Out Dialog
 *
 * Lets the user choose between Log Out and Cancel.
 *
 */
public final class LogoutDialogFragment extends m.n.d.c implements View.OnClickListener {
    /**
     * Created on first lookup and cleared in Z, so views are not held after Z runs.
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

 @Override
    public View X(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialoug_logout_app, container, false);
    }

    // Returns the view with the given id from the layout, cached per id.
    public View findCachedView(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        // A null from findViewById is stored but reads back as null, so a missing id is looked up
        // again on every call.
        if (view == null) {
            View view2 = this.L;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void Z() {
        super.Z();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void o0(View view, Bundle bundle) {
        Dialog dialog = this.m0;
        dialog.requestWindowFeature(1);
        Dialog dialog2 = this.m0;
        Window window = dialog2.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Dialog dialog3 = this.m0;
        // Because the dialog is not cancelable, the two buttons below are the only way the user
        // answers it.
        dialog3.setCancelable(false);
        ((TextView) findCachedView(ViewIds.cancel)).setOnClickListener(this);
        ((TextView) findCachedView(ViewIds.log_out)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cancel goes straight to I0. Log Out calls onRefresh first, then I0. A null view or any
        // other id does nothing.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf == null || valueOf.intValue() != R.id.cancel) {
            if (valueOf == null || valueOf.intValue() != R.id.log_out) {
                return;
            }
            this.refreshCallback.onRefresh();
        }
        I0(false, false);
    }
}
