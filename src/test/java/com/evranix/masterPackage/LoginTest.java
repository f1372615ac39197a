/*
 * Drives the sign-in screen under Robolectric: each test launches the activity through
 * AppTestBase, waits for the login destination, clicks views, and checks toasts, navigation
 * destinations, dialogs and the user JSON that login saves in PrefsHelper. Google sign-in finishes
 * in two steps: an account is handed to GoogleSignIn before the button is clicked, and then
 * RESULT_OK is fed back for the intent the activity started. Facebook is primed the same way
 * through LoginManager.handOver. Server failures are armed with api.failNext before the action
 * they should hit, so the order of arming and clicking matters.
 */
package com.evranix.masterPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.models.SocialLoginObject;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.viewmodel.LoginCallback;
import app.api.viewmodel.LoginViewModel;
import app.common.ConstantKeys;
import app.common.PrefsHelper;
import app.playlist.dialog.EmailAddressDialog;
import app.playlist.dialog.NoInternetDialogFragment;

/** Sign-in: terms, Google and Facebook through the stand-ins, the server login and its retry. */
public class LoginTest extends AppTestBase {

    /** A device has an ANDROID_ID, which the sign-in sends; Robolectric starts without one. */
    @Before
    public void deviceId() {
        // Runs before every test, so the id is already set when launch() is called inside each
        // test; the value itself carries no meaning.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
    }

    /**
     * The condition already holds, so idleUntil can return after one pass, which lets work posted
     * by the click run before the caller asserts.
     */
    private void clickView(int id) {
        activity.findViewById(id).performClick();
        idleUntil(() -> true);
    }

    /** From the start: accepts the terms and signs in with the Google account handed to the stand-in. */
    static void signInWithGoogle(AppTestBase t, String id, String name, String email) {
        t.launch();
        t.idleUntilDestination(R.id.fragmentLogin);
        // Without this click the Google button only shows the must-accept toast, as the first test
        // shows.
        t.activity.findViewById(R.id.accept_terms_and_condition).performClick();
        // The account must be handed over before the click, because the click starts the sign-in
        // activity for a result.
        GoogleSignIn.handOver(new GoogleSignInAccount(id, name, email, null));
        t.activity.findViewById(R.id.google_sign).performClick();
        // Robolectric records the intent started for a result instead of running it; replying with
        // RESULT_OK and an empty Intent completes the sign-in.
        Intent started = shadowOf(t.activity).getNextStartedActivityForResult().intent;
        shadowOf(t.activity).receiveResult(started, Activity.RESULT_OK, new Intent());
        // Reaching the main destination is the sign of a successful server login; a failed login
        // never gets there.
        t.idleUntilDestination(R.id.fragmentMain);
    }

    /**
     * Returns null when no user was saved, because Gson.fromJson yields null for a null string.
     */
    private SocialLoginObject savedUser() {
        return new Gson().fromJson(PrefsHelper.getString("userObject", null), SocialLoginObject.class);
    }

