/*
 * Turns the profile JSON returned by a graph me-request into a login on the FragmentLogin reached
 * through the owning FacebookLoginCallback. With an e-mail present it builds a social login object
 * and calls performLogin. When the e-mail is null, or reading it or that login throws, it calls
 * requestSocialLogin with id, name and picture URL instead.
 */
package app.ui.callbacks;

import com.evranix.masterPackage.view.fragment.FragmentLogin;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.net.URL;

import org.json.JSONObject;

public final class FacebookGraphCallback implements GraphRequest.GraphJSONObjectCallback {
    public final FacebookLoginCallback listener;

    @Override
    public final void onCompleted(JSONObject object, GraphResponse response) {
        try {
            // The profile id goes between the fixed graph prefix and the large-size picture query;
            // a missing id throws here, before either login path, and lands in the outer catch.
            URL url = new URL("https://graph.facebook.com/" + object.getString("id") + "/picture?type=large");
            try {
                String email = object.getString("email");
                if (email == null) {
                    FragmentLogin fragmentLogin = this.listener.fragment;
                    String id = object.getString("id");
                    String name = object.getString("name");
                    String imageUrl = url.toString();
                    fragmentLogin.requestSocialLogin(id, name, imageUrl);
                    return;
                }
                this.listener.fragment.performLogin(this.listener.fragment.buildSocialLoginObject(object.getString("id"), "", object.getString("name"), email, url.toString()));
            } catch (Exception e) {
                // no usable e-mail: fall back to the social login request
                FragmentLogin fragmentLogin2 = this.listener.fragment;
                // If id or name is missing at this point, the JSON exception escapes this catch
                // and reaches the outer one.
                String id = object.getString("id");
                String name = object.getString("name");
                String imageUrl = url.toString();
                fragmentLogin2.requestSocialLogin(id, name, imageUrl);
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement is never completed; the original
            // Throwable leaves onCompleted unchanged.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged, as the interface declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public FacebookGraphCallback(FacebookLoginCallback facebookLoginCallback) {
        this.listener = facebookLoginCallback;
    }
}
