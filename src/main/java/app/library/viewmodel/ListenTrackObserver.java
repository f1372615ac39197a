/*
 * Copies every value it receives, null included, into the owning UserLikesViewModel's
 * listenResult; any value that is not a ResultHolder fails the cast.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;
import androidx.lifecycle.Observer;

public final class ListenTrackObserver implements Observer {
    public final UserLikesViewModel owner;

    public ListenTrackObserver(UserLikesViewModel userLikesViewModel) {
        this.owner = userLikesViewModel;
    }

    @Override
    public void onChanged(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        this.owner.listenResult.setValue(resultHolder);
    }
}
