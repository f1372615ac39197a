package app.library.viewmodel;

import app.library.model.ResultHolder;
import m.q.q_2;

/**
 * Copies non-null values into owner.tracksResult; a null value never reaches it.
 */
public final class TracksResultObserver<T> implements q_2 {
    public final MainViewModel owner;

    public TracksResultObserver(MainViewModel mainViewModel) {
        this.owner = mainViewModel;
    }

    @Override // m.q.q_2
    public void a(Object o) {
        ResultHolder tracksResult = (ResultHolder) o;
        if (tracksResult != null) {
            this.owner.tracksResult.j(tracksResult);
        }
    }
}
