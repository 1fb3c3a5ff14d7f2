/*
 * Lets a user recover a password either by email, which requests a reset link, or by mobile
 * number, which goes through an OTP step. init sets the layout, binds the ButterKnife fields,
 * creates the presenter, looks up views and wires listeners. It then starts an SMS retriever whose
 * callback takes a code from an incoming message and submits it. Email requests go through
 * forgotPassword to the presenter and come back in onforgotPasswordResponse. Mobile requests go
 * through the presenter's verifyMobile, which calls back onMobileVerifyResponse to show the OTP
 * screen and start a 30-second resend timer, or onInvalidMobile to bring the first layout back.
 */
package fight.fan.com.fanfight.password_recovery;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.pojo.TypefaceUtil;
import fight.fan.com.fanfight.utills.AutoDetectOTP;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;

import in.aabhasjindal.otptextview.OtpTextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity implements ForgotPasswordActivityViewInterface {

    private Button send_verify_link_button;
    private EditText user_email;
    private EditText user_email_mobile;
    private TextView responce_text;
    private FrameLayout forgot_page_layout;
    /**
     * Created only in checkValid, so on the onVerifyClick email path it can still be null when the
     * response arrives.
     */
    ProgressDialog pd;
    /**
     * Holds whichever address was last accepted, from the link button or from onVerifyClick;
     * forgotPassword reads it from here.
     */
    String email;
    ForgotPasswordActivityPresenter forgotPasswordActivityPresenter;
    private View otp_screen;
    private View first_layout;
    private TextView tvmobile;
    @BindView(R.id.btn_resend_otp)
    Button btn_resend_otp;
    @BindView(R.id.pinview)
    OtpTextView pinview;
    AutoDetectOTP autoDetectOTP;
    /**
     * Set only by the SMS callback; onOtpVerify falls back to it when the OTP field is empty.
     */
    private String OTP = "";

    private ImageView ivVerifyMobile;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/open-sans.light.ttf");
    }

    private void init() {
        setContentView(R.layout.forgot_password_layout);
        // Must follow setContentView so btn_resend_otp and pinview resolve; resendTimer, the SMS
        // callback and onResume all use them.
        ButterKnife.bind(this);
        forgotPasswordActivityPresenter = new ForgotPasswordActivityPresenter(this, this);
        generateID();
        registerEvent();
        // Looked up before the watcher below is added, because the watcher changes this image on
        // every keystroke.
        ivVerifyMobile = (ImageView) findViewById(R.id.iv_verify_mobile_email);
        user_email_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // More than one character gives the green icon, while zero or one gives the
                // default. Example: "9" shows login_button and "98" shows green_sent.
                if (charSequence.length() > 1) {
                    ivVerifyMobile.setImageDrawable(getResources().getDrawable(R.drawable.green_sent));
                } else {
                    ivVerifyMobile.setImageDrawable(getResources().getDrawable(R.drawable.login_button));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The retriever is started once per init and stopped only in onBackPress.
        autoDetectOTP = new AutoDetectOTP(ForgotPasswordActivity.this);
        autoDetectOTP.getHashCode(ForgotPasswordActivity.this);
        autoDetectOTP.startSmsRetriver(new AutoDetectOTP.SmsCallback() {
            @Override
            public void connectionSuccess(Void aVoid) {
            }

            @Override
            public void smsCallback(String message) {
                String otpNumber = "";
                // Example: "Your code: OTP is 123456." gives " OTP is 123456" between the first
                // ':' and the first '.'. Splitting on "is" then gives "123456". The first ':' must
                // come before the first '.', and "is" must occur between them, or the SMS is
                // ignored.
                if (message.contains(":") && message.indexOf(".") > message.indexOf(":")) {
                    // The code sits between ':' and '.', after the word "is"
                    int startIndex = message.indexOf(":");
                    int endindex = message.indexOf(".");
                    String msg = message.substring(startIndex + 1, endindex);
                    otpNumber = msg.trim();
                    String newMsg[] = otpNumber.split("is");
                    // Fewer than two pieces means "is" was not found, or nothing followed it.
                    // Example: "OTP is" splits into just "OTP ", so the message is dropped.
                    if (newMsg.length < 2) return;
                    OTP = newMsg[1].trim();
                    // The field gets the untrimmed piece while OTP keeps the trimmed one.
                    // onOtpVerify then submits at once without a tap, and it prefers the field's
                    // value when that is not empty.
                    pinview.setOTP(newMsg[1]);
                    onOtpVerify(null);
                }
            }

            @Override
            public void connectionfailed() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Unlike onBackPress, this just finishes, without stopping the SMS retriever or opening
        // LoginActivity.
        finish();
    }

    /**
     * Stops SMS listening first, then returns to LoginActivity and closes this screen.
     */
    public void onBackPress(View view) {
        autoDetectOTP.stopSmsReciever();
        startActivity(new Intent(ForgotPasswordActivity.this, LoginActivity.class));
        finish();
    }

    private void registerEvent() {
        send_verify_link_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before checks, so input made only of spaces counts as empty
                // and gets the required-details message.
                email = user_email.getText().toString().trim();
                if (email.equals("")) {
                    ShowMessages.showErrorMessage("Enter all the required details", ForgotPasswordActivity.this);
                } else {
                    if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                        checkValid();
                    } else {
                        ShowMessages.showErrorMessage("No internet connection detected.", ForgotPasswordActivity.this);
                    }
                }
            }
        });
    }

    public void checkValid() {
        // The progress dialog appears only for an address that passes the pattern; anything else
        // puts an error on the field and sends nothing.
        if (isValidEmail(email)) {
            pd = new ProgressDialog(ForgotPasswordActivity.this, R.style.MyAlertDialogStyle);
            pd.setMessage("Verify Email...");
            pd.show();
            forgotPassword();
        } else {
            user_email.setError("Enter a valid username/Email");
        }
    }

    private boolean isValidEmail(String email) {
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    private void generateID() {
        responce_text = (TextView) findViewById(R.id.responce_text);
        forgot_page_layout = (FrameLayout) findViewById(R.id.forgot_page_layout);
        user_email = (EditText) findViewById(R.id.user_email);
        user_email.setTextColor(Color.parseColor("#3C3C3C"));
        send_verify_link_button = (Button) findViewById(R.id.send_verify_link_button);
        user_email_mobile = (EditText) findViewById(R.id.user_email_mobile);
        first_layout = findViewById(R.id.first_layout);
        otp_screen = findViewById(R.id.otp_screen);
        // The OTP screen stays hidden until onMobileVerifyResponse reveals it.
        otp_screen.setVisibility(View.GONE);
        tvmobile = findViewById(R.id.tvmobile);
    }

    private void forgotPassword() {
        // The payload has "email" and a fixed "url" value. The presenter passes it to
        // ForgotPassword with this activity as the callback.
        JSONObject json_object = new JSONObject();
        try {
            json_object.put("email", email);
            json_object.put("url", "https://fantasy-league.example");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        forgotPasswordActivityPresenter.sendVerificationLink(json_object);
    }

    @Override
    public void onforgotPasswordResponse(JSONObject jsonObject) {
        // A null response is reported as no connection, but only when a dialog exists. On the
        // onVerifyClick email path, where pd is null, nothing is shown.
        if (jsonObject == null) {
            if (pd != null) {
                pd.dismiss();
                ShowMessages.showErrorMessage("No internet connection detected.", this);
            }
        } else {
            try {
                // Each entry in the "errors" array shows its own message in turn.
                if(jsonObject.has("errors")){
                    if (pd != null) {
                        pd.dismiss();
                    }
                    JSONArray jsonArrayError=new JSONArray(jsonObject.getString("errors"));
                    for (int i = 0; i < jsonArrayError.length(); i++) {
                        JSONObject jsonError=jsonArrayError.getJSONObject(i);
                        ShowMessages.showErrorMessage(jsonError.getString("message"),this);
                    }
                }else {
                    // Parsing "data" and then "forgotPassword" as objects works as the success
                    // check. If either is missing or not an object, a JSONException skips all the
                    // success steps and the catch only dismisses the dialog.
                    JSONObject data_object = new JSONObject(jsonObject.getString("data"));
                    JSONObject verify_object = new JSONObject(data_object.toString());
                    String res = verify_object.getString("forgotPassword");
                    JSONObject data = new JSONObject(res);
                    responce_text.setVisibility(View.VISIBLE);
                    ShowMessages.showSuccsessMessage("Password link sent to registered email address.", this);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the layout's window token, so the success message
                    // is not covered.
                    imm.hideSoftInputFromWindow(forgot_page_layout.getWindowToken(), 0);
                    // Waits 2000 ms so the success message can be seen before LoginActivity opens
                    // and this screen closes.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 2000);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                if (pd != null) {
                    pd.dismiss();
                }
            }
        }
    }

    @Override
    public void onVerifyClick(View v) {
        CleverTapEvents.forgotClick(this, user_email_mobile.getText().toString());
        if (user_email_mobile.getText().toString() == null || user_email_mobile.getText().toString().equals("")) {
            ShowMessages.showErrorMessage("Please Enter valid mobile number or email", this);
        } else if (isValidEmail(user_email_mobile.getText().toString())) {
            if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                Others.hideKeyboard(this);
                CleverTapEvents.forgotClick(this, user_email_mobile.getText().toString());
                email = user_email_mobile.getText().toString();
                forgotPassword();
            } else {
                ShowMessages.showErrorMessage("Please Check your internet connection", this);
            }
        } else if (isValidMobile(user_email_mobile.getText().toString())) {
            if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                Others.hideKeyboard(this);
                // The first layout is hidden before the request. onInvalidMobile restores it when
                // the server error does not mention OTP.
                first_layout.setVisibility(View.GONE);
                // The empty OTP makes this a request to send a code rather than to check one.
                verifyOnMobileVerfiy(user_email_mobile.getText().toString(), "");
            } else {
                ShowMessages.showErrorMessage("Please Check your internet connection", this);
            }
        } else {
            ShowMessages.showErrorMessage("Please Enter valid mobile number or email", this);
        }
    }

    @Override
    public void onMobileVerifyResponse() {
        // Shows the number with a "+91 " prefix, matching the "+91" the presenter adds to the
        // request.
        tvmobile.setText("+91 " + user_email_mobile.getText().toString());
        otp_screen.setVisibility(View.VISIBLE);
        // Each empty-token response starts a new timer.
        resendTimer();
    }

    @Override
    public void onInvalidMobile() {
        first_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMobileVerify(View view) {
        // Resends by repeating the empty-OTP request for the current input, with no format check
        // at this point.
        if (CheckNetwork.isInternetAvailable(this)) {
            verifyOnMobileVerfiy(user_email_mobile.getText().toString(), "");
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", ForgotPasswordActivity.this);
        }
    }

    public Boolean isValidMobile(String phone) {
        // Exactly ten digits, the first between 6 and 9. Example: "9876543210" passes, while
        // "5876543210" and "+919876543210" fail.
        String expression = "^[6-9]\\d{9}$";
        if (phone.matches(expression)) {
            return true;
        } else {
            return false;
        }
    }


    public void verifyOnMobileVerfiy(String identity, String otp) {
        forgotPasswordActivityPresenter.verifyMobile(identity, otp);
    }

    public void onOtpVerify(View view) {
        if (CheckNetwork.isInternetAvailable(this)) {
            // A typed or auto-filled code in the field wins; the detected OTP is used only when
            // the field is empty. That fallback also shows the OTP screen again before sending.
            if (!pinview.getOTP().equals("")) {
                forgotPasswordActivityPresenter.verifyMobile(user_email_mobile.getText().toString(), pinview.getOTP().trim());
            } else if (OTP != null && !OTP.equals("")) {
                first_layout.setVisibility(View.GONE);
                otp_screen.setVisibility(View.VISIBLE);
                forgotPasswordActivityPresenter.verifyMobile(user_email_mobile.getText().toString(), OTP.trim());
                Log.e("OTP", "12 :");
            } else {
                ShowMessages.showErrorMessage("Please enter Otp", this);
            }
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", ForgotPasswordActivity.this);
        }
    }

    public void resendTimer() {
        // Runs for 30000 ms with a tick each 1000 ms. Integer division floors the seconds, so
        // 29500 ms left shows "RESEND IN 29 SECS"; the button stays disabled until onFinish.
        new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                long seconds = (millisUntilFinished / 1000);
                btn_resend_otp.setText("RESEND IN " + seconds + " SECS");
                btn_resend_otp.setEnabled(false);
                btn_resend_otp.setBackgroundColor(getResources().getColor(R.color.white));
                btn_resend_otp.setTextColor(Color.parseColor("#bebebe"));
            }

            public void onFinish() {
                // When the countdown ends, the button gets the green stroke style and is enabled
                // again for another request.
                btn_resend_otp.setBackground(getResources().getDrawable(R.drawable.green_strock_without_corner));
                btn_resend_otp.setTextColor(Color.parseColor("#3aa829"));
                btn_resend_otp.setText("RESEND OTP");
                btn_resend_otp.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen starts with an empty OTP field, so onOtpVerify then uses the
        // detected OTP unless the user types one.
        pinview.setOTP("");
    }
}
