// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): talks to no Facebook server;
// only the members this app calls, so that its code runs.
package com.facebook;

import android.content.Intent;

/**
 * Where an activity hands its activity results so that Facebook callbacks can fire. In this
 * stand-in the login answers without an activity of its own (see
 * {@link com.facebook.login.LoginManager}), so no result here belongs to Facebook.
 */
public interface CallbackManager {

    /**
     * @return whether the result was a Facebook one; always false here
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
