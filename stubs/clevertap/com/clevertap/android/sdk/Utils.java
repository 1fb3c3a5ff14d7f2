// Stand-in for the CleverTap SDK (com.clevertap.android:clevertap-android-sdk): records nothing and
// sends nothing; only the members this app calls, so that its code runs.
package com.clevertap.android.sdk;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Helpers of the SDK.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * A JSON object's members as a Bundle of strings.
     *
     * @throws JSONException when the text is not a JSON object
     */
    public static Bundle stringToBundle(String content) throws JSONException {
        Bundle bundle = new Bundle();
        if (content == null) {
            return bundle;
        }
        JSONObject json = new JSONObject(content);
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            bundle.putString(key, json.optString(key));
        }
        return bundle;
    }
}
