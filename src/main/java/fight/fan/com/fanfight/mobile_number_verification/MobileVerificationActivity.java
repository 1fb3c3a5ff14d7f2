/*
 * Completes sign-up for a user who arrives with Google or Facebook profile data in the launching
 * intent, by verifying an Indian mobile number with a one-time password. init binds the views,
 * reads device and attribution values, opens the phone-number hint picker and starts SMS
 * retrieval, whose callback can fill in and submit the code by itself. The verify button works in
 * two stages: the first press sends a request with an empty otp, whose success reveals OTP entry
 * and a resend countdown, and the second press sends the typed code. loginBy picks the Google or
 * Facebook variant of each request. The presenter answers through the view-interface callbacks,
 * and a successful final login stores tokens and user details, fires analytics events and opens
 * MainActivity.
 */
package fight.fan.com.fanfight.mobile_number_verification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.facebook.CallbackManager;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.register.model.RegistrationResponse;
import fight.fan.com.fanfight.utills.AutoDetectOTP;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.model.BranchHelper;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import in.aabhasjindal.otptextview.OtpTextView;

import io.branch.referral.Branch;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnConnectionFailedListener because both GoogleApiClient builders pass this activity
 * to enableAutoManage as the failure listener.
 */
public class MobileVerificationActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener ,
        MobileVerificationActivityViewInterface, View.OnClickListener {
    /**
     * Replaced by a fresh instance in every Loginby… request method, so it always refers to the
     * presenter of the latest request.
     */
    MobileVerificationActivityPresenter mobileVerificationActivityPresenter;
    /**
     * loginBy is compared against "google" and "facebook" to choose the request variant; it and
     * the profile fields come from the launching intent and are copied into every request.
     */
    String googleid, facebook_id, name, email, avatar, userToken, loginBy;
    private EditText user_mobile, user_referral;
    String teamName, matchFeedID, poolID, teamID;
    GoogleSignInOptions gso;
    SharedPreferences prefs;
    ServerURL serverURL;
    JSONArray stateArray;
    String stateID = "", referUserToken = "";
    String gcm;
    private CallbackManager callbackManager;
    private LinearLayout llotp;
    private FrameLayout second_veri_page_layout;
    private TextView send_otp_text, resend_otp_layout;
    private Button user_mobile_verify_button;
    private OtpTextView user_otp;
    private BroadcastReceiver receiver;
    String device_id;
    String country_code;
    /**
     * These location fields, like country_code, are put into every request; JSONObject.put with a
     * null value removes the key, so while they are null the request omits them.
     */
    String lat, lng;
    String state;
    String city;
    String campaign;
    String platform;
    String osVersion;
    String onesignalID;
    String vendorID, vendorName;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Started in init and stopped in onStop.
     */
    AutoDetectOTP autoDetectOTP;
    DatabaseHelper db;

    /**
     * setContentView must run before init, because init looks views up by id; callbackManager must
     * exist before onActivityResult forwards results to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.second_verification_layout);
        callbackManager = CallbackManager.Factory.create();

        init();
    }

    /**
     * Order matters here: gnerateID binds user_mobile and user_otp, which the hint result and the
     * SMS callback write into, and setUpGoogleClient must run before requestHint, which stops and
     * disconnects that client.
     */
    private void init() {

        prefs = getSharedPreferences("USER_TOKEN", MODE_PRIVATE);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        Intent intent = getIntent();

        matchFeedID = intent.getStringExtra("matchFeedID");
        poolID = intent.getStringExtra("poolID");
        teamName = intent.getStringExtra("teamName");
        teamID = intent.getStringExtra("teamID");
        llotp = findViewById(R.id.llotp);
        facebook_id = intent.getStringExtra("facebook_id");

        name = intent.getStringExtra("name");
        email = intent.getStringExtra("email");
        avatar = intent.getStringExtra("avatar");
        googleid = intent.getStringExtra("googleid");
        loginBy = intent.getStringExtra("loginBy");


        db = new DatabaseHelper(getApplicationContext());

        gnerateID();

        getAllSharePreference();

        setUpGoogleClient();

        // If the hint picker cannot be launched, the exception is only logged and the user types
        // the number by hand.
        try {
            requestHint();
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
        autoDetectOTP = new AutoDetectOTP(this);
        autoDetectOTP.getHashCode(this);
        // Only smsCallback reacts; the connection success and failure callbacks do nothing.
        autoDetectOTP.startSmsRetriver(new AutoDetectOTP.SmsCallback() {
            @Override
            public void connectionSuccess(Void aVoid) {

            }

            @Override
            public void connectionfailed() {

            }

            @Override
            public void smsCallback(String sms) {

                // The code is taken from the text between the first ':' and the first '.', which
                // must come after it. For "Code: OTP is 123456." the substring is " OTP is
                // 123456", trimmed to "OTP is 123456", split on "is" into "OTP " and " 123456",
                // and element 1 trimmed gives "123456".
                if (sms.contains(":") && sms.indexOf(".") > sms.indexOf(":")) {
                    sms = sms.substring(sms.indexOf(":") + 1, sms.indexOf("."));
                    String[] splittedString = sms.trim().split("is");
                    // A message with no "is" after the colon yields one part and is ignored.
                    if (splittedString.length < 2) return;
                    user_otp.setOTP(splittedString[1].trim());

                    // The detected code is both shown and submitted at once, without waiting for
                    // the verify button.
                    if (loginBy.equals("facebook")) {
                        LoginbyFacebookWithOTP(splittedString[1].trim());
                    } else {
                        LoginbyGoogleWithOTP(splittedString[1].trim());
                    }

                }
            }

        });
    }

    /**
     * Builds a sign-in client asking for email; enableAutoManage ties its connection to this
     * activity's lifecycle.
     */
    public void setUpGoogleClient() {

        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

    }

    /**
     * Connection failures of either auto-managed client are ignored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * An activity may auto-manage only one GoogleApiClient per client id, so the sign-in client is
     * released first; otherwise building a second auto-managed client would throw. The new client
     * carries the Credentials API and supplies the phone-number hint picker.
     */
    private void requestHint() throws IntentSender.SendIntentException {
        mGoogleApiClient.stopAutoManage(this);
        mGoogleApiClient.disconnect();
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();

        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                googleApiClient, hintRequest);
        // Request code 1001 is what onActivityResult matches to read the chosen number.
        startIntentSenderForResult(intent.getIntentSender(),
                1001, null, 0, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a connection, every result, including the hint and any Facebook result, is
        // dropped and only an error message is shown.
        if (CheckNetwork.isInternetAvailable(this)) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1001) {
                // Obtain the phone number from the result
                if (resultCode == RESULT_OK) {
                    // The credential id holds the picked phone number, stripped of its country
                    // code before display.
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    user_mobile.setText(phoeNumberWithOutCountryCode(credential.getId()));
                }
            }

        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", MobileVerificationActivity.this);
        }
    }

    /**
     * Numbers longer than 10 characters lose any '+' and then their first two characters:
     * "+919876543210" becomes "919876543210" and then "9876543210". Numbers of 10 characters or
     * fewer are returned unchanged.
     */
    public String phoeNumberWithOutCountryCode(String number) {

        String phone;

        if (number.length() > 10) {
            phone = number.replaceAll("\\+", "");
            phone = phone.substring(2);
        } else {
            phone = number;
        }


        return phone;
    }

    private void getAllSharePreference() {

        // The shared prefs field is reassigned for each preferences file read here.
        prefs = getApplicationContext().getSharedPreferences("GCM_ID", MODE_PRIVATE);
        gcm = prefs.getString("gcmID", null);

        prefs = getApplicationContext().getSharedPreferences("REFER_USER_TOKEN", MODE_PRIVATE);
        referUserToken = prefs.getString("referUserToken", null);

        // ANDROID_ID is sent as device_id; the separate deviceID key is filled from
        // Others.getDeviceId.
        device_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        BranchHelper branchHelper = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getBranchData(), BranchHelper.class);
        // Without stored Branch data, campaign and vendorID stay null and so drop out of the
        // requests.
        if (branchHelper != null) {
            campaign = branchHelper.getCampaign_name();
            vendorID = branchHelper.getAdvertising_id();
        }


        // Yields "android " followed by manufacturer and model, separated by a space.
        platform = "android " + Build.MANUFACTURER
                + " " + Build.MODEL;
        // Appends to the release string the name of the VERSION_CODES field whose position in
        // getFields() equals SDK_INT.
        osVersion = Build.VERSION.RELEASE  + Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName();
        onesignalID = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getOnesignalid(), null);

    }

    /**
     * Binds the views, underlines the "Resend OTP" label, and makes this activity the click
     * listener for the verify and resend views. The referral watcher uses its own local presenter,
     * separate from the field that the login methods replace.
     */
    private void gnerateID() {

        send_otp_text = findViewById(R.id.send_otp_text);
        SpannableString content = new SpannableString("Resend OTP");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        send_otp_text.setText(content);

        user_mobile = findViewById(R.id.user_mobile);
        user_otp = findViewById(R.id.user_otp);
        user_referral = findViewById(R.id.userReferral);

        final MobileVerificationActivityPresenter mobileVerificationActivityPresenter=new MobileVerificationActivityPresenter(this,this);

        user_referral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Checks only when the text is exactly 6 characters long; at 5 or 7 characters no
                // request is made.
                if (s.length()==6) {
                    Log.d("USER_REF",user_referral.getText().toString());
                    mobileVerificationActivityPresenter.checkReferral(user_referral.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the error and the tick or cross icon set by
                // referralStatus are cleared as soon as the code changes.
                user_referral.setError(null);
                user_referral.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        });


        second_veri_page_layout = findViewById(R.id.second_veri_page_layout);

        user_mobile_verify_button = findViewById(R.id.user_mobile_verify_button);
        user_mobile_verify_button.setOnClickListener(this);



        resend_otp_layout = findViewById(R.id.resend_otp_layout);
        // This listener stays in effect only until the first successful OTP request; the response
        // handlers then replace it with one that also restarts the countdown.
        resend_otp_layout.setOnClickListener(this);

        user_mobile.setTextColor(Color.parseColor("#3C3C3C"));
        user_referral.setTextColor(Color.parseColor("#3C3C3C"));



    }

    /**
     * Shows the referral field and hides the row that revealed it; once the field is visible,
     * further calls do nothing.
     */
    public void onRefferalClick(View view) {
        if (user_referral.getVisibility() == View.GONE) {
            user_referral.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_refferal).setVisibility(View.GONE);
        }
    }

    /**
     * A valid code puts a tick at the right end of the referral field and an invalid one puts a
     * cross; the message is not shown.
     */
    @Override
    public void referralStatus(boolean status, String message) {
        if (status) {
            user_referral.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick, 0);

        } else {
            user_referral.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cross, 0);


        }

    }


    /**
     * Opens the login screen with a shared-element transition keyed by the transition name of
     * tvlogin.
     */
    public void onLoginClick(View view) {
        Intent i = new Intent(this, LoginActivity.class);
        View sharedView = findViewById(R.id.tvlogin);
        String transitionName = ViewCompat.getTransitionName(sharedView);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                sharedView, transitionName);
        startActivity(i, options.toBundle());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.user_mobile_verify_button:

                mobileVerify();

                break;

            case R.id.resend_otp_layout:

                // Resends only with a connection and a non-empty number, and calls the request
                // variant whose provider matches loginBy.
                if (CheckNetwork.isInternetAvailable(this)) {
                    if (!user_mobile.getText().toString().equals("")) {
                        // Calling Google resend OTP
                        if (loginBy.equals("google")) {
                            LoginbyGoogleWithoutOTP();
                        }
                        // Calling Facebook resend OTP
                        if (loginBy.equals("facebook")) {
                            LoginbyFacebookWithoutOTP();
                        }
                    } else {
                        ShowMessages.showErrorMessage("Enter Mobile Number", MobileVerificationActivity.this);
                    }
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", MobileVerificationActivity.this);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Validates the number, then uses the button text as the stage marker. The first press
     * switches the label to "Verify OTP", shows the OTP container and sends the request without a
     * code. Later presses send the entered code for the provider in loginBy.
     */
    private void mobileVerify() {
        if (!user_mobile.getText().toString().equals("")) {
            // Only an upper bound is enforced: an 11-digit entry is rejected, while any shorter
            // non-empty entry passes.
            if (user_mobile.getText().toString().length() > 10) {
                ShowMessages.showErrorMessage("Mobile No. must be 10 digits", MobileVerificationActivity.this);
            } else {
                // With loginBy null, empty or the text "null", a press does nothing and shows no
                // message.
                if (loginBy != null && !loginBy.isEmpty() && !loginBy.equals("null")) {
                    if (CheckNetwork.isInternetAvailable(this)) {
                        if (loginBy.equals("google")) {
                            if (user_mobile_verify_button.getText().equals("Verify OTP")) {
                                if (!user_otp.getOTP().toString().equals("")) {
                                    LoginbyGoogleWithOTP(user_otp.getOTP().toString());
                                } else {
                                    ShowMessages.showErrorMessage("Enter OTP", MobileVerificationActivity.this);
                                }
                            } else {
                                // The label and container change before the request is sent, so
                                // the OTP stage is entered even if the request later fails.
                                user_mobile_verify_button.setText("Verify OTP");
                                findViewById(R.id.otp_container).setVisibility(View.VISIBLE);
                                LoginbyGoogleWithoutOTP();
                            }

                        }

                        if (loginBy.equals("facebook")) {
                            if (user_mobile_verify_button.getText().equals("Verify OTP")) {
                                if (!user_otp.getOTP().toString().equals("")) {
                                    LoginbyFacebookWithOTP(user_otp.getOTP().toString());
                                } else {
                                    ShowMessages.showErrorMessage("Enter OTP", MobileVerificationActivity.this);
                                }

                            } else {
                                user_mobile_verify_button.setText("Verify OTP");
                                findViewById(R.id.otp_container).setVisibility(View.VISIBLE);
                                LoginbyFacebookWithoutOTP();
                            }

                        }


                    } else {
                        ShowMessages.showErrorMessage("No internet connection detected.", MobileVerificationActivity.this);
                    }
                }
            }
        } else {
            ShowMessages.showErrorMessage("Enter Mobile Number", MobileVerificationActivity.this);
        }
    }

    /**
     * Sends the Google profile with an empty otp; the reply arrives in
     * onGoogleLoginWithoutOTPResponse.
     */
    private void LoginbyGoogleWithoutOTP() {
        JSONObject param = new JSONObject();

        try {
            param.put("otp", "");
            param.put("googleId", googleid);
            param.put("name", name);
            param.put("email", email);
            param.put("avatar", avatar);
            // Every request prefixes the typed number with "+91", so "9876543210" is sent as
            // "+919876543210".
            param.put("mobile", "+91" + user_mobile.getText().toString());
            param.put("gcm", gcm);
            param.put("referBy", user_referral.getText().toString());
            param.put("device_id", device_id);
            param.put("state", state);
            param.put("country_code", country_code);
            // Every variant marks the email as verified.
            param.put("emailVerified", true);
            param.put("vendorID", vendorID);
            param.put("campaign", campaign);
            param.put("lat", lat);
            param.put("lng", lng);

            //defaults
            param.put("platform", platform);
            param.put("osVersion", osVersion);
            param.put("city", city);
            param.put("onesignalID", onesignalID);
            param.put("deviceID", Others.getDeviceId(MobileVerificationActivity.this));
            param.put("resource", "app");
            param.put("deviceType", "android");
            param.put("appVersion", "2.8.8");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new presenter is created for each request and stored in the field.
        mobileVerificationActivityPresenter=new MobileVerificationActivityPresenter(this,this);
        mobileVerificationActivityPresenter.LoginbyGoogleWithoutOTP(param);

    }

    /**
     * Sends the same fields as the request without a code, plus the trimmed code; the reply
     * arrives in onGoogleLoginResponse.
     */
    private void LoginbyGoogleWithOTP(String otp) {
        JSONObject param = new JSONObject();

        try {
            param.put("googleId", googleid);
            param.put("name", name);
            param.put("email", email);
            param.put("avatar", avatar);
            param.put("otp", otp.trim());
            param.put("mobile", "+91" + user_mobile.getText().toString());
            param.put("gcm", gcm);
            param.put("referBy", user_referral.getText().toString());
            param.put("device_id", device_id);
            param.put("state", state);
            param.put("country_code", country_code);
            param.put("emailVerified", true);
            param.put("vendorID", vendorID);
            param.put("campaign", campaign);
            param.put("lat", lat);
            param.put("lng", lng);

            //defaults
            param.put("platform", platform);
            param.put("osVersion", osVersion);
            param.put("city", city);
            param.put("onesignalID", onesignalID);
            param.put("deviceID", Others.getDeviceId(MobileVerificationActivity.this));
            param.put("resource", "app");
            param.put("deviceType", "android");
            param.put("appVersion", "2.8.8");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mobileVerificationActivityPresenter = new MobileVerificationActivityPresenter(this, this);
        mobileVerificationActivityPresenter.LoginbyGoogleWithOTP(param);

    }

    /**
     * Facebook counterpart of the request without a code, keyed by facebookId; the reply arrives
     * in onFacebookLoginWithoutOTPResponse.
     */
    private void LoginbyFacebookWithoutOTP() {
        JSONObject param = new JSONObject();

        try {
            param.put("otp", "");
            param.put("facebookId", facebook_id);
            param.put("name", name);
            param.put("email", email);
            param.put("avatar", avatar);
            param.put("mobile", "");
            // put replaces the value stored under the same key, so only the "+91"-prefixed number
            // is sent.
            param.put("mobile", "+91" + user_mobile.getText().toString());
            param.put("gcm", gcm);
            param.put("referBy", user_referral.getText().toString());
            param.put("device_id", device_id);
            param.put("state", state);
            param.put("country_code", country_code);
            param.put("vendorID", vendorID);
            param.put("campaign", campaign);
            param.put("emailVerified", true);
            param.put("lat", lat);
            param.put("lng", lng);

            //defaults
            param.put("platform", platform);
            param.put("osVersion", osVersion);
            param.put("city", city);
            param.put("onesignalID", onesignalID);
            param.put("deviceID", Others.getDeviceId(MobileVerificationActivity.this));
            param.put("resource", "app");
            param.put("deviceType", "android");
            param.put("appVersion", "2.8.8");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mobileVerificationActivityPresenter=new MobileVerificationActivityPresenter(this,this);
        mobileVerificationActivityPresenter.LoginbyFacebookWithoutOTP(param);
        Log.e("Facebook login", " :1");

    }

    /**
     * Facebook counterpart of the request with a code; the reply arrives in
     * onFacebookLoginResponse.
     */
    private void LoginbyFacebookWithOTP(String otp) {
        JSONObject param = new JSONObject();

        try {
            param.put("facebookId", facebook_id);
            param.put("name", name);
            param.put("email", email);
            param.put("avatar", avatar);
            param.put("otp", otp.trim());
            param.put("mobile", "+91" + user_mobile.getText().toString());
            param.put("gcm", gcm);
            param.put("referBy", user_referral.getText().toString());
            param.put("device_id", device_id);
            param.put("state", state);
            param.put("country_code", country_code);
            param.put("vendorID", vendorID);
            param.put("campaign", campaign);
            param.put("lat", lat);
            param.put("lng", lng);
            param.put("emailVerified", true);

            //defaults
            param.put("platform", platform);
            param.put("osVersion", osVersion);
            param.put("city", city);
            param.put("onesignalID", onesignalID);
            param.put("deviceID", Others.getDeviceId(MobileVerificationActivity.this));
            param.put("resource", "app");
            param.put("deviceType", "android");
            param.put("appVersion", "2.8.8");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mobileVerificationActivityPresenter = new MobileVerificationActivityPresenter(this, this);
        mobileVerificationActivityPresenter.LoginbyFacebookWithOTP(param);
    }



    /**
     * A reply with "errors" shows each message and changes nothing else. Otherwise the reply must
     * contain data.loginRegisterWithFBV1.user; if any level is missing, getString throws, the
     * exception is only logged, and the OTP section stays as mobileVerify left it.
     */
    @Override
    public void onFacebookLoginWithoutOTPResponse(JSONObject jsonObject){

        Log.e("Facebook login", " :2");

        try {
            String dataItem, error;
            if (jsonObject.has("errors")) {

                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    error = jsonObject1.getString("message");
                    ShowMessages.showErrorMessage(error, MobileVerificationActivity.this);
                }
            } else {
                dataItem = new JSONObject(jsonObject.getString("data")).toString();
                JSONObject jsonObject1 = new JSONObject(dataItem);

                String RegFbItem = jsonObject1.getString("loginRegisterWithFBV1");
                JSONObject jsonRegFb = new JSONObject(RegFbItem);

                JSONObject jsonUser = new JSONObject(jsonRegFb.getString("user"));

                // Shows OTP entry and the resend view, then starts a 30-second countdown.
                findViewById(R.id.otp_container).setVisibility(View.VISIBLE);
                resend_otp_layout.setVisibility(View.VISIBLE);
                user_mobile_verify_button.setText("Verify OTP");
                // The countdown ticks about once a second: 29999 ms left shows "RESEND IN 29 SECS"
                // because the division rounds down. Resend stays disabled and grey until onFinish
                // enables it with green styling.
                final CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Only this Facebook path hides llotp, and it does so on each tick.
                        llotp.setVisibility(View.GONE);
                        long progress = millisUntilFinished / 1000;
                        resend_otp_layout.setText("RESEND IN " + progress + " SECS");
                        resend_otp_layout.setEnabled(false);
                        resend_otp_layout.setBackground(getResources().getDrawable(R.drawable.resend_otp_white_button));
                        resend_otp_layout.setTextColor(Color.parseColor("#bebebe"));
                    }

                    @Override
                    public void onFinish() {
                        resend_otp_layout.setBackground(getResources().getDrawable(R.drawable.green_strock_without_corner));
                        resend_otp_layout.setTextColor(Color.parseColor("#3aa829"));
                        resend_otp_layout.setText("RESEND OTP");
                        resend_otp_layout.setEnabled(true);
                    }
                }.start();

                // Replaces the activity's onClick for the resend view, so later taps resend the
                // Facebook request and restart this same timer instead of going through onClick.
                resend_otp_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                            LoginbyFacebookWithoutOTP();
                            resend_otp_layout.setBackground(getResources().getDrawable(R.drawable.resend_otp_white_button));
                            resend_otp_layout.setTextColor(Color.parseColor("#bebebe"));
                            countDownTimer.start();

                        } else {
                            ShowMessages.showErrorMessage("No internet connection detected.", MobileVerificationActivity.this);
                        }
                    }
                });
                // Shows the server's message from the reply.
                ShowMessages.showSuccsessMessage(jsonRegFb.getString("message"), MobileVerificationActivity.this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the reply to the request with a code. Each returned error is shown and reported as a
     * registration_failed event. On success the handler stores the tokens and user details, sets
     * the Branch identity, logs sign-up events, and replaces this screen with MainActivity.
     */
    @Override
    public void onGoogleLoginResponse(JSONObject jsonObject)
    {
        try {
            String dataItem, error;

            if (jsonObject.has("errors")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    error = jsonObject1.getString("message");
                    ShowMessages.showErrorMessage(error, MobileVerificationActivity.this);


                    // One failure payload is built and tracked per error entry, with the referral
                    // code included only when the field is not blank.
                    Map<String, Object> payload = new HashMap<>();
                    payload.put("is_facebook", 0);
                    payload.put("is_google", 1);
                    payload.put("is_email", 0);
                    if (user_referral.getText().toString().trim().length() > 0) {
                        payload.put("is_referred", 1);
                        payload.put("referred_by", user_referral.getText().toString());
                    } else {
                        payload.put("is_referred", 0);
                    }
                    payload.put("google_id", googleid);
                    payload.put("device_id", Others.getDeviceId(MobileVerificationActivity.this));
                    payload.put("device_name", Others.getDeviceName(MobileVerificationActivity.this));
                    payload.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    // userID here comes from a preference that a successful login in this activity
                    // does not write.
                    payload.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));

                    BranchClass.getInstance().trackEvent(getApplicationContext(), "registration_failed", payload);


                }
            } else {

                // The same data is parsed twice: by Gson into the typed response used for user
                // details and ids, and as JSONObject for the token and name.
                RegistrationResponse registrationResponse = new Gson().fromJson(jsonObject.getString("data"), RegistrationResponse.class);
                dataItem = new JSONObject(jsonObject.getString("data")).toString();
                JSONObject jsonObject1 = new JSONObject(dataItem);

                String RegGoogleItem = jsonObject1.getString("loginRegisterWithGoogleV1");
                JSONObject jsonRegGoogle = new JSONObject(RegGoogleItem);

                // object of user..............


                JSONObject jsonUser = new JSONObject(jsonRegGoogle.getString("user"));
                prefs = getApplicationContext().getSharedPreferences("USER_TOKEN", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("TOKEN", jsonRegGoogle.getString("token"));
                editor.putString("NAME", jsonUser.getString("name"));
                editor.commit();
                // The token is stored both in the USER_TOKEN preferences file and through
                // PreferenceManager, the store init reads userToken from.
                PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), jsonRegGoogle.getString("token")).save();
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), registrationResponse.getLoginRegisterWithGoogle().getUser()).save();
                PreferenceManager.getFanFightManager().addString(PreferenceKeys.getAce23Token(), registrationResponse.getLoginRegisterWithGoogle().getTokenForA23()).save();

                // Links later Branch events to the server's user id.
                Branch.getInstance().setIdentity(registrationResponse.getLoginRegisterWithGoogle().getUser().get_id());

                Map<String, Object> payload = new HashMap<>();
                payload.put("userID", jsonUser.getString("_id"));
                payload.put("is_facebook", 0);
                payload.put("is_google", 1);
                payload.put("is_email", 0);
                if (user_referral.getText().toString().trim().length() > 0) {
                    payload.put("is_referred", 1);
                    payload.put("referred_by", user_referral.getText().toString());
                } else {
                    payload.put("is_referred", 0);
                }
                payload.put("google_id", googleid);
                payload.put("device_id", Others.getDeviceId(MobileVerificationActivity.this));
                payload.put("device_name",Others.getDeviceName(MobileVerificationActivity.this));
                payload.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                CleverTapEvents.updateUserProfile();

                AppEventsLogger logger = AppEventsLogger.newLogger(MobileVerificationActivity.this);

                Bundle params = new Bundle();

                params.putString("mobile", user_mobile.getText().toString());
                params.putString("email", email);
                params.putString("userID", jsonUser.getString("_id"));
                logger.logEvent("CompleteRegistration", params);


                // These keys record a completed Google sign-up with its referral code.
                PreferenceManager.getFanFightManager().addBoolean("call_signUp", true).save();
                PreferenceManager.getFanFightManager().addString("refer", user_referral.getText().toString());
                PreferenceManager.getFanFightManager().addString("type", "google").save();
                PreferenceManager.getFanFightManager().addString("success", "yes").save();
                // Any failure while logging to Firebase is caught so that registration still
                // finishes.
                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MobileVerificationActivity.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", registrationResponse.getLoginRegisterWithGoogle().getUser().get_id());
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

                BranchClass.getInstance().trackEvent(getApplicationContext(), "registration_successful", payload);



                // The A23 token is read again from the raw JSON and saved, overwriting the value
                // stored from the typed response above.
                String tokenA23 = jsonObject.getJSONObject("data")
                        .getJSONObject("loginRegisterWithGoogleV1")
                        .get("tokenForA23").toString();
                PreferenceManager.getFanFightManager().addString(PreferenceKeys.getAce23Token(), tokenA23).save();
                // The first_register extra tells MainActivity this is a new registration, and
                // finish removes this screen from the back stack.
                Intent in = new Intent(getApplicationContext(), MainActivity.class);
                in.putExtra("first_register","YES");
                startActivity(in);
                finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * On success, reveals OTP entry, starts the 30-second resend countdown and takes over the
     * resend click handling. It mirrors the Facebook handler, but does not hide llotp and shows no
     * success message.
     */
    @Override
    public void onGoogleLoginWithoutOTPResponse(JSONObject jsonObject){
        try {
            String dataItem, error;
            // An errors response shows each message, and the OTP section stays as mobileVerify
            // left it.
            if (jsonObject.has("errors")) {

                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    error = jsonObject1.getString("message");
                    ShowMessages.showErrorMessage(error, MobileVerificationActivity.this);
                }
            } else {
                dataItem = new JSONObject(jsonObject.getString("data")).toString();
                JSONObject jsonObject1 = new JSONObject(dataItem);

                String RegGoogleItem = jsonObject1.getString("loginRegisterWithGoogleV1");
                JSONObject jsonRegGoogle = new JSONObject(RegGoogleItem);

                JSONObject jsonUser = new JSONObject(jsonRegGoogle.getString("user"));

                findViewById(R.id.otp_container).setVisibility(View.VISIBLE);
                resend_otp_layout.setVisibility(View.VISIBLE);
                user_mobile_verify_button.setText("Verify OTP");
                final CountDownTimer countDownTimer= new CountDownTimer(30000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long progress = millisUntilFinished / 1000;
                        resend_otp_layout.setText("RESEND IN " + progress + " SECS");
                        resend_otp_layout.setEnabled(false);
                        resend_otp_layout.setBackground(getResources().getDrawable(R.drawable.resend_otp_white_button));
                        resend_otp_layout.setTextColor(Color.parseColor("#bebebe"));
                    }

                    @Override
                    public void onFinish() {
                        resend_otp_layout.setBackground(getResources().getDrawable(R.drawable.green_strock_without_corner));
                        resend_otp_layout.setTextColor(Color.parseColor("#3aa829"));
                        resend_otp_layout.setText("RESEND OTP");
                        resend_otp_layout.setEnabled(true);
                    }
                }.start();

                resend_otp_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                            // Each resend sends a new request without a code, and the timer
                            // restarts to disable the button for another 30 seconds.
                            LoginbyGoogleWithoutOTP();
                            countDownTimer.start();
                            resend_otp_layout.setBackground(getResources().getDrawable(R.drawable.resend_otp_white_button));
                            resend_otp_layout.setTextColor(Color.parseColor("#bebebe"));
                        } else {
                            ShowMessages.showErrorMessage("No internet connection detected.", MobileVerificationActivity.this);
                        }
                    }
                });

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Facebook counterpart of onGoogleLoginResponse; its failure events also carry the error
     * message text.
     */
    @Override
    public void onFacebookLoginResponse(JSONObject jsonObject){
        try {
            String dataItem, error;
            if (jsonObject.has("errors")) {

                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    error = jsonObject1.getString("message");
                    ShowMessages.showErrorMessage(error, MobileVerificationActivity.this);

                    Map<String, Object> payload = new HashMap<>();
                    payload.put("is_facebook", 1);
                    payload.put("is_google", 0);
                    payload.put("is_email", 0);
                    payload.put("error_message", error);
                    if (user_referral.getText().toString().trim().length() > 0) {
                        payload.put("is_referred", 1);
                        payload.put("referred_by", user_referral.getText().toString());
                    } else {
                        payload.put("is_referred", 0);
                    }
                    payload.put("facebook_id", facebook_id);
                    payload.put("device_id", Others.getDeviceId(MobileVerificationActivity.this));
                    payload.put("device_name", Others.getDeviceName(MobileVerificationActivity.this));
                    payload.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));

                    BranchClass.getInstance().trackEvent(getApplicationContext(), "registration_failed", payload);

                }
            } else {
                dataItem = new JSONObject(jsonObject.getString("data")).toString();
                JSONObject jsonObject1 = new JSONObject(dataItem);

                String RegFbItem = jsonObject1.getString("loginRegisterWithFBV1");

                JSONObject jsonRegFb = new JSONObject(RegFbItem);

                // getString throws when user is absent, so a reply without it stops before
                // anything is stored.
                JSONObject jsonUser = new JSONObject(jsonRegFb.getString("user"));

                prefs = getApplicationContext().getSharedPreferences(".USER_TOKEN", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("TOKEN", jsonRegFb.getString("token"));
                editor.putString("NAME", jsonUser.getString("name"));
                editor.commit();

                PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), jsonRegFb.getString("token")).save();
                RegistrationResponse registrationResponse = new Gson().fromJson(jsonObject.getString("data"), RegistrationResponse.class);
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), registrationResponse.getLoginRegisterWithFB().getUser()).save();
                PreferenceManager.getFanFightManager().addString(PreferenceKeys.getAce23Token(), registrationResponse.getLoginRegisterWithFB().getTokenForA23()).save();

                // The Branch identity here comes from the user JSON's _id, not from the typed
                // response.
                Branch.getInstance().setIdentity(jsonUser.getString("_id"));
                CleverTapEvents.updateUserProfile();

                Map<String, Object> payload = new HashMap<>();
                payload.put("userID", jsonUser.getString("_id"));
                payload.put("is_facebook", 1);
                payload.put("is_google", 0);
                payload.put("is_email", 0);
                if (user_referral.getText().toString().trim().length() > 0) {
                    payload.put("is_referred", 1);
                    payload.put("referred_by", user_referral.getText().toString());
                } else {
                    payload.put("is_referred", 0);
                }
                payload.put("facebook_id", facebook_id);
                payload.put("device_id", Others.getDeviceId(MobileVerificationActivity.this));
                payload.put("device_name", Others.getDeviceName(MobileVerificationActivity.this));
                payload.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                CleverTapEvents.updateUserProfile();


                AppEventsLogger logger = AppEventsLogger.newLogger(MobileVerificationActivity.this);

                Bundle params = new Bundle();

                params.putString("mobile", user_mobile.getText().toString());
                params.putString("userID", jsonUser.getString("_id"));
                params.putString("email", email);
                logger.logEvent("CompleteRegistration", params);

                // Same completion flags as the Google path, with type "fb".
                PreferenceManager.getFanFightManager().addBoolean("call_signUp", true).save();
                PreferenceManager.getFanFightManager().addString("refer", user_referral.getText().toString()).save();
                PreferenceManager.getFanFightManager().addString("type", "fb").save();
                PreferenceManager.getFanFightManager().addString("success", "yes").save();
                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MobileVerificationActivity.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", registrationResponse.getLoginRegisterWithFB().getUser().get_id());
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // As in the Google path, the A23 token from the raw JSON overwrites the one stored
                // from the typed response.
                String tokenA23 = jsonObject.getJSONObject("data")
                        .getJSONObject("loginRegisterWithFBV1")
                        .get("tokenForA23").toString();
                PreferenceManager.getFanFightManager().addString(PreferenceKeys.getAce23Token(), tokenA23).save();
                BranchClass.getInstance().trackEvent(getApplicationContext(), "registration_successful", payload);

                // Opens the game center as a first registration and closes this screen.
                Intent in = new Intent(getApplicationContext(), MainActivity.class);
                in.putExtra("first_register","YES");
                startActivity(in);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * SMS retrieval is started only in init, which runs from onCreate.
     */
    @Override
    protected void onStop() {
        super.onStop();
        autoDetectOTP.stopSmsReciever();
    }
}
