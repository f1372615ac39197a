package app.library.factory;

import app.api.viewmodel.LoginViewModel;
import app.library.viewmodel.SocialSignInViewModel;
import f.y.c.j;
import m.q.x;
import m.q.y;
import org.jetbrains.annotations.NotNull;

/**
 * Takes the same LoginViewModel source type as SocialLoginViewModelFactory; only the class it
 * builds differs.
 */
public final class SocialSignInViewModelFactory extends y.d {
    public LoginViewModel createAndLoginSource;

    public SocialSignInViewModelFactory(@NotNull LoginViewModel loginViewModel) {
        j.e(loginViewModel, "createAndLoginSocialUserDataSourcs");
        this.createAndLoginSource = loginViewModel;
    }

    @Override // m.q.y.d
    @NotNull
    public <T extends x> T a(@NotNull Class<T> cls) {
        j.e(cls, "modelClass");
        return (T) new SocialSignInViewModel(this.createAndLoginSource);
    }
}
