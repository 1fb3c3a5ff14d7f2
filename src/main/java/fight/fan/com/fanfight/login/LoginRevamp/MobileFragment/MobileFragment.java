/*
 * Lets a user log in with an Indian mobile number, or with Facebook or Google followed by a mobile
 * number, passing details to MobilePresenter. For plain mobile login, Proceed builds fresh
 * UserDetails in onMobileVerify, and onMobileNumberResponse later swaps in OTPFragment. Facebook
 * results reach onFacebookResponse and Google results reach googleSignInResponse; both store
 * partial details on NewLoginActivity, mark the social login, show an account card and call the
 * presenter. While marked, Proceed adds the typed mobile and referral and calls the presenter
 * again. NewLoginActivity's socialLogin, isFacebookGoogle and userDetails fields are the shared
 * state, cleared by the cancel icon.
 */
package fight.fan.com.fanfight.login.LoginRevamp.MobileFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.login.LoginRevamp.NewLoginActivity;
import fight.fan.com.fanfight.login.LoginRevamp.OTPFragment.OTPFragment;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.static_pages.WebViewForStaticPages;
import fight.fan.com.fanfight.utills.CustomLoader;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MobileFragment extends Fragment implements View.OnClickListener, MobileViewInterface, GoogleApiClient.OnConnectionFailedListener {
    @BindView(R.id.user_mobile)
    EditText userMobile;
    @BindView(R.id.user_referral)
    EditText userReferral;
    @BindView(R.id.btnProceedMobile)
    Button btnProceed;
    @BindView(R.id.fb_login_button)
    LoginButton fbLoginButton;
    @BindView(R.id.btn_fb_mobile)
    ImageView btnFbMobile;
    @BindView(R.id.btn_google_mobile)
    ImageView btnGoogleMobile;
    @BindView(R.id.google_fb_layout)
    LinearLayout googleFbLayout;
    @BindView(R.id.tvReferralCode)
    TextView tvReferralCode;
    @BindView(R.id.tvIAgree)
    TextView tvIAgree;
    @BindView(R.id.ivCancelSocialMedia)
    ImageView ivCancelSocialMedia;
    @BindView(R.id.fbgoogleUserLayout)
    LinearLayout fbgoogleUserLayout;
    @BindView(R.id.ivSocialMediaLogo)
    ImageView ivSocialMediaLogo;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvOTPSentText)
    TextView tvOTPSentText;
    @BindView(R.id.fbGoogleLayout)
    View fbGoogleLayout;
    @BindView(R.id.threeStepLayoutMobile)
    LinearLayout threeStepLayoutMobile;
    @BindView(R.id.tvStepOTP)
    TextView tvStepOTP;
    @BindView(R.id.twoStepLayoutMobile)
    LinearLayout twoStepLayoutMobile;
    @BindView(R.id.tvLoginSignUpVia)
    TextView tvLoginSignUpVia;

    /**
     * Kept from onCreateView; navigateToOTP takes its context to reach the hosting activity's
     * fragment manager.
     */
    View view;
    private UserDetails userDetails;
    private CallbackManager callbackManager;
    private GoogleSignInClient googleApiClient;
    GoogleSignInOptions googleSignInOptions;
    /**
     * Request code sent with the Google sign-in intent and matched in onActivityResult to tell
     * that result apart from Facebook's.
     */
    private static final int RC_SIGN_IN = 100;
    MobilePresenter mobilePresenter;
    private CustomLoader loader;
    private Dialog dialog;
    private boolean socialMedia = false;
    NewLoginActivity newLoginActivity;
    SharedPreferences prefs;
    /**
     * Filled by getAllSharedPreferences and copied into the details built after a Google sign-in.
     */
    String gcm, state, country_code, referUserToken, onesignalID, device_id;
    private Boolean isFacebookGoogle;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mobile, container, false);
        ButterKnife.bind(this, view);
        // Created before init so initializeFacebook can register the login button callback with it
        // and onActivityResult can forward results to it.
        callbackManager = CallbackManager.Factory.create();
        // The cast requires the host to be NewLoginActivity, whose socialLogin, isFacebookGoogle
        // and userDetails fields carry login state between this fragment and later steps.
        newLoginActivity= (NewLoginActivity) getActivity();
        init();
        return view;
    }


    private void init() {
        // Created first because the referral watcher and the Facebook and Google handlers call
        // into it.
        mobilePresenter = new MobilePresenter(getActivity(), this);

        getAllSharedPreferences();
        // This transparent dialog is what showProgress and hideProgress toggle; loader is only
        // dismissed, in the lifecycle methods.
        dialog = new Dialog(getActivity(), R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        loader = new CustomLoader(getActivity(), "Please wait...");
        userDetails = new UserDetails();

        userMobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Pressing Done on the keyboard acts like tapping Proceed; returning false leaves
                // the default action handling in place.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    btnProceed.performClick();
                }
                return false;
            }
        });

        // The prefix is set before the watcher is attached, so it does not pass through the
        // watcher; moving the cursor to the end makes typed digits follow it.
        userMobile.setText(getString(R.string.nine_one));
        Selection.setSelection(userMobile.getText(), userMobile.getText().length());
        userMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Thirteen characters is the +91 prefix plus ten digits, e.g. "+919876543210";
                // Proceed is enabled only at exactly that length, and the number format is checked
                // later by isValidMobile.
                if (charSequence.length() == 13) {
                    btnProceed.setBackgroundResource(R.drawable.proceed_background);
                    btnProceed.setEnabled(true);
                } else {
                    btnProceed.setBackgroundResource(R.drawable.proceed_grey_background);
                    btnProceed.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keep the "+91" prefix in the field
                if (!editable.toString().startsWith("+91")) {
                    // Replacing the text fires this watcher again, but the new text starts with
                    // +91 so it stops there; deleting into the prefix, e.g. leaving "+9", resets
                    // the field to "+91".
                    userMobile.setText("+91");
                    Selection.setSelection(userMobile.getText(), userMobile.getText().length());
                }
            }

        });

        userReferral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A check is requested once six characters are typed; the answer comes back
                // through checkReferral as a tick or a cross.
                if (charSequence.length() == 6) {
                    mobilePresenter.checkReferral(userReferral.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so an earlier error or tick or cross is cleared until a
                // new result is shown.
                userReferral.setError(null);
                userReferral.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        });

        btnProceed.setOnClickListener(this);
        btnFbMobile.setOnClickListener(this);
        fbLoginButton.setOnClickListener(this);
        btnFbMobile.setOnClickListener(this);
        tvReferralCode.setOnClickListener(this);
        btnGoogleMobile.setOnClickListener(this);
        tvIAgree.setOnClickListener(this);
        ivCancelSocialMedia.setOnClickListener(this);
        // Asks Facebook for the email permission; binding the button to this fragment delivers its
        // login result to this fragment's onActivityResult.
        fbLoginButton.setPermissions(Arrays.asList("email"));
        fbLoginButton.setFragment(this);

        initializeFacebook();
        initializeGoogle();
        // When the activity already holds a social login, for example when this view is created
        // again, the account card is restored from the activity's stored details.
        if (newLoginActivity.socialLogin){
            if (newLoginActivity.isFacebookGoogle){
                setFacebookGoogleLayout("facebook");
            }else{
                setFacebookGoogleLayout("google");
            }
        }

    }

    private void initializeGoogle() {
        // Requesting an ID token with the web client id lets googleSignInResponse read a token
        // from the account, and requestEmail adds the email scope.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.web_client_id))
                .requestEmail()
                .build();
        googleApiClient = GoogleSignIn.getClient(getActivity(), gso);
    }

    private void initializeFacebook() {
        fbLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Passes the Facebook result to the presenter; onFacebookResponse is the view
                // callback that receives the resulting user details.
                mobilePresenter.getFacebookEmail(loginResult);
            }

            @Override
            public void onCancel() {
                ShowMessages.showErrorMessage("Login cancelled", getActivity());
            }

            @Override
            public void onError(FacebookException error) {
                ShowMessages.showErrorMessage("Login failed", getActivity());
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no connection neither the Facebook nor the Google result is processed; only an
        // error is shown.
        boolean isConnected = false;
        if (CheckNetwork.isInternetAvailable(getActivity()))
            isConnected = true;
        if (isConnected) {
            // Every result goes to Facebook's callback manager first, which acts only on its own
            // request codes; the Google result is picked out by RC_SIGN_IN.
            callbackManager.onActivityResult(requestCode, resultCode, data);
            if (requestCode == RC_SIGN_IN) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                googleSignInResponse(task);
            }
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    private void getAllSharedPreferences() {
        // Reads two separate preference files; prefs is reused, so afterwards it points at the
        // referral-token file, and missing keys leave null.
        prefs = getActivity().getApplicationContext().getSharedPreferences("GCM_ID", Context.MODE_PRIVATE);
        gcm = prefs.getString("gcmID", null);
        prefs = getActivity().getApplicationContext().getSharedPreferences("REFER_USER_TOKEN", Context.MODE_PRIVATE);
        referUserToken = prefs.getString("referUserToken", null);
        device_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        onesignalID = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getOnesignalid(), null);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Proceed depends on state: during a social login it completes the Facebook
            // (isFacebookGoogle true) or Google (false) login by adding a mobile number, otherwise
            // it starts a mobile OTP login.
            case R.id.btnProceedMobile:
                if (newLoginActivity.socialLogin){
                    if (newLoginActivity.isFacebookGoogle){
                        onFacebookVerify();
                    }else{
                        onGoogleVerify();
                    }
                }else{
                    onMobileVerify();
                }
                break;
            case R.id.tvReferralCode:
                makeReferralFieldVisible();
                break;
            case R.id.tvIAgree:
                onTncCLick();
                break;
            case R.id.btn_google_mobile:
                onGoogleLoginClick();
                break;
            // The icon forwards to the Facebook LoginButton after a connectivity check, so the SDK
            // flow and the callback in initializeFacebook run as if that button were tapped.
            case R.id.btn_fb_mobile:
                boolean isConnected = false;
                if (CheckNetwork.isInternetAvailable(getActivity().getApplicationContext()))
                    isConnected = true;
                if (isConnected)
                    fbLoginButton.performClick();
                else
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());

                break;
            // Clearing the shared social state on the activity makes the next Proceed take the
            // plain mobile path in onMobileVerify.
            case R.id.ivCancelSocialMedia:
                newLoginActivity.userDetails=null;
                newLoginActivity.socialLogin=false;
                newLoginActivity.isFacebookGoogle=false;
                fbgoogleUserLayout.setVisibility(View.GONE);
                onWizardShow("hide");
                tvReferralCode.setVisibility(View.GONE);
                break;


        }
    }


    public void onTncCLick(){
        // Stores which static page to show under "static_page" before the web view activity is
        // started.
        PreferenceManager.getFanFightManager().addString("static_page", "terms").save();
        Intent intent = new Intent(getActivity(), WebViewForStaticPages.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
    private void onGoogleLoginClick() {
        boolean isConnected = false;
        if (CheckNetwork.isInternetAvailable(getActivity().getApplicationContext()))
            isConnected = true;
        if (isConnected) {
            // The sign-in result returns to onActivityResult with RC_SIGN_IN.
            Intent signInIntent = googleApiClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
        }
    }

    private void makeReferralFieldVisible() {
        userReferral.setVisibility(View.VISIBLE);
        tvReferralCode.setVisibility(View.GONE);
    }


    private void onGoogleVerify() {
        // Relies on newLoginActivity.userDetails built by googleSignInResponse; it only adds the
        // mobile number and referral code before calling the Google login again.
        if (isValidMobile(userMobile.getText().toString())) {
            newLoginActivity.userDetails.setMobile(userMobile.getText().toString());
            if (userReferral.getText().toString().isEmpty() && userReferral.getText() == null) {
                newLoginActivity.userDetails.setReferBy("");
            } else {
                newLoginActivity.userDetails.setReferBy(userReferral.getText().toString());
            }
            mobilePresenter.callLoginViaGoogle(newLoginActivity.userDetails);
        } else {
            ShowMessages.showErrorMessage("Please enter valid mobile number.", getActivity());
        }
    }
    private void onFacebookVerify() {
        // Same as onGoogleVerify, but for details built in onFacebookResponse and sent through the
        // Facebook login call.
        if (isValidMobile(userMobile.getText().toString())) {
            newLoginActivity.userDetails.setMobile(userMobile.getText().toString());
            if (userReferral.getText().toString().isEmpty() && userReferral.getText() == null) {
                newLoginActivity.userDetails.setReferBy("");
            } else {
                newLoginActivity.userDetails.setReferBy(userReferral.getText().toString());
            }
            mobilePresenter.callLoginViaFacebook(newLoginActivity.userDetails);
        } else {
            ShowMessages.showErrorMessage("Please enter valid mobile number.", getActivity());
        }
    }

    @Override
    public void onMobileVerify() {
        // Builds fresh UserDetails, replacing any social-login details on the activity, with empty
        // OTP and identity and both verified flags false.
        if (isValidMobile(userMobile.getText().toString())) {
            newLoginActivity.userDetails = new UserDetails();
            newLoginActivity.userDetails.setDevice_id(Others.getDeviceId(getActivity()));
            newLoginActivity.userDetails.setOtp("");
            newLoginActivity.userDetails.setPlatform(Others.getPlatform());
            newLoginActivity.userDetails.setIdentity("");
            newLoginActivity.userDetails.setPlatform(Others.getPlatform());
            newLoginActivity.userDetails.setEmailVerified(false);
            newLoginActivity.userDetails.setOtpVerified(false);
            newLoginActivity.userDetails.setMobile(userMobile.getText().toString());
            newLoginActivity.userDetails.setOsVersion(Others.getOS());
            mobilePresenter.callLoginViaMobile(newLoginActivity.userDetails);
        } else {
            ShowMessages.showErrorMessage("Please enter valid mobile number.", getActivity());
        }
    }

    @Override
    public void enableLogin() {

    }

    @Override
    public void navigateToOTP() {
        // Replaces the editFiledLayout container's content with the OTP step, using the activity
        // taken from the stored view's context.
        OTPFragment otpFragment = new OTPFragment();
        FragmentTransaction fragmentTransaction = ((FragmentActivity)view.getContext()).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.slide_left, R.animator.slide);
        fragmentTransaction.replace(R.id.editFiledLayout, otpFragment);
        // commit would throw IllegalStateException once the activity has saved its state, so
        // commitAllowingStateLoss is used then. It still navigates, but the change can be lost if
        // the activity is recreated.
        if (((FragmentActivity)view.getContext()).getSupportFragmentManager().isStateSaved()) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }
    }

    @Override
    public void checkReferral(boolean isValid,String referralCode) {
        // Shows a tick for a valid referral code and a cross otherwise; the code argument is not
        // used here.
        if (isValid) {
            userReferral.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick, 0);
        } else {
            userReferral.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cross, 0);
        }
    }


    @Override
    public void onMobileNumberResponse() {
        // Called once the mobile-number request is answered; moves straight on to the OTP step.
        navigateToOTP();
    }

    private void googleSignInResponse(Task<GoogleSignInAccount> completedTask) {
        try {
            newLoginActivity.socialLogin=true;
            newLoginActivity.isFacebookGoogle=false;
            // getResult throws ApiException when sign-in failed or was cancelled, and its message
            // then goes to the presenter's onException.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // New details from the Google account: verified email, empty mobile to be filled by
            // onGoogleVerify, referral from the stored token, and device id from ANDROID_ID
            // instead of Others.getDeviceId.
            newLoginActivity.userDetails = new UserDetails();
            newLoginActivity.userDetails.setIdToken(account.getIdToken());
            newLoginActivity.userDetails.setName(account.getDisplayName());
            newLoginActivity.userDetails.setEmailVerified(true);
            newLoginActivity.userDetails.setMobile("");
            newLoginActivity.userDetails.setGcm(gcm);
            newLoginActivity.userDetails.setReferBy(referUserToken);
            newLoginActivity.userDetails.setDevice_id(device_id);
            newLoginActivity.userDetails.setState(state);
            newLoginActivity.userDetails.setCountry_code(country_code);
            newLoginActivity.userDetails.setOnesignalID(onesignalID);
            newLoginActivity.userDetails.setPlatform(Others.getPlatform());
            newLoginActivity.userDetails.setOsVersion(Others.getOS());
            newLoginActivity.userDetails.setOtp("");
            newLoginActivity.userDetails.setOtpVerified(false);
                // Must come after userDetails is replaced, since setFacebookGoogleLayout reads the
                // account name from it.
                setFacebookGoogleLayout("google");
            mobilePresenter.callLoginViaGoogle(newLoginActivity.userDetails);
        } catch (ApiException e) {
            mobilePresenter.onException(e.getLocalizedMessage());
        }
    }


    @Override
    public void onFacebookResponse(UserDetails userDetails) {
        newLoginActivity.socialLogin=true;
        newLoginActivity.isFacebookGoogle=true;
        newLoginActivity.userDetails = new UserDetails();
        newLoginActivity.userDetails.setIdToken(userDetails.getIdToken());
        // An empty Facebook email is stored as unverified; any other email is marked verified.
        if(userDetails.getEmail().isEmpty()) {
            newLoginActivity.userDetails.setEmail("");
            newLoginActivity.userDetails.setEmailVerified(false);
        }
        else {
            newLoginActivity.userDetails.setEmail(userDetails.getEmail());
            newLoginActivity.userDetails.setEmailVerified(true);
        }
        // Left empty here; onFacebookVerify supplies the mobile number when the user taps Proceed.
        newLoginActivity.userDetails.setMobile("");
        newLoginActivity.userDetails.setReferBy(referUserToken);
        newLoginActivity.userDetails.setDevice_id(Others.getDeviceId(getActivity()));
        newLoginActivity.userDetails.setOtp("");
        newLoginActivity.userDetails.setName(userDetails.getName());
        newLoginActivity.userDetails.setOtpVerified(false);
        newLoginActivity.userDetails.setPlatform(Others.getPlatform());
        newLoginActivity.userDetails.setOsVersion(Others.getOS());
        setFacebookGoogleLayout("facebook");
        Log.i("FACEBOOK_USER_DATA",newLoginActivity.userDetails.toString());
        mobilePresenter.callLoginViaFacebook(newLoginActivity.userDetails);


    }


    private void setFacebookGoogleLayout(String type){
        // A type other than "facebook" or "google" keeps the current logo but still shows the card
        // and the referral link.
        if (type.equals("facebook")){
            ivSocialMediaLogo.setImageResource(R.drawable.facebook_logo);
            ivSocialMediaLogo.setBackground(getResources().getDrawable(R.drawable.circle_facebook_background));
        }else if(type.equals("google")){
            ivSocialMediaLogo.setImageResource(R.drawable.google_logo);
            ivSocialMediaLogo.setBackground(getResources().getDrawable(R.drawable.circle_google_background));
        }
        // Requires newLoginActivity.userDetails to be set; the name shown is the social account's.
        tvUserName.setText(newLoginActivity.userDetails.getName());
        fbgoogleUserLayout.setVisibility(View.VISIBLE);
        tvReferralCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWizardShow(String step) {
        // Accepts "two", "three" or "hide"; any other string leaves both step indicators as they
        // are.
        if(step.equals("two")){
            twoStepLayoutMobile.setVisibility(View.VISIBLE);
            threeStepLayoutMobile.setVisibility(View.GONE);
        }else if(step.equals("three")){
            twoStepLayoutMobile.setVisibility(View.GONE);
            threeStepLayoutMobile.setVisibility(View.VISIBLE);
        }else if(step.equals("hide")){
            twoStepLayoutMobile.setVisibility(View.GONE);
            threeStepLayoutMobile.setVisibility(View.GONE);
        }

    }



    public Boolean isValidMobile(String phone) {
        // Ten digits starting with 6 to 9, optional +91 prefix: "+919876543210" matches,
        // "+915876543210" fails on the leading 5, and eleven digits after +91 fail on length.
        final Pattern pattern = Pattern.compile("^(\\+91)?[6-9]\\d{9}$");
        final Matcher matcher = pattern.matcher(phone);

        return matcher.matches();
    }


    @Override
    public void showProgress() {
        if (dialog != null) {
            // Not cancelable, so the user cannot dismiss it while a request runs.
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    @Override
    public void hideProgress() {
        // hide keeps the dialog instance, so showProgress can show it again later.
        if (dialog != null)
            dialog.hide();

    }

    @Override
    public void showMessage(String message) {
        ShowMessages.showSuccsessMessage(message, getActivity());

    }

    @Override
    public void navigateToActivity(Intent intent) {
        // Progress is hidden before leaving so the dialog is not left showing on this screen.
        hideProgress();
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Both dialogs are dismissed when the fragment stops, pauses or is destroyed, so neither
        // stays attached to a window that is going away.
        if (dialog != null) {
            dialog.dismiss();
            loader.dismiss();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A progress dialog shown before a pause is gone when the fragment resumes.
        dialog.dismiss();
        loader.dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dialog.dismiss();
        loader.dismiss();

    }


}
