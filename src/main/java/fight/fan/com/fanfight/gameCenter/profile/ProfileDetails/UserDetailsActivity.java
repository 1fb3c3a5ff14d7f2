/*
 * Shows the signed-in user's profile, lets them edit it and runs the email verification lock.
 * onCreate binds the views and calls initView, which builds the presenter, restores any pending
 * verification lock from preferences and asks the presenter for the profile. The presenter answers
 * through the view-interface callbacks, above all setProfileDetails, which fills the form and
 * seeds BlockStateSingleton with the user's state. Click handling opens dialogs for changing the
 * email, password and team name, and submits profile updates. The verify and change-email actions
 * share one CountDownTimer, the verifyFlag field and a stored send time, so the lock survives a
 * restart of the screen.
 */
package fight.fan.com.fanfight.gameCenter.profile.ProfileDetails;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.UserStateInfo;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.GetProfile;
import fight.fan.com.fanfight.web_services.model.VerifyUserEmail;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserDetailsActivity extends AppCompatActivity implements UserDetailsViewInterface, View.OnClickListener {


    @BindView(R.id.til_address)
    TextInputLayout tilAddress;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_password_change)
    TextView tvPasswordChange;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.tet_email)
    TextInputEditText tetEmail;
    @BindView(R.id.til_mobile)
    TextInputLayout tilMobile;
    @BindView(R.id.tet_mobile)
    TextInputEditText tetMobile;
    @BindView(R.id.tv_team_name_change)
    TextView tvTeamNameChange;
    @BindView(R.id.tet_team_name)
    TextInputEditText tetTeamName;
    @BindView(R.id.til_team_name)
    TextInputLayout tilTeamName;
    @BindView(R.id.til_password)
    TextInputLayout tilPassword;
    @BindView(R.id.tet_password)
    TextInputEditText tetPassword;
    @BindView(R.id.til_dob)
    TextInputLayout tilDob;
    @BindView(R.id.tet_dob)
    TextInputEditText tetDob;
    @BindView(R.id.rb_male)
    RadioButton radioButtonMale;
    @BindView(R.id.rb_female)
    RadioButton radioButtonFemale;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tet_address)
    TextInputEditText tetAddress;
    @BindView(R.id.btn_update_profile)
    Button btnUpdateProfile;
    /**
     * Views of the password dialog. They stay null until openPasswordChangeDialog binds them, so
     * setCheckPasswordError only works after that dialog has been opened.
     */
    TextInputEditText tetOldPassword, tetNewPassword, tetConfirmPassword;

    TextInputLayout tilOldPassword, tilNewPassword, tilConfirmPassword;

    @BindView(R.id.toolbar_profile_details)
    Toolbar toolbar_profile_details;
    @BindView(R.id.spnr_state)
    Spinner spnrState;
    @BindView(R.id.tv_state_title)
    TextView tvStateTitle;
    @BindView(R.id.tv_update_state)
    TextView tvUpdateState;
    @BindView(R.id.tv_mail_sent)
    TextView tvMailSent;


    /**
     * Set in initView before any other call uses it. It receives every profile, email, password
     * and team-name request from this screen.
     */
    UserDetailsPresenterInterface userDetailsPresenterInterface;
    /**
     * Shared loading overlay shown by showProgress and hidden by hideProgress. It is reused across
     * requests rather than rebuilt.
     */
    Dialog dialog;
    DatePickerDialog datePickerDialog;

    /**
     * initView moves this back 18 years, and the date picker both starts on that date and caps its
     * max date there.
     */
    final Calendar myCalendar = Calendar.getInstance();
    private GetProfile getProfile;
    /**
     * Each open call replaces the stored dialog reference, so the response callbacks below only
     * dismiss the most recently opened instance.
     */
    Dialog changeEmailDialog, passwordDialog, changeTeamDialog;
    /**
     * One timer at a time. Every place that starts a new one cancels the old one first, so two
     * onFinish calls can never race to re-enable the views.
     */
    CountDownTimer countDownTimer;
    /**
     * Gates the change-email action. It is false while a verification mail is within its 5-minute
     * lock, and true otherwise.
     */
    boolean verifyFlag = true;
    /**
     * Absolute expiry of the lock in epoch milliseconds: the stored send time plus 300000 ms.
     */
    long endTime;

    public static boolean isValidEmail(String target) {
        String expression = "^[_a-z0-9-\\+]+(\\.[_a-z0-9-]+)*@[a-z0-9-]+(\\.[a-z0-9]+)*(\\.[a-z]{2,})$";
        CharSequence inputStr = target;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        return matcher.matches();
    }

    /**
     * Wraps the base context so that ViewPump interceptors apply to every view this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar_profile_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arroww);
        toolbar_profile_details.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        changeStatusBarColor();
        initView();
    }

    /**
     * Ordering matters here. The presenter is created first because the lock restore and click
     * handlers may call it. The lock state is rebuilt from preferences before the profile is
     * requested.
     */
    private void initView() {
        userDetailsPresenterInterface = new UserDetailsPresenter(this, this);
        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A stored send time of 0 means no lock is active. Any other value is the moment the last
        // verification or change mail was sent.
        if (PreferenceManager.getFanFightManager().getLong(PreferenceKeys.getEmailVerificationTime(), 0) != 0) {
            // Example: a mail was sent at time T and the screen is reopened at T+120000. endTime
            // is T+300000, so the branch below runs a timer for the remaining 180000 ms.
            endTime = 300000 + (PreferenceManager.getFanFightManager().getLong(PreferenceKeys.getEmailVerificationTime(), 0));
            // The lock already expired while the screen was closed, so both actions are re-enabled
            // without starting a timer.
            if (endTime < System.currentTimeMillis()) {
                tvVerify.setEnabled(true);
                tvVerify.setTextColor(Color.parseColor("#000000"));
                verifyFlag = true;
                tvChange.setTextColor(Color.parseColor("#000000"));
            } else {
                tvVerify.setEnabled(false);
                tvVerify.setTextColor(Color.parseColor("#969696"));
                verifyFlag = false;
                tvChange.setTextColor(Color.parseColor("#969696"));
                // Shows again the exact message saved when the mail was sent, so a restarted
                // screen reads the same as before.
                tvMailSent.setText(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getEmailVerificationMessage(), ""));
                tvMailSent.setVisibility(View.VISIBLE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Runs only for the time left, not a fresh 5 minutes. onFinish clears the stored
                // time back to 0 so the next initView treats the lock as gone.
                countDownTimer = new CountDownTimer(endTime - System.currentTimeMillis(), 1000) {

                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        tvVerify.setEnabled(true);
                        tvVerify.setTextColor(Color.parseColor("#000000"));
                        verifyFlag = true;
                        tvChange.setTextColor(Color.parseColor("#000000"));
                        PreferenceManager.getFanFightManager().addLong(PreferenceKeys.getEmailVerificationTime(), 0).save();
                        tvMailSent.setVisibility(View.GONE);
                    }
                }.start();
            }
        } else {
            tvVerify.setEnabled(true);
            tvVerify.setTextColor(Color.parseColor("#000000"));
            verifyFlag = true;
            tvChange.setTextColor(Color.parseColor("#000000"));
            tvMailSent.setVisibility(View.GONE);
        }
        // Asynchronous request. The result arrives in setProfileDetails, or in networkError on
        // failure.
        userDetailsPresenterInterface.getUserProfileDetails();
        tvVerify.setOnClickListener(this);
        tvChange.setOnClickListener(this);
        tvTeamNameChange.setOnClickListener(this);
        tvPasswordChange.setOnClickListener(this);
        tetDob.setOnClickListener(this);
        btnUpdateProfile.setOnClickListener(this);

        // The block-state list is fetched only once per process. setProfileDetails and the update
        // button both read BlockStateSingleton.blockStateData.
        if (BlockStateSingleton.blockStateData == null) {
            userDetailsPresenterInterface.getBlockStateData();
        }

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // DatePicker months are 0-based, hence the +1. No zero padding is added, so 5
                // March 2000 becomes "5/3/2000".
                tetDob.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            }
        };
        myCalendar.add(Calendar.YEAR, -18);
        datePickerDialog = new DatePickerDialog(UserDetailsActivity.this, date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        // Users cannot pick a birth date later than 18 years before today.
        datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
    }

    private void changeStatusBarColor() {
        // setStatusBarColor exists from API 21 on, and it only takes effect when the window draws
        // the system bar backgrounds.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#256F1B"));
        }
    }

    /**
     * No-op. This screen has no login action.
     */
    @Override
    public void enableLogin() {

    }

    /**
     * No-op. This screen never navigates on the presenter's request.
     */
    @Override
    public void navigateToActivity(Intent intent) {

    }

    /**
     * No-op. Messages are shown through ShowMessages in the specific callbacks instead.
     */
    @Override
    public void showMessage(String message) {

    }

    /**
     * Called by the presenter with the loaded profile. It decides what is editable, publishes the
     * user's state to BlockStateSingleton and fills every field.
     */
    @Override
    public void setProfileDetails(GetProfile getProfile) {
        // A null flag leaves the team-name views as the layout defines them. false locks the name
        // behind a tick icon, and a tap on the field then explains that it cannot change.
        if (getProfile.getTeamNameChangeAvailable() != null) {
            if (getProfile.getTeamNameChangeAvailable()) {
                tvTeamNameChange.setVisibility(View.VISIBLE);
                tetTeamName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                tvTeamNameChange.setVisibility(View.GONE);
                tetTeamName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick, 0);
                tilTeamName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowMessages.showErrorMessage("Team name already set. Cannot be changed again.", UserDetailsActivity.this);
                    }
                });
            }
        }

        UserStateInfo userStateInfo = new UserStateInfo();
