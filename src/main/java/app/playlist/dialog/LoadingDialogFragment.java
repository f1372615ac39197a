package app.playlist.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.evranix.GalasatIraqi.R;

/**
 * Loading dialog with a transparent window background and no title feature requested in code. The
 * retry listeners in this package reach it through loadingDialogRef.
 */
public final class LoadingDialogFragment extends m.n.d.c {

    @Override
    public void o0(View view, Bundle savedInstanceState) {
        Dialog dialog = this.m0;
        dialog.requestWindowFeature(1);
        Dialog dialog2 = this.m0;
        Window window = dialog2.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Dialog dialog3 = this.m0;
        // Back press and outside taps do not close it.
        dialog3.setCancelable(false);
    }

    @Override
    public View X(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public void Z() {
        super.Z();
    }
}
