/*
 * Copies every ResultHolder it receives, null included, into the owning MainViewModel's
 * likesResult, so a null emission sets the exposed value to null.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;
import androidx.lifecycle.Observer;

public final class LikesResultObserver implements Observer {
    public final MainViewModel owner;

    public LikesResultObserver(MainViewModel mainViewModel) {
        this.owner = mainViewModel;
    }

    @Override // Observer
    public void onChanged(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        this.owner.likesResult.setValue(resultHolder);
    }
}
