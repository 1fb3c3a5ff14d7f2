/*
 * Carries forgot-password requests from the activity to the server and routes the answers back
 * through the view interface. Email requests are handed to ForgotPassword together with the JSON
 * payload and the view callback. Mobile recovery uses one GraphQL call for both steps. An empty
 * token in the reply tells the view to show the OTP screen. A non-empty token opens
 * ResetPasswordActivity carrying that token and finishes the activity.
 */
package fight.fan.com.fanfight.password_recovery;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.ForgotPassword;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import org.json.JSONObject;

public class ForgotPasswordActivityPresenter implements ForgotPasswordActivityPresenterInterface {

    Activity activity;
    ForgotPasswordActivityViewInterface forgotPasswordActivityViewInterface;

    public ForgotPasswordActivityPresenter(Activity _activity, ForgotPasswordActivityViewInterface _forgotPasswordActivityViewInterface) {
        activity = _activity;
        forgotPasswordActivityViewInterface = _forgotPasswordActivityViewInterface;
    }

    @Override
    public void sendVerificationLink(JSONObject json_object) {
        ForgotPassword forgotPassword = new ForgotPassword(json_object, forgotPasswordActivityViewInterface);
        forgotPassword.forgotPasswordEmail();
    }

    @Override
    public void verifyMobile(String identity, String otp) {
        // A null or empty identity shows a message and sends no request.
        if (identity != null && !identity.equals("")) {
            MyMatchesRequest matchesRequest = new MyMatchesRequest();
            // otp must be non-null because it is trimmed here; the shown callers pass either "" or
            // a trimmed code.
            matchesRequest.setOtp(otp.trim());
            // The mobile field gets "+91" with no space, while identity keeps the raw input.
            // Example: "9876543210" becomes "+919876543210".
            matchesRequest.setMobile("+91" + identity);
            matchesRequest.setIdentity(identity);

            GraphqlRequest matchesRequestModel = new GraphqlRequest();
            matchesRequestModel.setQuery(activity.getResources().getString(R.string.mobile_forgot_password));
            matchesRequestModel.setVariables(matchesRequest);
            String jsonString = new Gson().toJson(matchesRequestModel);
            MainServerResponse matchListResponse = new MainServerResponse(matchesRequestModel, ServerURL.URL_User);
            matchListResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                @Override
                public void onResponse(Data data) {
                    // An empty token means an OTP was sent; a real token allows the password reset
                    if ("".equals(data.getForgotPassword().getToken())) {
                        forgotPasswordActivityViewInterface.onMobileVerifyResponse();
                    } else if (data.getForgotPassword().getToken() != null) {
                        activity.startActivity(new Intent(activity, ResetPasswordActivity.class)
                                .putExtra("token",data.getForgotPassword().getToken()));
                        activity.finish();
                    }

                }

                @Override
                public void onError(String errorResponse) {
                    ShowMessages.showErrorMessage(errorResponse, activity);
                    // The check is case-sensitive. Errors that mention "OTP" keep the OTP screen
                    // open, and all other errors bring back the first layout so the number can be
                    // entered again.
                    if (!errorResponse.contains("OTP")) {
                        forgotPasswordActivityViewInterface.onInvalidMobile();
                    }
                }
            });

        } else {
            ShowMessages.showErrorMessage("Please enter your  mobile no..", activity);
        }
    }

}
