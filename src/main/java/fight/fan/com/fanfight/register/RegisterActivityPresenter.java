/*
 * Validates sign-up details, sends email, Facebook and Google registration requests through
 * network helpers, and turns the JSON replies into saved tokens, analytics events, messages and
 * screen changes. The email flow has two steps: registerWithPassword asks the server to send an
 * OTP, and onRegisterResponse tells the view. Then verifyOTP submits the code, and
 * onverifyOTPResponse stores the session and opens the main screen. For Facebook, getFacebookEmail
 * loads the profile into the view, and sendFacebookRegistrationRequest leads to
 * onFacebookRegistrationServerResponse; for Google, registerThroughGoogle leads to
 * onGoogleLoginResponse. The userDetails field carries the submitted details from a request call
 * to its response handler, so a request method must run on the same instance before its handler.
 */
package fight.fan.com.fanfight.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_web_services.LoginRegisterWithFacebook;
import fight.fan.com.fanfight.fanfight_web_services.LoginRegisterWithGoogle;
import fight.fan.com.fanfight.fanfight_web_services.RegisterWithPassword;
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

/**
 * Each request method checks its input, shows progress and hands a JSONObject to a helper that is
 * given this presenter. Each response handler reads an "errors" array or a "data" payload from the
 * reply.
 */
public class RegisterActivityPresenter implements RegisterActivityPresenterInterface {

    /**
     * The view this presenter drives: progress, messages, OTP and referral results, and
     * navigation.
     */
    RegisterActivityViewInterface registerActivityViewInterface;
    /**
     * Used as the context for device info, analytics and intents, and finished after navigating
     * away, so it must be a live Activity.
     */
    Activity activity;
    /**
     * Written by registerWithPassword, sendFacebookRegistrationRequest and registerThroughGoogle
     * before their requests go out. The response handlers read it for intent extras and analytics.
     * verifyOTP does not set it, so onverifyOTPResponse relies on an earlier registerWithPassword
     * call on this instance.
     */
    private UserDetails userDetails;

    /**
     * Despite the parameter name, the value is stored as an Activity, and the response handlers
     * later call finish() on it.
     */
    public RegisterActivityPresenter(Activity applicationContext, RegisterActivityViewInterface registerActivityViewInterface) {
        this.activity = applicationContext;
        this.registerActivityViewInterface = registerActivityViewInterface;
    }

