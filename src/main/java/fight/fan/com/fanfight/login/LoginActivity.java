/*
 * Drives the login screen, which offers mobile number with OTP, email with password, Google and
 * Facebook sign-in. Login requests go to LoginActivityPresenter, which answers through the
 * LoginViewInterface methods. Three panels share one layout: first_screen picks mobile or email,
 * second_screen takes the OTP and third_screen takes the password. Moving between panels only
 * changes their visibility, and isMobileSelect records the chosen tab and decides which panel and
 * request each action leads to. An SMS retriever started in init can fill in and submit the OTP on
 * its own. A Firebase listener on a server flag shows a blocking maintenance dialog while that
 * flag is true.
 */
package fight.fan.com.fanfight.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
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
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.password_recovery.ForgotPasswordActivity;
import fight.fan.com.fanfight.pojo.TypefaceUtil;
import fight.fan.com.fanfight.register.RegisterActivity;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.static_pages.WebViewForStaticPages;
import fight.fan.com.fanfight.utills.AutoDetectOTP;
import fight.fan.com.fanfight.utills.CustomLoader;
import fight.fan.com.fanfight.utills.NoInternetDialog;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import in.aabhasjindal.otptextview.OtpTextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the view for LoginActivityPresenter and as the click listener for the views wired in
 * generateID. It also receives Google API connection failures, because initializeGoogle passes
 * this activity to enableAutoManage.
 */
