// Stand-in for the AWS Mobile SDK for Android (com.amazonaws:aws-android-sdk-*): reaches no AWS service;
// only the members this app calls, so that its code runs. Uploads are copied into a local folder.
package com.amazonaws.services.s3;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;

/**
 * An Amazon S3 client; it is only handed to the transfer utility.
 */
public class AmazonS3Client {

    private final CognitoCachingCredentialsProvider credentialsProvider;
    private Region region;

    public AmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    /**
     * Only stores the region, whereas the real client sends its requests to that region's
     * endpoint.
     */
    public void setRegion(Region region) {
        this.region = region;
    }

    /**
     * The context of the credentials provider, or null.
     */
    public Context getContext() {
        return credentialsProvider == null ? null : credentialsProvider.getContext();
    }
}
