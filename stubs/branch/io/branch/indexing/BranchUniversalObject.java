// Stand-in for the Branch SDK (io.branch.sdk.android:library): records nothing, sends nothing and
// resolves no links; only the members this app calls, so that its code runs.
package io.branch.indexing;

import io.branch.referral.util.ContentMetadata;

/**
 * The content a Branch link points at, with its metadata.
 */
public class BranchUniversalObject {

    private final ContentMetadata contentMetadata = new ContentMetadata();

    public ContentMetadata getContentMetadata() {
        return contentMetadata;
    }
}
