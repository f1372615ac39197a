package app.library.viewmodel;

import app.library.model.ResultHolder;
import m.q.q_2;

/**
 * Copies non-null values into SocialLoginViewModel.result; null is dropped after the cast.
 */
public final class SocialLoginObserver<T> implements q_2 {
    public final SocialLoginViewModel owner;

    public SocialLoginObserver(SocialLoginViewModel socialLoginViewModel) {
        this.owner = socialLoginViewModel;
    }

    @Override // m.q.q_2
    public void a(Object o) {
        ResultHolder result = (ResultHolder) o;
        if (result != null) {
            this.owner.result.j(result);
        }
    }
}
