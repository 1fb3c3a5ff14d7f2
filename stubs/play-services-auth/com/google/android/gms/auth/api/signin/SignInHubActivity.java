// Stand-in for Google Sign-In and the Credentials hint picker (com.google.android.gms:play-services-auth):
// signs nobody in and reaches no Google service; only the members this app calls, so that its code runs.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.Status;

/**
 * The screen that the sign-in and hint-picker intents open. It shows nothing and finishes at
 * once: with the account set by {@link GoogleSignIn#setTestAccount} (or the hint set by
 * {@link HintRequest#setTestHints}) it answers RESULT_OK with it, otherwise RESULT_CANCELED, the
 * answer of a user who backs out. The app's manifest must declare it.
 */
public class SignInHubActivity extends Activity {

    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    static final int SIGN_IN_CANCELLED = 12501;

    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final String ACTION_HINT = "com.google.android.gms.auth.api.credentials.PICKER";
    private static final String EXTRA_STATUS = "googleSignInStatus";
    private static final String EXTRA_PHONE = "hintPhoneNumber";
    private static final String EXTRA_EMAIL = "hintEmailAddress";

    public static Intent signInIntent(Context context) {
        return new Intent(context, SignInHubActivity.class).setAction(ACTION_SIGN_IN);
    }

    public static PendingIntent hintPickerIntent(Context context, boolean phoneNumber, boolean email) {
        Intent intent = new Intent(context, SignInHubActivity.class).setAction(ACTION_HINT)
                .putExtra(EXTRA_PHONE, phoneNumber)
                .putExtra(EXTRA_EMAIL, email);
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Reads the result data of a sign-in: the account it carries; with data that did not come
     * from this screen, the account set by the test, if any; otherwise a cancelled result.
     */
    public static GoogleSignInResult signInResult(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.from(data);
        // Unlike Play services, data without this screen's status extra, a null intent included,
        // still gives the account set by the test.
        if (account == null && (data == null || !data.hasExtra(EXTRA_STATUS))) {
            account = GoogleSignIn.getTestAccount();
        }
        if (account != null) {
            return new GoogleSignInResult(account, new Status(0));
        }
        int code = data == null ? SIGN_IN_CANCELLED : data.getIntExtra(EXTRA_STATUS, SIGN_IN_CANCELLED);
        return new GoogleSignInResult(null, new Status(code, "Sign-in cancelled: no Google account is set"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Intent result = new Intent();
        if (ACTION_HINT.equals(request.getAction())) {
            String hint = HintRequest.testHint(request.getBooleanExtra(EXTRA_PHONE, false),
                    request.getBooleanExtra(EXTRA_EMAIL, false));
            if (hint != null) {
                result.putExtra(Credential.EXTRA_KEY, new Credential(hint));
                setResult(RESULT_OK, result);
            } else {
                setResult(RESULT_CANCELED, result);
            }
        } else {
            GoogleSignInAccount account = GoogleSignIn.getTestAccount();
            if (account != null) {
                account.putInto(result);
                result.putExtra(EXTRA_STATUS, 0);
                setResult(RESULT_OK, result);
            } else {
                result.putExtra(EXTRA_STATUS, SIGN_IN_CANCELLED);
                setResult(RESULT_CANCELED, result);
            }
        }
        finish();
    }
}
