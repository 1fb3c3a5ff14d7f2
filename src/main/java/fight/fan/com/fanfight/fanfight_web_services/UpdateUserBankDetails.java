/*
 * Saves a user's bank account (holder name, number, bank name, bank image and IFSC code) through a
 * GraphQL updateUserBankDetails mutation on the KYC endpoint. The constructor stores the variables
 * and the second KYC view. updateBankAccountDetails builds the body and posts it asynchronously.
 * Unlike the other update classes here, both outcomes call the same view method: a success passes
 * the server reply, and a failure passes an object built by Others.errorReply from the error
 * message.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.kyc2.Kyc2ViewInterface;
import fight.fan.com.fanfight.utills.Others;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserBankDetails {
    Kyc2ViewInterface kyc2ViewInterface;
    ServerURL serverURL;
    /**
     * Must include token, accountName, accountNumber, bankName, bankImage and ifscCode. All six
     * are non-null strings in the mutation.
     */
    JSONObject variables;
    JSONObject responseData;

    public UpdateUserBankDetails(JSONObject variables, Kyc2ViewInterface kyc2ViewInterface) {
        this.variables = variables;
        this.kyc2ViewInterface = kyc2ViewInterface;
    }

    public void updateBankAccountDetails(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("query", "mutation q ($token: String!, $accountName: String!, $accountNumber: String!, $bankName: String!, $bankImage: String!, $ifscCode: String!) {\n" +
                    "  updateUserBankDetails(token: $token, accountName: $accountName, accountNumber: $accountNumber, bankName: $bankName, bankImage: $bankImage, ifscCode: $ifscCode) {\n" +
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
            // On a put failure the trace is printed and the post still runs.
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
                // The raw server reply, including any GraphQL errors, goes straight to the view.
                kyc2ViewInterface.getupdateBankAccountDetailsResponce(responseData);
            }

            @Override
            public void onError(ANError error) {
                Log.d("Responce",error.toString());
                // Failure reuses the success callback with an errorReply object. The view must
                // tell success from failure by the object's contents, not by which method was
                // called.
                kyc2ViewInterface.getupdateBankAccountDetailsResponce(Others.errorReply(error.getMessage()));
            }
        });
    }
}
