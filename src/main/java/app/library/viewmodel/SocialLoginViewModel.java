/*
 * Holds the social login source and the result LiveData that SocialLoginObserver fills with
 * non-null outcomes.
 */
package app.library.viewmodel;

import app.api.viewmodel.LoginViewModel;
import app.library.model.ResultHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import org.jetbrains.annotations.NotNull;

public final class SocialLoginViewModel extends ViewModel {
    public LoginViewModel createAndLoginSource;
    public MutableLiveData<ResultHolder> result;

    public SocialLoginViewModel(@NotNull LoginViewModel loginViewModel) {
        Intrinsics.checkNotNullParameter(loginViewModel, "createAndLoginSocialUserDataSourcs");
        this.createAndLoginSource = loginViewModel;
        // Created empty, so observers see nothing until the first outcome is set.
        this.result = new MutableLiveData<>();
    }
}
