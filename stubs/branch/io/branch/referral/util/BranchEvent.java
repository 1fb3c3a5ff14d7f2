// Stand-in for the Branch SDK (io.branch.sdk.android:library): records nothing, sends nothing and
// resolves no links; only the members this app calls, so that its code runs.
package io.branch.referral.util;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * A Branch event with custom data; logging it only writes it to the log.
 */
public class BranchEvent {

    private final String eventName;
    private final Map<String, String> customData = new HashMap<>();
    private String customerEventAlias;

    public BranchEvent(String eventName) {
        this.eventName = eventName;
    }

    public BranchEvent addCustomDataProperty(String propertyName, String propertyValue) {
        customData.put(propertyName, propertyValue);
        return this;
    }

    public BranchEvent setCustomerEventAlias(String customerEventAlias) {
        this.customerEventAlias = customerEventAlias;
        return this;
    }

    /**
     * Only logs and returns true, whereas the real method sends the event to Branch.
     */
    public boolean logEvent(Context context) {
        Log.d("BranchEvent", "not sent: " + eventName + " (" + customerEventAlias + ") " + customData);
        return true;
    }
}
