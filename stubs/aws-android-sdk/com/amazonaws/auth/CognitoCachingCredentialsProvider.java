// Stand-in for the AWS Mobile SDK for Android (com.amazonaws:aws-android-sdk-*): reaches no AWS service;
// only the members this app calls, so that its code runs. Uploads are copied into a local folder.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

/**
 * Credentials of an Amazon Cognito identity pool; no credentials are fetched here.
 */
public class CognitoCachingCredentialsProvider {

    private final Context context;
    private final String identityPoolId;
    private final Regions region;

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        this.context = context;
        this.identityPoolId = identityPoolId;
        this.region = region;
    }

    public Context getContext() {
        return context;
    }
}
