/*
 * Submits the user's Aadhaar number, date of birth and image to the KYC endpoint through
 * updateUserAadharDetails and passes the updated profile to the KYC screen. token, aadharNumber,
 * dob and aadharImage are all non-null in the mutation, and aadharImage is typed String, so the
 * image must be supplied in string form within the variables.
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

public class UpdateAadharDetails {

    JSONObject variables;
    Kyc2ViewInterface kyc2ViewInterface;

    ServerURL serverURL;
    JSONObject responseData;

    public UpdateAadharDetails(JSONObject variables, Kyc2ViewInterface kyc2ViewInterface) {
        this.variables = variables;
        this.kyc2ViewInterface = kyc2ViewInterface;

    }

    public void updateAdhaarDetails() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("query","mutation q ($token: String!, $aadharNumber: String!, $dob: String!, $aadharImage: String!) {\n  updateUserAadharDetails(token: $token, aadharNumber: $aadharNumber, dob: $dob, aadharImage: $aadharImage) {\n    name\n    username\n    email\n    mobile\n    avatar\n    roles\n    status\n    level\n    exp\n    emailVerified\n    mobileVerified\n    createdAt\n    updatedAt\n    state\n    dob\n  } \n}");


            jsonObject.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the other requests here, this one goes to URL_Kyc rather than the users or lobby
        // endpoint.
        AndroidNetworking.post(serverURL.URL_Kyc)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        responseData = response;

                        kyc2ViewInterface.getupdateAdhaarDetailsResponce(responseData);
                    }


                    // Failure is only logged, so the KYC screen receives no callback.
                    @Override
                    public void onError(ANError error) {

                        Log.d("Responce", error.toString());
                    }
                });
    }
}
