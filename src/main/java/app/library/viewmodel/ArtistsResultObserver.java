package app.library.viewmodel;

import app.library.model.ResultHolder;
import m.q.q_2;

/**
 * Writes only non-null values into owner.artistsResult; the null check follows the cast, which
 * lets null through.
 */
public final class ArtistsResultObserver<T> implements q_2 {
    public final MainViewModel owner;

    public ArtistsResultObserver(MainViewModel mainViewModel) {
        this.owner = mainViewModel;
    }

    @Override // m.q.q_2
    public void a(Object o) {
        ResultHolder artistsResult = (ResultHolder) o;
        if (artistsResult != null) {
            this.owner.artistsResult.j(artistsResult);
        }
    }
}
