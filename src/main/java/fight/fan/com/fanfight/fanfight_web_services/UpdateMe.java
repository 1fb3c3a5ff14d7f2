/*
 * Posts a GraphQL me query to the user endpoint. The query carries the user's token together with
 * device and app details: onesignalID, appVersion, resource, deviceType and deviceID. The
 * constructor keeps the variables and a MeInterface, and getmeData builds the body and sends it
 * asynchronously. The reply is kept only in responseData and errors are only logged, so no
 * callback reaches the interface from this class.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateMe {
    MeInterface meInterface;
    ServerURL serverURL;
    /**
     * Only token is required by the query. Each of the other five variables is optional.
     */
    JSONObject variables;
    JSONObject responseData;

    public UpdateMe(JSONObject variables, MeInterface meInterface) {
        this.variables = variables;
        this.meInterface = meInterface;
    }

    /**
     * Returns at once. responseData is filled in later by onResponse, so reading it right after
     * this call gives null or an earlier reply.
     */
    public void getmeData(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("query", "query q ($token: String!,$onesignalID:String,$appVersion: String,$resource: String, $deviceType:String, $deviceID: String) {\n" +
                    "            me(token: $token, onesignalID:$onesignalID,appVersion:$appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID) {\n" +
                    "                _id\n" +
                    "                onesignalID\n" +
                    "            }\n" +
                    "        }");
            jsonObject.put("variables", variables);
        } catch (JSONException e) {
            // A failed put only prints the trace, and the post still goes out.
            e.printStackTrace();
        }
        AndroidNetworking.post(serverURL.URL_User)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                responseData = response;
            }

            @Override
            public void onError(ANError error) {
                Log.d("Responce",error.toString());
            }
        });
    }
}
