// Stand-in for the Firebase class com.google.firebase.iid.FirebaseInstanceId.
package com.google.firebase.iid;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Always null here; the library returns a token once one exists.
     */
    public String getToken() {
        return null;
    }
}