    @Test
    public void signInNeedsTheTermsThenGoogleReachesHomeWithTheUser() {
        launch();
        idleUntilDestination(R.id.fragmentLogin);
        // With the terms not yet accepted, both the Google button and skip-login keep the user on
        // the login screen.
        clickView(R.id.google_sign);
        assertEquals(activity.getString(R.string.must_accept_terms_and_condition), ShadowToast.getTextOfLatestToast());
        clickView(R.id.skip_login);
        assertEquals(R.id.fragmentLogin, currentDestination());

        // The helper calls launch() again, so the full flow starts from a fresh login screen.
        signInWithGoogle(this, "g-1", "Ann Lee", "ann@example.com");
        // The saved JSON must carry the Google id and email of the handed-over account, appId "3",
        // and a userId equal to ConstantKeys.uuid.
        SocialLoginObject user = savedUser();
        assertEquals("g-1", user.getGoogleId());
        assertEquals("ann@example.com", user.getSocialEmail());
        assertEquals("3", user.getAppId());
        assertEquals(user.getUserId(), ConstantKeys.uuid);
        assertEquals("Ann Lee", ((TextView) activity.findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void aFailedLoginShowsTheRetryDialogAndRetrySignsIn() {
        // Armed before launch, so the first userlogin call gets a 500; the retry must then
        // succeed, so only that one call fails.
        api.failNext("userlogin", 500);
        launch();
        idleUntilDestination(R.id.fragmentLogin);
        clickView(R.id.accept_terms_and_condition);
        GoogleSignIn.handOver(new GoogleSignInAccount("g-2", "Bo Day", "bo@example.com", null));
        clickView(R.id.google_sign);
        // Same result handshake as signInWithGoogle, done inline because the helper would wait for
        // the main destination, which the failed login never reaches.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        idleUntil(() -> dialog(NoInternetDialogFragment.class) != null);
        NoInternetDialogFragment retry = dialog(NoInternetDialogFragment.class);
        assertEquals(activity.getString(R.string.something_go_wrong), ((TextView) retry.requireView().findViewById(R.id.message)).getText().toString());
        // Retry must repeat the login with the same account, which the saved email proves.
        retry.requireView().findViewById(R.id.retry).performClick();
        idleUntilDestination(R.id.fragmentMain);
        assertEquals("bo@example.com", savedUser().getSocialEmail());
        // a network error without a message is a failure like any other
        LoginViewModel login = new LoginViewModel(null);
        // The Call argument is null, so the callback has to report the failure without using it;
        // the test expects status code 123 in liveResult.
        new LoginCallback(login).onFailure(null, new java.net.SocketTimeoutException());
        assertEquals(123, login.liveResult.getValue().statusCode);
    }

    @Test
    public void facebookWithoutAnEmailAsksForOneAndRefusesABadAddress() {
        launch();
        idleUntilDestination(R.id.fragmentLogin);
        clickView(R.id.fb_sign);
        assertEquals(activity.getString(R.string.must_accept_terms_and_condition), ShadowToast.getTextOfLatestToast());
        clickView(R.id.accept_terms_and_condition);
        // A null email makes the app ask for one in EmailAddressDialog before it completes the
        // login.
        LoginManager.handOver("fb-7", "Cy Fox", null, "https://graph.example/7.png");
        clickView(R.id.fb_sign);
        idleUntil(() -> dialog(EmailAddressDialog.class) != null);
        EmailAddressDialog ask = dialog(EmailAddressDialog.class);
        EditText email = ask.requireView().findViewById(R.id.email);
        email.setText("not-an-address");
        ask.requireView().findViewById(R.id.ok).performClick();
        // An invalid address sets an error on the field and leaves the dialog open.
        assertEquals(activity.getString(R.string.emailnotvalied), email.getError().toString());
        assertNotNull(dialog(EmailAddressDialog.class));
        email.setText("cy@example.com");
        ask.requireView().findViewById(R.id.ok).performClick();
        idleUntilDestination(R.id.fragmentMain);
        SocialLoginObject user = savedUser();
        assertEquals("fb-7", user.getFacebookId());
        assertEquals("cy@example.com", user.getSocialEmail());
        // The saved image is built from the Facebook id, not taken from the picture URL passed to
        // handOver.
        assertTrue(user.getUserImg().contains("graph.facebook.com/fb-7/picture"));
    }

    @Test
    public void turningTheDeviceClosesTheEmailDialogAndKeepsOneServiceBinding() {
        launch();
        idleUntilDestination(R.id.fragmentLogin);
        clickView(R.id.accept_terms_and_condition);
        LoginManager.handOver("fb-8", "Di Ray", null, null);
        clickView(R.id.fb_sign);
        idleUntil(() -> dialog(EmailAddressDialog.class) != null);
        // recreate() destroys the activity and builds a new one, so the activity field has to be
        // pointed at the new instance before anything is looked up.
        controller.recreate();
        activity = controller.get();
        idleUntil(() -> true);
        // the re-created dialog has no login to answer to
        assertNull(dialog(EmailAddressDialog.class));
        assertEquals(R.id.fragmentLogin, currentDestination());
        // the destroyed activity's binding to the notification service is undone
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }

    @Test
    public void theTermsOpenThenSkipLoginWithThemAcceptedGoesHome() {
        launch();
        idleUntilDestination(R.id.fragmentLogin);
        // The terms link opens the web view destination and passes the terms text as the "data"
        // argument.
        clickView(R.id.open_terms_and_condition);
        idleUntilDestination(R.id.webBiew);
        assertEquals("These are the stand-in terms and conditions.", currentFragment().requireArguments().getString("data"));
        activity.onBackPressed();
        idleUntilDestination(R.id.fragmentLogin);
        clickView(R.id.accept_terms_and_condition);
        // Accepting the terms switches the checkbox image to ic_selected.
        assertEquals(R.drawable.ic_selected, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.accept_terms_image)).getDrawable()).getCreatedFromResId());
        clickView(R.id.skip_login);
        idleUntilDestination(R.id.fragmentMain);
        // Skip-login goes home without saving any user object.
        assertNull(PrefsHelper.getString("userObject", null));
    }

    @SuppressWarnings("unchecked")
    private <T extends DialogFragment> T dialog(Class<T> type) {
        return (T) java.util.stream.Stream.concat(activity.getSupportFragmentManager().getFragments().stream(),
                        currentFragment().getParentFragmentManager().getFragments().stream())
                .filter(f -> type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                .findFirst().orElse(null);
    }
}
