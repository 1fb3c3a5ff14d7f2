/*
 * Collects an email and an optional six-character referral code, checks them, stores them in the
 * hosting NewLoginActivity's shared userDetails, and hands that object to EmailPresenter for the
 * server login. The Proceed button takes the Facebook route only when the host's socialLogin and
 * isFacebookGoogle flags are both set. EmailPresenter reports back through the EmailViewInterface
 * methods here, which drive the progress dialog, the messages, the referral tick or cross, and
 * navigation. The host must be a NewLoginActivity, and init must run after binding because it uses
 * the bound widgets.
 */
package fight.fan.com.fanfight.login.LoginRevamp.EmailFragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.login.LoginRevamp.NewLoginActivity;
import fight.fan.com.fanfight.utills.CustomLoader;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;

public class EmailFragment extends Fragment implements EmailViewInterface, View.OnClickListener {

    View view;
    String referUserToken;
    String country_code;
    String state;
    String gcm = "";
    String device_id = "";
    String onesignalID = "";
    EmailPresenter emailPresenter;
    /**
     * These fields are package-private because EmailFragment_ViewBinding, in the same package,
     * writes them directly when ButterKnife.bind runs.
     */
    @BindView(R.id.tvReferralCodeEmail)
    TextView tvReferralCodeEmail;
    @BindView(R.id.user_referral)
    EditText userReferral;
    @BindView(R.id.btnProceedEmail)
    Button btnProceedEmail;
    @BindView(R.id.user_email)
    EditText userEmail;
    /**
     * Progress dialog shown and hidden around presenter requests; the separate loader is only
     * dismissed in onPause.
     */
    private Dialog dialog;
    private CustomLoader loader;
    NewLoginActivity newLoginActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_email, container, false);
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException if another activity hosts this fragment. The
        // reference is kept because all entered data goes into its userDetails.
        newLoginActivity = (NewLoginActivity) getActivity();
        init();
        return view;
    }

    private void init() {
        emailPresenter = new EmailPresenter(getActivity(), this);
        // No title and a transparent window background, so only the dialog_loader layout is
        // visible.
        dialog = new Dialog(getActivity(), R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loader = new CustomLoader(getActivity(), "Please wait...");
        btnProceedEmail.setOnClickListener(this);
        tvReferralCodeEmail.setOnClickListener(this);

        userEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action always takes the email route, unlike the Proceed
                // button, which checks the host's social flags. Returning false leaves the default
                // Done handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onEmailVerify();
                }
                return false;
            }
        });

        userEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Proceed is enabled and coloured only while the email box has text; clearing the
                // last character greys it out again.
                if (!TextUtils.isEmpty(userEmail.getText())) {
                    btnProceedEmail.setBackgroundResource(R.drawable.proceed_background);
                    btnProceedEmail.setEnabled(true);
                } else {
                    btnProceedEmail.setBackgroundResource(R.drawable.proceed_grey_background);
                    btnProceedEmail.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        userReferral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A check request goes out each time the length becomes exactly 6, for example on
                // typing the sixth character or on deleting a seventh back to six. Longer or
                // shorter codes never trigger one.
                if (s.length() == 6) {
                    emailPresenter.checkReferral(userReferral.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after onTextChanged on every edit, so any earlier tick or cross is cleared
                // at once and only a later checkReferral result can set a new one.
                userReferral.setError(null);
                userReferral.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        });

    }

    @Override
    public void showProgress() {
        if (dialog != null) {
            // Not cancelable, so the back key cannot dismiss it while a request is pending.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void showMessage(String error) {
        ShowMessages.showSuccsessMessage(error, getActivity());
    }

    @Override
    public void navigateToActivity(Intent intent) {
        hideProgress();
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }


    @Override
    public void enableLogin() {

    }

    /**
     * Validates the entered email and logs the user in or registers them with it
     */
    @Override
    public void onEmailVerify() {
        if (userEmail.getText().equals("")) {
            ShowMessages.showErrorMessage("Please enter a valid email-id", getActivity());
        } else if (!Others.isValidEmail(userEmail.getText().toString())) {
            ShowMessages.showErrorMessage("Please enter a valid email-id", getActivity());
        } else {
            // Reached only after isValidEmail accepts the text. The part before the first '@'
            // becomes the name, and the full text is sent as the identity.
            String parts[] = userEmail.getText().toString().split("@");
            newLoginActivity.userDetails.setName(parts[0]);
            newLoginActivity.userDetails.setIdentity(userEmail.getText().toString());
            if (userReferral.getText().toString().isEmpty() && userReferral.getText() == null) {
                newLoginActivity.userDetails.setReferBy("");
            } else {
                newLoginActivity.userDetails.setReferBy(userReferral.getText().toString());
            }
            // This route has no OTP step of its own, so the details are marked verified. The
            // unified call also sends any mobile, OTP and device id already held in userDetails.
            newLoginActivity.userDetails.setOtpVerified(true);

            emailPresenter.callLoginViaMobile(newLoginActivity.userDetails);
        }

    }

    @Override
    public void checkReferral(boolean status, String data) {
        // Only the match flag is used, to pick the tick or cross icon; the server message in data
        // is not shown.
        if (status) {
            userReferral.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick, 0);
        } else {
            userReferral.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cross, 0);
        }
    }

    /**
     * Stores the email rather than the identity. It relies on the id token, name and device id
     * already in userDetails, because EmailPresenter refuses with a message if any of them is
     * empty.
     */
    private void onFacebookVerify() {
        if (userEmail.getText().equals("")) {
            ShowMessages.showErrorMessage("Please enter a valid email-id", getActivity());
        } else if (!Others.isValidEmail(userEmail.getText().toString())) {
            ShowMessages.showErrorMessage("Please enter a valid email-id", getActivity());
        } else {
            newLoginActivity.userDetails.setEmail(userEmail.getText().toString());
            if (userReferral.getText().toString().isEmpty() && userReferral.getText() == null) {
                newLoginActivity.userDetails.setReferBy("");
            } else {
                newLoginActivity.userDetails.setReferBy(userReferral.getText().toString());
            }
            emailPresenter.callLoginViaFacebook(newLoginActivity.userDetails);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        loader.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnProceedEmail:
                if (newLoginActivity.socialLogin && newLoginActivity.isFacebookGoogle) {
                    onFacebookVerify();
                } else {
                    onEmailVerify();
                }
                break;
            case R.id.tvReferralCodeEmail:
                makeReferralFieldVisible();
                break;
        }
    }

    /**
     * One-way switch: it reveals the referral input and hides the link, and nothing here hides the
     * input again.
     */
    private void makeReferralFieldVisible() {
        userReferral.setVisibility(View.VISIBLE);
        tvReferralCodeEmail.setVisibility(View.GONE);
    }
}
