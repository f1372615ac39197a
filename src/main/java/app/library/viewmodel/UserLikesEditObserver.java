/*
 * Mirrors every observed value into editResult of the UserLikesViewModel it holds. With no null
 * check, a null is passed on to editResult's observers.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;
import androidx.lifecycle.Observer;

/**
 * Forwards every value, null included, into owner.editResult.
 */
public final class UserLikesEditObserver implements Observer {
    public final UserLikesViewModel owner;

    public UserLikesEditObserver(UserLikesViewModel userLikesViewModel) {
        this.owner = userLikesViewModel;
    }

    @Override // Observer
    public void onChanged(Object o) {
        // A value of another type fails this cast with ClassCastException.
        ResultHolder resultHolder = (ResultHolder) o;
        this.owner.editResult.setValue(resultHolder);
    }
}
