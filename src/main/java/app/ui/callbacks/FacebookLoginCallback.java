/*
 * Starts the profile fetch after a successful login: onSuccess takes the access token from the
 * result and builds a me-request whose completion goes to a FacebookGraphCallback wrapping this
 * object. It then runs that request asynchronously. The graph callback reaches the login fragment
 * through this object's fragment field, so both work on the same FragmentLogin.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.view.fragment.FragmentLogin;

/**
 * Login callback. onCancel and onError only show a toast; onSuccess requests the profile fields used by
 * FacebookGraphCallback.
 */
public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final FragmentLogin fragment;

    @Override
    public void onCancel() {
        Toast.makeText(this.fragment.requireContext(), R.string.fb_login_canceled, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(FacebookException error) {
        Toast.makeText(this.fragment.requireContext(), R.string.failed_to_login, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        AccessToken accessToken;
        // A null result gives a null token, which is still passed to newMeRequest rather than
        // ending the login here.
        if (loginResult != null) {
            accessToken = loginResult.getAccessToken();
        } else {
            accessToken = null;
        }
        GraphRequest.GraphJSONObjectCallback facebookGraphCallback = new FacebookGraphCallback(this);
        GraphRequest request = GraphRequest.newMeRequest(accessToken, facebookGraphCallback);
        Bundle bundle = new Bundle();
        // FacebookGraphCallback reads id, name and email from this list; the other fields are
        // requested but not read there.
        bundle.putString("fields", "id,name,link,birthday,gender,email");
        // The field bundle is set before executeAsync(), so the request carries it.
        request.setParameters(bundle);
        request.executeAsync();
    }

    public FacebookLoginCallback(FragmentLogin fragmentLogin) {
        this.fragment = fragmentLogin;
    }
}
