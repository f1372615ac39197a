/*
 * Builds SocialLoginViewModel for ViewModelProvider around the LoginViewModel source supplied once
 * at construction.
 */
package app.library.factory;

import app.api.viewmodel.LoginViewModel;
import app.library.viewmodel.SocialLoginViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.jetbrains.annotations.NotNull;

public final class SocialLoginViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public LoginViewModel createAndLoginSource;

    public SocialLoginViewModelFactory(@NotNull LoginViewModel loginViewModel) {
        // A null source fails here, at factory construction, rather than later inside create.
        Intrinsics.checkNotNullParameter(loginViewModel, "createAndLoginSocialUserDataSourcs");
        this.createAndLoginSource = loginViewModel;
    }

    @Override // ViewModelProvider.Factory.create
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Each call yields a new SocialLoginViewModel sharing the same createAndLoginSource; cls
        // only passes the null check.
        return (T) new SocialLoginViewModel(this.createAndLoginSource);
    }
}