//        Set user state details used for the block state checks.
        if (TextUtils.isEmpty(getProfile.getState())) {
            userStateInfo.setState(null);
        } else {
            userStateInfo.setState(getProfile.getState());
        }
        userStateInfo.setIpState(getProfile.getIpState());
        userStateInfo.setStateUpdatedBy(getProfile.getStateupdatedBy());

        BlockStateSingleton.userStateInit(userStateInfo);
        // The notice is shown only when a server-assigned, non-blocked state exists and no IP
        // state is known.
        if (stateUpdatedByServer()) {
            tvUpdateState.setText(BlockStateSingleton.blockStateData.getNewUsersNonBlockMsg());
            tvUpdateState.setVisibility(View.VISIBLE);
        } else {
            tvUpdateState.setVisibility(View.GONE);
        }
        tetTeamName.setText(getProfile.getTeamName());
        tetEmail.setText(getProfile.getEmail());

        // Editing the email resets the verification UI. It clears the field error, clears a
        // "Resend" label along with its stored send time, and cancels any running lock so the user
        // can verify the new address at once.
        tetEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tilEmail.setErrorEnabled(false);
                tilEmail.setError(null);
                if (tvVerify.getText().equals("Resend")) {
                    tvVerify.setText("Verify");
                    tvVerify.setTextColor(Color.parseColor("#000000"));
                    tvMailSent.setVisibility(View.GONE);
                    PreferenceManager.getFanFightManager().addLong(PreferenceKeys.getEmailVerificationTime(), 0).save();
                }
                // Re-enables Verify and drops the timer without saving any state, so the lock ends
                // as soon as the text changes.
                if (!tvVerify.isEnabled() || countDownTimer != null) {
                    tvVerify.setEnabled(true);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = null;
                }
            }
        });
        // A verified email hides both actions and stops any lock timer. An unverified one shows
        // only the Change action. Verify is hidden in both branches.
        if (getProfile.getEmailVerified() != null) {
            if (getProfile.getEmailVerified()) {
                tetEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick, 0);
                tvVerify.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                tvMailSent.setVisibility(View.GONE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            } else {
                tetEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvVerify.setVisibility(View.GONE);
                tvChange.setVisibility(View.VISIBLE);
            }
        }
        if (getProfile.getMobile() != null && !TextUtils.isEmpty(getProfile.getMobile())) {
            tetMobile.setText(getProfile.getMobile());
        }
        if (getProfile.getDob() != null && !TextUtils.isEmpty(getProfile.getDob())) {
            tetDob.setText(getProfile.getDob());
        }
        if (getProfile.getAddress() != null && !TextUtils.isEmpty(getProfile.getAddress())) {
            tetAddress.setText(getProfile.getAddress());
        }
        // The spinner lists exactly the allowed states from the profile.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_text, getProfile.getAllowedStates());
        spnrState.setAdapter(spinnerAdapter);
        if (!TextUtils.isEmpty(getProfile.getState())) {
            // indexOf returns -1 when the saved state is missing from the list, and Math.max
            // clamps that to 0. With list [A, B] and state "C", the spinner therefore selects A.
            spnrState.setSelection(Math.max(0, getProfile.getAllowedStates().indexOf(getProfile.getState())));
        } else spnrState.setSelection(0);

        // Only "Male" or "Female", in any case, check a button. Other values leave the group as it
        // was.
        if (!TextUtils.isEmpty(getProfile.getGender())) {
            if (getProfile.getGender().equalsIgnoreCase("Male")) {
                radioGroup.check(R.id.rb_male);
            } else if (getProfile.getGender().equalsIgnoreCase("Female")) {
                radioGroup.check(R.id.rb_female);
            }
        }
    }

    /**
     * True only when all of these hold: the state is set and not blocked, there is no IP state,
     * and the updater is "server" in any case. Any null met along the way, such as a missing
     * updater, throws a NullPointerException that is caught and turned into false.
     */
    private boolean stateUpdatedByServer() {
        try {
            return (BlockStateSingleton.userStateInfo.getState() != null && !BlockStateSingleton.checkBlockState(BlockStateSingleton.userStateInfo.getState()) && BlockStateSingleton.userStateInfo.getIpState() == null && BlockStateSingleton.userStateInfo.getStateUpdatedBy().equalsIgnoreCase("server"));
        } catch (NullPointerException npe) {
            return false;
        }
    }

    /**
     * Presenter callback after the change-email request succeeds. It closes the dialog and starts
     * the same 5-minute lock as verifyEmailResponse.
     */
    @Override
    public void changeEmailResponse(String message) {
        if (changeEmailDialog != null && changeEmailDialog.isShowing()) {
            changeEmailDialog.dismiss();
        }
        tvMailSent.setText(message);
        tvMailSent.setVisibility(View.VISIBLE);
        tvVerify.setEnabled(false);
        tvVerify.setTextColor(Color.parseColor("#969696"));
        verifyFlag = false;
        tvChange.setTextColor(Color.parseColor("#969696"));
        // The send time and message are saved so that initView can restore the lock and its text
        // if the activity is recreated within the 5 minutes.
        PreferenceManager.getFanFightManager().addLong(PreferenceKeys.getEmailVerificationTime(), System.currentTimeMillis()).save();
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getEmailVerificationMessage(), message).save();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A full 300000 ms, which is the 5 minutes named in the click-time error text. The empty
        // onTick means the UI changes only when the timer finishes.
        countDownTimer = new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            // Undoes the lock: both actions get their active color back, verifyFlag is true again,
            // and the stored time returns to 0.
            public void onFinish() {
                tvVerify.setEnabled(true);
                tvVerify.setTextColor(Color.parseColor("#000000"));
                verifyFlag = true;
                tvChange.setTextColor(Color.parseColor("#000000"));
                PreferenceManager.getFanFightManager().addLong(PreferenceKeys.getEmailVerificationTime(), 0).save();
                tvMailSent.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Presenter callback after a verification mail is sent. It builds the notice from the address
     * the server returned, then locks and persists exactly as changeEmailResponse does.
     */
    @Override
    public void verifyEmailResponse(VerifyUserEmail verifyUserEmail) {
        String message = "Verification link has been sent to " +verifyUserEmail.getEmail()+ ". Please click on the link in email to verify your email-id.";
        tvMailSent.setText(message);
        tvMailSent.setVisibility(View.VISIBLE);
        tvVerify.setEnabled(false);
        tvVerify.setTextColor(Color.parseColor("#969696"));
        verifyFlag = false;
        tvChange.setTextColor(Color.parseColor("#969696"));
        PreferenceManager.getFanFightManager().addLong(PreferenceKeys.getEmailVerificationTime(), System.currentTimeMillis()).save();
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getEmailVerificationMessage(), message).save();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                tvVerify.setEnabled(true);
                tvVerify.setTextColor(Color.parseColor("#000000"));
                verifyFlag = true;
                tvChange.setTextColor(Color.parseColor("#000000"));
                PreferenceManager.getFanFightManager().addLong(PreferenceKeys.getEmailVerificationTime(), 0).save();
                tvMailSent.setVisibility(View.GONE);
            }
        }.start();
    }




    /**
     * Shows the presenter's old-password error inside the password dialog. This relies on
     * openPasswordChangeDialog having bound tilOldPassword.
     */
    @Override
    public void setCheckPasswordError(String error) {
        tilOldPassword.setErrorEnabled(true);
        tilOldPassword.setError(error);
    }

    /**
     * On success the password dialog closes. On failure the presenter calls setCheckPasswordError
     * or networkError instead.
     */
    @Override
    public void changePasswordResponse(String message) {
        ShowMessages.showSuccsessMessage(message, UserDetailsActivity.this);
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
        }
    }

    /**
     * Closes at most one dialog: the password dialog if it is showing, otherwise the team-name
     * dialog. The change-email dialog stays open.
     */
    @Override
    public void networkError(String message) {
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
        } else if (changeTeamDialog != null && changeTeamDialog.isShowing()) {
            changeTeamDialog.dismiss();
        }
        ShowMessages.showErrorMessage(message, UserDetailsActivity.this);
    }

    /**
     * Shared success path for profile and team-name updates. Only the team-name dialog needs
     * closing.
     */
    @Override
    public void updateProfileResponse(String message) {
        ShowMessages.showSuccsessMessage(message, UserDetailsActivity.this);
        if (changeTeamDialog != null && changeTeamDialog.isShowing()) {
            changeTeamDialog.dismiss();
        }
    }

    /**
     * Made non-cancelable so back cannot dismiss the loader during a request.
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
            // hide() rather than dismiss() keeps the same dialog ready for the next showProgress.
            dialog.hide();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_verify:
                // A disabled Verify can still receive this click path, so the locked case gets an
                // explanation instead of another request.
                if (tvVerify.isEnabled()) {
                    if (CheckNetwork.isInternetAvailable(this)) {
                        // Requires a non-empty address that passes isValidEmail after trimming,
                        // though the untrimmed text is what is sent.
                        if (!TextUtils.isEmpty(tetEmail.getText().toString()) && isValidEmail(tetEmail.getText().toString().trim())) {
                            userDetailsPresenterInterface.verifyEmail(tetEmail.getText().toString());
                        } else {
                            tilEmail.setErrorEnabled(true);
                            tilEmail.setError("Please enter a valid email address");
                        }
                    } else {
                        ShowMessages.showErrorMessage("No Internet connection detected", UserDetailsActivity.this);
                    }
                } else {
                    ShowMessages.showErrorMessage("Verification link already sent. Check your mail to verify. You can change Email-id or resend Email after 5 minutes", UserDetailsActivity.this);
                }
                break;
            case R.id.tv_change:
                // Change follows verifyFlag rather than the enabled state, but both are switched
                // together by the lock code above.
                if (verifyFlag) {
                    openChangeEmailDialog();
                } else {
                    ShowMessages.showErrorMessage("Verification link already sent. Check your mail to verify. You can change Email-id or resend Email after 5 minutes", UserDetailsActivity.this);
                }
                break;
            case R.id.tv_team_name_change:
                openTeamNameChangeDialog();
                break;
            case R.id.tv_password_change:
                openPasswordChangeDialog();
                break;
            case R.id.tet_dob:
                datePickerDialog.show();
                break;
            case R.id.btn_update_profile:
                if (CheckNetwork.isInternetAvailable(this)) {
                    // A blocked state is refused on the client with an explanation dialog, and no
                    // update request is sent.
                    if (BlockStateSingleton.checkBlockState(spnrState.getSelectedItem().toString())) {
                        showBlockStateDialog(BlockStateSingleton.blockStateData.getBlockStateSelectionInProfileStates());
                    } else {
                        // When no radio button is checked, the checked id is -1 and the lookup
                        // returns null. Gender is then sent as an empty string.
                        RadioButton radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
                        if (radioButton != null) {
                            userDetailsPresenterInterface.updateProfile(tetDob.getText().toString().trim(), radioButton.getText().toString(), tetAddress.getText().toString(), spnrState.getSelectedItem().toString());
                        } else {
                            userDetailsPresenterInterface.updateProfile(tetDob.getText().toString().trim(), "", tetAddress.getText().toString(), spnrState.getSelectedItem().toString());
                        }
                    }
                } else {
                    ShowMessages.showErrorMessage("No Internet connection detected", UserDetailsActivity.this);
                }
                break;
        }

    }

    /**
     * Builds a readable list of the blocked states and puts it in bold where "<states>" appears in
     * the server message. Newlines are turned into HTML line breaks before parsing.
     */
    private void showBlockStateDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.block_state_alert);
        StringBuilder stringBuilder = new StringBuilder();
        // Join rule: the last item is preceded by " or ", the second-to-last gets no separator,
        // and earlier items get ", ". For [A, B, C] this gives "A, B or C"; [A, B] gives "A or B",
        // [A] gives "A" and an empty list gives "".
        for (int i = 0; i < BlockStateSingleton.blockStateData.getBlockStateList().size(); i++) {
            if (BlockStateSingleton.blockStateData.getBlockStateList().size() >= 2 && i == BlockStateSingleton.blockStateData.getBlockStateList().size() - 1) {
                stringBuilder.append(" or ");
                stringBuilder.append(BlockStateSingleton.blockStateData.getBlockStateList().get(i));
            } else if (BlockStateSingleton.blockStateData.getBlockStateList().size() >= 2 && i == BlockStateSingleton.blockStateData.getBlockStateList().size() - 2) {
                stringBuilder.append(BlockStateSingleton.blockStateData.getBlockStateList().get(i));
            } else if (BlockStateSingleton.blockStateData.getBlockStateList().size() == 1) {
                stringBuilder.append(BlockStateSingleton.blockStateData.getBlockStateList().get(i));
            } else {
                stringBuilder.append(BlockStateSingleton.blockStateData.getBlockStateList().get(i)).append(", ");
            }
        }
        TextView messageText = dialog.findViewById(R.id.alert_message);
        Button okButton = dialog.findViewById(R.id.ok_button);
        messageText.setText(Html.fromHtml(message.replace("<states>", "<b>" + stringBuilder + "</b>").replaceAll("\n", "<br>")));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Opens a fresh dialog for a new email. Submit asks the presenter for updateProfileForEmail,
     * and the result returns through changeEmailResponse.
     */
    private void openChangeEmailDialog() {
        changeEmailDialog = new Dialog(this);
        changeEmailDialog.setOwnerActivity(UserDetailsActivity.this);
        changeEmailDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        changeEmailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        changeEmailDialog.setCancelable(true);
        changeEmailDialog.setContentView(R.layout.change_email_dialog);
        final EditText etEmail = changeEmailDialog.findViewById(R.id.et_email);
        Button btnSubmit = changeEmailDialog.findViewById(R.id.btn_submit);
        final TextView tvEmailError = changeEmailDialog.findViewById(R.id.tv_email_error);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner activity is set above, so the network check runs against this
                // activity's context.
                if (CheckNetwork.isInternetAvailable(changeEmailDialog.getOwnerActivity())) {
                    if (!TextUtils.isEmpty(etEmail.getText().toString()) && isValidEmail(etEmail.getText().toString().trim())) {
                        userDetailsPresenterInterface.updateProfileForEmail(etEmail.getText().toString());
                    } else {
                        tvEmailError.setText("Please enter a valid email address");
                    }
                } else {
                    tvEmailError.setText("No Internet connection detected");

                }

            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // Typing clears whatever error the last submit showed.
                tvEmailError.setText("");
            }
        });
        changeEmailDialog.show();
        // The window size must be set after show(), since the dialog window applies its own layout
        // when shown.
        changeEmailDialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Opens the change-password dialog and binds the shared password fields. Validation happens
     * locally before verifyPassword is called.
     */
    private void openPasswordChangeDialog() {
        passwordDialog = new Dialog(this);
        passwordDialog.setOwnerActivity(UserDetailsActivity.this);
        passwordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        passwordDialog.setCancelable(true);
        passwordDialog.setContentView(R.layout.change_password_dialog);
        Button btnUpdatePassword = passwordDialog.findViewById(R.id.btn_update_password);
        TextView tvPasswordInfo = passwordDialog.findViewById(R.id.tv_password_info);
        tilOldPassword = passwordDialog.findViewById(R.id.til_current_password);
        tilNewPassword = passwordDialog.findViewById(R.id.til_new_password);
        tilConfirmPassword = passwordDialog.findViewById(R.id.til_confirm_password);
        tetOldPassword = passwordDialog.findViewById(R.id.tet_current_password);
        tetNewPassword = passwordDialog.findViewById(R.id.tet_new_password);
        tetConfirmPassword = passwordDialog.findViewById(R.id.tet_confirm_password);
        btnUpdatePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order, and only the first failure is reported: old, new and
                // confirm must each be non-empty, all three must be 6 or more characters, and new
                // must equal confirm.
                if (!TextUtils.isEmpty(tetOldPassword.getText())) {
                    if (!TextUtils.isEmpty(tetNewPassword.getText())) {
                        if (!TextUtils.isEmpty(tetConfirmPassword.getText())) {
                            if (tetOldPassword.getText().length() >= 6 && tetNewPassword.getText().length() >= 6 && tetConfirmPassword.getText().length() >= 6) {
                                if (TextUtils.equals(tetNewPassword.getText(), tetConfirmPassword.getText())) {
                                    // The confirm value is sent as the new password, which is the
                                    // same as the new field because of the equality check above.
                                    userDetailsPresenterInterface.verifyPassword(tetOldPassword.getText().toString().trim(), tetConfirmPassword.getText().toString().trim());
                                } else {
                                    tilConfirmPassword.setErrorEnabled(true);
                                    tilConfirmPassword.setError("Password mismatch");
                                }
                            } else {
                                // A length failure sets no field error. It only colors the
                                // password rules text, and any later edit resets that color.
                                tvPasswordInfo.setTextColor(Color.parseColor("#E96868"));
                            }

                        } else {
                            tilConfirmPassword.setErrorEnabled(true);
                            tilConfirmPassword.setError("Please enter confirm password");
                        }
                    } else {
                        tilNewPassword.setErrorEnabled(true);
                        tilNewPassword.setError("Please enter your new password");
                    }


                } else {
                    tilOldPassword.setErrorEnabled(true);
                    tilOldPassword.setError("Please enter your old password");
                }
            }
        });
        // Each watcher clears its own field's error and restores the rules-text color, so stale
        // messages vanish as the user types.
        tetOldPassword.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                tilOldPassword.setErrorEnabled(false);
                tilOldPassword.setError(null);
                tvPasswordInfo.setTextColor(Color.parseColor("#969696"));
            }
        });
        tetNewPassword.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                tilNewPassword.setErrorEnabled(false);
                tilNewPassword.setError(null);
                tvPasswordInfo.setTextColor(Color.parseColor("#969696"));
            }
        });
        tetConfirmPassword.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                tilConfirmPassword.setErrorEnabled(false);
                tilConfirmPassword.setError(null);
                tvPasswordInfo.setTextColor(Color.parseColor("#969696"));
            }
        });
        passwordDialog.show();
        passwordDialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Opens the team-name dialog. A valid name goes to changeTeamName, and the result arrives in
     * updateProfileResponse or networkError.
     */
    private void openTeamNameChangeDialog() {
        changeTeamDialog = new Dialog(this);
        changeTeamDialog.setOwnerActivity(UserDetailsActivity.this);
        changeTeamDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        changeTeamDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        changeTeamDialog.setCancelable(true);
        changeTeamDialog.setContentView(R.layout.change_team_name_dialog);
        final TextView tvTeamNameInstruction = changeTeamDialog.findViewById(R.id.tvTeamNameInstruction);
        Button btnSubmit = changeTeamDialog.findViewById(R.id.btn_save);
        final EditText etTeamName = changeTeamDialog.findViewById(R.id.et_team_name);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(etTeamName.getText())) {
                    // Allows 6 to 25 ASCII letters or digits only. Spaces fail the match, so the
                    // trim that follows never changes the value sent.
                    if (etTeamName.getText().toString().matches("^[a-zA-Z0-9]{6,25}$")) {
                        userDetailsPresenterInterface.changeTeamName(etTeamName.getText().toString().trim());
                    } else {
                        // Invalid input only turns the instruction text red. Editing turns it back
                        // in the watcher below.
                        tvTeamNameInstruction.setTextColor(Color.parseColor("#d32f2f"));
                    }
                } else {
                    tvTeamNameInstruction.setTextColor(Color.parseColor("#d32f2f"));
                }
            }
        });
        etTeamName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                tvTeamNameInstruction.setTextColor(Color.parseColor("#9B9B9B"));
            }
        });
        changeTeamDialog.show();
        changeTeamDialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * finish() after super guarantees the activity closes even when the back press is handled
     * elsewhere.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Cancels the lock timer so its onFinish cannot touch views or preferences after the activity
     * is gone. The stored send time is kept, so the lock resumes on the next visit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


}