    @Override
    public void registerWithPassword(UserDetails userDetails, boolean isAppUpdated) {
        // The checks run in a fixed order, and the first missing value picks the message.
        // Identity, email, name, device id, platform, OS version, password, then mobile. For
        // example, a filled email with an empty name gives "Please enter your name" and nothing is
        // sent.
        if (userDetails.getIdentity() != null && !userDetails.getIdentity().equals("")) {
            if (userDetails.getEmail() != null && !userDetails.getEmail().equals("")) {
                if (userDetails.getName() != null && !userDetails.getName().equals("")) {
                    if (userDetails.getDevice_id() != null && !userDetails.getDevice_id().equals("")) {
                        if (userDetails.getPlatform() != null && !userDetails.getPlatform().equals("")) {
                            if (userDetails.getOsVersion() != null && !userDetails.getOsVersion().equals("")) {
                                if (userDetails.getPassword() != null && !userDetails.getPassword().equals("")) {
                                    // Length is checked before the mobile number is looked at. A
                                    // password "abc" with an empty mobile shows only the password
                                    // message.
                                    if (userDetails.getPassword().length() < 6) {
                                        showError("Password must be at least 6 characters.", activity);
                                    } else if (userDetails.getMobile() != null && !userDetails.getMobile().equals("")) {
                                        // Any mobile string shorter than 13 characters is
                                        // rejected. A bare 10-character number fails this check
                                        // and gets the message shown below.
                                        if (userDetails.getMobile().length() < 13) {
                                            showError("Mobile No. must be 10 digits.", activity);
                                        } else {
                                            // These analytics values are built from the device and
                                            // the entered email. The date uses the default
                                            // locale's date-time format.
                                            Map<String, Object> eventValues = new HashMap<>();
                                            eventValues.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                                            eventValues.put("device_id", Others.getDeviceId(activity));
                                            eventValues.put("device_name", Others.getDeviceName(activity));
                                            eventValues.put("email", userDetails.getEmail());
                                            eventValues.put("source", "email");
                                            // The "registration_initiates" event is sent before
                                            // the request, so it is recorded even when the server
                                            // later rejects the registration.
                                            BranchClass.getInstance().trackEvent(activity, "registration_initiates", eventValues);

                                            // The details go through Gson to a string and then
                                            // into a JSONObject, because the helper takes a
                                            // JSONObject. By default Gson leaves null fields out
                                            // of the JSON.
                                            Gson gson = new Gson();
                                            String registerObjeString = gson.toJson(userDetails);
                                            // Kept so that onverifyOTPResponse can later read the
                                            // referral code, mobile, email and id.
                                            this.userDetails = userDetails;

                                            // Progress stays visible until the catch below or a
                                            // response handler hides it.
                                            registerActivityViewInterface.showProgress();
                                            JSONObject jsonObject;
                                            try {
                                                jsonObject = new JSONObject(registerObjeString);
                                                RegisterWithPassword registerWithPassword = new RegisterWithPassword(jsonObject, this);
                                                // The flag is forwarded so that onRegisterResponse
                                                // can pass it on to the view with the OTP message.
                                                registerWithPassword.RegisterbyPassword(isAppUpdated);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                // A failed JSON parse means no request was sent, so
                                                // the spinner is hidden here.
                                                registerActivityViewInterface.hideProgress();
                                            }

                                        }

                                    } else {
                                        showError("Please enter your mobile no.", activity);
                                    }
                                } else {
                                    showError("Please select password..", activity);
                                }
                            } else {
                                showError("Unable to fetch your device details..", activity);
                            }
                        } else {
                            showError("Unable to fetch your device details..", activity);
                        }
                    } else {
                        showError("Device ID not obtained..", activity);
                    }
                } else {
                    showError("Please enter your name", activity);
                }

            } else {
                showError("Please enter your valid email ID..", activity);
            }
        } else {
            // This message belongs to the identity check, the first one in the chain.
            showError("Please enter your email Id..", activity);
        }
    }

    @Override
    public void verifyOTP(UserDetails userDetails) {
        // This repeats the registerWithPassword checks and adds a non-empty OTP. It neither stores
        // the details nor sends the Branch event.
        if (userDetails.getIdentity() != null && !userDetails.getIdentity().equals("")) {
            if (userDetails.getEmail() != null && !userDetails.getEmail().equals("")) {
                if (userDetails.getName() != null && !userDetails.getName().equals("")) {
                    if (userDetails.getDevice_id() != null && !userDetails.getDevice_id().equals("")) {
                        if (userDetails.getPlatform() != null && !userDetails.getPlatform().equals("")) {
                            if (userDetails.getOsVersion() != null && !userDetails.getOsVersion().equals("")) {
                                if (userDetails.getPassword() != null && !userDetails.getPassword().equals("")) {
                                    if (userDetails.getPassword().length() < 6) {
                                        showError("Password must be at least 6 characters.", activity);
                                    } else if (userDetails.getMobile() != null && !userDetails.getMobile().equals("")) {
                                        if (userDetails.getMobile().length() < 13) {
                                            showError("Mobile No. must be 10 digits.", activity);
                                        } else if (userDetails.getOtp() != null && !userDetails.getOtp().equals("")) {
                                            Gson gson = new Gson();
                                            String registerObjeString = gson.toJson(userDetails);

                                            registerActivityViewInterface.showProgress();
                                            JSONObject jsonObject = null;
                                            try {
                                                jsonObject = new JSONObject(registerObjeString);
                                                RegisterWithPassword registerWithPassword = new RegisterWithPassword(jsonObject, this);
                                                // The same helper is built with the full details
                                                // including the OTP, and its verify call leads to
                                                // onverifyOTPResponse.
                                                registerWithPassword.verifyOTP();
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                registerActivityViewInterface.hideProgress();
                                            }

                                        } else {
                                            showError("Enter OTP", activity);
                                        }
                                    } else {
                                        showError("Please enter your mobile no.", activity);
                                    }
                                } else {
                                    showError("Please select password..", activity);
                                }
                            } else {
                                showError("Unable to fetch your device details..", activity);
                            }
                        } else {
                            showError("Unable to fetch your device details..", activity);
                        }
                    } else {
                        showError("Device ID not obtained..", activity);
                    }
                } else {
                    showError("Please enter your name", activity);
                }

            } else {
                showError("Please enter your valid email ID..", activity);
            }
        } else {
            showError("Please enter your email Id..", activity);
        }
    }

