// Stand-in for the AWS Mobile SDK for Android (com.amazonaws:aws-android-sdk-*): reaches no AWS service;
// only the members this app calls, so that its code runs. Uploads are copied into a local folder.
package com.amazonaws.regions;

/**
 * An AWS region that a client is set to.
 */
public final class Region {

    private final Regions regions;

    private Region(Regions regions) {
        this.regions = regions;
    }

    /**
     * Makes a new Region on each call and exposes nothing, unlike the real class, which has
     * getName.
     */
    public static Region getRegion(Regions regions) {
        return new Region(regions);
    }
}
