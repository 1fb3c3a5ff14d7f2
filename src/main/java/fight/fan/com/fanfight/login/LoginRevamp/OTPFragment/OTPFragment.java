/*
 * Runs the OTP step of the login flow. The fragment shows the mobile number held by the hosting
 * NewLoginActivity and reads the code from the pin view. It passes that activity's shared
 * userDetails to OTPPresenter, choosing the mobile, Facebook or Google call from the activity's
 * socialLogin and isFacebookGoogle flags. The presenter calls back through OTPViewInterface to
 * show or hide the loader dialog, restart the 30-second resend countdown, switch to EmailFragment
 * or start a new activity. Setting the OTP to "" before a presenter call turns that call into a
 * resend request, and an "otp" broadcast receiver is registered in onResume and removed in
 * onPause.
 */
package fight.fan.com.fanfight.login.LoginRevamp.OTPFragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.login.LoginRevamp.EmailFragment.EmailFragment;
import fight.fan.com.fanfight.login.LoginRevamp.MobileFragment.MobileFragment;
import fight.fan.com.fanfight.login.LoginRevamp.NewLoginActivity;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.utills.AutoDetectOTP;
import fight.fan.com.fanfight.utills.CustomLoader;
import fight.fan.com.fanfight.utills.ShowMessages;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Objects;

/**
 * Acts both as the click handler for the proceed, edit-number and resend views and as the view
 * side the presenter drives.
 */
public class OTPFragment extends Fragment implements View.OnClickListener, OTPViewInterface {
    View view;
    @BindView(R.id.btnProceedOTP)
    Button buttonProceed;
    @BindView(R.id.tvmobile)
    TextView tvmobile;
    @BindView(R.id.twoStepLayoutMobile)
    LinearLayout twoStepLayoutMobile;
    @BindView(R.id.threeStepLayoutMobile)
    LinearLayout threeStepLayoutMobile;
    @BindView(R.id.tvEditMobile)
    TextView tvEditMobile;
    @BindView(R.id.OTPnumberLayout)
    LinearLayout OTPnumberLayout;
    @BindView(R.id.pinview)
    OtpTextView pinview;
    @BindView(R.id.tvResentOTP)
    TextView tvResentOTP;

    /**
     * onDestroy checks this for null before stopping the SMS retriever, but startReciver uses it
     * directly, so it must be set before that call.
     */
    AutoDetectOTP autoDetectOTP;
    private CustomLoader loader;
    /**
     * Blocking loader shown while a presenter request runs; separate from loader, which is only
     * dismissed in onPause.
     */
    private Dialog dialog;

    OTPPresenter otpPresenter;
    private CountDownTimer countDownTimer;

    private NewLoginActivity newLoginActivity;
    String gcm = "";
    String device_id = "";
    String onesignalID = "";

    /**
     * Holds the last code read from the pin view or parsed from an SMS; onOTPVerify(null) submits
     * this stored value without reading the pin view.
     */
    private String OTP = "";

    String country_code, state, referUserToken;


