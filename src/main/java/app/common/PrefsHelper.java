package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.evranix.masterPackage.application.MyApplication;

import java.util.Set;


import kotlin.jvm.internal.Intrinsics;

/**
 * Static preference access under the app's package name. Every call opens the preferences, uses
 * them, then nulls the static handles, so they are only set during a call.
 */
public final class PrefsHelper {
    public static final PrefsHelper instance = null;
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

    public static final String getString(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        openPrefs();
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        // An absent key returns the caller's default str2 unchanged.
        if (sharedPreferences.contains(str)) {
            SharedPreferences sharedPreferences2 = prefs;
            Intrinsics.checkNotNull(sharedPreferences2);
            str2 = sharedPreferences2.getString(str, str2);
        }
        release();
        return str2;
    }

    public static final void putString(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        openPrefs();
        SharedPreferences.Editor editor_f = editor;
        Intrinsics.checkNotNull(editor_f);
        editor_f.putString(str, str2);
        editor_f = editor;
        Intrinsics.checkNotNull(editor_f);
        // commit() writes synchronously and blocks until the value is stored.
        editor_f.commit();
        release();
    }

    public static final Set<String> getStringSet(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        openPrefs();
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        // Stays null when the key is absent, so callers must handle null.
        Set<String> stringSet = null;
        if (sharedPreferences.contains(str)) {
            SharedPreferences sharedPreferences2 = prefs;
            Intrinsics.checkNotNull(sharedPreferences2);
            stringSet = sharedPreferences2.getStringSet(str, null);
        }
        release();
        return stringSet;
    }

    public static final void putStringSet(String str, Set<String> set) {
        Intrinsics.checkNotNullParameter(str, "key");
        openPrefs();
        SharedPreferences.Editor editor_f = editor;
        Intrinsics.checkNotNull(editor_f);
        // On Android a null set removes the key instead of storing an empty set.
        editor_f.putStringSet(str, set);
        editor_f = editor;
        Intrinsics.checkNotNull(editor_f);
        editor_f.commit();
        release();
    }

    static {
        Context context = MyApplication.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext()");
        packageName = context.getPackageName();
    }
}
