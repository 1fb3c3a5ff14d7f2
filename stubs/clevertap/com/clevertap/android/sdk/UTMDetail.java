// Stand-in for the CleverTap SDK (com.clevertap.android:clevertap-android-sdk): records nothing and
// sends nothing; only the members this app calls, so that its code runs.
package com.clevertap.android.sdk;

/**
 * The campaign (source, medium, campaign) the app was installed from; all unknown (null) here.
 */
public class UTMDetail {

    private String source;
    private String medium;
    private String campaign;

    public String getSource() {
        return source;
    }

    public String getMedium() {
        return medium;
    }

    public String getCampaign() {
        return campaign;
    }
}
