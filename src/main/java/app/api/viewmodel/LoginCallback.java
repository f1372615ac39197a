/*
 * Completes the social login call through LoginViewModel's one shared ResultHolder: 200 with the
 * user wrapped in an IsUserCreatedModel, 124 for any other HTTP code, and 123 when no response
 * arrives.
 */
package app.api.viewmodel;

import com.evranix.masterPackage.models.IsUserCreatedModel;
import com.evranix.masterPackage.models.SocialLoginObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class LoginCallback implements Callback<SocialLoginObject> {

    public final LoginViewModel viewModel;

    @Override
    public void onFailure(Call<SocialLoginObject> call, Throwable t) {
        viewModel.currentResult.statusCode = 123;
        viewModel.liveResult.setValue(viewModel.currentResult);

    }

    @Override
    public void onResponse(Call<SocialLoginObject> call, Response<SocialLoginObject> response) {
        if (response.raw().code() == 200) {
            viewModel.currentResult.statusCode = 200;
            IsUserCreatedModel iuc = new IsUserCreatedModel();
            // The created flag is set to true on every 200 whatever the body says, and the body is
            // stored even when it is null.
            iuc.setUserCreated(true);
            iuc.setSocialLoginObject(response.body());
            viewModel.currentResult.data = iuc;
        } else {
            // Data is left as the previous call set it.
            viewModel.currentResult.statusCode = 124;
        }
        viewModel.liveResult.setValue(viewModel.currentResult);
    }

    public LoginCallback(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
