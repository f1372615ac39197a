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

import app.callbacks.RetryListener;
import com.evranix.GalasatIraqi.R;

import java.util.HashMap;

/**
 * Class |Dialog| Fragment
 * Used to show the no Internet Connection display
 *
 */
public final class NoInternetDialogFragment extends DialogFragment implements View.OnClickListener {
    public RetryListener retryCallback;
    /**
     * Starts empty. The text is applied only in onViewCreated, so a setMessage call after
     * onViewCreated has run does not change the shown message.
     */
    public String message;
    public HashMap viewCache;

    public NoInternetDialogFragment(RetryListener retryNoInternetConnection) {
        super();
        this.retryCallback = retryNoInternetConnection;
        this.message = "";
    }

    /** The form the fragment manager re-creates the dialog with. */
    public NoInternetDialogFragment() {
        this(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.no_internet_bconection_dialog, container, false);
    }

    /**
     * str must not be null, because onViewCreated calls length() on it.
     */
    public final void setMessage(String str) {
        this.message = str;
    }

    // Returns the view with the given id from the layout, cached per id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            // As in the other dialogs, a stored null reads back as null, so the lookup repeats.
            // Nothing is stored while getView() is null.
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
        requireDialog().setCancelable(false);
        // An empty message leaves the layout's own text in place.
        boolean hasMessage = true;
        if (this.message.length() <= 0) {
            hasMessage = false;
        }
        if (hasMessage) {
            TextView textView = (TextView) findCachedView(R.id.message);
            textView.setText(this.message);
        }
        ((TextView) findCachedView(R.id.retry)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only a tap on retry does anything, and onRetry runs before dismiss. Null views and other ids
        // are ignored.
        if ((view != null ? Integer.valueOf(view.getId()) : null) != null && view.getId() == R.id.retry) {
            this.retryCallback.onRetry();
            dismiss();
        }
    }
}
