// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): talks to no Facebook server;
// only the members this app calls, so that its code runs.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;

import org.json.JSONObject;

/**
 * Runs Facebook logins. No Facebook account can sign in here: a login ends in the callback's
 * {@code onCancel}, unless a run or a test has set an account with {@link #setTestAccount}; then
 * it succeeds with that account's token, and the "me" Graph request answers with its profile.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private static String testUserId;
    private static String testToken;
    private static JSONObject testProfile;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Test hook: the account that the next logins sign in with. {@code profile} is what the "me"
     * Graph request returns (e.g. id, name, email, picture.data.url). A null token removes it.
     */
    public static void setTestAccount(String userId, String token, JSONObject profile) {
        testUserId = userId;
        testToken = token;
        testProfile = profile;
    }

    /**
     * The profile the "me" request returns for this token, or null when it is not the set
     * account's token.
     */
    public static JSONObject testProfile(AccessToken accessToken) {
        if (accessToken == null || testToken == null || !testToken.equals(accessToken.getToken())) {
            return null;
        }
        return testProfile;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * Starts a login for a LoginButton; the callback is told on the main thread.
     */
    public void logIn(final FacebookCallback<LoginResult> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (testToken == null) {
                    callback.onCancel();
                    return;
                }
                AccessToken accessToken = new AccessToken(testToken, testUserId);
                AccessToken.setCurrentAccessToken(accessToken);
                callback.onSuccess(new LoginResult(accessToken));
            }
        });
    }
}
