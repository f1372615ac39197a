/*
 * Passes each non-null ResultHolder it receives on to the owning MainViewModel's tracksResult; a
 * null emission is skipped, leaving tracksResult at its last value.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;
import androidx.lifecycle.Observer;

public final class TracksResultObserver implements Observer {
    public final MainViewModel owner;

    public TracksResultObserver(MainViewModel mainViewModel) {
        this.owner = mainViewModel;
    }

    @Override // Observer
    public void onChanged(Object o) {
        ResultHolder tracksResult = (ResultHolder) o;
        if (tracksResult != null) {
            this.owner.tracksResult.setValue(tracksResult);
        }
    }
}
