/*
 * Starts the app from nothing and waits for the login destination, then checks what the splash
 * stored on the way: the api root URL in ApiConfig, non-empty section groups, and the chosen
 * language under "AppDefaultLanguage" in PrefsHelper and under the locale key in the default
 * shared preferences. Other tests preset a saved language, add a language with no prefix to the
 * api's list, or fail the languages request once to reach the retry dialog.
 */
package com.evranix.masterPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.evranix.GalasatIraqi.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.common.ApiConfig;
import app.common.PrefsHelper;
import app.playlist.dialog.NoInternetDialogFragment;

/** The start: splash loads the store configuration, languages and section groups, then opens login. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashTest extends AppTestBase {

    @Test
    public void startReachesLoginThroughTheSplash() throws Exception {
        launch();
        idleUntilDestination(R.id.fragmentLogin);
        // The configuration the splash loads sets ApiConfig's URL to the api object's root.
        assertEquals(api.rootUrl(), ApiConfig.INSTANCE.getApiURL());
        assertTrue(ApiConfig.sectionGroups.size() > 0);
        // the device language (en) is chosen among several and remembered
        assertEquals("en", PrefsHelper.getString("AppDefaultLanguage", null));
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(activity).getString("Locale.Helper.Selected.Language", null));
        System.out.println("reached: login screen, " + screenshot("login"));
    }

    @Test
    public void aSavedLanguageWinsOverTheDeviceLanguage() {
        PrefsHelper.putString("AppDefaultLanguage", "ar");
        launch();
        idleUntilDestination(R.id.fragmentLogin);
        assertEquals("ar", PrefsHelper.getString("AppDefaultLanguage", null));
        // Every language flagged as selected must have the prefix ar.
        assertTrue(ApiConfig.languages.stream().filter(l -> l.isSelected()).allMatch(l -> "ar".equals(l.getPrefix())));
    }

    @Test
    public void aLanguageWithoutAPrefixIsPassedOverWhenTheDeviceLanguageIsChosen() {
        // The key is spelled orginalName as the JSON uses it; with no prefix this entry is skipped
        // and en is still chosen.
        api.addLanguage("{\"orginalName\":\"Kurdish\"}");
        launch();
        idleUntilDestination(R.id.fragmentLogin);
        assertEquals("en", PrefsHelper.getString("AppDefaultLanguage", null));
    }

    @Test
    public void aFailedStepShowsTheRetryDialogAndRetryCompletes() {
        api.failNext("languages", 500);
        launch();
        idleUntil(() -> dialog() != null);
        NoInternetDialogFragment dialog = dialog();
        assertEquals(activity.getString(R.string.something_go_wrong), ((TextView) dialog.requireView().findViewById(R.id.message)).getText().toString());
        // After the failure the app stays on the splash destination until retry is tapped.
        assertEquals(R.id.splashFragment, currentDestination());
        dialog.requireView().findViewById(R.id.retry).performClick();
        idleUntilDestination(R.id.fragmentLogin);
        assertNull(dialog());
    }
}
