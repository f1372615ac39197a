package app.library.viewmodel;

import app.library.model.ResultHolder;
import m.q.q_2;

/**
 * Copies non-null values into StoreSectionsViewModel.result; null is dropped.
 */
public final class StoreSectionsObserver<T> implements q_2 {
    public final StoreSectionsViewModel owner;

    public StoreSectionsObserver(StoreSectionsViewModel storeSectionsViewModel) {
        this.owner = storeSectionsViewModel;
    }

    @Override // m.q.q_2
    public void a(Object o) {
        ResultHolder result = (ResultHolder) o;
        if (result != null) {
            this.owner.result.j(result);
        }
    }
}
