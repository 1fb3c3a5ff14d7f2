/*
 * Sets a new password through the resetPassword mutation on the users endpoint and passes the raw
 * reply, the updated user profile, to the reset-password screen. The variables object must carry
 * token and the new password, both non-null in the mutation, and the call returns before any reply
 * arrives.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.password_recovery.ResetPasswordActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPassword {
    JSONObject variables;
    ResetPasswordActivityViewInterface resetPasswordActivityViewInterface;

    ServerURL serverURL;
    JSONObject responseData;

    public ResetPassword(JSONObject variables, ResetPasswordActivityViewInterface resetPasswordActivityViewInterface) {

        this.variables = variables;
        this.resetPasswordActivityViewInterface = resetPasswordActivityViewInterface;
    }


    public void resetPassword() {

        JSONObject jsonObject = new JSONObject();
        try {
            // The selection returns the full profile, including wallet totals and verification
            // flags, so the reply carries account state as well as confirming the change.
            jsonObject.put("query","mutation q ($token: String!, $password: String!) {\n    resetPassword(token: $token, password: $password) {\n      name\n      username\n      email\n      mobile\n      avatar\n      roles\n      facebookId\n      googleId\n      status\n      userTotalBonus\n      emailVerified\n      mobileVerified\n      userTotalDeposit\n      userTotalWinnings\n      walletTotal\n      createdAt\n      updatedAt\n      totalCount\n    }\n  }");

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

                        responseData = response;

                        resetPasswordActivityViewInterface.onResetPasswordResponse(responseData);

                    }
                    // A failed request is only logged; onResetPasswordResponse is not called, so
                    // the screen gets no signal.
                    @Override
                    public void onError(ANError error) {

                        Log.d("Responce", error.toString());
                    }
                });
    }
}
