/*
 * Robolectric tests of the account area. Each test starts signed in through Google against the
 * local API server, already on the account screen. The tests check the shown profile and the
 * editing of name, gender and birth date, along with the JSON saved under userObject. They also
 * cover the terms page, the refusal of a bad email or name, switching to Arabic with a task
 * restart, and logging out.
 */
package com.evranix.masterPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evranix.GalasatIraqi.R;
import com.evranix.masterPackage.application.MyApplication;
import com.evranix.masterPackage.models.SocialLoginObject;
import com.evranix.masterPackage.view.activity.MainActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.PrefsHelper;
import app.playlist.dialog.ChangeLanguageDialog;
import app.playlist.dialog.LogoutDialogFragment;

/** The account screen, editing the user on the stand-in, changing the language and logging out. */
public class AccountTest extends AppTestBase {

    @Before
    public void signInAndOpenMyAccount() {
        // A fixed ANDROID_ID keeps the device identity the same in every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // English is preselected, which is why the account screen is expected to show
        // R.string.english.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("Locale.Helper.Selected.Language", "en").apply();
        // The Google id set here must still be on the saved user after the edit.
        LoginTest.signInWithGoogle(this, "g-9", "Ann Lee", "ann@example.com");
        click(R.id.myAccount);
        idleUntilDestination(R.id.fragmentMyAccount);
    }

    /**
     * Performs the click and then drains the main looper once; because the condition is already
     * true, idleUntil skips its wait loop and only idles.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idleUntil(() -> true);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private SocialLoginObject savedUser() {
        return new Gson().fromJson(PrefsHelper.getString("userObject", null), SocialLoginObject.class);
    }

    @Test
    public void myAccountShowsTheUserAndEditsItOnTheStandIn() {
        assertEquals("Ann Lee", text(R.id.user_id));
        assertEquals("ann@example.com", text(R.id.email));
        assertEquals(activity.getString(R.string.english), text(R.id.language_txt));
        click(R.id.edit_account_details);
        idleUntilDestination(R.id.fragmentEditAccountDetails);
        EditText first = activity.findViewById(R.id.first_name), second = activity.findViewById(R.id.second_name);
        // The stored full name is expected to be split at the space into the two fields.
        assertEquals("Ann", first.getText().toString());
        assertEquals("Lee", second.getText().toString());
        // Emptied fields must show their hints, first the last name and then the first name.
        second.setText("");
        assertEquals(activity.getString(R.string.last_name), second.getHint().toString());
        first.setText("");
        assertEquals(activity.getString(R.string.entrerfirstname), first.getHint().toString());
        first.setText("Anna");
        second.setText("Marie");
        ((Spinner) activity.findViewById(R.id.gender_spinner)).setSelection(2);
        click(R.id.doflin);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 4 is May; the date is shown as 1990/5/3 and saved as
        // 1990-5-3.
        picker.updateDate(1990, 4, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        assertEquals("1990/5/3", text(R.id.dob));
        click(R.id.save_changes);
        // The toast marks the end of the update round trip, and only then is the saved user read.
        idleUntil(() -> activity.getString(R.string.user_updated).equals(ShadowToast.getTextOfLatestToast()));
        SocialLoginObject user = savedUser();
        assertEquals("Anna Marie", user.getName());
        // Spinner position 2, chosen above, must map to the stored value female.
        assertEquals("female", user.getGender());
        assertEquals("1990-5-3", user.getBirthDate());
        assertEquals("g-9", user.getGoogleId());
        assertEquals("Anna Marie", text(R.id.username));
    }

    @Test
    public void termsOpenTheStoreTerms() {
        click(R.id.terms);
        idleUntilDestination(R.id.webBiew);
        // The terms text from the local API reaches the web destination as its data argument.
        assertEquals("These are the stand-in terms and conditions.", currentFragment().requireArguments().getString("data"));
    }

    @Test
    public void anInvalidNameOrEmailIsRefused() {
        String before = PrefsHelper.getString("userObject", null);
        click(R.id.edit_account_details);
        idleUntilDestination(R.id.fragmentEditAccountDetails);
        EditText first = activity.findViewById(R.id.first_name), email = activity.findViewById(R.id.emailEditText);
        email.setText("ann@");
        click(R.id.save_changes);
        assertEquals(activity.getString(R.string.emailnotvalied), email.getError().toString());
        email.setText("ann@example.org");
        // A one-letter first name is refused even when the email is valid.
        first.setText("A");
        click(R.id.save_changes);
        assertEquals(activity.getString(R.string.notvalidname), first.getError().toString());
        // Lets any posted work run, so that an unintended save would show up in the check below.
        idleUntil(() -> true);
        assertEquals(before, PrefsHelper.getString("userObject", null));
    }

    @Test
    public void changingTheLanguageStoresItAndRestartsInIt() {
        click(R.id.language);
        ChangeLanguageDialog dialog = dialog(ChangeLanguageDialog.class);
        RecyclerView list = dialog.requireView().findViewById(R.id.language_rec);
        // Row 1 of the language list is the row expected to store ar.
        list.getChildAt(1).findViewById(R.id.select_lay).performClick();
        idleUntil(() -> true);
        dialog.requireView().findViewById(R.id.change).performClick();
        assertEquals("ar", PrefsHelper.getString("AppDefaultLanguage", null));
        // The change is applied by starting MainActivity again with FLAG_ACTIVITY_CLEAR_TASK.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A fresh activity from launch() must come up in Arabic and reach home.
        launch();
        assertEquals("ar", activity.getResources().getConfiguration().locale.getLanguage());
        idleUntilDestination(R.id.fragmentMain);
    }

    @Test
    public void logOutClearsTheUserAndReturnsToLogin() {
        click(R.id.log_out);
        LogoutDialogFragment dialog = dialog(LogoutDialogFragment.class);
        // The confirm button is in the dialog's own view and shares the log_out id with the
        // account screen's button.
        dialog.requireView().findViewById(R.id.log_out).performClick();
        idleUntilDestination(R.id.fragmentLogin);
        assertNull(PrefsHelper.getString("userObject", null));
        assertEquals("", text(R.id.username));
        // Logging out also empties the static play queue.
        assertTrue(MyApplication.playlist.isEmpty());
        assertNull(dialog(LogoutDialogFragment.class));
    }

    /**
     * Returns the first fragment of the given type whose dialog exists and is showing, or null;
     * dismissed fragments still held by the manager are skipped.
     */
    @SuppressWarnings("unchecked")
    private <T extends DialogFragment> T dialog(Class<T> type) {
        return (T) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                .findFirst().orElse(null);
    }
}
