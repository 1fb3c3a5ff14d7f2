/*
 * Runs the sign-up screen, which offers three routes: email, mobile and password with SMS OTP
 * verification, Google sign-in, and Facebook login. Each route fills the single shared userDetails
 * object and hands it to RegisterActivityPresenter. The presenter answers through the
 * view-interface methods here, such as showProgress, onOtpResponse, enableVerify and
 * showErrorText. When registration reports status false, a full-screen OTP dialog opens; its
 * verify button, or an auto-read SMS, calls checkValid with "OTP", which sends the same
 * userDetails again with only the OTP added. At startup an email hint picker opens, and its result
 * chains into a phone hint picker. A Firebase listener blocks the screen with a maintenance dialog
 * while a server flag is true.
 */
package fight.fan.com.fanfight.register;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appolica.flubber.Flubber;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.static_pages.WebViewForStaticPages;
import fight.fan.com.fanfight.utills.AutoDetectOTP;
import fight.fan.com.fanfight.utills.CustomLoader;
import fight.fan.com.fanfight.utills.NoInternetDialog;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.model.BranchHelper;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import in.aabhasjindal.otptextview.OtpTextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Acts as the GoogleApiClient auto-manage failure listener, as the presenter's view, and as the
 * click handler for the register, Google, password-eye and Facebook buttons.
 */
public class RegisterActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, RegisterActivityViewInterface, View.OnClickListener {


    /**
     * campaign, vendorID, onesignalID, gcm, device_id, platform and osVersion are read in
     * getAllSharePreference; city, state, lat, lng, country_code and name are not assigned in this
     * class, so they are null when copied into userDetails.
     */
    String useremail, displayName, name, email, password, vendorID, gcm, googleId, campaign,
            device_id, avatar, city, state, lat, lng, country_code, vendorName,
            platform, onesignalID, osVersion;
    /**
     * Transparent loader driven by showProgress and hideProgress; the OTP dialog in
     * showVerifyMobileDialog is a separate local variable with the same name.
     */
    Dialog dialog;
    /**
     * Built for Google sign-in in setUpGoogleClient; requestHint and requestHintEmail stop its
     * auto-management and disconnect it before building a credentials client.
     */
    private GoogleApiClient mGoogleApiClient;
    GoogleSignInOptions gso;
    /**
     * Matched in onActivityResult to route the Google sign-in result; the hint-picker codes 1001
     * and 1002 are declared beside their methods.
     */
    private static final int RC_SIGN_IN = 100;
    private static final int READ_CONTACTS_PERMISSIONS_REQUEST = 1;
    /**
     * Must exist before initializeFacebook registers the login button against it; onActivityResult
     * forwards every result to it.
     */
    private CallbackManager callbackManager;
    /**
     * One request object reused by every flow: Register fills it, RegisterWithOTP adds only the
     * OTP, and the Google and Facebook paths overwrite most fields. Fields one flow sets and
     * another does not touch keep their old values.
     */
    private UserDetails userDetails;

