// Stand-in for Google Sign-In and the Credentials hint picker (com.google.android.gms:play-services-auth):
// signs nobody in and reaches no Google service; only the members this app calls, so that its code runs.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

/**
 * A signed-in Google account. None exists unless a run or a test makes one with
 * {@link #forTest} and sets it with {@link GoogleSignIn#setTestAccount}.
 */
public class GoogleSignInAccount {

    private static final String EXTRA_PREFIX = "googleSignInAccount.";

    private final String id;
    private final String email;
    private final String displayName;
    private final String idToken;
    private final Uri photoUrl;

    private GoogleSignInAccount(String id, String email, String displayName, String idToken, Uri photoUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
        this.photoUrl = photoUrl;
    }

    /**
     * Test hook: an account to sign in with; photoUrl may be null.
     */
    public static GoogleSignInAccount forTest(String id, String email, String displayName, String idToken, String photoUrl) {
        return new GoogleSignInAccount(id, email, displayName, idToken, photoUrl == null ? null : Uri.parse(photoUrl));
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the e-mail given to forTest whatever options were set, unlike Play services, which
     * gives null unless requestEmail() was asked for.
     */
    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns the token given to forTest, unlike Play services, which gives null unless
     * requestIdToken was asked for.
     */
    public String getIdToken() {
        return idToken;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    void putInto(Intent intent) {
        intent.putExtra(EXTRA_PREFIX + "id", id);
        intent.putExtra(EXTRA_PREFIX + "email", email);
        intent.putExtra(EXTRA_PREFIX + "displayName", displayName);
        intent.putExtra(EXTRA_PREFIX + "idToken", idToken);
        intent.putExtra(EXTRA_PREFIX + "photoUrl", photoUrl == null ? null : photoUrl.toString());
    }

    static GoogleSignInAccount from(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_PREFIX + "id")) {
            return null;
        }
        return forTest(intent.getStringExtra(EXTRA_PREFIX + "id"),
                intent.getStringExtra(EXTRA_PREFIX + "email"),
                intent.getStringExtra(EXTRA_PREFIX + "displayName"),
                intent.getStringExtra(EXTRA_PREFIX + "idToken"),
                intent.getStringExtra(EXTRA_PREFIX + "photoUrl"));
    }
}
