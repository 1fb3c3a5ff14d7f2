// Stand-in for the Branch SDK (io.branch.sdk.android:library): records nothing, sends nothing and
// resolves no links; only the members this app calls, so that its code runs.
package io.branch.referral.util;

import java.util.HashMap;

/**
 * The metadata of a Branch link's content, such as the custom keys "~campaign" and "~id".
 */
public class ContentMetadata {

    private final HashMap<String, String> customMetadata = new HashMap<>();

    public HashMap<String, String> getCustomMetadata() {
        return customMetadata;
    }
}
