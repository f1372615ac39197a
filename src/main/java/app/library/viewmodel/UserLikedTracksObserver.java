package app.library.viewmodel;

import app.library.model.ResultHolder;
import m.q.q_2;

/**
 * Forwards every value, null included, into owner.result; a non-ResultHolder value throws at the
 * cast.
 */
public final class UserLikedTracksObserver<T> implements q_2 {
    public final UserLikedTracksViewModel owner;

    public UserLikedTracksObserver(UserLikedTracksViewModel userLikedTracksViewModel) {
        this.owner = userLikedTracksViewModel;
    }

    @Override // m.q.q_2
    public void a(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        this.owner.result.j(resultHolder);
    }
}
