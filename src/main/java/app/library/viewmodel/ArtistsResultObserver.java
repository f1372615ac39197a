/*
 * Forwards non-null results into the owning MainViewModel's artistsResult; a null emission is
 * ignored, so artistsResult keeps its previous value.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;
import androidx.lifecycle.Observer;

public final class ArtistsResultObserver implements Observer {
    public final MainViewModel owner;

    public ArtistsResultObserver(MainViewModel mainViewModel) {
        this.owner = mainViewModel;
    }

    @Override // Observer
    public void onChanged(Object o) {
        ResultHolder artistsResult = (ResultHolder) o;
        if (artistsResult != null) {
            this.owner.artistsResult.setValue(artistsResult);
        }
    }
}
