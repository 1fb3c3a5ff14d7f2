/*
 * Asks the user endpoint to send a password-reset mail by posting a GraphQL forgotPassword
 * mutation with an email and a url. It reports back to the password-recovery view through a single
 * callback. A successful reply is passed on whole, while a failed request reaches the same
 * callback as null, so the view must treat null as failure.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.password_recovery.ForgotPasswordActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPassword {
    ServerURL serverURL;
    /**
     * Must hold email and url as strings, since the mutation declares both non-null; a body
     * missing either is rejected by GraphQL validation.
     */
    JSONObject variables;
    JSONObject responseData;
    ForgotPasswordActivityViewInterface forgotPasswordActivityViewInterface;

    public ForgotPassword(JSONObject variables, ForgotPasswordActivityViewInterface forgotPasswordActivityViewInterface) {
        this.variables = variables;
        this.forgotPasswordActivityViewInterface = forgotPasswordActivityViewInterface;
    }

    /**
     * This web service call, requests a forgot password mail for the given email
     */
    public void forgotPasswordEmail() {
        JSONObject data = new JSONObject();
        try {
            data.put("query", "mutation q ($email: String!, $url: String!) "+
                    "{ forgotPassword(email: $email, url: $url) { name username email avatar roles facebookId googleId status userTotalBonus emailVerified mobileVerified userTotalDeposit userTotalWinnings walletTotal createdAt updatedAt totalCount } }");
            // The variables go in as their own member, so the email is never written into the
            // mutation text.
            data.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(serverURL.URL_User)
                .addJSONObjectBody(data)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        forgotPasswordActivityViewInterface.onforgotPasswordResponse(responseData);

                    }

                    @Override
                    public void onError(ANError error) {
                        // Null here, rather than an errors-only object as in the team requests, is
                        // the only failure signal; the error itself is dropped without a log line.
                        forgotPasswordActivityViewInterface.onforgotPasswordResponse(null);
                    }
                });
    }
}
