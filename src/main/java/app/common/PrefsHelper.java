/*
 * Wraps the app's private SharedPreferences file, named after the package name that the static
 * initializer reads. Each getter and setter calls openPrefs(), does one read or one committed
 * write, then calls release() to null both static fields, so prefs and editor are non-null only
 * during a call. The string-set methods follow the same pattern as the string methods.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.evranix.masterPackage.application.MyApplication;

import java.util.Set;


import kotlin.jvm.internal.Intrinsics;

public final class PrefsHelper {
    /**
     * Read once when the class loads, so MyApplication's context must already exist the first time
     * this class is touched.
     */
    public static final String packageName;
    public static SharedPreferences.Editor editor;
    public static SharedPreferences prefs;

    public static final void openPrefs() {
        prefs = MyApplication.getAppContext().getSharedPreferences(packageName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static final void release() {
        prefs = null;
        editor = null;
    }

    /**
     * For example, getString("k", "x") returns "x" when "k" is absent, otherwise the stored value.
     */
    public static final String getString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        openPrefs();
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        // An absent key returns the caller's defaultValue unchanged.
        if (sharedPreferences.contains(key)) {
            SharedPreferences sharedPreferences2 = prefs;
            Intrinsics.checkNotNull(sharedPreferences2);
            defaultValue = sharedPreferences2.getString(key, defaultValue);
        }
        release();
        return defaultValue;
    }

    public static final void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        openPrefs();
        SharedPreferences.Editor prefsEditor = editor;
        Intrinsics.checkNotNull(prefsEditor);
        prefsEditor.putString(key, value);
        prefsEditor = editor;
        Intrinsics.checkNotNull(prefsEditor);
        // commit() writes synchronously and finishes before the editor is released.
        prefsEditor.commit();
        release();
    }

    public static final Set<String> getStringSet(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        openPrefs();
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        // Stays null when the key is absent, so callers get null rather than an empty set.
        Set<String> stringSet = null;
        if (sharedPreferences.contains(key)) {
            SharedPreferences sharedPreferences2 = prefs;
            Intrinsics.checkNotNull(sharedPreferences2);
            stringSet = sharedPreferences2.getStringSet(key, null);
        }
        release();
        return stringSet;
    }

    public static final void putStringSet(String key, Set<String> value) {
        Intrinsics.checkNotNullParameter(key, "key");
        openPrefs();
        SharedPreferences.Editor prefsEditor = editor;
        Intrinsics.checkNotNull(prefsEditor);
        prefsEditor.putStringSet(key, value);
        prefsEditor = editor;
        Intrinsics.checkNotNull(prefsEditor);
        prefsEditor.commit();
        release();
    }

    static {
        // The checks fail at class load if the application context is null.
        Context context = MyApplication.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext()");
        packageName = context.getPackageName();
    }
}
