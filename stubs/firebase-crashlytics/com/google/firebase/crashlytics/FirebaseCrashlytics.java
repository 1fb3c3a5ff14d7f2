// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): records nothing and
// sends nothing; only the members this app calls, so that its code runs.
package com.google.firebase.crashlytics;

/**
 * Crash reporter; keeps nothing.
 */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the id, which Crashlytics attaches to reports.
     */
    public void setUserId(String identifier) {
    }
}
