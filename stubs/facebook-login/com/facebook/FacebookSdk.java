// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): talks to no Facebook server;
// only the members this app calls, so that its code runs.
package com.facebook;

import android.content.Context;

/**
 * The SDK's global state. The app only asks it for the application context.
 */
public final class FacebookSdk {

    private FacebookSdk() {
    }

    /**
     * The running application's context, the one the real SDK keeps from its initialisation.
     */
    public static Context getApplicationContext() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) application;
        } catch (Exception e) {
            throw new FacebookException("No running application: " + e);
        }
    }
}
