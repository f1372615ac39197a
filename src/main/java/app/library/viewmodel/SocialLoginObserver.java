/*
 * Passes each non-null ResultHolder it receives on to the owning SocialLoginViewModel's result; a
 * null emission is ignored, leaving result unchanged.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;
import androidx.lifecycle.Observer;

public final class SocialLoginObserver implements Observer {
    public final SocialLoginViewModel owner;

    public SocialLoginObserver(SocialLoginViewModel socialLoginViewModel) {
        this.owner = socialLoginViewModel;
    }

    @Override // Observer
    public void onChanged(Object o) {
        ResultHolder result = (ResultHolder) o;
        if (result != null) {
            this.owner.result.setValue(result);
        }
    }
}
