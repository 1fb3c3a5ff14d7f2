// Stand-in for the Branch SDK (io.branch.sdk.android:library): records nothing, sends nothing and
// resolves no links; only the members this app calls, so that its code runs.
package io.branch.referral.validators;

import android.content.Context;

/**
 * Checks the app's Branch set-up against the Branch dashboard; there is nothing to check here.
 */
public class IntegrationValidator {

    private IntegrationValidator() {
    }

    /**
     * Does nothing here, whereas the real method logs its checks of the set-up.
     */
    public static void validate(Context context) {
    }
}
