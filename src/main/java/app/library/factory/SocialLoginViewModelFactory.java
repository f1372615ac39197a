package app.library.factory;

import app.api.viewmodel.LoginViewModel;
import app.library.viewmodel.SocialLoginViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Mirrors SocialSignInViewModelFactory but builds SocialLoginViewModel.
 */
public final class SocialLoginViewModelFactory extends y.d {
    public LoginViewModel createAndLoginSource;

    public SocialLoginViewModelFactory(@NotNull LoginViewModel loginViewModel) {
        j.e(loginViewModel, "createAndLoginSocialUserDataSourcs");
        this.createAndLoginSource = loginViewModel;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        return (T) new SocialLoginViewModel(this.createAndLoginSource);
    }
}
