package app.ui.callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.playlist.dialog.LoadingDialogFragment;

/**
 * Base fragment that owns a coroutine job and a loading dialog.
 */
public abstract class CoroutineFragment extends Fragment implements CoroutineScope {

    public Job job;

    public LoadingDialogFragment loadingDialogFragment;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both fields stay null until onCreate runs, so onDestroy and getCoroutineContext must not be called before onCreate.
        loadingDialogFragment = new LoadingDialogFragment();
        job = JobKt.Job(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            loadingDialogFragment.dismiss();
        } catch (Exception e) {
            // the dialog may not be showing; nothing to dismiss
        }
        // job.cancel runs even when the dialog call threw, because that exception is swallowed above.
        job.cancel(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onLoadingCleared();
    }

    /**
     * Hook for subclasses, called from onDestroyView. Does nothing by default.
     */
    public void onLoadingCleared() {
    }

    public final LoadingDialogFragment getLoadingDialog() {
        return loadingDialogFragment;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return job.plus(Dispatchers.getMain());
    }
}
