/*
 * Fetches the signed-in user's wallet summary and recent wallet history from the users endpoint
 * and passes the raw JSON reply to the transaction screen. The variables object supplies the
 * required token and, optionally, the state, country code, app and device fields named in the
 * query. The screen reads walletTotal, the bonus, deposit and winnings totals, the verification
 * flags and walletHistory from whatever it receives.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.transaction.TransactionActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class MeTransaction {

    JSONObject variables;
    TransactionActivityViewInterface transactionActivityViewInterface;

    ServerURL serverURL;
    JSONObject responseData;

    public MeTransaction(JSONObject variables,TransactionActivityViewInterface transactionActivityViewInterface) {

        this.variables = variables;
        this.transactionActivityViewInterface=transactionActivityViewInterface;
    }

    public void getmeTransactionData() {

        JSONObject jsonObject = new JSONObject();
        try {
            // walletHistory is fixed at skip 0 and limit 30, so one call returns at most the first
            // 30 entries; these are literals in the query, not variables, so another page means
            // editing the string.
            jsonObject.put("query","query q($token:String!,$state:String,$country_code:String,$appVersion: String,$resource: String, $deviceType:String, $deviceID: String){\n    me(token:$token,state:$state,country_code:$country_code,appVersion:$appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID)  {\n      walletTotal\n      userTotalBonus\n      userTotalDeposit\n      userTotalWinnings\n      mobileVerified\n      emailVerified\n      mobile\n      walletHistory(skip:0,limit:30){\n        _id\n        userID\n        transactionID\n        amount\n        type\n        header\n        description\n        createdAt\n        updatedAt\n        totalCount\n      }\n    }\n  }");


            jsonObject.put("variables", variables);


        } catch (JSONException e) {

            e.printStackTrace();
        }

        AndroidNetworking.post(serverURL.URL_User)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // The reply is kept in responseData as well as passed on, so the last
                        // response stays reachable from this object.
                        responseData = response;

                        transactionActivityViewInterface.getmeTransactionDataResponce(responseData);

                    }

                    // On a network or server error only a debug line is written; the transaction
                    // screen receives nothing.
                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce", error.toString());
                    }
                });
    }
}