    @Override
    public void getFacebookEmail() {
        // Runs a Graph API "me" request for the current access token. The profile is handed to the
        // view; nothing is sent to the game server here.
        Log.e("Facebook", ": access token obtained");
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject response, GraphResponse graphResponse) {
                        // A null response only logs out of Facebook, so the next attempt starts
                        // from a fresh login.
                        if (response != null && !response.equals("null")) {
                            try {
                                UserDetails userDetails = new UserDetails();
                                // getString throws JSONException for a missing key. A profile
                                // without an email fails here, which logs out and shows "Email not
                                // valid in facebook".
                                userDetails.setName(response.getString("name"));
                                userDetails.setFacebookId(response.getString("id"));
                                userDetails.setEmail(response.getString("email"));
                                // The picture field is nested as picture, then data, then url. It
                                // is read as text and parsed twice to reach the url.
                                String picture = response.getString("picture");
                                JSONObject json = new JSONObject(picture);
                                picture = json.getString("data");
                                json = new JSONObject(picture);
                                String picturUrl = json.getString("url");
                                userDetails.setAvatar(picturUrl);
                                // The view gets the name, id, email and avatar. It must add device
                                // id, platform and OS version before
                                // sendFacebookRegistrationRequest will accept them.
                                registerActivityViewInterface.onFacebookResponse(userDetails);
                            } catch (JSONException e) {
                                LoginManager.getInstance().logOut();
                                showError("Email not valid in facebook", activity);
                                e.printStackTrace();
                            }
                        } else {
                            LoginManager.getInstance().logOut();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Only the listed fields come back, and the callback reads name, id, email and picture.
        parameters.putString("fields", "id, first_name, last_name, name, email,gender, picture");
        request.setParameters(parameters);
        // The call returns at once, and the callback above runs when the Graph reply arrives.
        request.executeAsync();
    }

    @Override
    public void sendFacebookRegistrationRequest(UserDetails userDetails) {
        // Facebook sign-up needs a Facebook id instead of an identity, and needs no password,
        // mobile or OTP.
        if (userDetails.getFacebookId() != null && !userDetails.getFacebookId().equals("")) {
            if (userDetails.getEmail() != null && !userDetails.getEmail().equals("")) {
                if (userDetails.getName() != null && !userDetails.getName().equals("")) {
                    if (userDetails.getDevice_id() != null && !userDetails.getDevice_id().equals("")) {
                        if (userDetails.getPlatform() != null && !userDetails.getPlatform().equals("")) {
                            if (userDetails.getOsVersion() != null && !userDetails.getOsVersion().equals("")) {

                                Map<String, Object> eventValues = new HashMap<>();
                                eventValues.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                                eventValues.put("device_id", Others.getDeviceId(activity));
                                eventValues.put("device_name", Others.getDeviceName(activity));
                                eventValues.put("email", userDetails.getEmail());
                                // Same event as the email flow, with source set to "facebook" so
                                // the three flows can be told apart.
                                eventValues.put("source", "facebook");
                                BranchClass.getInstance().trackEvent(activity, "registration_initiates", eventValues);

                                Gson gson = new Gson();
                                // The JSON is built before the login type is set below. The
                                // request therefore carries the details as they arrived, while the
                                // field and the saved copy carry "facebook".
                                String registerObjeString = gson.toJson(userDetails);

                                registerActivityViewInterface.showProgress();
                                JSONObject jsonObject;
                                try {
                                    jsonObject = new JSONObject(registerObjeString);
                                    userDetails.setLogin_type("facebook");
                                    this.userDetails = userDetails;
                                    // A copy of the details is saved under the mobile-verification
                                    // key before the request is sent.
                                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMobileverificationdata(), userDetails).save();
                                    LoginRegisterWithFacebook loginRegisterWithFacebook = new LoginRegisterWithFacebook(jsonObject, this);
                                    // The reply goes to onFacebookRegistrationServerResponse,
                                    // which reads the field set just above.
                                    loginRegisterWithFacebook.RegisterbyFacebook();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    registerActivityViewInterface.hideProgress();
                                }
                            } else {
                                showError("Unable to fetch your device details..", activity);
                            }
                        } else {
                            showError("Unable to fetch your device details..", activity);
                        }
                    } else {
                        showError("Device ID not obtained..", activity);
                    }


                } else {
                    showError("Please enter your name", activity);
                }

            } else {
                showError("Please enter your valid email ID..", activity);
            }
        } else {
            showError("Facebook ID not obtained..", activity);
        }
    }

