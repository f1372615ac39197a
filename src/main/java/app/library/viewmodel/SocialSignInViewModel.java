/*
 * Starts a social sign-in through the shared LoginViewModel source and exposes the outcome as
 * result, with SocialSignInObserver relaying it.
 */
package app.library.viewmodel;

import app.api.viewmodel.LoginCallback;
import app.api.viewmodel.LoginViewModel;
import app.library.model.ResultHolder;
import com.evranix.masterPackage.models.SocialLoginObject;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import org.jetbrains.annotations.NotNull;

public final class SocialSignInViewModel extends ViewModel {
    public LoginViewModel createAndLoginSource;
    @NotNull
    public MutableLiveData<ResultHolder> result;

    public SocialSignInViewModel(@NotNull LoginViewModel loginViewModel) {
        Intrinsics.checkNotNullParameter(loginViewModel, "createAndLoginSocialUserDataSourcs");
        this.createAndLoginSource = loginViewModel;
        this.result = new MutableLiveData<>();
    }

    /** Sends the user to user/UserLogin; SocialSignInObserver copies the outcome into result. */
    public void requestUserLogged(SocialLoginObject socialLoginObject) {
        // Replaced before the request is enqueued, so the observer attached below starts on a
        // LiveData that holds no earlier value.
        createAndLoginSource.liveResult = new MutableLiveData<>();
        createAndLoginSource.api.socialLogin(socialLoginObject).enqueue(new LoginCallback(createAndLoginSource));
        // Attached after enqueue; LiveData delivers its latest value to a newly added observer, so
        // a result set before this line is still passed on.
        createAndLoginSource.liveResult.observeForever(new SocialSignInObserver(this));
    }
}
