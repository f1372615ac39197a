package app.ui.callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.playlist.dialog.LoadingDialogFragment;

/**
 * Base fragment that owns a coroutine job and a loading dialog.
 */
public abstract class CoroutineFragment extends Fragment implements k.a.z {

    public k.a.x0 job;

    public LoadingDialogFragment loadingDialogFragment;

    @Override
    public void U(Bundle bundle) {
        super.U(bundle);
        // Both fields stay null until U runs, so Y and j must not be called before U.
        loadingDialogFragment = new LoadingDialogFragment();
        job = new k.a.a1(null);
    }

    @Override
    public void Y() {
        J = true;
        try {
            loadingDialogFragment.I0(false, false);
        } catch (Exception e) {
            // the dialog may not be showing; nothing to dismiss
        }
        // job.J runs even when the dialog call threw, because that exception is swallowed above.
        job.J(null);
    }

    @Override
    public void Z() {
        J = true;
        onLoadingCleared();
    }

    /**
     * Hook for subclasses, called from Z. Does nothing by default.
     */
    public void onLoadingCleared() {
    }

    public final LoadingDialogFragment getLoadingDialog() {
        return loadingDialogFragment;
    }

    @Override
    public f.w.f_2 j() {
        return job.plus(k.a.h0.a());
    }
}
