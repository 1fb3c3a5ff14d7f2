// Stand-in for Google Sign-In and the Credentials hint picker (com.google.android.gms:play-services-auth):
// signs nobody in and reaches no Google service; only the members this app calls, so that its code runs.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The Credentials API: here only the hint picker, which offers the phone numbers or e-mail
 * addresses of the device's accounts.
 */
public interface CredentialsApi {

    PendingIntent getHintPickerIntent(GoogleApiClient client, HintRequest request);
}
