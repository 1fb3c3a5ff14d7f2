// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): talks to no Facebook server;
// only the members this app calls, so that its code runs.
package com.facebook;

import org.json.JSONObject;

/**
 * The answer of a Graph API request: the returned object, or null with an error message.
 */
public class GraphResponse {

    private final JSONObject jsonObject;
    private final String error;

    GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    @Override
    public String toString() {
        return "GraphResponse{" + (error != null ? "error: " + error : String.valueOf(jsonObject)) + "}";
    }
}
