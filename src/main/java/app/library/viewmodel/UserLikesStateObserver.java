package app.library.viewmodel;

import app.library.model.ResultHolder;
import m.q.q_2;

/**
 * Forwards every value, null included, into owner.editResult rather than userLikesResult.
 */
public final class UserLikesStateObserver<T> implements q_2 {
    public final UserLikesViewModel owner;

    public UserLikesStateObserver(UserLikesViewModel userLikesViewModel) {
        this.owner = userLikesViewModel;
    }

    @Override // m.q.q_2
    public void a(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        this.owner.editResult.j(resultHolder);
    }
}