public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener,
        LoginViewInterface, View.OnClickListener {

    @BindView(R.id.registerText)
    TextView registerText;
    @BindView(R.id.showPasswordText)
    ImageView showPasswordText;

    @BindView(R.id.FrameLayout1)
    RelativeLayout FrameLayout1;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.email_indicator)
    View email_indicator;
    @BindView(R.id.mobile_indicator)
    View mobile_indicator;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.user_mobile)
    EditText user_mobile;
    @BindView(R.id.user_email)
    EditText user_email;
    @BindView(R.id.login_Button)
    Button login_Button;
    @BindView(R.id.forgot_password_TextView)
    TextView forgot_password_TextView;
    @BindView(R.id.registerScreenText)
    LinearLayout registerScreenText;
    @BindView(R.id.second_screen)
    View second_screen;
    @BindView(R.id.third_screen)
    View third_screen;
    @BindView(R.id.user_password)
    EditText user_password;
    @BindView(R.id.btn_verify_password)
    Button btn_verify_password;
    @BindView(R.id.tvmobile)
    TextView tvmobile;
    @BindView(R.id.iv_sent_mobile)
    ImageView iv_sent_mobile;
    @BindView(R.id.nineone)
    TextView nineone;
    @BindView(R.id.pinview)
    OtpTextView pinview;
    @BindView(R.id.btn_resend_otp)
    Button btn_resend_otp;
    @BindView(R.id.otp_text)
    TextView otp_text;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.first_screen)
    View first_screen;

    @BindView(R.id.fb_login_button)
    LoginButton fb_loginButton;
    @BindView(R.id.fb)
    ImageView fb;
    @BindView(R.id.btn_google_sign_in)
    ImageView btn_google_sign_in;
    @BindView(R.id.imageView)
    ImageView imageView;


    /**
     * Created by resendTimer for the 30-second resend lock, and cancelled by both back paths so it
     * stops updating a hidden button.
     */
    CountDownTimer countDownTimer;

    /**
     * Loader dialog built in init and reused by showProgress and hideProgress; hideProgress only
     * hides it, so the same instance is shown again on the next request.
     */
    private Dialog dialog;


    /**
     * Must exist before initializeFacebook registers the login callback, and must receive activity
     * results in onActivityResult, because that is how the Facebook login result reaches the
     * callback.
     */
    private CallbackManager callbackManager;
    /**
     * Request code passed to startActivityForResult for Google sign-in; onActivityResult only
     * parses a Google result when the code matches this value.
     */
    private static final int RC_SIGN_IN = 100;
    private GoogleApiClient mGoogleApiClient;
    LoginActivityPresenter loginActivityPresenter;
    Intent intent;
    SharedPreferences prefs;
    /**
     * email is filled by the email field's Done action, the send icon or loginButtonOnClick, and
     * checkValid reads it from here instead of from the field.
     */
    String password, email, state, country_code;
    String useremail, displayName, avatar, googleId, facebook_id;
    private UserDetails userDetails;
    SpannableString content;
    GoogleSignInOptions gso;
    NoInternetDialog loaderr;
    String gcm;
    String device_id;
    AlertDialog alertDialog;
    DatabaseReference myRef;
    Boolean ServerStatus;
    DatabaseHelper db;
    ServerURL serverURL;
    AutoDetectOTP autoDetectOTP;
    /**
     * Holds the code from the SMS callback or the pin view until it is sent, then is reset to an
     * empty string so the next submission starts clean.
     */
    private String OTP = "";
    /**
     * Overwritten in getAllSharedPreferences with the stored token, which is null when no token
     * has been saved, so the empty default does not survive init.
     */
    String referUserToken="";
    ProgressDialog pd;
    String onesignalID;

    /**
     * True for the mobile tab and false for the email tab; the send icon, onMobileVerify,
     * onMobileNumberResponse and onBackPress all branch on it.
     */
    private boolean isMobileSelect = true;
    /**
     * Created in init and dismissed in onPause, so init must run before the activity can pause.
     */
    private CustomLoader loader;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's inflation interceptors act on every view this
        // activity inflates, so it has to happen here, before any layout is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Created first because init, through generateID and initializeFacebook, registers the
        // Facebook callback against it.
        callbackManager = CallbackManager.Factory.create();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The layout must be set before ButterKnife.bind, and bind must come before init, because
        // init reads and configures the bound views right away.
        setContentView(R.layout.login_layout);
        ButterKnife.bind(this);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/open-sans.light.ttf");
        init();
        loaderr = new NoInternetDialog(this,"Please wait...");

    }


    @Override
    public void onBackPressed() {
        // When the OTP or password panel is showing, Back returns to the first panel instead of
        // leaving; otherwise it finishes the activity.
        if (second_screen.getVisibility() == View.VISIBLE ||
                third_screen.getVisibility() == View.VISIBLE) {
            second_screen.setVisibility(View.GONE);
            third_screen.setVisibility(View.GONE);
            first_screen.setVisibility(View.VISIBLE);
            try {
                // Stops listening for the OTP SMS once the OTP panel is left, so a late message
                // cannot submit a code from the first panel.
                autoDetectOTP.stopSmsReciever();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            if (countDownTimer != null) countDownTimer.cancel();
        } else {
            finish();
        }

    }

    /**
     * Sets up SMS auto-detection, the input listeners, the loader dialog, the presenter, Google
     * and Facebook login, stored device values and the maintenance listener. The listeners only
     * read gcm, state and the other shared values when they fire, so those values can be loaded
     * later in the method.
     */
    private void init() {
        autoDetectOTP = new AutoDetectOTP(this);
        AutoDetectOTP.getHashCode(this);
        // Starts the retriever as soon as the screen opens; onMobileVerify starts it again each
        // time a code is requested.
        startReciver();

        user_mobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                  // Passing null is allowed because onMobileVerify ignores its view and only
                  // checks isMobileSelect and the number format. Returning false leaves the Done
                  // key's default handling to the keyboard.
                  onMobileVerify(null);
                }
                return false;
            }
        });

        user_email.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // This path stores the text and opens the password panel without testing the
                    // address; the format check happens later in checkValid when the password is
                    // submitted.
                    email = v.getText().toString();
                    onEmailVerify(null);
                }
                return false;
            }
        });

        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Others.hideKeyboard(this);
        userDetails = new UserDetails();
        // The presenter gets this activity both as Context and as the view interface it calls back
        // into.
        loginActivityPresenter = new LoginActivityPresenter(this, this);
        loader = new CustomLoader(this,"Please wait...");
        initializeGoogle();
        generateID();
        getAllSharedPreferences();
        getFirebaseDatabaseValue();


        iv_sent_mobile.setEnabled(true);
        user_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Turns the send icon green only at exactly 10 characters, for example
                // "9876543210". The digits themselves are checked by isValidMobile when the icon
                // is tapped.
                if (s.length() == 10) {
                    iv_sent_mobile.setImageDrawable(getResources().getDrawable(R.drawable.green_sent));
                    iv_sent_mobile.setEnabled(true);
                } else {
                    iv_sent_mobile.setImageDrawable(getResources().getDrawable(R.drawable.login_button));
                    // Both branches enable the icon, so typing undoes the setEnabled(false) in
                    // onMobileSelect and onEmailSelect; only the icon's image tells the user
                    // whether the input looks complete.
                    iv_sent_mobile.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        iv_sent_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The mobile tab delegates all checks to onMobileVerify. The email tab checks the
                // address here before opening the password panel.
                if (isMobileSelect) {
                    onMobileVerify(null);
                } else {
                    if (Others.isValidEmail(user_email.getText().toString())) {
                        Others.hideKeyboard(LoginActivity.this);
                        email = user_email.getText().toString();
                        onEmailVerify(null);
                    } else {
                        ShowMessages.showErrorMessage("Please enter a valid email-id", LoginActivity.this);
                    }
                }
            }
        });

        user_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same icon feedback as the mobile field, but driven by Others.isValidEmail on the
                // whole text after each change.
                if (Others.isValidEmail(user_email.getText().toString())) {
                    iv_sent_mobile.setImageDrawable(getResources().getDrawable(R.drawable.green_sent));
                    iv_sent_mobile.setEnabled(true);
                } else {
                    iv_sent_mobile.setImageDrawable(getResources().getDrawable(R.drawable.login_button));
                    iv_sent_mobile.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        user_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onPasswordVerify(null);
                }
                return false;
            }
        });


    }


    /**
     * prefs is reassigned, so after this method it points at the REFER_USER_TOKEN file, not
     * GCM_ID. device_id comes from ANDROID_ID, while most requests use Others.getDeviceId instead.
     */
    private void getAllSharedPreferences() {
        prefs = getApplicationContext().getSharedPreferences("GCM_ID", MODE_PRIVATE);
        gcm = prefs.getString("gcmID", null);
        prefs = getApplicationContext().getSharedPreferences("REFER_USER_TOKEN", MODE_PRIVATE);
        referUserToken = prefs.getString("referUserToken", null);
        device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        PreferenceManager preferenceManager = PreferenceManager.getFanFightManager();
        // Defaults to null when no id has been stored, and that null is copied into every request.
        onesignalID = preferenceManager.getString(PreferenceKeys.getOnesignalid(),null);
    }

    private void generateID() {
        user_email.setTextColor(Color.parseColor("#3C3C3C"));
        user_password.setTextColor(Color.parseColor("#3C3C3C"));

        forgot_password_TextView.setOnClickListener(this);
        registerScreenText.setOnClickListener(this);
        // Underlines the whole "Register" label by spanning from 0 to the text's length.
        content = new SpannableString("Register");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        registerText.setText(content);
        showPasswordText.setOnClickListener(this);

        fb_loginButton.setOnClickListener(this);
        // Removes the Facebook button's icon, because the separate fb image is the visible control
        // and only forwards clicks to this button.
        fb_loginButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        fb_loginButton.setReadPermissions(Arrays.asList(
                "public_profile"));
        fb_loginButton.setReadPermissions(Arrays.asList(
                "email"));
        fb.setOnClickListener(this);

        initializeFacebook();
    }

    @Override
    public void onClick(View v) {
        // Dispatches the clicks from the listeners set in generateID. The Google and register-link
        // buttons use their own handler methods instead.
        switch (v.getId()) {
            case R.id.forgot_password_TextView:
                navigateToActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
                break;
            case R.id.registerScreenText:
                // Unlike onRegisterClick, this path finishes the login screen after opening
                // registration, so Back from registration does not return here.
                intent = new Intent(getApplicationContext(), RegisterActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();
                break;
            case R.id.showPasswordText:
                // The toggle does nothing while the field is empty.
                if (user_password.getText().length() > 0) {
                    // Compares the exact input type. The hidden state is TEXT plus PASSWORD, and a
                    // tap switches it to the URI variation, which shows the characters. Any other
                    // type, including the URI one, switches back to hidden, so taps alternate
                    // between the two.
                    if (user_password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        user_password.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
                        showPasswordText.setImageDrawable(getResources().getDrawable(R.drawable.eye_hide));
                    } else {
                        user_password.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                        showPasswordText.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
                    }
                }
                break;
            case R.id.fb:
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    // Forwards the tap to the hidden Facebook LoginButton, which starts the SDK
                    // login only when the network check passes.
                    fb_loginButton.performClick();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", LoginActivity.this);
                }
                break;
        }

    }

    public void onGoogleLoginClick(View view) {
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
            // Clears the previously chosen Google account so the sign-in intent asks the user to
            // pick an account again.
            mGoogleApiClient.clearDefaultAccountAndReconnect();
            Intent signInIntent =
                    Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", LoginActivity.this);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no connection, neither Facebook nor Google results are processed; the user sees an
        // error and has to start sign-in again.
        if (CheckNetwork.isInternetAvailable(LoginActivity.this)) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result =
                        Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                result.getStatus().getStatusCode();
                handleSignInResult(result);
            }
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", LoginActivity.this);
        }

    }

    /**
     * Only a successful result builds a request; a failed or cancelled sign-in is dropped without
     * a message.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            useremail = acct.getEmail();
            displayName = acct.getDisplayName();

            // A missing photo becomes an empty avatar string so the request always carries a
            // non-null avatar.
            if (acct.getPhotoUrl() == null || acct.getPhotoUrl().equals("null")) {
                avatar = "";
            } else {
                avatar = acct.getPhotoUrl().toString();
            }
            googleId = acct.getId();
            Log.e("User name", " :" + acct.getDisplayName());
            // Starts from a fresh UserDetails so fields left over from an earlier password or
            // Facebook attempt are not sent with the Google request.
            userDetails = new UserDetails();
            userDetails.setGoogleId(googleId);
            userDetails.setName(displayName);
            userDetails.setEmail(useremail);
            userDetails.setAvatar(avatar);
            userDetails.setMobile("");
            userDetails.setGcm(gcm);
            userDetails.setReferBy(referUserToken);
            userDetails.setDevice_id(device_id);
            userDetails.setState(state);
            userDetails.setCountry_code(country_code);
            userDetails.setOnesignalID(onesignalID);
            userDetails.setPlatform(Others.getPlatform());
            userDetails.setOsVersion(Others.getOS());
            userDetails.setDeviceID(Others.getDeviceId(this));
            userDetails.setResource("app");
            userDetails.setDeviceType("android");
            userDetails.setAppVersion("2.8.8");

            loginActivityPresenter.loginRegisterWithGoogle(userDetails);
        }
    }

    @SuppressWarnings("unused")
    public void loginButtonOnClick(View view) {

        password = user_password.getText().toString();
        email = user_email.getText().toString().trim();

        // Emptiness is checked first, the email before the password; the format check happens
        // afterwards in checkValid. The email is trimmed but the password is sent exactly as
        // typed.
        if (email.equals("")) {
            ShowMessages.showErrorMessage("Enter a valid Email ID", this);
        } else if (password.equals("")) {
            ShowMessages.showErrorMessage("Enter a password!", this);
        } else {
            if (CheckNetwork.isInternetAvailable(LoginActivity.this)) {
                checkValid();
            } else ShowMessages.showErrorMessage("No internet connection detected.", LoginActivity.this);
        }
    }

    /**
     * Sends the email and password login. The button stays disabled from here until enableLogin is
     * called, which prevents duplicate submissions.
     */
    public void checkValid() {

        if (CheckNetwork.isInternetAvailable(LoginActivity.this)) {
            if (Others.isValidEmail(email)) {
                login_Button.setEnabled(false);

                // Writes onto the shared userDetails field rather than a fresh object, so values
                // set on it by earlier calls remain on it.
                userDetails.setDevice_id(Others.getDeviceId(this));
                userDetails.setGcm(gcm);
                userDetails.setState(state);
                userDetails.setCountry_code(country_code);
                userDetails.setIdentity(email);
                userDetails.setPassword(user_password.getText().toString());
                userDetails.setOnesignalID(onesignalID);
                loginActivityPresenter.loginWithPassword(userDetails);
            } else ShowMessages.showErrorMessage("Email should contain '@' & '.' Check the Email you've entered", this);

        } else ShowMessages.showErrorMessage("No internet connection detected.", LoginActivity.this);
    }


    @Override
    public void onFacebookResponse(UserDetails userDetails) {
        // Copies only the profile fields from the incoming object into a new one, then adds the
        // same device and referral context as the Google path.
        this.userDetails = new UserDetails();
        this.userDetails.setFacebookId(userDetails.getFacebookId());
        this.userDetails.setName(userDetails.getName());
        this.userDetails.setEmail(userDetails.getEmail());
        this.userDetails.setAvatar(userDetails.getAvatar());
        this.userDetails.setMobile("");
        this.userDetails.setGcm(gcm);
        this.userDetails.setReferBy(referUserToken);
        this.userDetails.setDevice_id(Others.getDeviceId(this));
        this.userDetails.setState(state);
        this.userDetails.setCountry_code(country_code);
        this.userDetails.setOnesignalID(onesignalID);
        this.userDetails.setDeviceType("android");
        this.userDetails.setAppVersion("2.8.8");
        this.userDetails.setResource("app");
        this.userDetails.setDeviceType("android");
        loginActivityPresenter.loginRegisterWithFacebook(this.userDetails);
    }


    /**
     * Restyles the tabs so mobile is larger and opaque, shows the number field with its prefix and
     * OTP note, and switches the flow to mobile.
     */
    @Override
    public void onMobileSelect(View view) {
        Others.hideKeyboard(this);
        tv_email.setTextSize(16);
        tv_email.setAlpha((float) 0.5);
        tv_mobile.setTextSize(20);
        tv_mobile.setAlpha((float) 1);
        mobile_indicator.setVisibility(View.VISIBLE);
        email_indicator.setVisibility(View.GONE);
        user_mobile.setVisibility(View.VISIBLE);
        nineone.setVisibility(View.VISIBLE);
        otp_text.setVisibility(View.VISIBLE);
        user_email.setVisibility(View.GONE);
        isMobileSelect = true;
        iv_sent_mobile.setImageDrawable(getResources().getDrawable(R.drawable.login_button));
        iv_sent_mobile.setEnabled(false);
        PreferenceManager preferenceManager = PreferenceManager.getFanFightManager();
        // Prefills the number saved by onMobileNumberResponse, or nothing if none was saved.
        // setText fires the text watcher, which recolors and re-enables the send icon.
        String mobile = preferenceManager.getString(PreferenceKeys.getUserMobile(),null);
        user_mobile.setText(mobile);
    }

    @Override
    public void onEmailSelect(View view) {
        Others.hideKeyboard(this);
        tv_email.setTextSize(20);
        tv_email.setAlpha((float) 1);
        tv_mobile.setTextSize(16);
        tv_mobile.setAlpha((float) 0.5);
        mobile_indicator.setVisibility(View.GONE);
        email_indicator.setVisibility(View.VISIBLE);
        user_mobile.setVisibility(View.GONE);
        nineone.setVisibility(View.GONE);
        otp_text.setVisibility(View.INVISIBLE);
        user_email.setVisibility(View.VISIBLE);
        isMobileSelect = false;
        iv_sent_mobile.setImageDrawable(getResources().getDrawable(R.drawable.login_button));
        iv_sent_mobile.setEnabled(false);
        // Clearing first means the field holds only the stored email afterwards; with no stored
        // email it stays empty.
        user_email.getText().clear();
        PreferenceManager preferenceManager = PreferenceManager.getFanFightManager();
        String email = preferenceManager.getString(PreferenceKeys.getUserEmail(),null);
        user_email.setText(email);
    }

    @Override
    public void onMobileVerify(View view) {
        // Does nothing on the email tab, because the Done action of the mobile field can still
        // fire while that field is hidden.
        if (isMobileSelect) {
            if (isValidMobile(user_mobile.getText().toString())) {
                UserDetails details = new UserDetails();
                details.setDevice_id(Others.getDeviceId(this));
                details.setGcm(gcm);
                details.setState(state);
                // An empty OTP marks this as the request that sends a code. onOtpVerify reuses
                // loginViaMobile with the filled-in code to finish the login.
                details.setOtp("");
                details.setCountry_code(country_code);
                details.setIdentity(user_mobile.getText().toString());
                details.setMobile(user_mobile.getText().toString());
                loginActivityPresenter.loginViaMobile(details);
                Others.hideKeyboard(this);
                // Restarts the SMS retriever for each code request, so the new message can be
                // picked up even after an earlier listen has ended.
                startReciver();
            } else {
                ShowMessages.showErrorMessage("Please enter valid mobile number.", this);
            }
        }
    }

    @Override
    public void onOtpVerify(View view) {
        // A null view means the call came from the SMS callback, which has already stored the code
        // in OTP. A real view means the button was tapped, so the code is read from the pin view.
        if (view == null) {
            if (OTP == null || OTP.equals("")) {
                ShowMessages.showErrorMessage("Please enter Otp", this);
            }
            autoDetectOTP.stopSmsReciever();
            Log.e("OTP", "12 : auto-detected");
            UserDetails details = new UserDetails();
            details.setDevice_id(Others.getDeviceId(this));
            details.setGcm(gcm);
            details.setState(state);
            details.setCountry_code(country_code);
            details.setIdentity(user_mobile.getText().toString());
            details.setMobile(user_mobile.getText().toString());
            details.setOtp(OTP.trim());
            loginActivityPresenter.loginViaMobile(details);
            // Cleared after sending so a later tap or SMS cannot resubmit the same code.
            OTP="";
        } else {

            // The typed code is submitted only if it is non-empty; otherwise an error is shown and
            // the SMS listener keeps running.
            OTP = pinview.getOTP();
            if (OTP != null && !OTP.equals("")) {
                autoDetectOTP.stopSmsReciever();
                UserDetails details = new UserDetails();
                details.setDevice_id(Others.getDeviceId(this));
                details.setGcm(gcm);
                details.setState(state);
                details.setCountry_code(country_code);
                details.setIdentity(user_mobile.getText().toString());
                details.setMobile(user_mobile.getText().toString());
                details.setOtp(OTP.trim());
                loginActivityPresenter.loginViaMobile(details);
                OTP="";
            } else {
                ShowMessages.showErrorMessage("Please enter Otp", LoginActivity.this);
            }
        }

    }

    @Override
    public void onEmailVerify(View view) {
        // Shows the password panel and clears any earlier password so a previous entry is not
        // resubmitted.
        first_screen.setVisibility(View.GONE);
        third_screen.setVisibility(View.VISIBLE);
        second_screen.setVisibility(View.GONE);
        Others.hideKeyboard(this);

        user_password.getText().clear();
    }

    @Override
    public void onPasswordVerify(View view) {
        // Requires at least two characters: "a" is rejected here, while "ab" goes on to
        // checkValid, which checks the email and sends the request.
        if (user_password.getText().toString().length() > 1) {
            checkValid();
        } else {
            ShowMessages.showErrorMessage("Please enter your password.", this);
        }
    }

    @Override
    public void onBackPress(View view) {
        try {
            autoDetectOTP.stopSmsReciever();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Returns to the first panel and reselects the same tab, which reloads the saved mobile or
        // email into its field.
        if (isMobileSelect) {
            first_screen.setVisibility(View.VISIBLE);
            third_screen.setVisibility(View.GONE);
            second_screen.setVisibility(View.GONE);
            onMobileSelect(null);

        } else {
            first_screen.setVisibility(View.VISIBLE);
            third_screen.setVisibility(View.GONE);
            second_screen.setVisibility(View.GONE);
            onEmailSelect(null);
        }
        if (countDownTimer != null) countDownTimer.cancel();
    }



    @Override
    public void onMobileNumberResponse() {
        if (isMobileSelect) {
            PreferenceManager preferenceManager = PreferenceManager.getFanFightManager();
            // Saves the number so onMobileSelect can prefill it the next time the mobile tab is
            // shown.
            preferenceManager.addString(PreferenceKeys.getUserMobile(), user_mobile.getText().toString()).save();

            second_screen.setVisibility(View.VISIBLE);
            third_screen.setVisibility(View.GONE);
            first_screen.setVisibility(View.GONE);

            // Shows the number the code was sent to, with the prefix also shown beside the input
            // field, and starts the resend lock.
            tvmobile.setText(" (+91) " + user_mobile.getText().toString());
            resendTimer();
        } else {
            second_screen.setVisibility(View.GONE);
            third_screen.setVisibility(View.VISIBLE);
            first_screen.setVisibility(View.GONE);
        }


    }

    @Override
    public void resendTimer() {
        // Runs for 30 seconds and ticks each second. Integer division turns the remaining
        // milliseconds into whole seconds, so 29500 shows as 29. Each call stores a new timer in
        // countDownTimer.
        countDownTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                long timeRemaining = millisUntilFinished / 1000;
                btn_resend_otp.setText("RESEND IN " + timeRemaining + " SECS");
                btn_resend_otp.setEnabled(false);
                btn_resend_otp.setBackgroundColor(getResources().getColor(R.color.white));
                btn_resend_otp.setTextColor(Color.parseColor("#bebebe"));

            }

            public void onFinish() {
                // Restores the green outline and enables the button only after the full 30
                // seconds.
                btn_resend_otp.setBackground(getResources().getDrawable(R.drawable.green_strock_without_corner));
                btn_resend_otp.setTextColor(Color.parseColor("#3aa829"));
                btn_resend_otp.setText("RESEND OTP");
                btn_resend_otp.setEnabled(true);
            }

        }.start();
    }

    @Override
    public void onTncCLick(View view) {
        PreferenceManager preferenceManager = PreferenceManager.getFanFightManager();
        // Stores which page to show under static_page before the static page activity is started.
        preferenceManager.addString("static_page", "terms").save();
        startActivity(new Intent(LoginActivity.this, WebViewForStaticPages.class));
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Fades view to transparent without moving it vertically, and only when the fade ends hides it
     * and shows view_next, so the two panels are never visible together.
     */
    public void animateGone(final View view, final View view_next) {
        view.animate()
          .translationY(0)
          .alpha(0.0f)
          .setListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                  super.onAnimationEnd(animation);
                  view.setVisibility(View.GONE);
                  view_next.setVisibility(View.VISIBLE);
              }
          });
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    /**
     * Listens for changes to the serverDownNew flag for as long as the listener stays registered,
     * so the dialog can appear or close while the user is on this screen.
     */
    public void getFirebaseDatabaseValue() {

        myRef = FirebaseDatabase.getInstance().getReference("serverDownNew");
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                ServerStatus = snapshot.getValue(Boolean.class);
                // Boolean.TRUE.equals treats a missing or null value as false, so an absent flag
                // never blocks login.
                if (Boolean.TRUE.equals(ServerStatus)) {
                    LayoutInflater layoutInflater = LayoutInflater.from(LoginActivity.this);
                    View promptView = layoutInflater.inflate(R.layout.banned_states_layout, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
                    alertDialogBuilder.setView(promptView);
                    final TextView tv = (TextView) promptView.findViewById(R.id.not_allow_states_msg);
                    final TextView tvv = (TextView) promptView.findViewById(R.id.fanfight_text);

                    Button dialogButton = (Button) promptView.findViewById(R.id.ok_button);
                    // With its button hidden and cancelable set to false, the dialog cannot be
                    // closed by the user; it only closes when the flag changes and the else branch
                    // dismisses it.
                    dialogButton.setVisibility(View.GONE);
                    tvv.setText("Maintenance");
                    tv.setText("We are undergoing maintenance and will be back online soon- better than before!");
                    ImageView imageView = promptView.findViewById(R.id.GifImageView);
                    Glide.with(getApplicationContext())
                      .load("https://images.contest-app.example/maintenance.gif")
                      .into(imageView);
                    alertDialogBuilder.setCancelable(false);
                    alertDialog = alertDialogBuilder.create();

                    // Skips showing when the activity is finishing, because a dialog cannot be
                    // attached to a window that is going away.
                    if (!isFinishing()) {
                        alertDialog.show();
                    }

                } else {
                    // Runs on each false or missing value, and does nothing if no maintenance
                    // dialog has been created yet.
                    if (alertDialog != null) alertDialog.dismiss();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Failed to read value
                Log.w("", "Failed to read value.", error.toException());
            }
        });
    }

    /**
     * Requests the email scope along with the default sign-in. enableAutoManage ties the client to
     * this activity's lifecycle and sends unresolved connection failures to onConnectionFailed.
     */
    void initializeGoogle() {
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
          .requestEmail()
          .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
          .enableAutoManage(this, this)
          .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
          .build();
    }

    @Override
    public void showProgress() {
        if (dialog != null) {
            // Made non-cancelable so Back cannot hide the loader while a request is running.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (dialog != null)
            dialog.hide();
    }

    @Override
    protected void onPause() {
        super.onPause();
        loader.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void showMessage(String message) {
        ShowMessages.showSuccsessMessage(message, LoginActivity.this);
    }

    @Override
    public void navigateToActivity(Intent aIntent) {
        // Hides the loader before starting the next activity, but does not finish this one, so
        // Back returns to the login screen.
        hideProgress();
        startActivity(aIntent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void enableLogin() {
        login_Button.setEnabled(true);
    }


    /**
     * On success the presenter is asked for the Facebook profile, and the result comes back
     * through onFacebookResponse. Cancel and error do nothing.
     */
    void initializeFacebook() {
        fb_loginButton.registerCallback(callbackManager,
          new FacebookCallback<LoginResult>() {
              @Override
              public void onSuccess(LoginResult loginResult) {
                  loginActivityPresenter.getFacebookEmail();
              }

              @Override
              public void onCancel() {

              }

              @Override
              public void onError(FacebookException e) {

              }
          });
    }

    public void onRegisterClick(View view) {
        // Opens registration over the login screen; the registerScreenText path finishes this
        // activity instead.
        navigateToActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public Boolean isValidMobile(String mobile) {
        // Accepts exactly ten digits whose first digit is 6 to 9: "9876543210" matches, while
        // "5876543210" and the nine-digit "987654321" do not.
        String POWER_PATTERN = "^[6-9]\\d{9}$";
        Pattern pattern = Pattern.compile(POWER_PATTERN);
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }

    public void startReciver() {
        // The callback parses each incoming message and, when it finds a code, fills the pin view
        // and submits it without a tap.
        autoDetectOTP.startSmsRetriver(new AutoDetectOTP.SmsCallback() {
            @Override
            public void connectionfailed() {
                Log.i("SMS_CONDI", "FAILED");
            }

            @Override
            public void connectionSuccess(Void connectionSuccess) {
                Log.i("SMS_CONDI", "SUCCESS");
            }

            @Override
            public void smsCallback(String sms) {
                // Needs a ':' and then a '.' after the first ':'. With "Code: Your OTP is 1234.
                // Thanks", the text between them is "Your OTP is 1234", splitting on "is" gives
                // "Your OTP " and " 1234", and the code is taken as " 1234". onOtpVerify trims it
                // before sending.
                if (sms.contains(":") && sms.indexOf(".") > sms.indexOf(":")) {
                    // The code sits between ':' and '.', after the word "is"
                    String[] parts = sms.substring(sms.indexOf(":") + 1, sms.indexOf(".")).trim().split("is");
                    // A message with no "is" after the ':' produces one part and is ignored.
                    if (parts.length < 2) return;
                    String otpstring = parts[1];
                    OTP = otpstring;
                    pinview.setOTP(otpstring);
                    onOtpVerify(null);
                } else {
                    Log.i("SMS_CONDI", "ELSE");
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the SMS listener when the activity is destroyed so its callback cannot reach views
        // that no longer exist.
        if (autoDetectOTP != null) {
            autoDetectOTP.stopSmsReciever();
        }
    }
}
