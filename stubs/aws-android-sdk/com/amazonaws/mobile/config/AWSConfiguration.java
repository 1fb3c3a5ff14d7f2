// Stand-in for the AWS Mobile SDK for Android (com.amazonaws:aws-android-sdk-*): reaches no AWS service;
// only the members this app calls, so that its code runs. Uploads are copied into a local folder.
package com.amazonaws.mobile.config;

/**
 * The app's AWS settings (the awsconfiguration.json of the real SDK); there are none here.
 */
public class AWSConfiguration {
}
