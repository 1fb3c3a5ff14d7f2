/*
 * Logs a user in with an identity and password by posting the login GraphQL mutation to
 * ServerURL.URL_User. The reply, or an error reply, goes to the login presenter's onLoginResponse.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import fight.fan.com.fanfight.login.LoginActivityPresenterInterface;
import fight.fan.com.fanfight.utills.Others;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginWithPassword {
    JSONObject variables;
    JSONObject responseData;
    ServerURL serverURL;
    LoginActivityPresenterInterface loginViewInterface;
    /**
     * Stores the object that becomes the request's variables value. The caller must put identity
     * and password in it.
     */
    public LoginWithPassword(JSONObject variables, LoginActivityPresenterInterface loginViewInterface){
        this.loginViewInterface = loginViewInterface;
        this.variables = variables;
    }
    /**
     * Returns immediately with responseData from any earlier reply. The result of this request
     * reaches only loginViewInterface.onLoginResponse.
     */
    public JSONObject login() {
        JSONObject bodyjson = new JSONObject();
        try {
            // identity and password are required, while gcm, device_id and onesignalID are
            // optional. The selection adds wallet, bonus, verification and timestamp fields that
            // the Google mutations do not request.
            bodyjson.put("query",
                    "mutation login($identity : String!$password : String! $gcm : String $device_id: String,$onesignalID:String) {\n" +
                            "  login(identity:$identity password:$password  gcm : $gcm device_id: $device_id,onesignalID:$onesignalID){ \n" +
                            "   tokenForA23\n" +
                            "    token user \n" +
                            "    { _id name username email mobile avatar roles facebookId googleId status userTotalBonus emailVerified mobileVerified userTotalDeposit userTotalWinnings walletTotal createdAt updatedAt totalCount }\n" +
                            "  } \n" +
                            "}");
            bodyjson.put("variables", variables);
            Gson s = new Gson();
            s.toJson(bodyjson);

            // Only the query is logged; the variables hold the password
            Log.i("LOGIN_PASSWORD",bodyjson.optString("query"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the Google requests, no appversion, resource or deviceType headers are added.
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(bodyjson)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        // The response holds session tokens, so its content is not logged
                        Log.i("LOGIN_RESPONSE_DATA","received");
                        // The presenter gets the full reply, including any GraphQL errors, and
                        // must check it.
                        loginViewInterface.onLoginResponse(responseData);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Passed on as an errors reply so the presenter can show the failure.
                        Log.d("Responce",anError.toString());
                        loginViewInterface.onLoginResponse(Others.errorReply(anError.getMessage()));
                    }
                });

        return responseData;
    }
}
