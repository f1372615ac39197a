/*
 * Copies every value it receives, null included, into the owning UserLikedTracksViewModel's
 * result, so a null emission sets result to null.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;
import androidx.lifecycle.Observer;

public final class UserLikedTracksObserver implements Observer {
    public final UserLikedTracksViewModel owner;

    public UserLikedTracksObserver(UserLikedTracksViewModel userLikedTracksViewModel) {
        this.owner = userLikedTracksViewModel;
    }

    @Override
    public void onChanged(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        this.owner.result.setValue(resultHolder);
    }
}
