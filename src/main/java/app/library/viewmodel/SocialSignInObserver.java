package app.library.viewmodel;

import app.library.model.ResultHolder;
import m.q.q_2;

/**
 * Copies non-null values into SocialSignInViewModel.result; it mirrors SocialLoginObserver.
 */
public final class SocialSignInObserver<T> implements q_2 {
    public final SocialSignInViewModel owner;

    public SocialSignInObserver(SocialSignInViewModel socialSignInViewModel) {
        this.owner = socialSignInViewModel;
    }

    @Override // m.q.q_2
    public void a(Object o) {
        ResultHolder result = (ResultHolder) o;
        if (result != null) {
            this.owner.result.j(result);
        }
    }
}
