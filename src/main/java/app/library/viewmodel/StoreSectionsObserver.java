/*
 * Passes each non-null ResultHolder it receives on to the owning StoreSectionsViewModel's result;
 * null emissions are skipped, so result keeps its previous value.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;
import androidx.lifecycle.Observer;

public final class StoreSectionsObserver implements Observer {
    public final StoreSectionsViewModel owner;

    public StoreSectionsObserver(StoreSectionsViewModel storeSectionsViewModel) {
        this.owner = storeSectionsViewModel;
    }

    @Override // Observer
    public void onChanged(Object o) {
        ResultHolder result = (ResultHolder) o;
        if (result != null) {
            this.owner.result.setValue(result);
        }
    }
}
