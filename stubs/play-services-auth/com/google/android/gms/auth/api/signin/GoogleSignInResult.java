// Stand-in for Google Sign-In and the Credentials hint picker (com.google.android.gms:play-services-auth):
// signs nobody in and reaches no Google service; only the members this app calls, so that its code runs.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

/**
 * The end of a Google sign-in: a status and, on success, the account.
 */
public class GoogleSignInResult {

    private final GoogleSignInAccount account;
    private final Status status;

    GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    public boolean isSuccess() {
        return status.isSuccess();
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    public Status getStatus() {
        return status;
    }
}
