/*
 * Runs the server side of the sign-in screen: mobile-number login, Facebook and Google login or
 * registration, and referral-code checks. Each login method validates its UserDetails, shows
 * progress, copies fields into a MyMatchesRequest used as GraphQL variables, and pairs it with a
 * query string from resources in a MainServerResponse aimed at ServerURL.URL_User. The response
 * listener hides progress and reports back through MobileViewInterface. For a registered, active
 * social account, the token is stored in preferences and MainActivity replaces the task. For an
 * unregistered one, the view is sent to the OTP screen or to a wizard step that asks for the
 * mobile number.
 */
package fight.fan.com.fanfight.login.LoginRevamp.MobileFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity supplies string resources, message display, intents and finish(). The view
 * interface receives every result.
 */
public class MobilePresenter implements MobilePresenterInterface {
    private Activity activity;
    private MobileViewInterface mobileViewInterface;

    public MobilePresenter(Activity activity, MobileViewInterface mobileViewInterface) {
        this.activity = activity;
        this.mobileViewInterface = mobileViewInterface;
    }

    /**
     * Device id is checked before the mobile number, so when both are missing only the device-id
     * message appears and no request is built.
     */
    @Override
    public void callLoginViaMobile(UserDetails userDetails) {
        if (userDetails.getDevice_id() == null || userDetails.getDevice_id().equals("")) {
            onException("Device ID not obtained..");
            return;
        }
        if (userDetails.getMobile() == null || userDetails.getMobile().equals("")) {
            onException("Please enter your  mobile no..");
            return;
        }
        mobileViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setOtp(userDetails.getOtp());
        myMatchesRequest.setOtpVerified(userDetails.isOtpVerified());
        myMatchesRequest.setMobile(userDetails.getMobile());
        // This replaces the value copied from userDetails just above, so this request always
        // carries otpVerified false.
        myMatchesRequest.setOtpVerified(false);
        myMatchesRequest.setIdentity("");
        myMatchesRequest.setPlatform(userDetails.getPlatform());
        myMatchesRequest.setDevice_id(userDetails.getDevice_id());
        GraphqlRequest<MyMatchesRequest> graphqlRequest = new GraphqlRequest<>();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.unified_login_register));
        graphqlRequest.setVariables(myMatchesRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                mobileViewInterface.hideProgress();
                // The if guards only the message line: the server's message is shown just for an
                // unregistered number, while onMobileNumberResponse is called in both cases.
                if(!data.getUnifiedLoginRegister().isRegistered())
                ShowMessages.showSuccsessMessage(data.getUnifiedLoginRegister().getMessage(), activity);
                mobileViewInterface.onMobileNumberResponse();
            }

            @Override
            public void onError(String errorMessage) {
                mobileViewInterface.hideProgress();
                // Errors are logged under ERROR_MESSAGE as well as being shown to the user.
                Log.i("ERROR_MESSAGE", errorMessage);
                ShowMessages.showErrorMessage(errorMessage, activity);
            }
        });
    }

    /**
     * The Graph request uses the SDK's current access token, while the token stored as idToken
     * comes from loginResult. The outcome goes to the view only through onFacebookResponse.
     */
    @Override
    public void getFacebookEmail(final LoginResult loginResult) {
         /*Call And check Facebook*/
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject jsonObject, GraphResponse response) {
                        UserDetails userData = new UserDetails();

                        if (jsonObject != null) {
                            if (!jsonObject.equals("null")) {

                                try {
                                    userData.setIdToken(loginResult.getAccessToken().getToken());
                                    // getString throws JSONException when a key is absent, so a
                                    // profile without email or name falls into the catch block
                                    // below.
                                    userData.setEmail(jsonObject.getString("email"));
                                    userData.setName(jsonObject.getString("name"));
                                    mobileViewInterface.onFacebookResponse(userData);


                                } catch (JSONException e) {
                                    // On failure the Facebook session is logged out and the view
                                    // still gets a UserDetails with email "". Example: email
                                    // missing leaves idToken set and name unset. Name missing
                                    // leaves idToken set, and email set and then cleared to "".
                                    LoginManager.getInstance().logOut();
                                    userData.setEmail("");
                                    mobileViewInterface.onFacebookResponse(userData);
                                    onException("Email not valid in facebook");

                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // A null profile only logs out; the view receives no callback.
                            LoginManager.getInstance().logOut();
                        }

                    }
                });

        Bundle parameters = new Bundle();
        // More fields are requested than are read; only email and name are copied into userData.
        parameters.putString("fields", "id, first_name, last_name, name, email,gender, picture");
        request.setParameters(parameters);
        // Returns at once; onCompleted above runs when the Graph response arrives.
        request.executeAsync();
    }

    /**
     * Checks run in the order idToken, name, device id, and stop at the first failure. Email,
     * mobile, OTP and referral are passed through without being checked.
     */
    @Override
    public void callLoginViaFacebook(UserDetails userDetails) {
        if (userDetails.getIdToken() == null || userDetails.getIdToken().equals("")) {
            onException("Facebook ID not obtained..");
            return;
        }
        if (userDetails.getName() == null || userDetails.getName().equals("")) {
            onException("User Name not obtained");
            return;
        }
        if (userDetails.getDevice_id() == null || userDetails.getDevice_id().equals("")) {
            onException("Device ID not obtained..");
            return;
        }
        mobileViewInterface.showProgress();
        MyMatchesRequest fbRequest = new MyMatchesRequest();
        fbRequest.setIdToken(userDetails.getIdToken());
        fbRequest.setEmail(userDetails.getEmail());
        fbRequest.setMobile(userDetails.getMobile());
        fbRequest.setDevice_id(userDetails.getDevice_id());
        fbRequest.setOtp(userDetails.getOtp());
        fbRequest.setOtpVerified(userDetails.isOtpVerified());
        fbRequest.setName(userDetails.getName());
        fbRequest.setReferBy(userDetails.getReferBy());
        GraphqlRequest<MyMatchesRequest> graphqlRequest = new GraphqlRequest<>();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.unified_fb_login_register));
        graphqlRequest.setVariables(fbRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                mobileViewInterface.hideProgress();
                // Registered with status true: the token and user object are saved and
                // MainActivity opens. Status false shows the blocked message. Unregistered with a
                // non-empty mobile: go to OTP. Otherwise the wizard step depends on email.
                // Example: mobile "" and email "" give step "three", while mobile "" with any
                // email gives "two", and both show the info message.
                if (data.getUnifiedLoginRegisterwithFB().isRegistered()) {
                    if (data.getUnifiedLoginRegisterwithFB().getUser().getStatus()) {
                        // Both writes finish before navigation, so the token and user are already
                        // stored when MainActivity starts.
                        PreferenceManager.getFanFightManager()
                                .addString(PreferenceKeys.getUsertoken(), data.getUnifiedLoginRegisterwithFB().getToken()).save();
                        PreferenceManager.getFanFightManager()
                                .addObject(PreferenceKeys.getUserdetails(), data.getUnifiedLoginRegisterwithFB().getUser()).save();
                        // The flags clear the existing task so MainActivity starts a fresh one.
                        // finish() then closes this activity as well.
                        mobileViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        activity.finish();
                    } else
                        onException("Sorry, Your Account has been Blocked.");
                } else {
                    //two step for unregistered
                    if (!userDetails.getMobile().isEmpty()) {
                        //jump to otp screen
                        mobileViewInterface.navigateToOTP();
                    } else {
                        //show the wizard step that asks for the mobile number
                        if (userDetails.getEmail().isEmpty())
                            mobileViewInterface.onWizardShow("three");
                        else
                            mobileViewInterface.onWizardShow("two");

                        ShowMessages.showInfoMessage("Please enter your mobile number to register", activity);
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                mobileViewInterface.hideProgress();
                ShowMessages.showErrorMessage(errorMessage, activity);
            }
        });
    }

    /**
     * Uses the same checks and flow as callLoginViaFacebook, but name is validated and never sent,
     * and email is not sent.
     */
    @Override
    public void callLoginViaGoogle(UserDetails userDetails) {
        if (userDetails.getIdToken() == null || userDetails.getIdToken().equals("")) {
            onException("Google ID not obtained..");
            return;
        }
        if (userDetails.getName() == null || userDetails.getName().equals("")) {
            onException("User Name not obtained");
            return;
        }
        if (userDetails.getDevice_id() == null || userDetails.getDevice_id().equals("")) {
            onException("Device ID not obtained..");
            return;
        }
        mobileViewInterface.showProgress();
        MyMatchesRequest fbRequest = new MyMatchesRequest();
        fbRequest.setIdToken(userDetails.getIdToken());
        fbRequest.setMobile(userDetails.getMobile());
        fbRequest.setDevice_id(userDetails.getDevice_id());
        fbRequest.setOtp(userDetails.getOtp());
        fbRequest.setOtpVerified(userDetails.isOtpVerified());
        fbRequest.setReferBy(userDetails.getReferBy());
        GraphqlRequest<MyMatchesRequest> graphqlRequest = new GraphqlRequest<>();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.unified_google_login_register));
        graphqlRequest.setVariables(fbRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                mobileViewInterface.hideProgress();
                if (data.getUnifiedLoginRegisterwithGoogle().isRegistered()) {
                    if (data.getUnifiedLoginRegisterwithGoogle().getUser().getStatus()) {
                        // Only the token is stored on this path; unlike the Facebook path, the
                        // user object is not written to preferences.
                        PreferenceManager.getFanFightManager()
                                .addString(PreferenceKeys.getUsertoken(), data.getUnifiedLoginRegisterwithGoogle().getToken()).save();
                        mobileViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        activity.finish();
                    } else
                        onException("Sorry, Your Account has been Blocked.");
                } else {
                    //two step for unregistered
                    if (!userDetails.getMobile().isEmpty()) {
                        //jump to otp screen
                        mobileViewInterface.navigateToOTP();
                    } else {
                        //show two step with mobile number only
                        mobileViewInterface.onWizardShow("two");
                        ShowMessages.showInfoMessage("Please enter your mobile number to register", activity);
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                mobileViewInterface.hideProgress();
                ShowMessages.showErrorMessage(errorMessage, activity);
            }
        });
    }

    /**
     * The code is upper-cased before sending, and referral must be non-null. No progress is shown,
     * and a failed request calls nothing on the view, so the view gets an answer only on success.
     */
    @Override
    public void checkReferral(String referral) {
        MyMatchesRequest checkReferral = new MyMatchesRequest();
        checkReferral.setReferBy(referral.toUpperCase());
        GraphqlRequest<MyMatchesRequest> graphqlRequest = new GraphqlRequest<>();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.check_referral));
        graphqlRequest.setVariables(checkReferral);
        // Logs the whole request, query and variables, as JSON under REFERRAL_LOG.
        Log.d("REFERRAL_LOG", new Gson().toJson(graphqlRequest));
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Passes the server's match flag and message straight to the view.
                mobileViewInterface.checkReferral(data.getCheckReferralCode().isReferralMatched(), data.getCheckReferralCode().getMessage());
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
    }

    /**
     * Shows the message as an error. Validation failures and blocked accounts both reach the user
     * through this method.
     */
    @Override
    public void onException(String message) {
        ShowMessages.showErrorMessage(message, activity);
    }
}
