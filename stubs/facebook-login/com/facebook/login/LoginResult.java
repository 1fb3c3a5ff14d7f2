// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): talks to no Facebook server;
// only the members this app calls, so that its code runs.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * The result of a successful Facebook login.
 */
public class LoginResult {

    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
