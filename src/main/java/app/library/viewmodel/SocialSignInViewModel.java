package app.library.viewmodel;

import app.api.viewmodel.LoginViewModel;
import app.library.model.ResultHolder;
import f.y.c.j;
import m.q.p_2;
import m.q.x;
import org.jetbrains.annotations.NotNull;

/**
 * Same shape as SocialLoginViewModel: one login source and one result, which SocialSignInObserver
 * writes.
 */
public final class SocialSignInViewModel extends x {
    public LoginViewModel createAndLoginSource;
    @NotNull
    public p_2<ResultHolder> result;

    public SocialSignInViewModel(@NotNull LoginViewModel loginViewModel) {
        j.e(loginViewModel, "createAndLoginSocialUserDataSourcs");
        this.createAndLoginSource = loginViewModel;
        this.result = new p_2<>();
    }
}
