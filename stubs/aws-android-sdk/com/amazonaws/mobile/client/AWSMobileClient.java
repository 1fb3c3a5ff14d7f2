// Stand-in for the AWS Mobile SDK for Android (com.amazonaws:aws-android-sdk-*): reaches no AWS service;
// only the members this app calls, so that its code runs. Uploads are copied into a local folder.
package com.amazonaws.mobile.client;

import com.amazonaws.mobile.config.AWSConfiguration;

/**
 * The AWS Mobile client; only its configuration is asked for.
 */
public class AWSMobileClient {

    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    /**
     * This configuration is empty and made at class load, whereas the real client reads
     * awsconfiguration.json.
     */
    private final AWSConfiguration configuration = new AWSConfiguration();

    private AWSMobileClient() {
    }

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public AWSConfiguration getConfiguration() {
        return configuration;
    }
}
