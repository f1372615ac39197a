/*
 * Shows a dialog with no title and a transparent background, inflated from fragment_loading, which
 * back presses and outside taps cannot close. It has no controls or callbacks of its own, so
 * closing it is left to whoever holds the fragment.
 */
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

import com.evranix.GalasatIraqi.R;

public final class LoadingDialogFragment extends DialogFragment {

    // The window feature must be set before the dialog gets its content.
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The dialog exists by now because onCreateDialog runs before onCreateView, and
        // requireDialog throws if the fragment is hosted without one.
        Window window = requireDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Set on the dialog itself, so back presses and taps outside it are ignored.
        requireDialog().setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
