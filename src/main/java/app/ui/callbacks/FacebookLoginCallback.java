package app.ui.callbacks;

import android.os.Bundle;
import android.widget.Toast;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.view.fragment.FragmentLogin;

/**
 * Login callback. b and c only show a toast; a requests the profile fields used by
 * FacebookGraphCallback.
 */
public final class FacebookLoginCallback implements n.f.h {
    public final FragmentLogin fragment;

    @Override
    public void b() {
        Toast.makeText(this.fragment.w0(), R.string.fb_login_canceled, Toast.LENGTH_LONG).show();
    }

    @Override
    public void c(n.f.j error) {
        Toast.makeText(this.fragment.w0(), R.string.failed_to_login, Toast.LENGTH_LONG).show();
    }

    @Override
    public void a(Object obj) {
        n.f.a accessToken;
        n.f.m0.w loginResult = (n.f.m0.w) obj;
        // A null result still sends the request, with a null token.
        if (loginResult != null) {
            accessToken = loginResult.a;
        } else {
            accessToken = null;
        }
        n.f.s_2.e facebookGraphCallback = new FacebookGraphCallback(this);
        n.f.s_2 request = new n.f.s_2(accessToken, "me", null, null, new n.f.r_2(facebookGraphCallback));
        Bundle bundle = new Bundle();
        // FacebookGraphCallback reads id, name and email, so those must stay in this list.
        bundle.putString("fields", "id,name,link,birthday,gender,email");
        // The field bundle is set before e(), so the request carries it.
        request.f = bundle;
        request.e();
    }

    public FacebookLoginCallback(FragmentLogin fragmentLogin) {
        this.fragment = fragmentLogin;
    }
}
