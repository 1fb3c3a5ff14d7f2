/*
 * Sends named analytics events through the Branch SDK from one lazily created shared instance.
 * Callers get the instance and pass a context, an event name and optional key-value properties.
 */
package fight.fan.com.fanfight.utills;

import android.content.Context;

import io.branch.referral.util.BranchEvent;

import java.util.Map;

public class BranchClass {
    private static BranchClass instance;

    private BranchClass() {
    }

    public static BranchClass getInstance() {
        if (instance == null) {
            // Locks on the Object class monitor and checks the field again inside, so two racing
            // first calls still create one instance.
            synchronized (Object.class) {
                instance = instance == null ? new BranchClass() : instance;
            }
        }
        return instance;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> params) {
        try {
            BranchEvent branchEvent = new BranchEvent(eventName);

            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, Object> map : params.entrySet()) {
                    String key = map.getKey();
                    // Each value is turned into text with String.valueOf, so a null value becomes
                    // the text null.
                    branchEvent.addCustomDataProperty(key, String.valueOf(map.getValue()));
                }
            }
            branchEvent.setCustomerEventAlias(eventName);

            branchEvent.logEvent(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
