// Stand-in for the Firebase class com.google.firebase.crashlytics.FirebaseCrashlytics.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Ignored here; Crashlytics stores this setting.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
