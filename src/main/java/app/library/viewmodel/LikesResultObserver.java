package app.library.viewmodel;

import app.library.model.ResultHolder;
import m.q.q_2;

/**
 * Copies each received value into owner.likesResult; unlike the albums, artists and tracks
 * observers, it forwards null too.
 */
public final class LikesResultObserver<T> implements q_2 {
    public final MainViewModel owner;

    public LikesResultObserver(MainViewModel mainViewModel) {
        this.owner = mainViewModel;
    }

    @Override // m.q.q_2
    public void a(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        this.owner.likesResult.j(resultHolder);
    }
}
