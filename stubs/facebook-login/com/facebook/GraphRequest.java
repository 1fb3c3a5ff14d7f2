// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): talks to no Facebook server;
// only the members this app calls, so that its code runs.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Graph API request. Only the "me" request exists here: it answers with the profile of the
 * account set by {@link LoginManager#setTestAccount} when the token is that account's, and with
 * a null object (an error) otherwise. The answer arrives on the main thread.
 */
public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject me = null;
                String error = null;
                JSONObject profile = LoginManager.testProfile(accessToken);
                if (profile == null) {
                    error = "No valid access token";
                } else {
                    try {
                        me = new JSONObject(profile.toString());
                    } catch (JSONException e) {
                        error = e.getMessage();
                    }
                }
                if (callback != null) {
                    callback.onCompleted(me, new GraphResponse(me, error));
                }
            }
        });
    }
}
