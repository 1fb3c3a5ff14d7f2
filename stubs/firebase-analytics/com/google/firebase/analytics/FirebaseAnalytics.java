// Stand-in for Google Analytics for Firebase (com.google.firebase:firebase-analytics): records
// nothing and sends nothing; only the members this app calls, so that its code runs.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Analytics event logger; each event is only written to the log.
 */
public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static final class Event {
        public static final String SIGN_UP = "sign_up";

        private Event() {
        }
    }

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "not sent: " + name + " " + params);
    }
}
