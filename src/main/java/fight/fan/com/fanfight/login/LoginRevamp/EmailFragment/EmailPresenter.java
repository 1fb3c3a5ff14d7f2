/*
 * Sends the email and Facebook login requests and the referral check to the user server as GraphQL
 * calls, and reports each outcome to an EmailViewInterface. Each call copies the needed fields
 * into a MyMatchesRequest used as the variables, takes the query text from a string resource, and
 * posts through MainServerResponse to ServerURL.URL_User, with results arriving in a listener.
 * After a successful login for an active account, the user object and token are saved through
 * PreferenceManager and the view is sent to MainActivity; other outcomes show an error message.
 */
package fight.fan.com.fanfight.login.LoginRevamp.EmailFragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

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

public class EmailPresenter implements EmailPresenterInterface {

    /**
     * Used for string resources, error messages and as the Intent context.
     */
    private Activity activity;
    private EmailViewInterface emailViewInterface;

    public EmailPresenter(Activity activity, EmailViewInterface emailViewInterface) {
        this.activity = activity;
        this.emailViewInterface = emailViewInterface;
    }

    @Override
    public void callLoginViaMobile(UserDetails userDetails) {
        // Progress is shown before the request, and both listener callbacks hide it first, so
        // every completed response removes the dialog.
        emailViewInterface.showProgress();
        // Only these seven fields are copied from userDetails into the variables.
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setOtp(userDetails.getOtp());
        myMatchesRequest.setIdentity(userDetails.getIdentity());
        myMatchesRequest.setOtpVerified(userDetails.isOtpVerified());
        myMatchesRequest.setMobile(userDetails.getMobile());
        myMatchesRequest.setName(userDetails.getName());
        myMatchesRequest.setDevice_id(userDetails.getDevice_id());
        myMatchesRequest.setReferBy(userDetails.getReferBy());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.unified_login_register));
        graphqlRequest.setVariables(myMatchesRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                emailViewInterface.hideProgress();
                // Outcome order: no result gives a generic error, an unregistered user gets "User
                // is not registered.", a registered but inactive user is reported blocked, and
                // only a registered user with status true is logged in.
                if (data.getUnifiedLoginRegister() != null) {
                    if (data.getUnifiedLoginRegister().isRegistered()) {

                        if (data.getUnifiedLoginRegister().getUser().getStatus()) {
                            // User and token are both saved before navigation starts; the Facebook
                            // path writes the same two keys in the opposite order.
                            PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), data.getUnifiedLoginRegister().getUser()).save();
                            PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), data.getUnifiedLoginRegister().getToken()).save();
                            // NEW_TASK together with CLEAR_TASK clears the existing task, so the
                            // login screens leave the back stack once MainActivity opens.
                            emailViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            onException("Sorry, Your Account has been Blocked.");
                        }
                    } else {
                        onException("User is not registered.");
                    }
                } else {
                    ShowMessages.showErrorMessage("Something went wrong!", activity);
                }
            }

            @Override
            public void onError(String msg) {
                emailViewInterface.hideProgress();
                ShowMessages.showErrorMessage(msg, activity);
            }
        });
    }

    @Override
    public void callLoginViaFacebook(UserDetails userDetails) {
        // Checked in the order id token, name, device id. The first missing or empty value
        // produces its own message, with no request and no progress dialog.
        if (userDetails.getIdToken() != null && !userDetails.getIdToken().equals("")) {
            if (userDetails.getName() != null && !userDetails.getName().equals("")) {
                if (userDetails.getDevice_id() != null && !userDetails.getDevice_id().equals("")) {

                    emailViewInterface.showProgress();
                    MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
                    myMatchesRequest.setIdToken(userDetails.getIdToken());
                    myMatchesRequest.setEmail(userDetails.getEmail());
                    myMatchesRequest.setMobile(userDetails.getMobile());
                    myMatchesRequest.setDevice_id(userDetails.getDevice_id());
                    myMatchesRequest.setOtp(userDetails.getOtp());
                    myMatchesRequest.setName(userDetails.getName());

                    GraphqlRequest graphqlRequest = new GraphqlRequest();
                    // Uses its own query resource and reads getUnifiedLoginRegisterwithFB, but
                    // otherwise follows the same registered and status rules as
                    // callLoginViaMobile.
                    graphqlRequest.setQuery(activity.getResources().getString(R.string.unified_fb_login_register));
                    graphqlRequest.setVariables(myMatchesRequest);
                    MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
                    mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                        @Override
                        public void onResponse(Data data) {
                            emailViewInterface.hideProgress();
                            if (data.getUnifiedLoginRegisterwithFB() != null) {
                                if (data.getUnifiedLoginRegisterwithFB().isRegistered()) {

                                    if (data.getUnifiedLoginRegisterwithFB().getUser().getStatus()) {
                                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), data.getUnifiedLoginRegisterwithFB().getToken()).save();
                                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), data.getUnifiedLoginRegisterwithFB().getUser()).save();
                                        emailViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    } else {
                                        onException("Sorry, Your Account has been Blocked.");
                                    }
                                } else {
                                    onException("User is not registered.");
                                }

                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // Server or network errors hide progress and show the message text as
                            // received.
                            emailViewInterface.hideProgress();
                            ShowMessages.showErrorMessage(msg, activity);
                        }
                    });

                } else {
                    onException("Device ID not obtained..");
                }
            } else {
                onException("User Name not obtained");
            }

        } else {
            onException("Facebook ID not obtained..");
        }
    }

    /**
     * Used by both login flows for every non-success outcome. It only shows the message; the
     * callers have already hidden progress or never shown it.
     */
    @Override
    public void onException(String msg) {
        ShowMessages.showErrorMessage(msg, activity);
    }

    @Override
    public void checkReferral(String s) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // Codes are upper-cased before sending, so typed "abc123" is checked as "ABC123" and the
        // case the user typed does not matter.
        myMatchesRequest.setReferBy(s.toUpperCase());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.check_referral));
        graphqlRequest.setVariables(myMatchesRequest);
        // Logs the full request JSON, including the referral code, under the REFERRAL_LOG tag.
        Log.d("REFERRAL_LOG", new Gson().toJson(graphqlRequest));
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // No progress dialog is involved here; the match flag and the message go straight
                // to the view, which sets the tick or cross.
                emailViewInterface.checkReferral(data.getCheckReferralCode().isReferralMatched(), data.getCheckReferralCode().getMessage());
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
