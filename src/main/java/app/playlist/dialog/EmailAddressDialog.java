/*
 * Asks for an email address in a title-less dialog and reports the result to a TextListener.
 * onViewCreated connects the ok and cancel buttons to onClick. On ok, onClick checks the email
 * field against Patterns.EMAIL_ADDRESS; a failed check shows an error and leaves the dialog open,
 * and a passing one sends the typed text to the listener. Cancel sends null, which is how the
 * listener tells a cancel from an address. Both buttons then dismiss. Views found through
 * findCachedViewById are cached until onDestroyView clears them.
 */
package app.playlist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evranix.GalasatIraqi.R;

import java.util.HashMap;

import app.callbacks.TextListener;

public final class EmailAddressDialog extends DialogFragment implements View.OnClickListener {
    public HashMap viewCache;
    public TextListener listener;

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
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and taps outside are ignored, so closing goes through ok, cancel or the
        // re-creation path above.
        this.getDialog().setCancelable(false);
        ((TextView) this.findCachedViewById(R.id.ok)).setOnClickListener(this);
        ((TextView) this.findCachedViewById(R.id.cancel)).setOnClickListener(this);
    }

    // Looks up a view in the fragment's root view, caching it by id.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        int viewId = v != null ? v.getId() : -1;
        if (v != null && viewId == R.id.ok) {
            EditText email = (EditText) this.findCachedViewById(R.id.email);
            // userEmail is the String handed to the listener, and emailText is the live Editable
            // used for the checks.
            String userEmail = email.getText().toString();
            Editable emailText = email.getText();
            if (!(!TextUtils.isEmpty(emailText) && Patterns.EMAIL_ADDRESS.matcher(emailText).matches())) {
                Context context = this.getContext();
                // With no attached context, the error is set to null, which clears the field's
                // error instead of showing a message.
                email.setError(context != null ? context.getString(R.string.emailnotvalied) : null);
                return;
            }

            this.listener.onText(userEmail);
        } else if (viewId == R.id.cancel) {
            // The cast picks the String overload of onText, and null tells the listener the user
            // cancelled.
            this.listener.onText((String) null);
        }

        // An ok click gets here only with a valid address, because invalid input returned above.
        if (viewId == R.id.ok || viewId == R.id.cancel) {
            this.dismiss();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the views of the destroyed hierarchy makes a later view get fresh lookups.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.get_user_mail_address_diloug, container, false);
    }

    /**
     * The listener given here receives both results. The no-arg form below leaves it unset, and
     * that path dismisses in onViewCreated.
     */
    public EmailAddressDialog(TextListener listener) {
        this.listener = listener;
    }

    /** The form the fragment manager re-creates the dialog with. */
    public EmailAddressDialog() {
    }
}