    @BindView(R.id.FrameLayout1)
    RelativeLayout FrameLayout1;
    @BindView(R.id.user_email)
    EditText user_email;
    @BindView(R.id.user_password)
    EditText user_password;
    @BindView(R.id.user_mobile)
    EditText user_mobile;
    @BindView(R.id.user_referral)
    EditText user_referral;
    @BindView(R.id.btn_google_sign_in)
    ImageView btn_google_sign_in;
    @BindView(R.id.showPasswordText)
    ImageView showPasswordText;
    @BindView(R.id.register_button)
    Button register_button;
    @BindView(R.id.register_page_layout)
    RelativeLayout register_page_layout;
    @BindView(R.id.fb_login_button)
    LoginButton fb_loginButton;
    @BindView(R.id.fb)
    ImageView fb;
    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.tnc)
    LinearLayout tnc;

    /**
     * error_text, pinView and verify are assigned only inside showVerifyMobileDialog, so they are
     * null until the OTP dialog has been opened once.
     */
    TextView error_text;
    OtpTextView pinView;
    private Button verify;
    RegisterActivityPresenter registerActivityPresenter;
    /**
     * Last value read from the "serverDownNew" node; a missing node yields null, which
     * Boolean.TRUE.equals treats as not down.
     */
    Boolean ServerStatus;
    AutoDetectOTP autoDetectOTP;
    CustomLoader loader;
    /**
     * Replaced in getAllSharePreference, where it becomes null if the preference was never
     * written.
     */
    String referUserToken="";

    SpannableString content;
    SharedPreferences prefs;
    NoInternetDialog loaderr;

    private boolean isOnStart = false;

    /**
     * The listener attached in getFirebaseDatabaseValue fires once with the current value and
     * again on every change.
     */
    DatabaseReference myRef;
    AlertDialog alertDialog;


    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump must wrap the base context here, before any layout is inflated, so its
        // interceptors apply to every view in this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Created before init runs, because initializeFacebook inside init registers the login
        // button with this manager.
        callbackManager = CallbackManager.Factory.create();
        setContentView(R.layout.register_layout);
        // Binding must come before init, which immediately touches the bound EditTexts and
        // buttons.
        ButterKnife.bind(this);
        init();
        loaderr = new NoInternetDialog(this, "Please wait...");
        // The loader dialog is built after init; showProgress and hideProgress check for null, so
        // a presenter callback during init does nothing rather than failing.
        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }




    /**
     * Order matters: the Google client is built before requestHintEmail stops it, and the SMS
     * retriever is started before the presenter exists, though its callback only reaches the
     * presenter after the OTP dialog is up. getAllSharePreference and getFirebaseDatabaseValue run
     * last.
     */
    private void init() {

        setUpGoogleClient();
        getPermisstion();
        autoDetectOTP = new AutoDetectOTP(this);
        AutoDetectOTP.getHashCode(this);

        user_email.addTextChangedListener(textWatcher);
        user_password.addTextChangedListener(textWatcher);
        user_mobile.addTextChangedListener(textWatcher);
        // The referral field gets its own watcher: it runs a server check instead of changing the
        // register button.
        user_referral.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks only when the length is exactly 6. A seventh character triggers no check,
                // and deleting back to six characters checks again.
                if (s.length() == 6) {
                    registerActivityPresenter.checkReferral(user_referral.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit clears the error and the tick or cross icon; referralStatus sets the
                // icon again when a check result arrives.
                user_referral.setError(null);
                user_referral.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        });
        // The retriever is stopped in onStop.
        autoDetectOTP.startSmsRetriver(new AutoDetectOTP.SmsCallback() {
            @Override
            public void smsCallback(String msg) {
                // The first '.' must come after the first ':'. For "Hi. Code: 1234." the first '.'
                // sits before the ':', so the message is ignored.
                if (msg.contains(":") && msg.indexOf(".") > msg.indexOf(":")) {
                    String otp = msg.substring(msg.indexOf(":") + 1, msg.indexOf(".")).trim();
                    // The OTP is taken from between the first ':' and the first '.', then split on
                    // "is" and the second piece is used. For example, "Code: your OTP is 1234."
                    // gives "your OTP is 1234", then ["your OTP ", " 1234"], then "1234". A
                    // message without a '.' after the ':', or with no second piece, is ignored.
                    String[] ms = otp.split("is");
                    if (ms.length < 2) return;
                    // Before the OTP dialog opens, pinView is null; setOTP then throws, the
                    // exception is caught, and checkValid is skipped.
                    try {
                        pinView.setOTP(ms[1].trim());
                        checkValid(ms[1].trim(), "OTP");
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void connectionSuccess(Void c) {

            }

            @Override
            public void connectionfailed() {

            }

        });


        // Opens the email hint picker at startup; if sending fails, the trace is printed and
        // sign-up continues without a hint.
        try {
            requestHintEmail();
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }


        userDetails = new UserDetails();
        loader = new CustomLoader(RegisterActivity.this, "Please wait...");
        registerActivityPresenter = new RegisterActivityPresenter(this, this);
        initializeFacebook();
        generateID();
        getAllSharePreference();
        getFirebaseDatabaseValue();
    }


    /**
     * Shared by the email, password and mobile fields. It only swaps the button background; the
     * button stays clickable, and the real checks happen in register_buttonOnClick.
     */
    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


            // Shows the enabled style only when all three fields are non-empty; the text is not
            // trimmed here, so a single space counts.
            if (!TextUtils.isEmpty(user_email.getText()) && !TextUtils.isEmpty(user_mobile.getText()) && !TextUtils.isEmpty(user_password.getText())) {
                register_button.setBackground(getResources().getDrawable(R.drawable.rounded_button_enabled_background));
            } else
                register_button.setBackground(getResources().getDrawable(R.drawable.rounded_button_disabled_background));
        }

        @Override
        public void afterTextChanged(Editable s) {


        }


    };


    /**
     * Presenter callback for checkReferral: a tick for a valid code, a cross otherwise.
     */
    @Override
    public void referralStatus(boolean status, String msg) {
        if (status) {
            user_referral.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick, 0);
        } else
            user_referral.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cross, 0);
    }

    /**
     * For input longer than 10 characters, strips every '+' and drops the first two characters,
     * for example "+919876543210" becomes "919876543210", then "9876543210". Input of 10
     * characters or fewer is returned unchanged.
     */
    public String phoeNumberWithOutCountryCode(String phoneNo_with_code) {
        String phoneNo = null;
        if (phoneNo_with_code.length() > 10) {
            String finalValue = phoneNo_with_code.replaceAll("\\+", "").substring(2);
            phoneNo = finalValue;
        } else {
            phoneNo = phoneNo_with_code;
        }
        return phoneNo;
    }

    /**
     * Returns the last standalone run of exactly four digits, for example "1234 then 5678" gives
     * "5678", or "" when none is found.
     */
    private String parseCode(String message) {

        Pattern p = Pattern.compile("\\b\\d{4}\\b");
        Matcher m = p.matcher(message);
        String otp = "";
        while (m.find()) {
            otp = m.group(0);
        }
        return otp;
    }


    private void getAllSharePreference() {

        // gcm and referUserToken come from two separate preference files and are null when the key
        // is absent.
        prefs = this.getApplicationContext().getSharedPreferences("GCM_ID", MODE_PRIVATE);
        gcm = prefs.getString("gcmID", null);

        prefs = this.getApplicationContext().getSharedPreferences("REFER_USER_TOKEN", MODE_PRIVATE);
        referUserToken = prefs.getString("referUserToken", null);

        device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String versionRelease = Build.VERSION.RELEASE;
        // platform and osVersion are built here, but Register and LoginbyGoogle send
        // Others.getPlatform() and Others.getOS() instead.
        platform = "android" + " " + manufacturer + " " + model;
        // Takes the name of the field at index SDK_INT in the reflected Build.VERSION_CODES field
        // array and appends it to the release string.
        osVersion = versionRelease + " " + Build.VERSION_CODES.class.getFields()[android.os.Build.VERSION.SDK_INT].getName();

        BranchHelper branchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getBranchData(), BranchHelper.class);

        // campaign and vendorID are set only when branch data was stored; otherwise they stay
        // null.
        if (branchData != null) {

            campaign = branchData.getCampaign_name();
            vendorID = branchData.getAdvertising_id();


        }

        onesignalID = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getOnesignalid(), null);


    }


    /**
     * Styles the input fields and wires the click, terms and keyboard-action listeners onto the
     * bound views.
     */
    private void generateID() {
        tnc = (LinearLayout) findViewById(R.id.tnc);

        user_email.setTextColor(Color.parseColor("#3C3C3C"));
        user_referral.setTextColor(Color.parseColor("#3C3C3C"));
        user_password.setTextColor(Color.parseColor("#3C3C3C"));
        user_mobile.setTextColor(Color.parseColor("#3C3C3C"));
        register_button.setOnClickListener(this);
        btn_google_sign_in.setOnClickListener(this);
        showPasswordText.setOnClickListener(this);
        fb_loginButton.setOnClickListener(this);
        fb_loginButton.setText("");
        fb_loginButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        fb_loginButton.setReadPermissions(Arrays.asList("public_profile"));
        fb_loginButton.setReadPermissions(Arrays.asList("email"));
        fb.setOnClickListener(this);
        tnc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is saved before the activity starts, so the preference already holds
                // "terms" when the new screen is created.
                PreferenceManager.getFanFightManager().addString("static_page", "terms").save();
                startActivity(new Intent(RegisterActivity.this, WebViewForStaticPages.class));
                overridePendingTransition(R.anim.slide_in,R.anim.slide_out);

            }
        });

        user_mobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Done on the mobile field runs the same validation as the register button,
                // passing a null view; returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    register_buttonOnClick(null);
                }
                return false;
            }
        });


    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            case R.id.register_button:
                register_buttonOnClick(v);
                break;


            case R.id.btn_google_sign_in:
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {

                    btn_google_sign_in_OnClick(v);
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", this);
                }
                break;


            case R.id.showPasswordText:
                // Only the exact password-plus-text input type counts as hidden; any other type is
                // treated as visible and flipped back to password.
                if (user_password.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {

                    user_password.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
                    showPasswordText.setImageDrawable(getResources().getDrawable(R.drawable.eye_hide));

                } else {

                    user_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    showPasswordText.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
                }
                break;


            case R.id.fb:

                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {

                    // The visible icon forwards the click to the text-less LoginButton; the login
                    // result returns through callbackManager in onActivityResult.
                    fb_loginButton.performClick();

                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", this);
                }
                break;




        }

    }


    /**
     * Mirrors register_buttonOnClick but uses different messages, checks the untrimmed mobile
     * length, has no all-zeros check, and registers with the resend flag set.
     */
    private void resend_otp_layout_buttonOnClick() {

        password = user_password.getText().toString();
        email = user_email.getText().toString().trim();
        if (password.trim().equals("") || email.trim().equals("") || user_mobile.getText().toString().trim().equals("")) {
            ShowMessages.showErrorMessage("Please Enter All Details.", RegisterActivity.this);
        } else {
            if (password.trim().length() < 6) {
                ShowMessages.showErrorMessage("Password should contain 6 or more characters.", RegisterActivity.this);

            } else if (user_mobile.getText().toString().length() != 10) {

                ShowMessages.showErrorMessage("Enter a valid mobile number.", RegisterActivity.this);
            } else {
                if (CheckNetwork.isInternetAvailable(RegisterActivity.this)) {
                    checkValid_for_otp_resend(true);

                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", this);
                }
            }
        }
    }

    /**
     * Validates the lowercased email but passes the email to Register as typed.
     */
    private void checkValid_for_otp_resend(boolean isResendOTP) {
        // Registers again only when the email is valid

        if (Others.isValidEmail(email.toLowerCase())) {
            Register(name, email, password, isResendOTP);
        } else {
            ShowMessages.showErrorMessage("Email Should contain @ and '.' & no CAPITAL LETTER's and no SPACE", RegisterActivity.this);
        }
    }


    private void btn_google_sign_in_OnClick(View v) {
        // Uses mGoogleApiClient, which requestHintEmail has already stopped and disconnected
        // during init.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);


    }


    /**
     * When offline, no result is processed at all, Facebook's included, and only an error message
     * is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (CheckNetwork.isInternetAvailable(this)) {
            // Every result goes to the Facebook manager first, whatever its request code.
            callbackManager.onActivityResult(requestCode, resultCode, data);

            if (requestCode == RC_SIGN_IN) {

                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            } else if (requestCode == READ_REQUEST_CODE) {
                // The phone hint arrives as the credential id and is cut to ten digits by
                // phoeNumberWithOutCountryCode.
                if (resultCode == Activity.RESULT_OK) {
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    user_mobile.setText(phoeNumberWithOutCountryCode(credential.getId()));

                }
            } else if (requestCode == READ_REQUEST_CODE_NEW) {
                // The email hint fills the email field and then opens the phone picker; if the
                // email picker is cancelled, the phone picker never opens.
                if (resultCode == Activity.RESULT_OK) {
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    user_email.setText(credential.getId());
                    try {
                        requestHint();
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }

                }
            }
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", this);
        }
    }


    /**
     * A failed sign-in is ignored with no message; only success fills the Google fields.
     */
    private void handleSignInResult(GoogleSignInResult result) {

        if (result.isSuccess()) {

            GoogleSignInAccount acct = result.getSignInAccount();

            useremail = acct.getEmail();
            displayName = acct.getDisplayName();
            isOnStart = true;

            // Stores the photo URL as a string, or "" when the account has none.
            if (acct.getPhotoUrl() != null && !acct.getPhotoUrl().equals("null")) {
                avatar = acct.getPhotoUrl().toString();
            } else {
                avatar = "";
            }

            googleId = acct.getId();

            // isOnStart is set to true just above, so a successful sign-in goes on to
            // LoginbyGoogle.
            if (isOnStart) {
                LoginbyGoogle(acct);

            } else {
                user_email.setText(useremail);
                isOnStart = true;
            }


        }

    }


    /**
     * Builds a Google registration with no mobile, lat and lng of "0.0", and the referral as
     * currently typed, sends it to the presenter, then logs a sign-up event with method "google".
     * Password, identity and OTP from any earlier Register call stay in userDetails.
     */
    private void LoginbyGoogle(GoogleSignInAccount acct) {

        userDetails.setName(acct.getDisplayName());
        Log.e("User name", " :" + acct.getDisplayName());
        userDetails.setGoogleId(acct.getId());
        userDetails.setEmail(acct.getEmail());
        // The request carries the photo URL, or "" when there is none.
        if (acct.getPhotoUrl() == null) {

            userDetails.setAvatar("");
        } else {
            userDetails.setAvatar(acct.getPhotoUrl().toString());

        }
        userDetails.setDevice_id(Others.getDeviceId(RegisterActivity.this));
        userDetails.setMobile("");
        userDetails.setGcm(gcm);
        userDetails.setReferBy(user_referral.getText().toString());
        userDetails.setState(state);
        userDetails.setCountry_code(country_code);
        userDetails.setVendorID(vendorID);
        userDetails.setCampaign(campaign);
        userDetails.setLat("0.0");
        userDetails.setLng("0.0");
        userDetails.setPlatform(Others.getPlatform());
        userDetails.setOsVersion(Others.getOS());
        userDetails.setCity(city);
        userDetails.setOnesignalID(onesignalID);

        userDetails.setDeviceID(Others.getDeviceId(RegisterActivity.this));
        userDetails.setResource("app");
        userDetails.setDeviceType("android");
        userDetails.setAppVersion("2.8.8");
        registerActivityPresenter.registerThroughGoogle(userDetails);


        CleverTapEvents.singnUp(userDetails.getEmail(), userDetails.getMobile(), userDetails.getReferBy(), "", "", "", "google", "", this);
    }


    /**
     * v may be null when called from the keyboard's Done action. Checks run in order: any empty
     * field, then a trimmed password shorter than 6, then a trimmed mobile that is not 10 long,
     * then all zeros, then network.
     */
    private void register_buttonOnClick(View v) {


        password = user_password.getText().toString();
        // The email is trimmed but the password is not. The length check uses the trimmed
        // password, so "  abcde  " (5 after trimming) is rejected, while "abcdef " passes and is
        // sent with its trailing space.
        email = user_email.getText().toString().trim();


        if (password.trim().equals("") || email.trim().equals("") || user_mobile.getText().toString().trim().equals("")) {
            ShowMessages.showErrorMessage("Please Enter All Details", RegisterActivity.this);
        }
        else {

            if (password.trim().length() < 6) {
                ShowMessages.showErrorMessage("Password must be at least 6 characters", RegisterActivity.this);
            } else if (user_mobile.getText().toString().trim().length() != 10) {
                ShowMessages.showErrorMessage("Mobile No. must be 10 digits", RegisterActivity.this);
            } else if (user_mobile.getText().toString().trim().contains("0000000000")) {
                ShowMessages.showErrorMessage("Please enter valid mobile number.", RegisterActivity.this);
            } else {
                if (CheckNetwork.isInternetAvailable(RegisterActivity.this)) {
                    Log.i("VALID_CHECK", "VERIFY_CLICK");
                    // Any type other than "OTP" takes the plain registration branch of checkValid.
                    checkValid("", "without otp");
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", this);
                }
            }
        }
    }

    /**
     * Shared by the register button, the verify button and the SMS callback. A bad email shows an
     * error in every case. With "OTP", an empty code re-enables verify and shows "Enter OTP";
     * otherwise the OTP is submitted. Any other type registers without an OTP.
     */
    public void checkValid(String otp, String type) {

        if (Others.isValidEmail(email.toLowerCase())) {
            if (type.equals("OTP")) {
                if (!otp.equals("")) {
                    RegisterWithOTP(name, email.toLowerCase(), password, otp);
                } else {
                    enableVerify();
                    showErrorText("Enter OTP");
                }
            } else {
                Register(name, email.toLowerCase(), password, false);
            }

        } else {
            ShowMessages.showErrorMessage("Email Should contain @ and '.' & no CAPITAL LETTER's", RegisterActivity.this);
        }
    }

    /**
     * Adds only the OTP to userDetails; the rest of the request is whatever the earlier Register
     * call left there, so verification depends on Register having run first.
     */
    private void RegisterWithOTP(String name, String email, String password, String otp) {
        InputMethodManager inputManager = (InputMethodManager)

                getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(register_page_layout.getWindowToken(), 0);
        userDetails.setOtp(otp.trim());
        registerActivityPresenter.verifyOTP(userDetails);
    }





    private void Register(String name, String email, String password, boolean isResendOTP) {

        String[] parts = email.split("@");
        userDetails.setName(parts[0].toString());
        userDetails.setEmail(email);
        userDetails.setDevice_id(Others.getDeviceId(RegisterActivity.this));
        userDetails.setMobile("+" + "91" + user_mobile.getText().toString());
        userDetails.setGcm(gcm);
        userDetails.setReferBy(user_referral.getText().toString());
        userDetails.setState(state);
        userDetails.setCountry_code(country_code);
        userDetails.setVendorID(vendorID);
        userDetails.setCampaign(campaign);
        userDetails.setLat(lat);
        userDetails.setLng(lng);
        userDetails.setPlatform(Others.getPlatform());
        userDetails.setOsVersion(Others.getOS());
        userDetails.setCity(city);
        userDetails.setOtp("");
        userDetails.setIdentity(email);
        userDetails.setPassword(password);
        userDetails.setOnesignalID(onesignalID);
        userDetails.setDeviceID(Others.getDeviceId(RegisterActivity.this));
        userDetails.setResource("app");
        userDetails.setDeviceType("android");
        userDetails.setAppVersion("2.8.8");
        registerActivityPresenter.registerWithPassword(userDetails, isResendOTP);

        // Logs the sign-up with method "email" after the request has been handed to the presenter.
        CleverTapEvents.singnUp(userDetails.getEmail(), userDetails.getMobile(), userDetails.getReferBy(), "", "", "", "email", "", this);
    }


    /**
     * Shows the presenter's message with the success style.
     */
    @Override
    public void showSnakbar(String message, Activity activity) {
        ShowMessages.showSuccsessMessage(message, activity);
    }

    /**
     * Connection failures of the auto-managed clients are ignored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {


    }

    @Override
    public void setUpGoogleClient() {

        // requestEmail makes the account's email available to handleSignInResult.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage ties connect and disconnect to this activity's lifecycle and reports
        // failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

    }

    @Override
    public void onFacebookLoginResponse(JSONObject jsonObject) {

    }

    /**
     * Copies name, Facebook id, email and avatar from the presenter's object and fills most other
     * fields with fixed values. The referral is sent blank even if one was typed.
     */
    @Override
    public void onFacebookResponse(UserDetails userDetails) {

        this.userDetails.setName(userDetails.getName());
        this.userDetails.setFacebookId(userDetails.getFacebookId());
        this.userDetails.setEmail(userDetails.getEmail());
        this.userDetails.setAvatar(userDetails.getAvatar());
        this.userDetails.setDevice_id(Others.getDeviceId(RegisterActivity.this));
        this.userDetails.setMobile("");
        this.userDetails.setGcm("bhjfkndsl");
        this.userDetails.setReferBy("");
        this.userDetails.setState("-");
        this.userDetails.setCountry_code("-");
        this.userDetails.setVendorName("-");
        this.userDetails.setVendorID("-");
        this.userDetails.setCampaign("-");
        this.userDetails.setLat("0.0");
        this.userDetails.setLng("0.0");
        this.userDetails.setPlatform(Others.getPlatform());
        this.userDetails.setOsVersion(Others.getOS());
        this.userDetails.setCity("-");
        this.userDetails.setOnesignalID(onesignalID);
        this.userDetails.setDeviceType("android");

        this.userDetails.setAppVersion("2.8.8");

        this.userDetails.setResource("app");
        this.userDetails.setDeviceType("android");
        registerActivityPresenter.sendFacebookRegistrationRequest(this.userDetails);

        // The analytics event reads email, mobile and referral from the parameter object, not from
        // this.userDetails.
        CleverTapEvents.singnUp(userDetails.getEmail(), userDetails.getMobile(), userDetails.getReferBy(), "", "", "", "fb", "", RegisterActivity.this);

    }

    /**
     * Made non-cancelable each time it is shown, so back cannot dismiss it while a request runs.
     */
    @Override
    public void showProgress() {
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {

        if (dialog != null) {
            // hide() keeps the same dialog instance around for the next showProgress call.
            dialog.hide();
        }
    }


    /**
     * While the flag is true, shows a non-cancelable maintenance dialog with its OK button
     * removed, so the screen cannot be used. Any other value dismisses the most recent dialog held
     * in alertDialog.
     */
    public void getFirebaseDatabaseValue() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        myRef = database.getReference("serverDownNew");

// Read from the database
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                ServerStatus = dataSnapshot.getValue(Boolean.class);
                Log.d("", "Value is: " + ServerStatus);
                if (Boolean.TRUE.equals(ServerStatus)) {
                    LayoutInflater inflater = LayoutInflater.from(RegisterActivity.this);
                    View dialogLayout = inflater.inflate(R.layout.banned_states_layout, null);

                    androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RegisterActivity.this);
                    alertDialogBuilder.setView(dialogLayout);
                    TextView states_msg_textView = dialogLayout.findViewById(R.id.not_allow_states_msg);
                    TextView fanfight_text = dialogLayout.findViewById(R.id.fanfight_text);
                    Button ok_button = dialogLayout.findViewById(R.id.ok_button);
                    ok_button.setVisibility(View.GONE);
                    fanfight_text.setText("Maintenance");
                    states_msg_textView.setText("We are undergoing maintenance and will be back online soon- better than before!");

                    ImageView gifImageView = dialogLayout.findViewById(R.id.GifImageView);
                    // Loads the animated maintenance image through Glide using the application
                    // context.
                    Glide.with(getApplicationContext())
                            .load("https://images.sportsapp.example/maintenance.gif")
                            .into(gifImageView);

                    alertDialogBuilder.setCancelable(false);
                    alertDialog = alertDialogBuilder.create();
                    // The listener can fire after the activity starts finishing; showing a dialog
                    // then would fail, so it is skipped.
                    if (!RegisterActivity.this.isFinishing())
                        alertDialog.show();
                } else {
                    if (alertDialog != null)
                        alertDialog.dismiss();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w("", "Failed to read value.", error.toException());
            }
        });
    }

    @Override
    protected void onStart() {

        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the SMS retriever started in init.
        autoDetectOTP.stopSmsReciever();
    }

    public void getPermisstion() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly instead of using the default back handling.
        finish();
    }


    @Override
    public void navigateToActivity(Intent intent) {
        // Lets the presenter open the next screen with the same slide animation used elsewhere
        // here.
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
    }

    @Override
    public void onRegisterResponse(JSONObject jsonObject) {

    }

    @Override
    public void onGoogleLoginResponse(JSONObject jsonObject) {

    }

    /**
     * Hides the loader first; status false opens the OTP dialog, and status true leaves the screen
     * as it is.
     */
    @Override
    public void onOtpResponse(String message, boolean status) {

        hideProgress();
        if (!status) {

            showVerifyMobileDialog();


        }
    }

    @Override
    public void onverifyOTPResponse(JSONObject jsonObject) {

    }

    void initializeFacebook() {

        // On success the presenter is asked for the Facebook email; cancel and error are ignored.
        fb_loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                registerActivityPresenter.getFacebookEmail();

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }

    /**
     * Runs only while the referral field is hidden, so the field is revealed and the event is
     * logged once.
     */
    public void onRefferalClick(View view) {
        if (user_referral.getVisibility() == View.GONE) {
            user_referral.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_refferal).setVisibility(View.GONE);
            CleverTapEvents.refferalClick(this);
        }
    }


    /**
     * The Facebook and Google icons slide in from opposite sides after 500 ms for 2000 ms and
     * become visible at 600 ms; the login link pops at 1200 ms.
     */
    void loadAnimation() {

        Flubber.with()
                .animation(Flubber.AnimationPreset.SLIDE_RIGHT)
                .duration(2000)
                .delay(500)
                .autoStart(true)
                .createFor(fb);

        findViewById(R.id.register_button).setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fb.setVisibility(View.VISIBLE);
                btn_google_sign_in.setVisibility(View.VISIBLE);
            }
        }, 600);
        Flubber.with()
                .animation(Flubber.AnimationPreset.SLIDE_LEFT)
                .duration(2000)
                .delay(500)
                .autoStart(true)
                .createFor(btn_google_sign_in);
        Flubber.with()
                .animation(Flubber.AnimationPreset.POP)
                .duration(1000)
                .delay(1200)
                .autoStart(true)
                .createFor(findViewById(R.id.tvlogin));


    }


    public void onLoginClick(View v) {
        // Opens the login screen without finishing this one, so back returns here.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
    }


    /**
     * Returns the name of the first device account, or "" when there are none.
     */
    public String getEmail() {
        AccountManager accountManager = (AccountManager) getSystemService(ACCOUNT_SERVICE);
        Account[] accounts = accountManager.getAccounts();
        if (accounts.length > 0) {
            return accounts[0].name;
        }
        return "";
    }


    private String getMyPhoneNumber() {


        return "";
    }

    private String getMy10DigitPhoneNumber() {
        String s = getMyPhoneNumber();
        return s.substring(2);
    }

    /**
     * Request code for the phone-number hint picker, matched in onActivityResult.
     */
    private final static int READ_REQUEST_CODE = 1001;

    private void requestHint() throws IntentSender.SendIntentException {
        // Auto-manage allows one managed client per id per activity, so the sign-in client is
        // released before the credentials client is registered.
        mGoogleApiClient.stopAutoManage(this);
        mGoogleApiClient.disconnect();
        GoogleApiClient mCredentialsApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();

        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();

        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                mCredentialsApiClient, hintRequest);

        // The chosen number arrives in onActivityResult under READ_REQUEST_CODE.
        startIntentSenderForResult(intent.getIntentSender(),
                READ_REQUEST_CODE, null, 0, 0, 0);
    }


    /**
     * Request code for the email hint picker, matched in onActivityResult.
     */
    private final static int READ_REQUEST_CODE_NEW = 1002;

    private void requestHintEmail() throws IntentSender.SendIntentException {
        mGoogleApiClient.stopAutoManage(this);
        mGoogleApiClient.disconnect();
        GoogleApiClient mCredentialsApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();

        // Asks only for email identifiers; the phone number is requested afterwards by
        // requestHint.
        HintRequest hintRequest = new HintRequest.Builder()
                .setEmailAddressIdentifierSupported(true)
                .setPhoneNumberIdentifierSupported(false)
                .build();

        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                mCredentialsApiClient, hintRequest);

        startIntentSenderForResult(intent.getIntentSender(),
                READ_REQUEST_CODE_NEW, null, 0, 0, 0);
    }


    /**
     * Each call builds a new full-screen dialog and points error_text, pinView and verify at its
     * views, so presenter callbacks and the SMS callback act on the latest dialog.
     */
    void showVerifyMobileDialog() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_verify_mobile);

        error_text = dialog.findViewById(R.id.error_text);
        pinView = (OtpTextView) dialog.findViewById(R.id.pinView);
        verify = (Button) dialog.findViewById(R.id.verify);
        FrameLayout verify_page_layout = (FrameLayout) dialog.findViewById(R.id.verify_page_layout);
        TextView cross = (TextView) dialog.findViewById(R.id.cancle_popup);
        ImageView backScreenarrow = (ImageView) dialog.findViewById(R.id.backscreenarrow);
        ImageView ivedit = (ImageView) dialog.findViewById(R.id.ivedit);
        TextView resend = (TextView) dialog.findViewById(R.id.resend);
        TextView tvGivenNumber = (TextView) dialog.findViewById(R.id.tv_given_number);

        // A 30 s countdown ticking each second; integer division shows whole seconds, for example
        // 29999 ms gives "RESEND IN 29 SECS". Resend is disabled while it ticks and re-enabled in
        // onFinish.
        CountDownTimer myCountDownTimer = new CountDownTimer(30000, 1000) {


            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                resend.setText("RESEND IN " + seconds + " SECS");
                resend.setEnabled(false);
            }

            @Override
            public void onFinish() {
                resend.setBackgroundColor(getResources().getColor(R.color.white));
                resend.setTextColor(Color.parseColor("#3aa829"));
                resend.setText("RESEND OTP");
                resend.setEnabled(true);

            }
        }.start();
        tvGivenNumber.setText(user_mobile.getText().toString());
        backScreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The back arrow is hidden and its listener does nothing.
        backScreenarrow.setVisibility(View.INVISIBLE);
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(register_page_layout.getWindowToken(), 0);

                    // Re-runs the form validation and registration with the resend flag; the timer
                    // restarts even if validation shows an error.
                    resend_otp_layout_buttonOnClick();
                    myCountDownTimer.start();
                } else {
                    error_text.setText("No internet connection detected.");
                }

            }
        });
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(verify_page_layout.getWindowToken(), 0);

                    // Disabled to block repeat taps; enableVerify, called by the presenter or on
                    // an empty OTP, turns it back on.
                    verify.setEnabled(false);
                    checkValid(pinView.getOTP().toString(), "OTP");
                } else {
                    error_text.setText("No internet connection detected.");
                    // Also clears the pin and shakes it through showErrorText.
                    showErrorText("No internet connection detected.");
                }
            }
        });


        // The cross and the edit icon both close the dialog; the dismiss listener then hides the
        // keyboard.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();


            }
        });

        ivedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });


        dialog.show();

        // After this, back cannot close the dialog; only the cross or the edit icon can.
        dialog.setCancelable(false);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                Others.hideKeyboard(RegisterActivity.this);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
    }

    @Override
    public void enableVerify() {
        // Assumes the OTP dialog has been shown, since verify is assigned only there.
        verify.setEnabled(true);

    }


    @Override
    public void disableKeyboard() {

        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        // Uses the main layout's window token, unlike the verify button, which uses the dialog
        // layout's token.
        inputManager.hideSoftInputFromWindow(register_page_layout.getWindowToken(), 0);

    }

    @Override
    public void showErrorText(String errorText) {
        // Shows the message in red, then empties the pin and shakes it so the user re-enters the
        // code.
        error_text.setTextColor(Color.parseColor("#DC4E41"));
        error_text.setVisibility(View.VISIBLE);
        error_text.setText(errorText);
        error_text.setVisibility(View.VISIBLE);
        if (pinView != null) {
            pinView.setOTP("");
            YoYo.with(Techniques.Shake).duration(700).playOn(pinView);
        }
    }

    /**
     * Sets green text but ends by hiding error_text, so the message is not left on screen.
     */
    @Override
    public void showSuccessText(String successText) {
        error_text.setTextColor(Color.parseColor("#3aa829"));
        error_text.setVisibility(View.VISIBLE);
        error_text.setText(successText);
        error_text.setVisibility(View.GONE);
    }
}
