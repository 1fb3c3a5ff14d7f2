/*
 * Fetches the user's profile and KYC record with the GraphQL me query on ServerURL.URL_User and
 * passes a successful reply to MeKycINterface.getmeKYCDataResponce. It sends the same variables as
 * Me but selects a narrower profile, leaving out state, ipState, stateupdatedBy, onesignalID,
 * code, Sidedrawerbanner and withdrawalAccess. Its kyc selection matches Me's field for field.
 * Failures are only logged.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.fanfight_MVC_interface.MeKycINterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance holds one variables object and one callback. Each successful getmeKYCData call
 * overwrites responseData with its reply.
 */
public class MeKyC {
    JSONObject variables;
    JSONObject responseData;
    ServerURL serverURL;
    /**
     * Receives only getmeKYCDataResponce, and only on success.
     */
    MeKycINterface meInterface;

    public MeKyC(JSONObject variables, MeKycINterface meInterface) {
        this.variables = variables;
        this.meInterface = meInterface;
    }


    /**
     * Posts asynchronously and returns nothing. The reply reaches meInterface from the success
     * listener.
     */
    public void getmeKYCData() {
        JSONObject bodyjson = new JSONObject();
        try {
            // token is the only required variable; state, country_code, appVersion, resource,
            // deviceType and deviceID are optional and passed to me unchanged. The kyc block holds
            // number and image fields for each document, bank account fields, kycStatus,
            // kycMessage and four approval flags.
            bodyjson.put("query",
                    "query q ($token:String!,$state:String," +
                            "$country_code:String," +
                            "$appVersion: String,$resource: String, $deviceType:String, $deviceID: String) {\n" +
                            "    me(token:$token,state:$state,country_code:$country_code,appVersion: $appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID) {\n" +
                            "      _id\n" +
                            "      name\n" +
                            "      username\n" +
                            "      email\n" +
                            "      mobile\n" +
                            "      avatar\n" +
                            "      roles\n" +
                            "      facebookId\n" +
                            "      googleId\n" +
                            "      status\n" +
                            "      joinedBy\n" +
                            "      userTotalBonus\n" +
                            "      emailVerified\n" +
                            "      mobileVerified\n" +
                            "      userTotalDeposit\n" +
                            "      userTotalWinnings\n" +
                            "      walletTotal\n" +
                            "      createdAt\n" +
                            "      updatedAt\n" +
                            "      totalCount\n" +
                            "      kyc {\n" +
                            "        _id\n" +
                            "        userId\n" +
                            "        email\n" +
                            "        mobile\n" +
                            "        fullName\n" +
                            "        panNumber\n" +
                            "        panImage\n" +
                            "        dlNumber\n" +
                            "        dlImage\n" +
                            "        aadharNumber\n" +
                            "        aadharImage\n" +
                            "        dob\n" +
                            "        accountNumber\n" +
                            "        ifscCode\n" +
                            "        accountName\n" +
                            "        bankName\n" +
                            "        bankImage\n" +
                            "        kyc1\n" +
                            "        kyc2\n" +
                            "        kyc3\n" +
                            "        kycStatus\n" +
                            "        kycMessage\n" +
                            "        panApproved\n" +
                            "        aadharApproved\n" +
                            "        dlApproved\n" +
                            "        bankApproved\n" +
                            "        createdAt\n" +
                            "        updatedAt\n" +
                            "      }\n" +
                            "    }\n" +
                            "  }");

            bodyjson.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // No custom headers are sent, so the app and device values travel only as query variables.
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(bodyjson)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        // The full reply, GraphQL errors included, goes to the callback for it to
                        // check.
                        meInterface.getmeKYCDataResponce(responseData);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Failures are only logged, and meInterface gets no call.
                        Log.d("Responce", anError.toString());
                    }
                });
    }

}