    @Override
    public void registerThroughGoogle(UserDetails userDetails) {
        // Same check order as the Facebook flow, led by the Google id.
        if (userDetails.getGoogleId() != null && !userDetails.getGoogleId().equals("")) {
            if (userDetails.getEmail() != null && !userDetails.getEmail().equals("")) {
                if (userDetails.getName() != null && !userDetails.getName().equals("")) {
                    if (userDetails.getDevice_id() != null && !userDetails.getDevice_id().equals("")) {
                        if (userDetails.getPlatform() != null && !userDetails.getPlatform().equals("")) {
                            if (userDetails.getOsVersion() != null && !userDetails.getOsVersion().equals("")) {

                                Map<String, Object> eventValues = new HashMap<>();
                                eventValues.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                                eventValues.put("device_id", Others.getDeviceId(activity));
                                eventValues.put("device_name", Others.getDeviceName(activity));
                                eventValues.put("email", userDetails.getEmail());
                                eventValues.put("source", "google");
                                BranchClass.getInstance().trackEvent(activity, "registration_initiates", eventValues);

                                Gson gson = new Gson();
                                // Here the login type is set before serialization, so the request
                                // JSON includes "google".
                                userDetails.setLogin_type("google");
                                this.userDetails = userDetails;
                                String registerObjeString = gson.toJson(userDetails);

                                JSONObject jsonObject;
                                try {
                                    jsonObject = new JSONObject(registerObjeString);
                                    // Progress is shown only after the JSON parses.
                                    registerActivityViewInterface.showProgress();
                                    LoginRegisterWithGoogle loginRegisterWithGoogle = new LoginRegisterWithGoogle(jsonObject, this);
                                    loginRegisterWithGoogle.RegisterbyGoogle();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    registerActivityViewInterface.hideProgress();
                                }

                            } else {
                                showError("Unable to fetch your device details..", activity);
                            }
                        } else {
                            showError("Unable to fetch your device details..", activity);
                        }
                    } else {
                        showError("Device ID not obtained..", activity);
                    }


                } else {
                    showError("Please enter your name", activity);
                }

            } else {
                showError("Please enter your valid email ID..", activity);
            }
        } else {
            showError("Google ID not obtained..", activity);
        }
    }

    @Override
    public void loginRegisterWithFacebook(JSONObject object) {
    }

    @Override
    public void loginRegisterWithGoogle(JSONObject object) {
    }

