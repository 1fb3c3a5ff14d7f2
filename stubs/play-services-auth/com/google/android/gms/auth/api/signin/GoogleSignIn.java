// Stand-in for Google Sign-In and the Credentials hint picker (com.google.android.gms:play-services-auth):
// signs nobody in and reaches no Google service; only the members this app calls, so that its code runs.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Google Sign-In entry points. With no account set by a run or a test, every sign-in ends
 * cancelled (status code 12501, SIGN_IN_CANCELLED), as when the user backs out of the chooser.
 */
public final class GoogleSignIn {

    /**
     * Test-only state, absent from the real SDK.
     */
    private static GoogleSignInAccount testAccount;

    private GoogleSignIn() {
    }

    /**
     * Test hook: the account that sign-ins end with; null makes them end cancelled again.
     */
    public static void setTestAccount(GoogleSignInAccount account) {
        testAccount = account;
    }

    static GoogleSignInAccount getTestAccount() {
        return testAccount;
    }

    /**
     * The options are ignored here; the real client uses them to choose the requested scopes and
     * ID token.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /**
     * Reads a sign-in activity result: a finished task holding the account, or failed with an
     * {@link ApiException} carrying the status.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInResult result = SignInHubActivity.signInResult(data);
        if (result.isSuccess()) {
            return Tasks.forResult(result.getSignInAccount());
        }
        return Tasks.forException(new ApiException(result.getStatus()));
    }
}
