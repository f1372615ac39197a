/*
 * Builds SocialSignInViewModel for ViewModelProvider around the LoginViewModel source supplied
 * once at construction.
 */
package app.library.factory;

import app.api.viewmodel.LoginViewModel;
import app.library.viewmodel.SocialSignInViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.jetbrains.annotations.NotNull;

public final class SocialSignInViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Shared by every view model this factory creates, so their login requests all go through this
     * one source object.
     */
    public LoginViewModel createAndLoginSource;

    public SocialSignInViewModelFactory(@NotNull LoginViewModel loginViewModel) {
        Intrinsics.checkNotNullParameter(loginViewModel, "createAndLoginSocialUserDataSourcs");
        this.createAndLoginSource = loginViewModel;
    }

    @Override // ViewModelProvider.Factory.create
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // cls is only null-checked; any requested class yields a SocialSignInViewModel.
        return (T) new SocialSignInViewModel(this.createAndLoginSource);
    }
}
