// Stand-in for the Branch SDK (io.branch.sdk.android:library): records nothing, sends nothing and
// resolves no links; only the members this app calls, so that its code runs.
package io.branch.referral;

/**
 * An error reported by the Branch SDK.
 */
public class BranchError {

    private final String message;

    /**
     * Has no getMessage or getErrorCode, unlike the real class.
     */
    public BranchError(String message) {
        this.message = message;
    }
}
