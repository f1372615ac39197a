/*
 * Passes each non-null ResultHolder it receives on to the owning SocialSignInViewModel's result; a
 * null emission is ignored, so result keeps its last value.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;
import androidx.lifecycle.Observer;

public final class SocialSignInObserver implements Observer {
    public final SocialSignInViewModel owner;

    public SocialSignInObserver(SocialSignInViewModel socialSignInViewModel) {
        this.owner = socialSignInViewModel;
    }

    @Override // Observer
    public void onChanged(Object o) {
        ResultHolder result = (ResultHolder) o;
        if (result != null) {
            this.owner.result.setValue(result);
        }
    }
}
