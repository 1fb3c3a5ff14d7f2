/*
 * Submits a user's PAN number, date of birth and PAN image as a GraphQL updateUserPanDetails
 * mutation to the KYC endpoint, and passes the reply to the second KYC view. The constructor
 * stores the variables and view. updatePanDetails joins the query and variables into one JSON body
 * and posts it asynchronously. A success forwards the whole response object, including any GraphQL
 * errors field, to getupdatePanDetailsResponce. A network error is only logged, and the view is
 * not told.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.kyc2.Kyc2ViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePanDetails {
    Kyc2ViewInterface kyc2ViewInterface;
    ServerURL serverURL;
    /**
     * Must contain token, panNumber, dob and panImage, all declared as non-null strings in the
     * mutation.
     */
    JSONObject variables;
    JSONObject responseData;

    public UpdatePanDetails(JSONObject variables, Kyc2ViewInterface kyc2ViewInterface) {
        this.variables = variables;
        this.kyc2ViewInterface = kyc2ViewInterface;
    }

    public void updatePanDetails(){
        JSONObject jsonObject = new JSONObject();
        try {
            // These selected profile fields arrive under data.updateUserPanDetails in the reply
            // that is passed to the view. Editing the list changes what the view receives.
            jsonObject.put("query", "mutation q ($token: String!, $panNumber: String!, $dob: String!, $panImage: String!) {\n" +
                    "  updateUserPanDetails(token: $token, panNumber: $panNumber, dob: $dob, panImage: $panImage) {\n" +
                    "    name\n" +
                    "    username\n" +
                    "    email\n" +
                    "    mobile\n" +
                    "    avatar\n" +
                    "    roles\n" +
                    "    status\n" +
                    "    level\n" +
                    "    exp\n" +
                    "    emailVerified\n" +
                    "    mobileVerified\n" +
                    "    createdAt\n" +
                    "    updatedAt\n" +
                    "    state\n" +
                    "    dob\n" +
                    "  } \n" +
                    "}");
            jsonObject.put("variables", variables);
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the post still proceeds.
            e.printStackTrace();
        }
        AndroidNetworking.post(serverURL.URL_Kyc)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                responseData = response;
                kyc2ViewInterface.getupdatePanDetailsResponce(responseData);
            }

            @Override
            public void onError(ANError error) {
                // Failures end here, and no view method is called.
                Log.d("Responce",error.toString());
            }
        });
    }
}