    private UserDetails userDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_otp, container, false);
        // The cast binds this fragment to NewLoginActivity, whose userDetails and login flags the
        // methods below read and write.
        newLoginActivity = (NewLoginActivity) getActivity();
        // Binding must come before init, which reads the bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // The presenter never receives this object; every request below passes
        // newLoginActivity.userDetails instead.
        userDetails = new UserDetails();
        dialog = new Dialog(getActivity(), R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loader = new CustomLoader(getActivity(), "Please wait...");
        onWizardShow();
        tvmobile.setText(newLoginActivity.userDetails.getMobile());
        otpPresenter = new OTPPresenter(getActivity(), this);
        buttonProceed.setOnClickListener(this);
        tvEditMobile.setOnClickListener(this);
        tvResentOTP.setOnClickListener(this);

        // Starting the countdown here keeps the resend link disabled for the first 30 seconds
        // after the screen opens.
        resendTimer();
    }

    private void resendTimer() {
        // Counts down 30000 ms in 1000 ms ticks; onTick receives the milliseconds left, so 29500
        // becomes 29 and the label reads "Resend OTP in 00:29".
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long seconds) {
                long second = seconds / 1000;
                tvResentOTP.setText("Resend OTP in 00:" + second);
                // The link is disabled on every tick until onFinish enables it; onResume reads
                // this enabled state to tell whether a countdown was running.
                tvResentOTP.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvResentOTP.setText(getResources().getString(R.string.resent_opt));
                tvResentOTP.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnProceedOTP:
                // socialLogin false takes the mobile path; if it is true, isFacebookGoogle true
                // picks Facebook and false picks Google.
                if (!newLoginActivity.socialLogin) {
                    // getView() is non-null once the view exists, so onOTPVerify takes the branch
                    // that reads the pin view.
                    onOTPVerify(getView());
                } else if (newLoginActivity.isFacebookGoogle) {
                    onFacebookVerify();
                } else {
                    onGoogleVerify();
                }


                break;
            case R.id.tvEditMobile:
                navigateToMobile();
                break;

            case R.id.tvResentOTP:
                if (!newLoginActivity.socialLogin) {
                    onResendMobileOTP();
                } else if (newLoginActivity.isFacebookGoogle) {
                    onResendFacebookOTP();
                } else {
                    onResendGoogleOTP();
                }
                break;
        }
    }


    /**
     * Clearing the OTP makes the presenter treat the reply as a resend: it shows the server
     * message and restarts the timer instead of checking verification.
     */
    private void onResendMobileOTP() {
        newLoginActivity.userDetails.setOtp("");
        otpPresenter.callLoginViaMobile(newLoginActivity.userDetails);
    }

    private void onResendFacebookOTP() {
        newLoginActivity.userDetails.setOtp("");
        otpPresenter.callLoginViaFacebook(newLoginActivity.userDetails);
    }

    private void onResendGoogleOTP() {
        newLoginActivity.userDetails.setOtp("");
        otpPresenter.callLoginViaGoogle(newLoginActivity.userDetails);
    }

    @Override
    public void enableLogin() {

    }

    /**
     * Rejects a null or empty pin-view value with an error message; otherwise it stores the code
     * on the shared details and submits it, and OTP keeps that value afterwards.
     */
    private void onFacebookVerify() {
        OTP = pinview.getOTP();
        if (OTP == null || OTP.equals("")) {
            ShowMessages.showErrorMessage("Please enter OTP", getActivity());
        } else {
            newLoginActivity.userDetails.setOtp(OTP);
            otpPresenter.callLoginViaFacebook(newLoginActivity.userDetails);
        }
    }

    private void onGoogleVerify() {
        OTP = pinview.getOTP();
        if (OTP == null || OTP.equals("")) {
            ShowMessages.showErrorMessage("Please enter OTP", getActivity());
        } else {
            newLoginActivity.userDetails.setOtp(OTP);
            otpPresenter.callLoginViaGoogle(newLoginActivity.userDetails);
        }
    }


    /**
     * Swaps MobileFragment into editFiledLayout so the number can be changed. It commits normally
     * unless the manager has already saved state, and falls back to commitAllowingStateLoss if
     * commit still throws IllegalStateException, in which case the change can be lost on restore.
     */
    public void navigateToMobile() {
        FragmentTransaction transaction = ((FragmentActivity) view.getContext()).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.editFiledLayout, new MobileFragment());
        try {
            if (((FragmentActivity) view.getContext()).getSupportFragmentManager().isStateSaved()) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        } catch (IllegalStateException e) {
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * A null view marks the SMS path: the code is already in OTP and the pin view is not read. A
     * non-null view reads the pin view first. Both branches clear OTP after sending, so a later
     * null call with no new SMS shows "Please enter OTP".
     */
    @Override
    public void onOTPVerify(View view) {
        if (view == null) {
            if (OTP == null || OTP.equals("")) {
                ShowMessages.showErrorMessage("Please enter OTP", getActivity());
            } else {
                newLoginActivity.userDetails.setOtp(OTP);
                otpPresenter.callLoginViaMobile(newLoginActivity.userDetails);
                OTP = "";
            }
        } else {
            OTP = pinview.getOTP();
            if (OTP == null || OTP.equals("")) {
                ShowMessages.showErrorMessage("Please enter OTP", getActivity());
            } else {
                newLoginActivity.userDetails.setOtp(OTP);
                otpPresenter.callLoginViaMobile(newLoginActivity.userDetails);
                OTP = "";
            }
        }
    }

    /**
     * Called by the presenter when the OTP is accepted but the user is not registered. It uses the
     * same commit fallback as navigateToMobile and adds slide animations.
     */
    @Override
    public void navigateToEmail() {

        FragmentTransaction transaction = ((FragmentActivity) view.getContext()).getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.animator.slide_left, R.animator.slide);
        transaction.replace(R.id.editFiledLayout, new EmailFragment());
        try {
            if (((FragmentActivity) view.getContext()).getSupportFragmentManager().isStateSaved()) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        } catch (IllegalStateException e) {
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Called by the presenter after a resend reply to run a fresh 30-second countdown.
     */
    @Override
    public void startTimer() {
        resendTimer();
    }

    @Override
    public void onOTPResponse() {
        navigateToEmail();
    }


    /**
     * A non-null email on the shared details shows the three-step indicator, and null shows the
     * two-step one; an empty but non-null email still counts as three steps.
     */
    public void onWizardShow() {
        if (newLoginActivity.userDetails.getEmail() != null) {
            twoStepLayoutMobile.setVisibility(View.GONE);
            threeStepLayoutMobile.setVisibility(View.VISIBLE);
        } else {
            twoStepLayoutMobile.setVisibility(View.VISIBLE);
            threeStepLayoutMobile.setVisibility(View.GONE);
        }
    }


    @Override
    public void showProgress() {
        if (dialog != null) {
            // Not cancelable, so the user cannot dismiss the loader while a request is in flight.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (dialog != null) {
            // hide() keeps the dialog instance, so the next showProgress can show it again.
            dialog.hide();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onResume() {
        // requireNonNull throws if the fragment is no longer attached to an activity.
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity())).registerReceiver((receiver),
                new IntentFilter("otp")
        );
        Log.i("SMS_READER_FUN", "REGISTERED");
        super.onResume();
        // A disabled link means a countdown was running when onPause cancelled it; the countdown
        // restarts from a full 30 seconds, not from where it stopped.
        if (!tvResentOTP.isEnabled()) {
            countDownTimer.cancel();
            resendTimer();
        }
    }

    @Override
    public void showMessage(String message) {
        ShowMessages.showSuccsessMessage(message, getActivity());
    }

    @Override
    public void navigateToActivity(Intent intent) {
        // The loader is hidden first so it does not stay on screen over the departing activity.
        hideProgress();
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }


    @Override
    public void onPause() {
        super.onPause();
        loader.dismiss();
        // Cancelling stops ticks from updating views while paused, and unregistering matches the
        // registration in onResume.
        countDownTimer.cancel();
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity())).unregisterReceiver(receiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (autoDetectOTP != null) {
            autoDetectOTP.stopSmsReciever();
        }
    }

    /**
     * Only logs the "message" extra of "otp" broadcasts; it does not fill the pin view or submit
     * anything.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("SMS_READER_FUN", "IN FRAGMENT");
            if (intent.getAction().equalsIgnoreCase("otp")) {

                String message = intent.getStringExtra("message");
                Log.i("FINAL_MESSAGE", message);

            }

        }
    };

    /**
     * Registers an SMS callback that pulls the code out of the message text and submits it through
     * the current login path.
     */
    public void startReciver() {
        autoDetectOTP.startSmsRetriver(new AutoDetectOTP.SmsCallback() {
            @Override
            public void connectionfailed() {

                Log.i("SMS_RECEIVER", "FAILED");
            }

            @Override
            public void connectionSuccess(Void aVoid) {
                Log.i("SMS_RECEIVER", "SUCCESS");
            }

            @Override
            public void smsCallback(String sms_msg) {
                Log.i("SMS_RECEIVER", "SUCCESS_CALLBACK");
                String key1 = ":";
                String key2 = ".";
                // Requires a ':' whose first occurrence comes before the first '.'; any other text
                // is ignored.
                if (sms_msg.contains(key1) && sms_msg.indexOf(key2) > sms_msg.indexOf(key1)) {
                    // the OTP follows "is" in the text between the first ':' and the first '.'
                    String msg = sms_msg.substring(sms_msg.indexOf(":") + 1, sms_msg.indexOf(".")).trim();
                    // For "Code: Your OTP is 482913." the substring is "Your OTP is 482913", and
                    // splitting on "is" gives bits[1] = " 482913" with its leading space. The
                    // split matches "is" anywhere in the text, including inside words.
                    String[] bits = msg.split("is");
                    // Fewer than two pieces means "is" was not found, so nothing is submitted.
                    if (bits.length < 2) return;
                    OTP = bits[1];
                    pinview.setOTP(OTP);
                    // The mobile path submits the stored OTP through onOTPVerify(null); the
                    // Facebook and Google paths read back the value just set on the pin view.
                    if (!newLoginActivity.socialLogin) {
                        onOTPVerify(null);
                    } else if (newLoginActivity.isFacebookGoogle) {
                        onFacebookVerify();
                    } else {
                        onGoogleVerify();
                    }
                }
            }
        });

    }
}
