/*
 * Sends a GraphQL withdrawalRequest mutation with a withdrawal amount and an optional withdraw
 * type to the user endpoint. The constructor keeps the variables and a GVActivityViewInterface,
 * and withdrawalRequest builds the JSON body and posts it asynchronously. The reply is only stored
 * in responseData and errors are only logged, so neither outcome is reported through the view
 * interface.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.gift_voucher.GVActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalRequest {
    GVActivityViewInterface walletActivityViewInterface;
    ServerURL serverURL;
    JSONObject variables;
    /**
     * Set only when a reply arrives, and stays null until then.
     */
    JSONObject responseData;

    public WithdrawalRequest(JSONObject variables, GVActivityViewInterface walletActivityViewInterface) {
        this.variables = variables;
        this.walletActivityViewInterface = walletActivityViewInterface;
    }

    public void withdrawalRequest(){
        JSONObject jsonObject = new JSONObject();
        try {
            // withdrawalAmount is Float!, so the variables must hold a number, for example 150.0;
            // a string such as "150" would be rejected by GraphQL input coercion. token is
            // required, and withdrawType is optional.
            jsonObject.put("query", "mutation withdrawReq( $token: String!, $withdrawalAmount: Float!, $withdrawType: String){\n" +
                    "  withdrawalRequest(token: $token, withdrawalAmount: $withdrawalAmount, withdrawType: $withdrawType) {\n" +
                    "    type\n" +
                    "    withdrawType\n" +
                    "    amount\n" +
                    "    userID\n" +
                    "    description\n" +
                    "  }\n" +
                    "}\n" +
                    "\n");
            jsonObject.put("variables", variables);
        } catch (JSONException e) {
            // Printed only, and the request is still sent.
            e.printStackTrace();
        }
        AndroidNetworking.post(serverURL.URL_User)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                // The result is kept here, but nothing in this class reads it.
                responseData = response;
            }

            @Override
            public void onError(ANError error) {
                // Failures produce only this log line.
                Log.d("Responce",error.toString());
            }
        });
    }
}
