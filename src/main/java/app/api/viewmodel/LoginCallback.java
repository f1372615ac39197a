package app.api.viewmodel;

import com.evranix.masterPackage.models.IsUserCreatedModel;
import com.evranix.masterPackage.models.SocialLoginObject;

import v.c0;
import v.d;
import v.f_2;

/**
 * Writes the login outcome into viewModel.currentResult: 200 with an IsUserCreatedModel, 124 for
 * any other value, 123 on the Throwable path.
 */
public final class LoginCallback implements f_2<SocialLoginObject> {

    public final LoginViewModel viewModel;

    @Override
    public void a(d<SocialLoginObject> call, Throwable t) {
        viewModel.currentResult.statusCode = 123;
        // the message is read but not stored in the result
        String message = t.getLocalizedMessage().toString();
        viewModel.liveResult.j(viewModel.currentResult);

    }

    @Override
    public void b(d<SocialLoginObject> call, c0<SocialLoginObject> response) {
        if (response.a.j_2 == 200) {
            viewModel.currentResult.statusCode = 200;
            IsUserCreatedModel iuc = new IsUserCreatedModel();
            // Set to true on every 200 path, whatever the body contains.
            iuc.setUserCreated(true);
            iuc.setSocialLoginObject(response.b);
            viewModel.currentResult.data = iuc;
        } else {
            viewModel.currentResult.statusCode = 124;
        }
        viewModel.liveResult.j(viewModel.currentResult);
    }

    public LoginCallback(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
