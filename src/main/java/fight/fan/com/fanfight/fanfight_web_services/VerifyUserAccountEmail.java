/*
 * Asks the server, through a GraphQL verifyUserAccountEmail mutation on the KYC endpoint, to start
 * verification for an email address, and passes the reply to the first KYC view. The constructor
 * stores the variables and view, and verifyUserAccountEmail posts the query and variables
 * asynchronously. A success goes to getverifyUserAccountEmailResponce, while a failure is only
 * logged.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.kyc1.KYC1ViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyUserAccountEmail {
    KYC1ViewInterface kyc1ViewInterface;
    ServerURL serverURL;
    /**
     * Holds email and url, both required. Unlike the other mutations here, no token is declared.
     */
    JSONObject variables;
    JSONObject responseData;

    public VerifyUserAccountEmail(JSONObject variables, KYC1ViewInterface kyc1ViewInterface) {
        this.variables = variables;
        this.kyc1ViewInterface = kyc1ViewInterface;
    }

    public void verifyUserAccountEmail(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("query", "mutation q ($email: String!,$url: String!) {\n" +
                    "    verifyUserAccountEmail(email: $email,url : $url) {\n" +
                    "      _id\n" +
                    "      email\n" +
                    "    }\n" +
                    "  }");
            jsonObject.put("variables", variables);
        } catch (JSONException e) {
            // Printed only, and the post still happens.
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
                // The reply carries data.verifyUserAccountEmail with _id and email when the server
                // accepts the request.
                kyc1ViewInterface.getverifyUserAccountEmailResponce(responseData);
            }

            @Override
            public void onError(ANError error) {
                // No callback on failure.
                Log.d("Responce",error.toString());
            }
        });
    }
}