    @Override
    public void onGoogleLoginResponse(JSONObject object) {
        // The "errors" array is read as a string and parsed, and each entry's message picks its
        // own action.
        if (object.has("errors")) {
            JSONArray jsonResponseError = null;
            try {
                jsonResponseError = new JSONArray(object.getString("errors"));
                for (int i = 0; i < jsonResponseError.length(); i++) {
                    JSONObject temp = jsonResponseError.getJSONObject(i);
                    String messageCode = temp.getString("message");
                    // A region refusal only shows the message, and showError also hides progress.
                    if (messageCode.equals("You are not allowed to play in this region")) {
                        showError(messageCode, activity);
                    } else if (messageCode.equals("Please Provide Valid Mobile Number. #2")) {

                        // This server message sends the user to mobile verification with the
                        // Google profile held in the field, then finishes this screen. The
                        // progress view is not hidden on this path.
                        registerActivityViewInterface.navigateToActivity(new Intent(activity, MobileVerificationActivity.class)
                                .putExtra("googleid", userDetails.getGoogleId())
                                .putExtra("name", userDetails.getName())
                                .putExtra("email", userDetails.getEmail())
                                .putExtra("avatar", userDetails.getAvatar())
                                .putExtra("loginBy", "google"));
                        activity.finish();

                    } else {
                        // Any other error message is shown as it is.
                        showError(messageCode, activity);
                        registerActivityViewInterface.hideProgress();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Gson gson = new Gson();
            // On success the spinner is hidden first, whatever follows.
            registerActivityViewInterface.hideProgress();
            try {
                RegistrationResponse registration = gson.fromJson(object.getString("data"), RegistrationResponse.class);
                // If the token is null and there are no errors, nothing further happens and the
                // user stays on this screen.
                if (registration.getLoginRegisterWithGoogle().getToken() != null) {
                    // A false status means the account is blocked. No token is stored and the
                    // blocked message is shown.
                    if (registration.getLoginRegisterWithGoogle().getUser().getStatus()) {
                        // The user, session token and the second token are saved before
                        // navigating, so the main screen finds them stored.
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), registration.getLoginRegisterWithGoogle().getUser()).save();
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), registration.getLoginRegisterWithGoogle().getToken()).save();
                        registerActivityViewInterface.showSnakbar("Welcome Back !, " + registration.getLoginRegisterWithGoogle().getUser().getName(), activity);
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getAce23Token(), registration.getLoginRegisterWithGoogle().getTokenForA23()).save();
                        // Sets the Branch identity to the server user id, so later Branch events
                        // are tied to that user.
                        Branch.getInstance().setIdentity(registration.getLoginRegisterWithGoogle().getUser().get_id());
                        CleverTapEvents.updateUserProfile();
                        // Analytics failures are caught so they cannot stop the navigation below.
                        try {
                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("user_id", registration.getLoginRegisterWithGoogle().getUser().get_id());
                            bundle1.putString("affiliation", "jordan");
                            firebaseAnalytics.logEvent("sign_up", bundle1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // These flags clear the task, so Back from the main screen cannot return
                        // to registration.
                        registerActivityViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        activity.finish();
                    } else {
                        showError("Sorry, Your Account has been Blocked.", activity);
                        registerActivityViewInterface.hideProgress();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

    }

    @Override
    public void onRegisterResponse(JSONObject object, boolean isAppUpdated) {
        // The spinner is hidden at once for both errors and data.
        registerActivityViewInterface.hideProgress();
        if (object.has("errors")) {
            JSONArray jsonResponseError = null;
            try {
                jsonResponseError = new JSONArray(object.getString("errors"));
                for (int i = 0; i < jsonResponseError.length(); i++) {
                    JSONObject temp = jsonResponseError.getJSONObject(i);
                    String messageCode = temp.getString("message");
                    // Each error entry shows its own message, so a reply with two errors shows two
                    // messages.
                    showError(messageCode, activity);
                    registerActivityViewInterface.hideProgress();
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }

        } else {
            Gson gson = new Gson();
            try {
                RegistrationResponse registration = gson.fromJson(object.getString("data"), RegistrationResponse.class);
                // A non-null token here means the OTP step started. The server's message and the
                // update flag go to the view, which then collects the OTP.
                if (registration.getRegister().getToken() != null) {
                    Log.i("WITHOUT_OTP_VERIFY", "RESPONSE");
                    registerActivityViewInterface.onOtpResponse(registration.getRegister().getMessage(), isAppUpdated);
                    registerActivityViewInterface.showSuccessText("OTP sent to your mobile number");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onverifyOTPResponse(JSONObject object) {
        // Hidden first, so no path below leaves the spinner up.
        registerActivityViewInterface.hideProgress();
        if (object.has("errors")) {

            JSONArray jsonResponseError = null;
            try {
                jsonResponseError = new JSONArray(object.getString("errors"));
                for (int i = 0; i < jsonResponseError.length(); i++) {
                    JSONObject temp = jsonResponseError.getJSONObject(i);
                    String messageCode = temp.getString("message");

                    Map<String, Object> eventProperties = new HashMap<String, Object>();
                    eventProperties.put("is_facebook", 0);
                    eventProperties.put("is_google", 0);
                    eventProperties.put("is_email", 1);
                    eventProperties.put("error_message", messageCode);
                    // Reads the referral code from the field set by registerWithPassword, so that
                    // call must have happened first. Trimming means "  " counts as not referred,
                    // while "AB12" gives is_referred 1 and referred_by "AB12".
                    if (userDetails.getReferBy().toString().trim().length() > 0) {
                        eventProperties.put("is_referred", 1);
                        eventProperties.put("referred_by", userDetails.getReferBy().toString());
                    } else {
                        eventProperties.put("is_referred", 0);
                    }
                    eventProperties.put("device_id", Others.getDeviceId(activity));
                    eventProperties.put("device_name", Others.getDeviceName(activity));
                    eventProperties.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    // One "registration_failed" event is sent for each error message, with the
                    // message attached.
                    BranchClass.getInstance().trackEvent(activity, "registration_failed", eventProperties);

                    // Re-enabled so the user can correct the OTP and try again.
                    registerActivityViewInterface.enableVerify();

                    // Connection messages, for example "connect ECONNREFUSED", become "Something
                    // went wrong". Other messages are shown as sent.
                    if (messageCode.contains("ECONNREFUSED") || messageCode.contains("connect"))
                        registerActivityViewInterface.showErrorText("Something went wrong");
                    else
                        registerActivityViewInterface.showErrorText(messageCode);

                    registerActivityViewInterface.hideProgress();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Gson gson = new Gson();
            try {
                RegistrationResponse registration = gson.fromJson(object.getString("data"), RegistrationResponse.class);
                // Success needs a non-null token; otherwise the reply is ignored and the screen
                // stays put.
                if (registration.getRegister().getToken() != null) {
                    Log.i("OTP_RESPONSE", "RESPONSE_SUCCESS");

                    // Both tokens are stored before the user object, and they are stored even if
                    // later steps fail.
                    PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), registration.getRegister().getToken()).save();
                    PreferenceManager.getFanFightManager().addString(PreferenceKeys.getAce23Token(), registration.getRegister().getTokenForA23()).save();

                    // The login type, timestamp and first-register flag are set on the server's
                    // user object before it is saved, so the stored copy carries them.
                    registration.getRegister().getUser().setLogin_type("EMAIL_LOGIN");
                    registration.getRegister().getUser().setDate_time(DateFormat.getDateTimeInstance().format(new Date()));
                    registration.getRegister().getUser().setFirst_register(true);
                    // Branch identity comes from the server user id, not from the submitted
                    // details.
                    Branch.getInstance().setIdentity(registration.getRegister().getUser().get_id());
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), registration.getRegister().getUser()).save();
                    registerActivityViewInterface.showSnakbar("Hi, " + registration.getRegister().getUser().getName(), activity);

                    Map<String, Object> eventProperties = new HashMap<String, Object>();
                    eventProperties.put("is_facebook", 0);
                    eventProperties.put("is_google", 0);
                    eventProperties.put("is_email", 1);
                    if (userDetails.getReferBy().toString().trim().length() > 0) {
                        eventProperties.put("is_referred", 1);
                        eventProperties.put("referred_by", userDetails.getReferBy().toString());
                    } else {
                        eventProperties.put("is_referred", 0);
                    }
                    eventProperties.put("device_id", Others.getDeviceId(activity));
                    eventProperties.put("device_name", Others.getDeviceName(activity));
                    eventProperties.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    // The "registration_successful" event uses the same properties as the failure
                    // event, minus the error message.
                    BranchClass.getInstance().trackEvent(activity, "registration_successful", eventProperties);

                    registerActivityViewInterface.disableKeyboard();
                    CleverTapEvents.updateUserProfile();

                    // This Facebook app event takes mobile, email and id from the submitted
                    // details, not from the server's user object.
                    AppEventsLogger appEventslogger = AppEventsLogger.newLogger(activity);
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile", userDetails.getMobile());
                    bundle.putString("email", userDetails.getEmail());
                    bundle.putString("userID", userDetails.get_id());
                    appEventslogger.logEvent("CompleteRegistration", bundle);

                    // These flags and values use literal keys rather than PreferenceKeys. Each
                    // call saves on its own.
                    PreferenceManager.getFanFightManager().addBoolean("call_signUp", true).save();
                    PreferenceManager.getFanFightManager().addString("refer", userDetails.getReferBy()).save();
                    PreferenceManager.getFanFightManager().addString("type", "email").save();
                    PreferenceManager.getFanFightManager().addString("success", "yes").save();

                    // Firebase sign-up logging is wrapped so that an analytics error cannot stop
                    // navigation.
                    try {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("user_id", userDetails.get_id());
                        firebaseAnalytics.logEvent("sign_up", bundle1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The task is cleared, and the extra "first_register" = "YES" tells the main
                    // screen that this is a new account.
                    registerActivityViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("first_register", "YES"));
                    activity.finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showError(String errorMesage, Activity activity) {
        // Every validation failure and shown error also hides the spinner, so callers need not
        // hide it again.
        ShowMessages.showErrorMessage(errorMesage, activity);
        registerActivityViewInterface.hideProgress();
    }

    @Override
    public void onFacebookRegistrationServerResponse(JSONObject jsonObject) {
        // Hidden first, which also covers the error path that navigates away.
        registerActivityViewInterface.hideProgress();
        if (jsonObject.has("errors")) {
            JSONArray jsonResponseError = null;
            try {
                jsonResponseError = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonResponseError.length(); i++) {
                    JSONObject temp = jsonResponseError.getJSONObject(i);
                    String messageCode = temp.getString("message");
                    // Same error handling as the Google flow, with Facebook extras for mobile
                    // verification.
                    if (messageCode.equals("You are not allowed to play in this region")) {
                        showError(messageCode, activity);
                    } else if (messageCode.equals("Please Provide Valid Mobile Number. #2")) {

                        registerActivityViewInterface.navigateToActivity(new Intent(activity, MobileVerificationActivity.class)
                                .putExtra("facebook_id", userDetails.getFacebookId())
                                .putExtra("name", userDetails.getName())
                                .putExtra("email", userDetails.getEmail())
                                .putExtra("avatar", userDetails.getAvatar())
                                .putExtra("loginBy", "facebook"));
                        // Finishing removes the registration screen from the back stack.
                        activity.finish();

                    } else {
                        showError(messageCode, activity);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Gson gson = new Gson();
            try {
                RegistrationResponse registration = gson.fromJson(jsonObject.getString("data"), RegistrationResponse.class);
                // A reply with no errors and no token also leads to mobile verification. This path
                // does not finish the activity, so Back returns here.
                if (registration.getLoginRegisterWithFB().getToken() == null)
                    registerActivityViewInterface.navigateToActivity(new Intent(activity, MobileVerificationActivity.class)
                            .putExtra("facebook_id", userDetails.getFacebookId())
                            .putExtra("name", userDetails.getName())
                            .putExtra("email", userDetails.getEmail())
                            .putExtra("avatar", userDetails.getAvatar())
                            .putExtra("loginBy", "facebook"));
                else {
                    // With a token, a false status shows the blocked message, and nothing is
                    // stored.
                    if (registration.getLoginRegisterWithFB().getUser().getStatus()) {
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), registration.getLoginRegisterWithFB().getUser()).save();
                        // The session and second tokens are saved before navigating, as in the
                        // Google flow.
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), registration.getLoginRegisterWithFB().getToken()).save();
                        registerActivityViewInterface.showSnakbar("Welcome Back ! , " + registration.getLoginRegisterWithFB().getUser().getName(), activity);
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getAce23Token(), registration.getLoginRegisterWithFB().getTokenForA23()).save();
                        Branch.getInstance().setIdentity(registration.getLoginRegisterWithFB().getUser().get_id());
                        CleverTapEvents.updateUserProfile();
                        try {
                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("user_id", registration.getLoginRegisterWithFB().getUser().get_id());
                            firebaseAnalytics.logEvent("sign_up", bundle1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The task is cleared so the main screen becomes the only screen.
                        registerActivityViewInterface.navigateToActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        activity.finish();
                    } else {
                        showError("Sorry, Your Account has been Blocked.", activity);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public void checkReferral(String code) {
        // The code is upper-cased before sending, so "ab12" is checked as "AB12".
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setReferBy(code.toUpperCase());
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The GraphQL query text comes from a string resource, and its variables are a
        // MyMatchesRequest with only the referral code set.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.check_referral));
        graphqlRequest.setVariables(myMatchesRequest);
        Log.d("REFERRAL_LOG", new Gson().toJson(graphqlRequest));
        // Posts to the user endpoint, and the result comes back through the listener.
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onError(String errorMessage) {

            }

            @Override
            public void onResponse(Data data) {
                // Passes the server's matched flag and message to the view.
                registerActivityViewInterface.referralStatus(data.getCheckReferralCode().isReferralMatched(), data.getCheckReferralCode().getMessage());
            }
        });
    }

    @Override
    public void verifyOtp(UserDetails details) {
    }
}
