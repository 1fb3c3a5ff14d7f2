// Stand-in for Google Sign-In and the Credentials hint picker (com.google.android.gms:play-services-auth):
// signs nobody in and reaches no Google service; only the members this app calls, so that its code runs.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

/**
 * The client of the newer Google Sign-In API: it gives the intent that starts a sign-in.
 */
public class GoogleSignInClient {

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /**
     * The intent carries no sign-in options, unlike Play services.
     */
    public Intent getSignInIntent() {
        return SignInHubActivity.signInIntent(context);
    }
}
