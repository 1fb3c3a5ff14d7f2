/*
 * Runs the Google, Facebook, email/password and mobile-number logins for a login screen. Each
 * request method checks its required fields in a fixed order and stops at the first empty one
 * through onException; if all are present it shows progress and sends the request. Google and
 * Facebook first save the user under the mobile-verification key, and their response handlers read
 * that record back to fill the MobileVerificationActivity extras. The mobile login handles its
 * reply inline. The other routes have separate response handlers. A reply with a token and an
 * active user leads to the same steps on every route: the user, session token and A23 token are
 * stored in preferences, the Branch identity is set, analytics events are logged, MainActivity
 * opens as a fresh task, and the activity is finished.
 */
package fight.fan.com.fanfight.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_web_services.LoginRegisterWithFacebook;
import fight.fan.com.fanfight.fanfight_web_services.LoginRegisterWithGoogle;
import fight.fan.com.fanfight.fanfight_web_services.LoginWithPassword;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.mobile_number_verification.MobileVerificationActivity;
import fight.fan.com.fanfight.register.model.RegistrationResponse;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import io.branch.referral.Branch;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivityPresenter implements LoginActivityPresenterInterface {

    /**
     * Host screen: supplies Intents, string resources and device info, and is finished after a
     * successful login.
     */
    private Activity activity;
    /**
     * Receives progress, messages, navigation and the Facebook profile result.
     */
    private LoginViewInterface loginViewInterface;


    public LoginActivityPresenter(Activity activity, LoginViewInterface LoginViewInterface) {
        this.activity = activity;
        this.loginViewInterface = LoginViewInterface;
    }

    /**
     * Checks Google ID, email, name, device ID, platform and OS version in that order. Only the
     * first empty or null one is reported, so a user missing both email and name sees just the
     * email message.
     */
    @Override
    public void loginRegisterWithGoogle(UserDetails user) {

        if (user.getGoogleId() == null || user.getGoogleId().equals("")) {
            onException("Google ID not obtained..");
            return;
        } else if (user.getEmail() == null || user.getEmail().equals("")) {
            onException("Please enter your valid email ID..");
            return;
        } else if (user.getName() == null || user.getName().equals("")) {
            onException("Please enter your name");
            return;
        } else if (user.getDevice_id() == null || user.getDevice_id().equals("")) {
            onException("Device ID not obtained..");
            return;
        } else if (user.getPlatform() == null || user.getPlatform().equals("")) {
            onException("Unable to fetch your device details..");
            return;
        } else if (user.getOsVersion() == null || user.getOsVersion().equals("")) {
            onException("Unable to fetch your device details..");
            return;
        }
        Gson gson = new Gson();
        user.setLogin_type("google");// GSON will automatically put login_type whcih is refrence variable name;
        String json = gson.toJson(user);

        try {
            JSONObject object = new JSONObject(json);

            // Progress starts only after the JSON parses, and the catch hides it again.
            loginViewInterface.showProgress();

            // This saved copy, with login_type already set, is what onGoogleLoginResponse reads
            // back, so it must be stored before the request starts.
            PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMobileverificationdata(),user).save();
            new LoginRegisterWithGoogle(object, this).LoginbyGoogle();
        } catch (JSONException e) {
            e.printStackTrace();
            loginViewInterface.hideProgress();
        }

    }


    /**
     * Asks the Graph API for the current token's profile asynchronously. The result arrives in the
     * callback, not in this method, and goes to the view through onFacebookResponse.
     */
    @Override
    public void getFacebookEmail() {
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null profile only logs the user out of Facebook; no message is shown.
                        if (object == null || object.equals("null")) {
                            LoginManager.getInstance().logOut();
                            return;
                        }

                        String email;
                        String Name;
                        String Id;
                        // A missing name, id, email or picture.data.url throws JSONException. A
                        // profile without an email therefore lands in the catch, and so does one
                        // without a picture.
                        try {
                            UserDetails userDetails = new UserDetails();
                            Name = object.getString("name");
                            userDetails.setName(Name);
                            Id = object.getString("id");
                            userDetails.setFacebookId(Id);
                            email = object.getString("email");
                            userDetails.setEmail(email);
                            // picture is nested: its data object holds url, and each level is read
                            // as a string and parsed again.
                            String get_picture = object.getString("picture");
                            JSONObject jsonObject = new JSONObject(get_picture);
                            String get_data = jsonObject.getString("data");
                            JSONObject object1 = new JSONObject(get_data);

                            String Picture = object1.getString("url");
                            userDetails.setAvatar(Picture);

                            loginViewInterface.onFacebookResponse(userDetails);

                        } catch (JSONException e) {
                            // Logs out of Facebook before reporting; the same email message is
                            // shown whichever field was missing.
                            LoginManager.getInstance().logOut();
                            onException("Email not valid in facebook");
                            e.printStackTrace();
                        }
                    }
                });

        Bundle parameters = new Bundle();
        // Of these fields, the callback reads only id, name, email and picture.
        parameters.putString("fields", "id, first_name, last_name, name, email,gender, picture");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Handles the server reply to a Facebook login. Name, email, Facebook ID and avatar come from
     * the record saved by loginRegisterWithFacebook, not from the reply.
     */
    @Override
    public void onFacebookLoginResponse(JSONObject object) {
        loginViewInterface.hideProgress();
        UserDetails userDetails = new UserDetails();
        userDetails = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMobileverificationdata(),UserDetails.class);
        userDetails.setLogin_type("facebook");
        // Each entry in errors is handled in turn and logged to CleverTap first. With several
        // entries, several messages or navigations can follow.
        if (object.has("errors")) {
            try {
                JSONArray errorArray = new JSONArray(object.getString("errors"));
                for (int i = 0; i < errorArray.length(); i++) {
                    JSONObject errorObject = errorArray.getJSONObject(i);
                    String message = errorObject.getString("message");

                    CleverTapEvents.loginSuccess(activity,"","false","","FB",message);

                    // A region refusal is shown as an error with no navigation.
                    if (message.equals("You are not allowed to play in this region")){
                        onException(message);
                    }
                       else if (message.equals("Please Provide Valid Mobile Number. #2")){
                        loginViewInterface.navigateToActivity(new Intent(activity, MobileVerificationActivity.class)
                               .putExtra("facebook_id",userDetails.getFacebookId())
                               .putExtra("name",userDetails.getName())
                               .putExtra("email",userDetails.getEmail())
                               .putExtra("avatar",userDetails.getAvatar())
                               .putExtra("loginBy","facebook")

                       );
                   } else {
                       onException(message);
                   }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            try {
                RegistrationResponse response = gson.fromJson(object.getString("data"), RegistrationResponse.class);
                // A reply without a token goes to mobile verification, the same as the
                // mobile-number error above.
                if (response.getLoginRegisterWithFB().getToken() == null){
                    loginViewInterface.navigateToActivity(new Intent(activity, MobileVerificationActivity.class)
                            .putExtra("facebook_id",userDetails.getFacebookId())
                            .putExtra("name",userDetails.getName())
                            .putExtra("email",userDetails.getEmail())
                            .putExtra("avatar",userDetails.getAvatar())
                            .putExtra("loginBy","facebook")

                    );
                }else {
                    // Only status true stores a session. False is reported as a blocked account,
                    // and nothing is saved except the A23 token below.
                    if (response.getLoginRegisterWithFB().getUser().getStatus()){
                        Branch.getInstance().setIdentity( response.getLoginRegisterWithFB().getUser().get_id());
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), response.getLoginRegisterWithFB().getUser()).save();
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), response.getLoginRegisterWithFB().getToken()).save();
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getAce23Token(), response.getLoginRegisterWithFB().getTokenForA23()).save();
                        Map<String, Object> userDetails1 = new HashMap<>();
                        userDetails1.put("email",response.getLoginRegisterWithFB().getUser().getEmail());
                        userDetails1.put("mobile",response.getLoginRegisterWithFB().getUser().getMobile());
                        userDetails1.put("deviceID", Others.getDeviceId(activity));
                        userDetails1.put("device_name", Others.getDeviceName(activity));
                        userDetails1.put("facebookId",response.getLoginRegisterWithFB().getUser().getFacebookId());
                        userDetails1.put("login_type","FACEBOOK_LOGIN");
                        // date_time is formatted in the device's default locale and time zone.
                        userDetails1.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));

                        BranchClass.getInstance().trackEvent(activity, "login", userDetails1);
                        CleverTapEvents.updateUserProfile();
                        CleverTapEvents.loginSuccess(activity,response.getLoginRegisterWithFB().getUser().getMobile(),"true",response.getLoginRegisterWithFB().getUser().getEmail(),"FB","");

                        String messages = "Welcome Back ! , " + response.getLoginRegisterWithFB().getUser().getName();
                        loginViewInterface.showMessage(messages);
                        // NEW_TASK with CLEAR_TASK starts MainActivity in an emptied task, so Back
                        // does not return to the login screen.
                        loginViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        activity.finish();
                    }else {
                        CleverTapEvents.loginSuccess(activity,response.getLoginRegisterWithFB().getUser().getMobile(),"false",response.getLoginRegisterWithFB().getUser().getEmail(),"FB"," Your Account has been Blocked.");
                        onException("Sorry, Your Account has been Blocked.");
                    }

                    // Runs after either status branch. It reads
                    // data.loginRegisterWithFBV1.tokenForA23 from the raw JSON and stores it,
                    // replacing any A23 token saved above. A missing key throws JSONException into
                    // the catch.
                    String Ace23_Token = object.getJSONObject("data").getJSONObject("loginRegisterWithFBV1").get("tokenForA23").toString();
                    PreferenceManager.getFanFightManager().addString(PreferenceKeys.getAce23Token(),Ace23_Token).save();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks identity, device ID and mobile in that order. It then sends a GraphQL request through
     * MainServerResponse and handles the reply in the listener below, not through a presenter
     * callback.
     */
    @Override
    public void loginViaMobile(UserDetails user) {

        if (user.getIdentity() == null || user.getIdentity().equals("")) {
            onException("Please enter your mobile  number.");
            return;
        } else if (user.getDevice_id() == null || user.getDevice_id().equals("")) {
            onException("Device ID not obtained..");
            return;
        } else if (user.getMobile() == null || user.getMobile().equals("")) {
            onException("Please enter your  mobile no..");
            return;
        }

        loginViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // A present OTP is trimmed so surrounding spaces are not sent; a null OTP stays null.
        myMatchesRequest.setOtp(user.getOtp() != null ? user.getOtp().trim() : null);
        myMatchesRequest.setGcm(user.getGcm());
        myMatchesRequest.setDevice_id(user.getDevice_id());
        myMatchesRequest.setOnesignalID(user.getOnesignalID());
        // The country code is added here, so mobile must come without it: "9000000000" becomes
        // "+919000000000". That prefixed value is also sent as identity.
        myMatchesRequest.setMobile("+91" + user.getMobile());
        myMatchesRequest.setIdentity(myMatchesRequest.getMobile());
        myMatchesRequest.setDeviceID(Others.getDeviceId(activity));
        // App version, resource and device type are sent as fixed strings.
        myMatchesRequest.setAppVersion("2.8.8");
        myMatchesRequest.setResource("app");
        myMatchesRequest.setDeviceType("android");

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // An empty or null OTP selects the mobile_login query; any OTP text selects
        // mobile_login_with_otp.
        if (TextUtils.isEmpty(user.getOtp()) || user.getOtp() == null) {
            graphqlRequest.setQuery(activity.getResources().getString(R.string.mobile_login));
        } else {
            graphqlRequest.setQuery(activity.getResources().getString(R.string.mobile_login_with_otp));
        }
        graphqlRequest.setVariables(myMatchesRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {

            @Override
            public void onResponse(Data data) {
                loginViewInterface.hideProgress();
                // A null login, or a login with a null or empty token, calls
                // onMobileNumberResponse.
                if (data.getLogin() != null && !TextUtils.isEmpty(data.getLogin().getToken())) {
                    if (data.getLogin().getToken() != null) {
                        // A user with status false gets no stored session and sees the blocked
                        // message.
                        if (data.getLogin().getUser().getStatus()) {
                            Branch.getInstance().setIdentity( data.getLogin().getUser().get_id());
                            PreferenceManager.getFanFightManager().addString(PreferenceKeys.getAce23Token(),data.getLogin().getTokenForA23()).save();
                            PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), data.getLogin().getToken()).save();
                            PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), data.getLogin().getUser()).save();

                            Map<String, Object> userDetails = new HashMap<>();
                            userDetails.put("email",data.getLogin().getUser().getEmail());
                            userDetails.put("mobile",data.getLogin().getUser().getMobile());
                            userDetails.put("login_type","EMAIL_LOGIN");
                            userDetails.put("device_name", Others.getDeviceName(activity));
                            userDetails.put("deviceID",Others.getDeviceId(activity));
                            userDetails.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                            Log.i("LOGIN_MOBILE","EMAIL");
                            BranchClass.getInstance().trackEvent(activity, "login", userDetails);
                            CleverTapEvents.updateUserProfile();
                            CleverTapEvents.loginSuccess(activity,data.getLogin().getUser().getMobile(),"true",data.getLogin().getUser().getEmail(),"Mobile","");
                            // Adds REORDER_TO_FRONT on top of the clear-task flags the other
                            // routes use.
                            loginViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                            activity.finish();
                        } else {
                            CleverTapEvents.loginSuccess(activity,data.getLogin().getUser().getMobile(),"false",data.getLogin().getUser().getEmail(),"Mobile"," Your Account has been Blocked.");
                            onException("Sorry, Your Account has been Blocked.");
                        }
                    }
                } else {
                    loginViewInterface.onMobileNumberResponse();
                }
            }

            // Reports the error directly rather than through onException, so one CleverTap event
            // tagged Mobile is logged.
            @Override
            public void onError(String errorMsg) {
                loginViewInterface.hideProgress();
                Log.i("LOGIN_ERROR",errorMsg);
                CleverTapEvents.loginSuccess(activity,"","false","","Mobile",errorMsg);
                ShowMessages.showErrorMessage(errorMsg, activity);
            }
        });

    }

    /**
     * Checks Facebook ID, email, name and device ID in that order. Unlike the Google route,
     * platform and OS version are not checked.
     */
    @Override
    public void loginRegisterWithFacebook(UserDetails userDetails) {

        if (userDetails.getFacebookId() == null || userDetails.getFacebookId().equals("")) {
            onException("Facebook ID not obtained..");
            return;
        } else if (userDetails.getEmail() == null || userDetails.getEmail().equals("")) {
            onException("Please enter your valid email ID..");
            return;
        } else if (userDetails.getName() == null || userDetails.getName().equals("")) {
            onException("Please enter your name");
            return;
        } else if (userDetails.getDevice_id() == null || userDetails.getDevice_id().equals("")) {
            onException("Device ID not obtained..");
            return;
        }

        Gson gson = new Gson();

        String json = gson.toJson(userDetails);
        // Here progress starts before parsing, and the catch hides it.
        loginViewInterface.showProgress();
        try {
            JSONObject object = new JSONObject(json);
            // login_type is set after the JSON is built, so it changes only the stored copy that
            // onFacebookLoginResponse reads, not the request body.
            userDetails.setLogin_type("facebook");
            PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMobileverificationdata(),userDetails).save();
            new LoginRegisterWithFacebook(object, this).LoginbyFacebook();
        } catch (JSONException e) {
            e.printStackTrace();
            loginViewInterface.hideProgress();
        }
    }

    /**
     * Checks identity, device ID and password in that order. The whole UserDetails is then
     * serialized, so every non-null field goes into the request.
     */
    @Override
    public void loginWithPassword(UserDetails user) {

        if (user.getIdentity() == null || user.getIdentity().equals("")) {
            onException("Please enter your email ID.");
            return;
        } else if (user.getDevice_id() == null || user.getDevice_id().equals("")) {
            onException("Device ID not obtained..");
            return;
        } else if (user.getPassword() == null || user.getPassword().equals("")) {
            onException("Please enter your  password..");
            return;
        }


        String json = new Gson().toJson(user);

        try {
            JSONObject object = new JSONObject(json);

            loginViewInterface.showProgress();

            new LoginWithPassword(object, this).login();
        } catch (JSONException e) {
            e.printStackTrace();
            loginViewInterface.hideProgress();
        }
    }

    /**
     * Handles the password-login reply. Unlike the social routes, it has no mobile-verification
     * branch.
     */
    @Override
    public void onLoginResponse(JSONObject object) {
        loginViewInterface.hideProgress();
        if (object.has("errors")) {

            try {
                JSONArray errorArray = new JSONArray(object.getString("errors"));
                // For each error it shows the message, logs an Email failure and re-enables login
                // through enableLogin.
                for (int i = 0; i < errorArray.length(); i++) {
                    JSONObject errorObject = errorArray.getJSONObject(i);
                    String message = errorObject.getString("message");
                    onException(message);
                    CleverTapEvents.loginSuccess(activity,"NA","false","","Email",message);
                    loginViewInterface.enableLogin();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            Gson gson = new Gson();
            try {
                RegistrationResponse response = gson.fromJson(object.getString("data"), RegistrationResponse.class);
                // A null token ends handling here with no message; progress is already hidden.
                if (response.getLogin().getToken() != null) {
                    if (response.getLogin().getUser().getStatus()){
                        Branch.getInstance().setIdentity( response.getLogin().getUser().get_id());
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), response.getLogin().getToken()).save();
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getAce23Token(),response.getLogin().getTokenForA23()).save();
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), response.getLogin().getUser()).save();

                        Map<String, Object> userDetails = new HashMap<>();
                        userDetails.put("email",response.getLogin().getUser().getEmail());
                        userDetails.put("mobile",response.getLogin().getUser().getMobile());
                        userDetails.put("login_type","EMAIL_LOGIN");
                        userDetails.put("device_name", Others.getDeviceName(activity));
                        userDetails.put("deviceID",Others.getDeviceId(activity));
                        userDetails.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                        Log.i("LOGIN_RESPONSE","EMAIL");
                        BranchClass.getInstance().trackEvent(activity, "login", userDetails);
                        CleverTapEvents.updateUserProfile();
                        CleverTapEvents.loginSuccess(activity,"NA","true",response.getLogin().getUser().getEmail(),"Email","");



                        // Overwrites the A23 token saved above with the raw data.login.tokenForA23
                        // value, read from the JSON rather than the parsed model.
                        String Ace23_Token = object.getJSONObject("data").getJSONObject("login").get("tokenForA23").toString();
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getAce23Token(),Ace23_Token).save();
                        loginViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        activity.finish();
                    }else {
                        CleverTapEvents.loginSuccess(activity,"NA","false",response.getLogin().getUser().getEmail(),"Email","Sorry, Your Account has been Blocked.");
                        onException("Sorry, Your Account has been Blocked.");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Handles the Google login reply using the record saved by loginRegisterWithGoogle. Its error
     * branches match the Facebook handler's.
     */
    @Override
    public void onGoogleLoginResponse(JSONObject object) {
        loginViewInterface.hideProgress();
        UserDetails userDetails = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMobileverificationdata(),UserDetails.class);
        userDetails.setLogin_type("google");

        if (object.has("errors")) {
            try {
                JSONArray errorArray = new JSONArray(object.getString("errors"));
                for (int i = 0; i < errorArray.length(); i++) {
                    JSONObject errorObject = errorArray.getJSONObject(i);
                    String message = errorObject.getString("message");
                    if (message.equals("You are not allowed to play in this region")) {
                        onException(message);
                    } else if (message.equals("Please Provide Valid Mobile Number. #2")) {

                        // The Google ID goes in the googleid extra, where the Facebook route uses
                        // facebook_id.
                        loginViewInterface.navigateToActivity(new Intent(activity, MobileVerificationActivity.class)
                                .putExtra("googleid",userDetails.getGoogleId())
                                .putExtra("name",userDetails.getName())
                                .putExtra("email", userDetails.getEmail())
                                .putExtra("avatar", userDetails.getAvatar())
                                .putExtra("loginBy", "google")

                        );

                    } else {

                        onException(message);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else  {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            loginViewInterface.hideProgress();
            try {
                RegistrationResponse response = gson.fromJson(object.getString("data"), RegistrationResponse.class);
                // The A23 token is stored before the token check, so it is saved even when no
                // session token comes back.
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAce23Token(), response.getLoginRegisterWithGoogle().getTokenForA23()).save();
                if (response.getLoginRegisterWithGoogle().getToken() != null){
                    if (response.getLoginRegisterWithGoogle().getUser().getStatus()){
                        Branch.getInstance().setIdentity(response.getLoginRegisterWithGoogle().getUser().get_id());
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), response.getLoginRegisterWithGoogle().getUser()).save();
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAce23Token(), response.getLoginRegisterWithGoogle().getTokenForA23()).save();
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(),response.getLoginRegisterWithGoogle().getToken()).save();
                        Map<String, Object> userDetails1 = new HashMap<>();
                        userDetails1.put("email",response.getLoginRegisterWithGoogle().getUser().getEmail());
                        userDetails1.put("mobile",response.getLoginRegisterWithGoogle().getUser().getMobile());
                        userDetails1.put("deviceID",Others.getDeviceId(activity));
                        userDetails1.put("device_name",Others.getDeviceName(activity));
                        userDetails1.put("googleId",response.getLoginRegisterWithGoogle().getUser().getGoogleId());
                        userDetails1.put("login_type","GOOGLE_LOGIN");
                        userDetails1.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));

                        BranchClass.getInstance().trackEvent(activity, "login", userDetails1);

                        CleverTapEvents.updateUserProfile();
                        CleverTapEvents.loginSuccess(activity,response.getLoginRegisterWithGoogle().getUser().getMobile(),"true",response.getLoginRegisterWithGoogle().getUser().getEmail(),"Google","");


                        String messages = "Welcome Back !, " + response.getLoginRegisterWithGoogle().getUser().getName();
                        loginViewInterface.showMessage(messages);
                        loginViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        activity.finish();
                    }else {
                        onException("Sorry, Your Account has been Blocked.");
                        CleverTapEvents.loginSuccess(activity,response.getLoginRegisterWithGoogle().getUser().getMobile(),"false",response.getLoginRegisterWithGoogle().getUser().getEmail(),"Google","Your Account has been Blocked.");
                    }

                }

                // Runs whether or not a token or active user was found. It overwrites the A23
                // token with data.loginRegisterWithGoogleV1.tokenForA23 from the raw JSON, and a
                // missing key ends in the catch.
                String Ace23_Token = object.getJSONObject("data").getJSONObject("loginRegisterWithGoogleV1").get("tokenForA23").toString();
                PreferenceManager.getFanFightManager().addString(PreferenceKeys.getAce23Token(),Ace23_Token).save();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared failure path for validation errors and most server messages: it shows the message,
     * logs a failed-login CleverTap event and hides progress, so it can end any request that
     * showed progress.
     */
    @Override
    public void onException(String message) {
        ShowMessages.showErrorMessage(message, activity);
        CleverTapEvents.loginSuccess(activity,"","false","","Google",message);
        loginViewInterface.hideProgress();
    }
}
