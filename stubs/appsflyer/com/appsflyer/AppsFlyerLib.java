// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk): records nothing and sends nothing;
// only the members this app calls, so that its code runs.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * The AppsFlyer client; each event is only written to the log.
 */
public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * Only writes to the log, whereas the real SDK sends the event to AppsFlyer.
     */
    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d("AppsFlyerLib", "not sent: " + eventName + " " + eventValues);
    }
}
