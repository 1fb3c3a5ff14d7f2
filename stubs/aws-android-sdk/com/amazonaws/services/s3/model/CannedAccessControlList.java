// Stand-in for the AWS Mobile SDK for Android (com.amazonaws:aws-android-sdk-*): reaches no AWS service;
// only the members this app calls, so that its code runs. Uploads are copied into a local folder.
package com.amazonaws.services.s3.model;

/**
 * Who may read an uploaded object.
 */
public enum CannedAccessControlList {
    /**
     * The real enum has more values, such as PublicReadWrite.
     */
    Private,
    PublicRead
}
