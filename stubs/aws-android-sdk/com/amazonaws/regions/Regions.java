// Stand-in for the AWS Mobile SDK for Android (com.amazonaws:aws-android-sdk-*): reaches no AWS service;
// only the members this app calls, so that its code runs. Uploads are copied into a local folder.
package com.amazonaws.regions;

/**
 * AWS regions.
 */
public enum Regions {
    /**
     * Has only AP_SOUTH_1, whereas the real enum lists every region.
     */
    AP_SOUTH_1
}
