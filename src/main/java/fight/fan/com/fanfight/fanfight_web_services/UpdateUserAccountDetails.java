/*
 * Sends the user's full name, and optionally email and mobile, as a GraphQL
 * updateUserAccountDetails mutation to the KYC endpoint. The reply goes to the first KYC view. The
 * constructor stores the variables and view, and updateUserAccountDetails packs query and
 * variables into one body and posts it asynchronously. A successful reply is forwarded as-is to
 * getupdateUserAccountDetailsResponce, while an error is only logged.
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

public class UpdateUserAccountDetails {
    KYC1ViewInterface kyc1ViewInterface;
    ServerURL serverURL;
    /**
     * token and fullName are required. email and mobile are declared nullable, so they may be left
     * out.
     */
    JSONObject variables;
    JSONObject responseData;

    public UpdateUserAccountDetails(JSONObject variables, KYC1ViewInterface kyc1ViewInterface) {
        this.variables = variables;
        this.kyc1ViewInterface = kyc1ViewInterface;
    }

    public void updateUserAccountDetails(){
        JSONObject jsonObject = new JSONObject();
        try {
            // The selection returns the updated profile under data.updateUserAccountDetails, with
            // the same fields as the PAN and bank mutations.
            jsonObject.put("query", "mutation q ($token: String!, $fullName: String!, $email: String, $mobile: String) {\n" +
                    "  updateUserAccountDetails(token: $token, fullName: $fullName, email: $email, mobile: $mobile) {\n" +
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
                    "  }\n" +
                    "}");
            jsonObject.put("variables", variables);
        } catch (JSONException e) {
            // Only printed, and the request is still sent.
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
                // Any GraphQL-level error arrives here inside the response object, not in onError.
                kyc1ViewInterface.getupdateUserAccountDetailsResponce(responseData);
            }

            @Override
            public void onError(ANError error) {
                // Transport failures are logged, and the view is not notified.
                Log.d("Responce",error.toString());
            }
        });
    }
}
