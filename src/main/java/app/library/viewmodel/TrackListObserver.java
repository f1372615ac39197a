/*
 * Copies each non-null ResultHolder it receives into the result LiveData of the TrackListViewModel
 * it holds. When a null arrives, that LiveData keeps its previous value.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;
import androidx.lifecycle.Observer;

/**
 * Feeds TrackListViewModel.result; only non-null values are written.
 */
public final class TrackListObserver implements Observer {
    public final TrackListViewModel owner;

    public TrackListObserver(TrackListViewModel tracksViewModel) {
        this.owner = tracksViewModel;
    }

    @Override
    public void onChanged(Object o) {
        // Any value that is not a ResultHolder throws ClassCastException here.
        ResultHolder resultHolder = (ResultHolder) o;
        // Casting null to ResultHolder succeeds, so this check is what drops null values.
        if (resultHolder != null) {
            this.owner.result.setValue(resultHolder);
        }
    }
}
