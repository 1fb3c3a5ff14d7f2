/*
 * Fetches the signed-in user's profile with the GraphQL me query, posting {query, variables} to
 * ServerURL.URL_User through AndroidNetworking. A successful reply goes to
 * MeInterface.getMeResponce. The query is keyed by the token in variables and also forwards state,
 * country_code and the app and device values. Besides the user's own fields, it requests the
 * nested Sidedrawerbanner, withdrawalAccess and kyc selections. Failed requests are only logged.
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

/**
 * Each instance holds one variables object and one MeInterface. getmeData can be called
 * repeatedly, and every successful reply overwrites responseData.
 */
public class Me {
    /**
     * Must hold token, the only required variable. state, country_code, appVersion, resource,
     * deviceType and deviceID may be left out.
     */
    JSONObject variables;
    /**
     * Set by the success listener and passed on at once. getmeData returns void, so callers see
     * the reply only through meInterface.
     */
    JSONObject responseData;
    ServerURL serverURL;
    MeInterface meInterface;

    public Me(JSONObject variables, MeInterface meInterface) {
        this.variables = variables;
        this.meInterface = meInterface;
    }

    /**
     * Returns before the reply arrives. The result is delivered to meInterface.getMeResponce, and
     * only when the request succeeds.
     */
    public void getmeData() {
        JSONObject bodyjson = new JSONObject();
        try {
            // me receives the seven declared variables under the same names. withdrawalAccess and
            // kyc come back as nested objects, and Sidedrawerbanner is a nested selection with
            // image, type, subtype, url, align, status and timestamps among its fields.
            bodyjson.put("query",
                    "query q ($token:String!,$state:String,$country_code:String," +
                            "$appVersion: String,$resource: String, $deviceType:String, $deviceID: String) {    \n" +
                            "                         me(token:$token,state:$state,country_code:$country_code," +
                            "appVersion: $appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID) {    \n" +
                            "                           _id    \n" +
                            "                           name    \n" +
                            "                           username    \n" +
                            "                           state\n" +
                            "                           ipState\n" +
                            "                           stateupdatedBy\n" +
                            "                           email    \n" +
                            "                           mobile    \n" +
                            "                           avatar    \n" +
                            "                           roles    \n" +
                            "                           facebookId    \n" +
                            "                           googleId    \n" +
                            "                           status    \n" +
                            "                           joinedBy    \n" +
                            "                           userTotalBonus    \n" +
                            "                           emailVerified    \n" +
                            "                           mobileVerified    \n" +
                            "                           userTotalDeposit    \n" +
                            "                           userTotalWinnings    \n" +
                            "                           walletTotal    \n" +
                            "                           createdAt    \n" +
                            "                           updatedAt    \n" +
                            "                           totalCount    \n" +
                            "                           onesignalID  \n" +
                            "    Sidedrawerbanner { _id\n" +
                            "      image\n" +
                            "      type\n" +
                            "      subtype\n" +
                            "      matchFeedID\n" +
                            "      status\n" +
                            "      used\n" +
                            "      url\n" +
                            "      createdAt\n" +
                            "      updatedAt\n" +
                            "    align\n" +
                            "    }\n" +
                            "                           code    \n" +
                            "                           withdrawalAccess{          \n" +
                            "                                enableWithdrawal    \n" +
                            "                                totalDeposit    \n" +
                            "                                minDeposit    \n" +
                            "                                kyc    \n" +
                            "                                withdrawLimit    \n" +
                            "                         }  \n" +
                            "                          " +
                            " kyc {    \n" +
                            "                             _id    \n" +
                            "                             userId    \n" +
                            "                             email    \n" +
                            "                             mobile    \n" +
                            "                             fullName    \n" +
                            "                             panNumber    \n" +
                            "                             panImage    \n" +
                            "                             dlNumber    \n" +
                            "                             dlImage    \n" +
                            "                             aadharNumber    \n" +
                            "                             aadharImage    \n" +
                            "                             dob    \n" +
                            "                             accountNumber    \n" +
                            "                             ifscCode    \n" +
                            "                             accountName    \n" +
                            "                             bankName    \n" +
                            "                             bankImage    \n" +
                            "                             kyc1    \n" +
                            "                             kyc2    \n" +
                            "                             kyc3    \n" +
                            "                             kycStatus    \n" +
                            "                             kycMessage    \n" +
                            "                             panApproved    \n" +
                            "                             aadharApproved    \n" +
                            "                             dlApproved    \n" +
                            "                             bankApproved    \n" +
                            "                             createdAt    \n" +
                            "                             updatedAt    \n" +
                            "                           }    \n" +
                            "                         }    \n" +
                            "                       }");
            // If either put fails, the failure is only printed and the request is still posted.
            bodyjson.put("variables", variables);

            // Only the query is logged; the variables hold the session token
            Log.i("ME_CALL",bodyjson.optString("query"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses the same endpoint, tag and priority as the login calls, with no custom headers.
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(bodyjson)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        // The full reply goes to the interface, so any GraphQL errors inside it
                        // must be detected there.
                        meInterface.getMeResponce(responseData);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // The error is only logged, and meInterface is not called for a failed
                        // request.
                        Log.d("ME_RESPONSE", anError.toString());
                    }
                });
    }
}
