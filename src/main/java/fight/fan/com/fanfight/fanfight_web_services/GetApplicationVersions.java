/*
 * Asks the user endpoint for the application versions, per platform and with an update type,
 * through a GraphQL query that takes no variables, and passes a successful reply to the main view.
 * On failure the error is only logged and no callback is made, so the view hears nothing back from
 * that request.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.gameCenter.MainActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class GetApplicationVersions {
    ServerURL serverURL;
    JSONObject responseData;
    MainActivityViewInterface mainActivityViewInterface;

    public GetApplicationVersions(MainActivityViewInterface mainActivityViewInterface) {
        this.mainActivityViewInterface = mainActivityViewInterface;
    }

    /**
     * This web service call, get all the versions of application
     */
    public void getApplicationVersions() {
        JSONObject data = new JSONObject();
        try {
            // The body carries only a query member; with no variables member, the constructor
            // needs nothing but the view.
            data.put("query", "query q{\n" +
                    "  getVersions {\n" +
                    "    _id\n" +
                    "    mobile\n" +
                    "    web\n" +
                    "    android\n" +
                    "    ios\n" +
                    "    updateType\n" +
                    "  }\n" +
                    "}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(serverURL.URL_User)
                .addJSONObjectBody(data)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        // The reply goes to the view unchanged; nothing here reads the platform
                        // fields or updateType.
                        mainActivityViewInterface.getApplicationVersionsResponce(responseData);

                    }

                    @Override
                    public void onError(ANError error) {
                        // The view is not called here, so any state waiting on the versions reply
                        // stays as it was.
                        Log.d("Responce", error.toString());
                    }
                });
    }
}
