/*
 * Sends the three login requests as GraphQL queries to ServerURL.URL_User, each building a
 * MyMatchesRequest from the shared UserDetails and a query string resource. An empty OTP on the
 * details marks a send or resend: the server message is shown and the view restarts its timer. A
 * non-empty OTP is checked. A verified, registered and active user has the token and user saved to
 * preferences, then MainActivity starts on a fresh task and the login activity finishes. Verified
 * users who are not registered go on to the email step, for Facebook only when no email is held.
 */
package fight.fan.com.fanfight.login.LoginRevamp.OTPFragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

public class OTPPresenter implements OTPPresenterInterface {


    /**
     * Supplies the query strings and is the context for messages and intents; it is finished once
     * login succeeds.
     */
    private Activity activity;
    private OTPViewInterface otpViewInterface;


    public OTPPresenter(Activity activity, OTPViewInterface otpViewInterface){
        this.activity =activity;
        this.otpViewInterface = otpViewInterface;

    }

    @Override
    public void callLoginViaMobile(final UserDetails userDetails) {
        // The progress dialog is shown before the request is built, and both callbacks hide it.
        otpViewInterface.showProgress();

        MyMatchesRequest myMatchesRequest= new MyMatchesRequest();
        myMatchesRequest.setOtp(userDetails.getOtp());
        myMatchesRequest.setIdentity(userDetails.getIdentity());
        myMatchesRequest.setOtpVerified(userDetails.isOtpVerified());
        myMatchesRequest.setMobile(userDetails.getMobile());
        myMatchesRequest.setDevice_id(userDetails.getDevice_id());
        // Only the mobile request sets the platform.
        myMatchesRequest.setPlatform("android");
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.unified_login_register));
        graphqlRequest.setVariables(myMatchesRequest);

        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                otpViewInterface.hideProgress();

                // The fragment sets the OTP to "" for a resend and to the entered code for a
                // check; a null OTP would throw here.
                if (!userDetails.getOtp().isEmpty()) {
                    if (data.getUnifiedLoginRegister().isOtpVarified()) {

                        if (data.getUnifiedLoginRegister().isRegistered()) {
                            // A false status means the account is blocked, so an error is shown
                            // and nothing is saved.
                            if (data.getUnifiedLoginRegister().getUser().getStatus()) {
                                // The token and the user are both saved before navigation, so
                                // MainActivity starts with them stored.
                                PreferenceManager.getFanFightManager()
                                        .addString(PreferenceKeys.getUsertoken(), data.getUnifiedLoginRegister().getToken())
                                        .save();
                                PreferenceManager.getFanFightManager()
                                        .addObject(PreferenceKeys.getUserdetails(), data.getUnifiedLoginRegister().getUser())
                                        .save();
                                // The clear-task flags start MainActivity on a new task, so Back
                                // does not return to the login screens.
                                otpViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                activity.finish();
                            } else {
                                onException("Sorry, Your Account has been Blocked.");
                            }

                        }else{
                             // The OTP was accepted but no account exists, so the flow continues
                             // at the email step.
                             otpViewInterface.navigateToEmail();
                             }
                    }else{
                        onException(data.getUnifiedLoginRegister().getMessage());
                    }
                }else{
                    // An empty-OTP reply only acknowledges that a code was sent, so the countdown
                    // restarts.
                    ShowMessages.showSuccsessMessage(data.getUnifiedLoginRegister().getMessage(),activity);
                    otpViewInterface.startTimer();
                }
            }

            @Override
            public void onError(String message) {
                otpViewInterface.hideProgress();
                Log.d("STATUS", "FAILED");
                ShowMessages.showErrorMessage(message, activity);

            }
        });
    }

    @Override
    public void callLoginViaFacebook(final UserDetails userDetails) {

        // Facebook requests need an id token, a name and a device id; a missing value shows a
        // message before any progress dialog, and no request is sent.
        if (userDetails.getIdToken() == null || userDetails.getIdToken().equals("")) {
            onException("Facebook ID not obtained..");
        } else if (userDetails.getName() == null || userDetails.getName().equals("")) {
            onException("User Name not obtained");
        } else if (userDetails.getDevice_id() == null || userDetails.getDevice_id().equals("")) {
            onException("Device ID not obtained..");
        } else {
            otpViewInterface.showProgress();

            MyMatchesRequest myMatchesRequest= new MyMatchesRequest();
            myMatchesRequest.setIdToken(userDetails.getIdToken());
            myMatchesRequest.setEmail(userDetails.getEmail());
            myMatchesRequest.setMobile(userDetails.getMobile());
            myMatchesRequest.setDevice_id(userDetails.getDevice_id());
            myMatchesRequest.setOtp(userDetails.getOtp());
            myMatchesRequest.setOtpVerified(userDetails.isOtpVerified());
            myMatchesRequest.setName(userDetails.getName());
            GraphqlRequest graphqlRequest = new GraphqlRequest();
            graphqlRequest.setQuery(activity.getResources().getString(R.string.unified_fb_login_register));
            graphqlRequest.setVariables(myMatchesRequest);

            new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                @Override
                public void onResponse(Data data) {
                    otpViewInterface.hideProgress();

                    if (!userDetails.getOtp().isEmpty()) {

                    if (data.getUnifiedLoginRegisterwithFB().isOtpVarified()
                            && data.getUnifiedLoginRegisterwithFB().isRegistered()) {

                        if (data.getUnifiedLoginRegisterwithFB().getUser().getStatus()) {
                            PreferenceManager.getFanFightManager()
                                    .addString(PreferenceKeys.getUsertoken(), data.getUnifiedLoginRegisterwithFB().getToken())
                                    .save();
                            PreferenceManager.getFanFightManager()
                                    .addObject(PreferenceKeys.getUserdetails(), data.getUnifiedLoginRegisterwithFB().getUser())
                                    .save();
                            otpViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            activity.finish();
                        } else {
                            onException("Sorry, Your Account has been Blocked.");
                        }
                    } else if (data.getUnifiedLoginRegisterwithFB().isOtpVarified()
                            && !data.getUnifiedLoginRegisterwithFB().isRegistered()) {

                        // getEmail must be non-null here. An empty email moves to the email step;
                        // with an email already held, nothing further happens after the dialog is
                        // hidden.
                        if (userDetails.getEmail().isEmpty()){
                            otpViewInterface.navigateToEmail();
                        }
                    } else {
                        ShowMessages.showErrorMessage(data.getUnifiedLoginRegisterwithFB().getMessage(), activity);
                    }
                } else {
                        ShowMessages.showSuccsessMessage(data.getUnifiedLoginRegisterwithFB().getMessage(),activity);
                        otpViewInterface.startTimer();
                    }
                }

                @Override
                public void onError(String message) {
                    otpViewInterface.hideProgress();
                    ShowMessages.showErrorMessage(message, activity);
                }
            });
        }
    }

    @Override
    public void callLoginViaGoogle(final UserDetails userDetails) {
        otpViewInterface.showProgress();

        MyMatchesRequest myMatchesRequest= new MyMatchesRequest();
        myMatchesRequest.setIdToken(userDetails.getIdToken());
        myMatchesRequest.setMobile(userDetails.getMobile());
        myMatchesRequest.setDevice_id(userDetails.getDevice_id());
        myMatchesRequest.setOtp(userDetails.getOtp());
        // Google requests always send otpVerified as false, whatever the details hold.
        myMatchesRequest.setOtpVerified(false);


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.unified_google_login_register));
        graphqlRequest.setVariables(myMatchesRequest);

        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                otpViewInterface.hideProgress();

                if (!userDetails.getOtp().isEmpty()) {
                    if (data.getUnifiedLoginRegisterwithGoogle().isOtpVarified()
                            && data.getUnifiedLoginRegisterwithGoogle().isRegistered()) {

                        if (data.getUnifiedLoginRegisterwithGoogle().getUser().getStatus()) {
                            PreferenceManager.getFanFightManager()
                                    .addString(PreferenceKeys.getUsertoken(), data.getUnifiedLoginRegisterwithGoogle().getToken())
                                    .save();
                            PreferenceManager.getFanFightManager()
                                    .addObject(PreferenceKeys.getUserdetails(), data.getUnifiedLoginRegisterwithGoogle().getUser())
                                    .save();
                            otpViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            activity.finish();
                        } else {
                            onException("Sorry, Your Account has been Blocked.");
                        }
                    } else if (data.getUnifiedLoginRegisterwithGoogle().isOtpVarified()) {
                        otpViewInterface.navigateToEmail();
                    } else {
                        ShowMessages.showErrorMessage(data.getUnifiedLoginRegisterwithGoogle().getMessage(), activity);
                    }

                } else{
                    ShowMessages.showSuccsessMessage(data.getUnifiedLoginRegisterwithGoogle().getMessage(),activity);
                    otpViewInterface.startTimer();
                }
            }

            @Override
            public void onError(String message) {
                otpViewInterface.hideProgress();
                ShowMessages.showErrorMessage(message,activity);
            }
        });

    }

    /**
     * Shows the error only and does not touch the progress dialog; response callers have already
     * hidden it, and the Facebook checks run before it is shown.
     */
    @Override
    public void onException(String msg) {
        ShowMessages.showErrorMessage(msg, activity);
    }
}
