/*
 * Runs a three-step identity check screen: basic details with email verification, an identity
 * document (PAN or Aadhaar), and bank account details, shown as collapsible sections where opening
 * one closes the others. On start it asks KycPresenter for the user's current KYC record, and the
 * presenter answers through the AutoKycViewInterface callbacks below, which fill and lock fields
 * and set showIds and showBanks; those two flags decide whether the ID and bank sections may open.
 * A document photo goes from the image picker through Compressor to an S3 upload, and only after
 * the upload completes is its public URL handed to the presenter for verification. Email resends
 * are held back by a five-minute cooldown whose start time is kept in preferences, so it survives
 * the activity being recreated.
 */
package fight.fan.com.fanfight.kyc;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.bumptech.glide.Glide;
import com.zenvabex.wcfnkyc.ImagePickerActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.thefinestartist.finestwebview.FinestWebView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.profile.ProfileDetails.UserDetailsActivity;
import fight.fan.com.fanfight.gameCenter.profile.model.Kyc;
import fight.fan.com.fanfight.kyc2.KYC2;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.network.FileUtil;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import id.zelory.compressor.Compressor;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoKyc extends AppCompatActivity implements AutoKycViewInterface
{


    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.tv_verification)
    TextView tv_verification;
    @BindView(R.id.backscreenarrow)
    ImageView backscreenarrow;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.iv_mobile_verifiyed)
    ImageView ivMobileVerifiyed;
    @BindView(R.id.iv_email_verifiyed)
    ImageView ivEmailVerifiyed;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_bankstatus)
    TextView tv_bankstatus;
    @BindView(R.id.et_pan_name)
    EditText etPanName;
    @BindView(R.id.pannameline)
    View pannameline;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.iv_ids)
    ImageView ivIds;
    @BindView(R.id.iv_basic)
    ImageView ivBasic;
    @BindView(R.id.iv_email_edit)
    ImageView ivEmailEdit;
    @BindView(R.id.tv_resend_email)
    TextView tvResendEmail;
    @BindView(R.id.iv_id_verifiyed)
    ImageView ivIdVerifiyed;
    @BindView(R.id.et_account_number)
    EditText etAccountNumber;
    @BindView(R.id.et_confirm_account_number)
    EditText etConfirmAccountNumber;
    @BindView(R.id.et_ifsc_code)
    EditText etIfscCode;

    /**
     * Shows the branch text that setIfscCode receives for the current IFSC code; the IFSC watcher
     * in init hides and clears it whenever the code is not exactly 11 characters long.
     */
    @BindView(R.id.tv_ifsc_branch)
    TextView tvIfscBranch;
    /**
     * Shows the account-number match message written by the confirm-field watcher, or is blank
     * when the fields are too short to compare.
     */
    @BindView(R.id.tv_accountnumber)
    TextView tvAccountnumber;
    @BindView(R.id.tv_id_status)
    TextView tvIdStatus;
    @BindView(R.id.tv_pan_name)
    TextView tvPanName;
    @BindView(R.id.btn_bank_submit)
    Button btnBankSubmit;
    @BindView(R.id.btn_take_picture)
    Button btnTakePicture;
    @BindView(R.id.container_bank)
    LinearLayout containerBank;
    @BindView(R.id.container_ids)
    LinearLayout containerIds;
    @BindView(R.id.container_basic_info)
    LinearLayout containerBasicInfo;
    @BindView(R.id.linear_upload_pan)
    LinearLayout linearUploadPan;
    @BindView(R.id.iv_uploaded_id)
    ImageView ivUploadedId;
    @BindView(R.id.doc_name)
    TextView docName;
    @BindView(R.id.doc_number)
    TextView docNumber;
    @BindView(R.id.linead_approved)
    LinearLayout lineadApproved;
    @BindView(R.id.ico_container)
    LinearLayout icoContainer;
    @BindView(R.id.linead_pan)
    LinearLayout lineadPan;
    @BindView(R.id.input_mobile)
    TextInputLayout inputMobile;
    @BindView(R.id.input_layout_pan_name)
    TextInputLayout inputLayoutPanName;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.input_account_holder_name)
    TextInputLayout inputAccountHolderName;
    @BindView(R.id.input_account_number)
    TextInputLayout inputAccountNumber;
    @BindView(R.id.input_ifsc_code)
    TextInputLayout inputIfscCode;
    @BindView(R.id.input_confirm_account_number)
    TextInputLayout inputConfirmAccountNumber;

    /**
     * Random suffix of the S3 key for the latest upload. beginUpload sets it and the upload
     * listener reads it again on completion to rebuild the same key, so it must keep its value
     * until that upload reports COMPLETED.
     */
    String randomImageName;
    @BindView(R.id.iv_bank_veried_icon)
    ImageView iv_bank_veried_icon;
    @BindView(R.id.iv_email_verifiyed_icon)
    ImageView iv_email_verifiyed_icon;
    @BindView(R.id.iv_id_verifiyed_icon)
    ImageView iv_id_verifiyed_icon;
    @BindView(R.id.ll_id_status)
    LinearLayout ll_id_status;
    @BindView(R.id.ll_bank_status)
    LinearLayout ll_bank_status;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.et_adhar)
    EditText et_adhar;
    @BindView(R.id.overlay)
    View overlay;
    @BindView(R.id.cardmanualbox)
    CardView cardmanualbox;
    @BindView(R.id.et_dob)
    EditText et_dob;
    /**
     * Created once in credentialsProvider during init and passed to every TransferUtility built in
     * uploadWithTransferUtility; it stays null if that setup throws.
     */
    private AmazonS3Client s3Client;

    /**
     * Request code for the storage permission request. onRequestPermissionsResult never compares
     * it, so a granted first result always opens the image picker.
     */
    static final Integer WRITE_EXST = 0x3;
    /**
     * Replaced with a fresh TransferUtility on every call to uploadWithTransferUtility rather than
     * built once.
     */
    TransferUtility transferUtility;
    private KycPresenter kycPresenter;
    /**
     * Loader dialog shared by showProgress and hideProgress. It is hidden, not dismissed, so the
     * same instance is shown again on the next request.
     */
    private Dialog dialog;
    /**
     * At most one cooldown timer is kept; init and disableVerifyButton both cancel any existing
     * timer before they replace it.
     */
    CountDownTimer countDownTimer;
    /**
     * Absolute time in epoch milliseconds when the email cooldown ends, worked out in init as the
     * stored send time plus 300000 ms.
     */
    long endTime;
    /**
     * Image URL passed in through showManualInputBox and sent together with the typed number in
     * onManuallyUpdate; it is null until showManualInputBox has run once.
     */
    private String imageUrl = null;
    /**
     * Public URL of the last PAN upload, set only in the upload listener just before verifyPan is
     * called.
     */
    private String panUrl;

    /**
     * Holds the last date chosen in the date picker, starting at the current moment. It seeds
     * every new DatePickerDialog, so reopening the picker starts on the previous choice.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Document type of the manual-entry card, taken from the doctype given to showManualInputBox.
     * It is separate from isPan, which follows the spinner and drives uploads.
     */
    private boolean isPAN = false;
    /**
     * Unlocks the ID section in expandIds. It is set once the email is verified or an ID record
     * exists, and cleared when the email is not verified.
     */
    private boolean showIds = false;
    /**
     * Unlocks the bank section in expandBankDetails. Only the approved branch of setIdDetails sets
     * it to true.
     */
    private boolean showBanks = false;
    /**
     * Kept up to date by the confirm-account watcher and checked by the bank submit handler before
     * verifyBank is called.
     */
    private Boolean isAccountConfirmed = false;
    /**
     * Spinner choice that picks the S3 key prefix in beginUpload and whether the listener calls
     * verifyPan or verifyAadhar. Spinner position 0 means PAN; any other position takes the
     * Aadhaar path.
     */
    private boolean isPan = false;
    /**
     * True while a verification email may be sent. It is false during the five-minute cooldown,
     * and the Resend click handler checks it first.
     */
    private Boolean verifyFlag = true;
    /**
     * Debounce flag for dobEditClick. It stays true for one second after the picker opens, so
     * repeated touch events open only one dialog.
     */
    boolean calenderOpen;

    /**
     * Writes the picked date into myCalendar before the age test, so even a rejected under-18 date
     * becomes the next dialog's starting date. et_dob is updated only when the age test passes.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            GregorianCalendar dob = new GregorianCalendar(year, monthOfYear, dayOfMonth);

// Test today against their birthday
            GregorianCalendar checkDate = new GregorianCalendar();
            // checkDate is the current moment moved back 18 years. A birth date after it means
            // fewer than 18 full years have passed. Someone who turns 18 tomorrow has a dob one
            // day after checkDate and is rejected. Someone who turns 18 today gets a dob at
            // midnight, which comes before checkDate's current time of day, so they are accepted.
            checkDate.add(Calendar.YEAR, 18 * -1);

            if (checkDate.before(dob)) {
                //show dialog
                ShowMessages.showErrorMessage("You're below 18 years of age! No fantasy for you, please play real sports", AutoKyc.this);
            } else {
                updateLable();
            }

        }
    };

    /**
     * Shrinks a view from its last measured height down to nothing and then removes it from
     * layout. expand re-measures before it grows a view, so any height left over here does not
     * matter later.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation anim = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is set to GONE instead of height 0, so it takes no
                // space until expand makes it visible again.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // The duration grows with the view's height in dp plus a fixed 300 ms. For example, 600 px
        // at density 2.0 gives 300 + 300 = 600 ms, and a view measured at 0 still takes 300 ms.
        anim.setDuration((int)((initialHeight / v.getContext().getResources().getDisplayMetrics().density)+300));
        v.startAnimation(anim);

    }


    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so that ViewPump interceptors take part in inflating this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // this flag must be added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#256F1B"));

        setContentView(R.layout.activity_auto_kyc);
        // bind must come before init, because init reads and sets listeners on the bound views
        // right away.
        ButterKnife.bind(this);
        init();
        calenderOpen = false;

    }

    public void init() {
        // The loader dialog is built before the presenter is created and asked for data, so
        // showProgress always finds it ready.
        dialog = new Dialog(AutoKyc.this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        kycPresenter = new KycPresenter(this, this);
        // Starts the fetch of the user's KYC record. The results come back later through
        // setEmailStatus, setMobileSatus, setIdDetails, setBankDetails and the enable and disable
        // callbacks.
        kycPresenter.getKycDetails();

        // Sets up s3Client now so it exists before any document upload can start.
        credentialsProvider();

        etIfscCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The branch lookup fires only when the text is exactly 11 characters, and the
                // code is upper-cased so lowercase typing still matches. Any other length,
                // including a twelfth character, hides and clears the branch text.
                if (charSequence.length() == 11) {
                    tvIfscBranch.setVisibility(View.VISIBLE);
                    tvIfscBranch.setText("");
                    kycPresenter.getBankNameFromIFSCCODE(charSequence.toString().toUpperCase());
                } else {
                    tvIfscBranch.setVisibility(View.GONE);
                    tvIfscBranch.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        tv_verification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AutoKyc.this, UserDetailsActivity.class));
            }
        });
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Shows the account number in plain text while the field has focus and masks it again when
        // focus leaves.
        etAccountNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etAccountNumber.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // show password
                } else {
                    // hide Password
                    etAccountNumber.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        etAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the account number clears only the message; isAccountConfirmed keeps
                // its last value until the confirm field changes again.
                if (charSequence.length() <= 0) {
                    tvAccountnumber.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Turning off long-press removes the paste menu, so the confirmation has to be typed by
        // hand.
        etConfirmAccountNumber.setLongClickable(false);//to prevent paste from anywhere
        etConfirmAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The comparison starts only once the confirm text is at least one character
                // shorter than the account number. For a 10-digit account, nothing shows for the
                // first 8 characters, the 9th shows the mismatch message, and the 10th shows the
                // confirmed message if the texts are equal. This watcher reruns only when the
                // confirm field changes.
                if (charSequence.length() >= (etAccountNumber.getText().length() - 1)) {

                    if (charSequence.toString().equals(etAccountNumber.getText().toString())) {
                        tvAccountnumber.setText("Account number confirmed");
                        isAccountConfirmed = true;
                        tvAccountnumber.setTextColor(getResources().getColor(R.color.new_green));
                    } else {
                        tvAccountnumber.setText("Account number do not matched");
                        tvAccountnumber.setTextColor(getResources().getColor(R.color.new_dark_red));
                        isAccountConfirmed = false;
                    }

                } else {
                    tvAccountnumber.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is treated as PAN; every other position makes later uploads use the
                // Aadhaar key prefix and verifyAadhar.
                isPan = i == 0;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A stored send time of 0 means no cooldown is running. Any other value brings back the
        // cooldown that disableVerifyButton started, even across activity restarts.
        if (PreferenceManager.getFanFightManager().getLong(PreferenceKeys.getEmailVerificationTime(), 0) != 0) {

            // Example: if the email went out two minutes ago, endTime is 300000 ms after the send,
            // so 180000 ms are left and the timer below runs for that long.
            endTime = PreferenceManager.getFanFightManager().getLong(PreferenceKeys.getEmailVerificationTime(), 0) + 5 * 60 * 1000;
            if (endTime < System.currentTimeMillis()) {
                //Expired Resend
                verifyFlag = true;
                tvResendEmail.setText("Resend");
                tvResendEmail.setTextColor(Color.parseColor("#3aa829"));
            } else {

                //not expired
                verifyFlag = false;
                tvResendEmail.setText("Resend");
                tvResendEmail.setTextColor(Color.parseColor("#A8A8A8"));
                if (countDownTimer != null)
                    countDownTimer.cancel();
                // The timer runs only for the remaining time. When it finishes it resets the
                // stored time to 0, so the next launch takes the Verify branch.
                countDownTimer = new CountDownTimer(endTime - System.currentTimeMillis(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        verifyFlag = true;
                        tvResendEmail.setTextColor(Color.parseColor("#3aa829"));
                        PreferenceManager.getFanFightManager().addLong(PreferenceKeys.getEmailVerificationTime(), 0).save();
                    }
                }.start();
            }
        } else {
            verifyFlag = true;
            tvResendEmail.setText("Verify");
            tvResendEmail.setTextColor(Color.parseColor("#3aa829"));
        }
        ivEmailEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AutoKyc.this, UserDetailsActivity.class));
            }
        });
        tvResendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order: cooldown first, then a non-blank email, then network
                // access. Only when all pass is a request built.
                if (verifyFlag) {
                    if (!etEmail.getText().toString().trim().equals("")) {

                        if (CheckNetwork.isInternetAvailable(AutoKyc.this)) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                // The request carries the stored user token, the email as shown,
                                // and a fixed url value, and goes to KycPresenter.verifyEmail.
                                jsonObject.put("token",
                                        PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), ""));
                                jsonObject.put("email", etEmail.getText().toString());
                                jsonObject.put("url", "fantasyapp.example");
                                kycPresenter.verifyEmail(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            ShowMessages.showErrorMessage("No internet connection detected.", AutoKyc.this);
                        }

                    } else {
                        ShowMessages.showErrorMessage("Please enter email address", AutoKyc.this);
                    }
                } else {
                    ShowMessages.showErrorMessage("Verification mail already sent, check your email Kindly retry after 5 minutes", AutoKyc.this);
                }
            }
        });

        // Returning true consumes the touch, so the keyboard never opens for the DOB field. A tap
        // sends several events, such as down and up, which is why dobEditClick debounces them.
        et_dob.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                dobEditClick(null);
                return true;
            }
        });
    }

    @Override
    public void expandBasicInfo(View view) {
        // Works as an accordion: opening this section collapses the other two. Collapsing this
        // section when it is already visible leaves the others as they are.
        if (containerBasicInfo.getVisibility() == View.VISIBLE) {
            collapse(containerBasicInfo);
        } else {
            expand(containerBasicInfo);
            collapse(containerBank);
            collapse(containerIds);
        }
    }

    @Override
    public void expandIds(View view) {
        // The ID section opens only after showIds has been set by setEmailStatus, setIdDetails or
        // enableIds.
        if (showIds) {
            if (containerIds.getVisibility() == View.VISIBLE) {
                collapse(containerIds);
            } else {
                expand(containerIds);
                collapse(containerBank);
                collapse(containerBasicInfo);
            }
        } else {
            ShowMessages.showErrorMessage("Please verify email id.", this);
        }

    }

    @Override
    public void expandBankDetails(View view) {
        // The bank section opens only once showBanks is true, which happens only when the ID
        // record is approved.
        if (showBanks) {
            if (containerBank.getVisibility() == View.VISIBLE) {
                collapse(containerBank);
            } else {
                expand(containerBank);
                collapse(containerIds);
                collapse(containerBasicInfo);
            }

        } else {
            ShowMessages.showErrorMessage("Please complete and verify basic information and Identity proof", this);
        }

    }

    @Override
    public void setEmailStatus(boolean isEmailVerified, String userEmail) {
        // A verified email unlocks the ID section. An unverified one locks both the ID and bank
        // sections. Either way the email field is filled and disabled, so it can only be changed
        // through UserDetailsActivity.
        if (isEmailVerified) {
            showIds = true;
            tvResendEmail.setVisibility(View.GONE);
            ivMobileVerifiyed.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick));
            ivMobileVerifiyed.setVisibility(View.VISIBLE);
            tv_verification.setVisibility(View.GONE);
            ivEmailVerifiyed.setVisibility(View.VISIBLE);
            ivEmailEdit.setVisibility(View.GONE);
            iv_email_verifiyed_icon.setVisibility(View.VISIBLE);
        } else {
            showIds = false;
            showBanks = false;
            iv_email_verifiyed_icon.setVisibility(View.GONE);
            ivEmailVerifiyed.setVisibility(View.GONE);
            ivEmailEdit.setVisibility(View.VISIBLE);
            tvResendEmail.setVisibility(View.VISIBLE);
            ivMobileVerifiyed.setVisibility(View.VISIBLE);
            tv_verification.setVisibility(View.GONE);
        }
        etEmail.setText(userEmail);
        etEmail.setEnabled(false);
    }

    @Override
    public void setMobileSatus(boolean isMobileVerified, String usermobile) {
        // Only the icon changes with the status. The number is always shown and the field is
        // always disabled.
        if (isMobileVerified) {
            ivMobileVerifiyed.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick));
        } else {
            ivMobileVerifiyed.setImageDrawable(getResources().getDrawable(R.drawable.ic_error_icon));
        }
        etMobile.setText(usermobile);
        etMobile.setEnabled(false);
    }

    @Override
    public void disableIdAndBank() {
        // Only the bank submit button is affected here; the ID section keeps whatever state
        // setIdDetails or enableIds gave it.
        disableBank();
    }

    @Override
    public void setIdDetails(Kyc kyc) {
        // The ID icon is hidden first, and each status branch shows it again if it needs it. kyc
        // and its kycStatus must be non-null, because equals is called on the status right away.
        iv_id_verifiyed_icon.setVisibility(View.GONE);

        if (kyc.getKycStatus().equals("processing")) {
            if (kyc == null) {
            } else {

                showIds = true;
                showBanks = false;
                tvIdStatus.setText("Processing.");
                ll_id_status.setBackgroundColor(getResources().getColor(R.color.new_yellow));
                lineadApproved.setVisibility(View.VISIBLE);
                linearUploadPan.setVisibility(View.GONE);
                docNumber.setVisibility(View.VISIBLE);
                docName.setVisibility(View.VISIBLE);
                ivIdVerifiyed.setVisibility(View.VISIBLE);
                ivIdVerifiyed.setVisibility(View.VISIBLE);
                ivUploadedId.setVisibility(View.VISIBLE);
                iv_id_verifiyed_icon.setVisibility(View.VISIBLE);
                iv_id_verifiyed_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_processing_kyc));
                ivIdVerifiyed.setImageDrawable(getResources().getDrawable(R.drawable.ic_processing_kyc));
                boolean pan = kyc.getPanNumber() == null || kyc.getPanNumber().equals("");
                // Aadhaar details are filled in first. The PAN block below runs afterwards and
                // overwrites docName, docNumber and the image, so when both numbers exist the PAN
                // is what stays on screen.
                if (kyc.getAadharNumber() == null || kyc.getAadharNumber().equals("")) {
                    //Aadhar Number null or empty
                    if (kyc.getAadharImage() == null) {
                        //No Aadhar Detected
                    } else {
                        //Aadhar number empty , image not null
                        docName.setText("Aadhaar Number");
                        docNumber.setText(kyc.getAadharNumber());
                        lineadPan.setVisibility(View.GONE);
                        Glide.with(this).load(kyc.getAadharImage()).into(ivUploadedId);
                    }

                } else {
                    //Aadhar Number not Empty
                    docName.setText("Aadhaar Number");
                    lineadPan.setVisibility(View.GONE);
                    docNumber.setText(kyc.getAadharNumber());
                    if (kyc.getAadharImage() != null) {
                        Glide.with(this).load(kyc.getAadharImage()).into(ivUploadedId);
                    }
                }
                if (kyc.getPanNumber() != null && !kyc.getPanNumber().equals("")) {
                    //Pan number is not empty
                    docName.setText("PAN Number");
                    docNumber.setText(kyc.getPanNumber());
                    tvPanName.setVisibility(View.VISIBLE);
                    lineadPan.setVisibility(View.VISIBLE);
                    if (kyc.getPanName() == null) {
                        lineadPan.setVisibility(View.GONE);

                    } else if (kyc.getPanName().equals("")) {
                        lineadPan.setVisibility(View.GONE);
                    } else {
                        tvPanName.setText("" + kyc.getPanName());
                    }
                    if (kyc.getPanImage() != null) {
                        Glide.with(this).load(kyc.getPanImage()).into(ivUploadedId);
                    }
                }


            }
        } else if (kyc.getKycStatus().equals("approved")) {
            iv_id_verifiyed_icon.setVisibility(View.VISIBLE);
            showIds = true;
            showBanks = true;
            ll_id_status.setBackgroundColor(getResources().getColor(R.color.neon_green));
            tvIdStatus.setText("Approved.");
            tvIdStatus.setTextColor(getResources().getColor(R.color.white));
            linearUploadPan.setVisibility(View.GONE);
            lineadApproved.setVisibility(View.VISIBLE);
            docNumber.setVisibility(View.VISIBLE);
            docName.setVisibility(View.VISIBLE);
            ivIdVerifiyed.setVisibility(View.VISIBLE);
            ivIdVerifiyed.setVisibility(View.VISIBLE);
            ivUploadedId.setVisibility(View.VISIBLE);
            try {
                // For an approved record, any NullPointerException while reading the Aadhaar
                // fields is caught and printed, and the PAN and approval checks below still run.
                boolean aadharNull = kyc.getAadharNumber() == null || kyc.getAadharNumber().equals("");
                if (!aadharNull) {
                    //Aadhar Number not empty
                    docName.setText("Aadhaar Number");
                    docNumber.setText(kyc.getAadharNumber());
                    lineadPan.setVisibility(View.GONE);
                    if (kyc.getAadharImage() != null) {
                        Glide.with(getApplicationContext()).load(kyc.getAadharImage()).into(ivUploadedId);
                    }
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // In this branch a PAN number that is non-null but empty still replaces the Aadhaar
            // display.
            if (kyc.getPanNumber() != null) {
                //Pan number is not null
                docName.setText("PAN Number");
                docNumber.setText(kyc.getPanNumber());
                tvPanName.setVisibility(View.VISIBLE);
                lineadPan.setVisibility(View.VISIBLE);
                if (kyc.getPanName() == null) {
                    lineadPan.setVisibility(View.GONE);

                } else if (kyc.getPanName().equals("")) {
                    lineadPan.setVisibility(View.GONE);
                } else {
                    tvPanName.setText("" + kyc.getPanName());
                }
                if (kyc.getPanImage() != null) {
                    Glide.with(this).load(kyc.getPanImage()).into(ivUploadedId);
                }

            }

            // The approval flags are strings compared with "true". If panApproved is "true", the
            // PAN is shown last. Otherwise, if aadharApproved is "true", the Aadhaar details are
            // shown last and override the blocks above.
            if (kyc == null || kyc.getPanApproved() == null) {
            } else {
                if (kyc.getPanApproved().equals("true")) {
                    docName.setText("PAN Number");
                    docNumber.setText(kyc.getPanNumber());
                    tvPanName.setVisibility(View.VISIBLE);
                    lineadPan.setVisibility(View.VISIBLE);
                    if (kyc.getPanName() == null) {
                        lineadPan.setVisibility(View.GONE);

                    } else if (kyc.getPanName().equals("")) {
                        lineadPan.setVisibility(View.GONE);
                    } else {
                        tvPanName.setText("" + kyc.getPanName());
                    }
                    if (kyc.getPanImage() != null) {
                        Glide.with(this).load(kyc.getPanImage()).into(ivUploadedId);
                    }
                } else if (kyc.getAadharApproved() != null) {
                    if (kyc.getAadharApproved().equals("true")) {
                        docName.setText("Aadhaar Number");
                        docNumber.setText(kyc.getAadharNumber());
                        lineadPan.setVisibility(View.GONE);
                        if (kyc.getAadharImage() != null) {
                            Glide.with(this).load(kyc.getAadharImage()).into(ivUploadedId);
                        }
                    }
                }
            }
        } else if (kyc.getKycStatus().equals("rejected")) {
            // A rejected record keeps the ID section open but the bank section locked, and
            // switches back to the upload form through enableIds.
            showIds = true;
            showBanks = false;
            lineadPan.setVisibility(View.GONE);
            ll_id_status.setBackgroundColor(getResources().getColor(R.color.new_red));
            tvIdStatus.setText("Rejected.");
            tvIdStatus.setTextColor(getResources().getColor(R.color.white));
            enableIds();
            // getKyc2 must be non-null here. Any value other than "true" replaces the short status
            // with the longer rejection message.
            if(!kyc.getKyc2().equals("true")) {
                tvIdStatus.setText("Your KYC has been Rejected.");
            }

        } else {
            // Any other status, such as a record with no ID submitted yet, shows the upload form.
            enableIds();
        }
    }

    @Override
    public void setBankDetails(Kyc kyc) {
        // The bank flags are strings. A null bankApproved or kyc3 throws a NullPointerException
        // that the catch below absorbs, leaving the form as it was, apart from the bank icon,
        // which has already been hidden.
        iv_bank_veried_icon.setVisibility(View.GONE);
        try {
            if (!kyc.getBankApproved().equals("true")) {
                if (kyc.getAccountNumber() == null || kyc.getAccountNumber().equals("")) {
                    //Account number is null
                    btnBankSubmit.setVisibility(View.VISIBLE);
                } else {
                    //Account number is not empty
                    if (kyc.getBankApproved().equalsIgnoreCase("false") && kyc.getKyc3().equalsIgnoreCase("true")) {
                        btnBankSubmit.setVisibility(View.VISIBLE);
                        iv_bank_veried_icon.setVisibility(View.GONE);
                        etName.setText(kyc.getAccountName());
                        etName.setEnabled(false);
                        etAccountNumber.setText(kyc.getAccountNumber());
                        etAccountNumber.setEnabled(false);
                        etIfscCode.setText(kyc.getIfscCode());
                        etIfscCode.setEnabled(false);
                        inputConfirmAccountNumber.setVisibility(View.GONE);
                        etConfirmAccountNumber.setVisibility(View.GONE);
                        btnBankSubmit.setVisibility(View.GONE);
                        tv_bankstatus.setText("Processing");
                        tv_bankstatus.setTextColor(getResources().getColor(R.color.white));
                        ll_bank_status.setBackgroundColor(getResources().getColor(R.color.new_yellow));
                    } else {
                        // Saved details in any other unapproved state are shown and locked with
                        // the submit button hidden, and the status row is left unchanged.
                        btnBankSubmit.setVisibility(View.VISIBLE);
                        etName.setText(kyc.getAccountName());
                        etName.setEnabled(false);
                        etAccountNumber.setText(kyc.getAccountNumber());
                        etAccountNumber.setEnabled(false);
                        etIfscCode.setText(kyc.getIfscCode());
                        etIfscCode.setEnabled(false);
                        inputConfirmAccountNumber.setVisibility(View.GONE);
                        etConfirmAccountNumber.setVisibility(View.GONE);
                        btnBankSubmit.setVisibility(View.GONE);
                    }
                }
            } else {
                // An approved account is shown locked with the verified icon and the Approved
                // status. The submit button ends up hidden, because the later setVisibility call
                // wins.
                btnBankSubmit.setVisibility(View.VISIBLE);
                iv_bank_veried_icon.setVisibility(View.VISIBLE);
                etName.setText(kyc.getAccountName());
                etName.setEnabled(false);
                etAccountNumber.setText(kyc.getAccountNumber());
                etAccountNumber.setEnabled(false);
                etIfscCode.setText(kyc.getIfscCode());
                etIfscCode.setEnabled(false);
                inputConfirmAccountNumber.setVisibility(View.GONE);
                etConfirmAccountNumber.setVisibility(View.GONE);
                btnBankSubmit.setVisibility(View.GONE);
                tv_bankstatus.setText("Approved");
                tv_bankstatus.setTextColor(getResources().getColor(R.color.white));
                ll_bank_status.setBackgroundColor(getResources().getColor(R.color.new_green));
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enableBank() {

        // Replaces the listener set by disableBank, so after this call a tap validates the form
        // instead of showing the lock message.
        btnBankSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: holder name, account number, confirmation present,
                // confirmation matching, and IFSC. Only the first failure is reported.
                if (etName.getText() == null || etName.getText().toString().equals("")) {
                    ShowMessages.showErrorMessage("Please enter account holder name ", AutoKyc.this);
                } else if (etAccountNumber == null || etAccountNumber.getText().toString().equals("")) {
                    ShowMessages.showErrorMessage("Please enter account number ", AutoKyc.this);

                } else if (etConfirmAccountNumber == null || etConfirmAccountNumber.getText().toString().equals("")) {
                    ShowMessages.showErrorMessage("Please confirm your account number ", AutoKyc.this);
                } else if (!isAccountConfirmed) {
                    ShowMessages.showErrorMessage("Account number not matched ", AutoKyc.this);
                } else if (etIfscCode == null || etIfscCode.getText().toString().equals("")) {
                    ShowMessages.showErrorMessage("Please enter IFSC code ", AutoKyc.this);
                } else {
                    // verifyBank receives the holder name, the IFSC code and the account number,
                    // in that order, as typed.
                    kycPresenter.verifyBank(etName.getText().toString(), etIfscCode.getText().toString(),
                            etAccountNumber.getText().toString());
                }
            }
        });
    }

    @Override
    public void enableIds() {
        // Shows the upload form and hides any previously shown document, then binds the
        // take-picture button.
        showIds = true;
        linearUploadPan.setVisibility(View.VISIBLE);
        ivUploadedId.setVisibility(View.GONE);
        ivIdVerifiyed.setVisibility(View.GONE);
        lineadApproved.setVisibility(View.GONE);

        btnTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without storage permission, a request is made on API 23 and above and the picker
                // opens later from onRequestPermissionsResult. Below API 23 nothing happens on
                // tap. With the permission already granted, the picker opens at once with request
                // code 1005.
                if (ContextCompat.checkSelfPermission(AutoKyc.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_EXST);
                    }
                } else {

                    Intent intent = new Intent(AutoKyc.this, ImagePickerActivity.class);
                    startActivityForResult(intent, 1005);

                }

            }
        });

    }

    /**
     * Both rationale branches send the same request, so no explanation is shown before the system
     * prompt. If the permission is already granted, it only logs.
     */
    private void askForPermission(String permission, Integer requestCode) {

        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

            // shouldShowRequestPermissionRationale returns true if the user denied the permission earlier
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{permission},
                        requestCode);
            }

            else {
                ActivityCompat.requestPermissions(this, new String[]{permission},
                        requestCode);
            }

        } else {
            Log.e("permisstion", ": ");

        }
    }

    @Override
    public void disableBank() {
        iv_bank_veried_icon.setVisibility(View.GONE);
        // Until enableBank runs again, a tap on submit only shows the message that the earlier
        // steps must be completed.
        btnBankSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowMessages.showErrorMessage("Please complete and verify basic information and Identity proof", AutoKyc.this);
            }
        });

    }

    @Override
    public void setIfscCode(String ifscCode) {
        // Receives the branch name that the IFSC lookup started in init produced.
        tvIfscBranch.setText(ifscCode);

    }

    @Override
    public void enableLogin() {

    }

    @Override
    public void showManualInputBox(String doctype, String imageUrl) {
        // Resets the date-picker debounce and stores the image URL that onManuallyUpdate will send
        // along with the typed number.
        calenderOpen = false;
        this.imageUrl = imageUrl;
        InputFilter[] FilterArray;
        if (doctype.equalsIgnoreCase("PAN")) {
            isPAN = true;
            et_adhar.setHint("PAN card number");
            FilterArray = new InputFilter[1];
            // A PAN number is limited to 10 characters and an Aadhaar number to 12. setFilters
            // replaces the previous filters, so switching document types resets the limit rather
            // than stacking limits.
            FilterArray[0] = new InputFilter.LengthFilter(10);
            inputLayoutPanName.setVisibility(View.VISIBLE);
            pannameline.setVisibility(View.VISIBLE);

        } else {
            isPAN = false;
            inputLayoutPanName.setVisibility(View.GONE);
            et_adhar.setHint("Aadhar card number");
            pannameline.setVisibility(View.GONE);
            FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(12);
        }
        et_adhar.setFilters(FilterArray);

        overlay.setVisibility(View.VISIBLE);
        cardmanualbox.setVisibility(View.VISIBLE);
        // Focus moves to the number field and the soft keyboard is asked for, so the user can type
        // straight away.
        et_adhar.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(et_adhar, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void dobEditClick(View view) {
        Log.e("dob", "click: ");
        // Only the first call in any one-second window opens a picker. Later calls do nothing
        // until the delayed runnable clears calenderOpen.
        if (!calenderOpen) {
            calenderOpen = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    calenderOpen = false;
                }
            }, 1000);
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            View f = this.getCurrentFocus();
            // The keyboard is hidden using the focused view's window token. When nothing has
            // focus, a new unattached View stands in.
            imm.hideSoftInputFromWindow((f == null ? new View(this) : f).getWindowToken(), 0);
            // The picker opens on the date held in myCalendar, which is the current date until a
            // date has been picked.
            new DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR), myCalendar
                    .get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        }

    }

    @Override
    public void closeManualBox(View view) {
        // Hides the card and its overlay without clearing the typed values, so reopening the box
        // shows them again.
        cardmanualbox.setVisibility(View.GONE);
        overlay.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View f = et_adhar == null ? new View(this) : et_adhar;
        imm.hideSoftInputFromWindow(f.getWindowToken(), 0);
    }

    @Override
    public void onManuallyUpdate(View view) {
        // The branch follows isPAN from showManualInputBox, not the spinner's isPan. Only PAN
        // entry also needs the PAN holder name.
        if (isPAN) {
            //Pan card
            if (et_adhar.getText().toString().equalsIgnoreCase("")) {
                ShowMessages.showErrorMessage("Please enter PAN card number", this);
            } else if (et_dob.getText().toString().equalsIgnoreCase("")) {
                ShowMessages.showErrorMessage("Please enter DOB", this);
            }
            else if (etPanName.getText().toString().equalsIgnoreCase("")) {
                ShowMessages.showErrorMessage("Please enter PAN name", this);
            } else {
                // The date goes to the presenter as et_dob's text, in the yyyy-MM-dd form written
                // by updateLable.
                kycPresenter.updatePanCardManually(et_adhar.getText().toString(), et_dob.getText().toString(), imageUrl, etPanName.getText().toString());
            }
        } else {
            //Aadhar card
            if (et_adhar.getText().toString().equalsIgnoreCase("")) {
                ShowMessages.showErrorMessage("Please enter Aadhar card number", this);
            } else if (et_dob.getText().toString().equalsIgnoreCase("")) {
                ShowMessages.showErrorMessage("Please enter DOB", this);
            }
            else {
                kycPresenter.updateAadharCardManually(et_adhar.getText().toString(), et_dob.getText().toString(), imageUrl);
            }
        }
    }

    @Override
    public void navigateToActivity(Intent activity) {

    }

    @Override
    public void disableVerifyButton() {
        String msg = "Verification link has been sent to " + etEmail.getText() + ". Please click on the link in email to verify your email-id.";
        tvResendEmail.setTextColor(Color.parseColor("#A8A8A8"));
        tvResendEmail.setText(
                "Resend");
        verifyFlag = false;
        // Saving the send time lets init bring back the remaining cooldown if the screen is
        // recreated within five minutes.
        PreferenceManager.getFanFightManager().addLong(PreferenceKeys.getEmailVerificationTime(), System.currentTimeMillis()).save();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Five minutes is 300000 ms. Ticks are ignored, and only onFinish matters: it turns Resend
        // active again and resets the stored time to 0.
        countDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                tvResendEmail.setTextColor(Color.parseColor("#3aa829"));
                verifyFlag = true;
                PreferenceManager.getFanFightManager().addLong(PreferenceKeys.getEmailVerificationTime(), 0).save();
            }
        }.start();


    }

    @Override
    public void showProgress() {
        if (dialog != null) {
            // Guarded because dialog is null until init runs.
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (dialog != null) {
            // hide keeps the dialog object alive so that showProgress can reuse it.
            dialog.hide();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Measures the view's natural height, starts it at 1 px and visible, then grows it frame by
     * frame. The duration is the height in dp plus 500 ms, so 400 px at density 2.0 takes 200 +
     * 500 = 700 ms.
     */
    public void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT instead of a fixed height, so content
                // that changes later can still resize the section.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density) + 500);
        v.startAnimation(a);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1005 is the request code used to launch ImagePickerActivity, and its "data" extra holds
        // a file path rather than a URI.
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("data");
            Log.e("URI", ": " + result);
            Uri uri = Uri.fromFile(new File(result));
            Log.e("File uri", ": " + uri);
            try {
                File actualImage = FileUtil.from(this, uri);
                // Compression runs on the io scheduler and the result comes back on the main
                // thread, because beginUpload shows the loader dialog and may show messages.
                new Compressor(this)
                        .compressToFileAsFlowable(actualImage)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) {
                                beginUpload(file.toString());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                ShowMessages.showErrorMessage(throwable.getMessage(), AutoKyc.this);
                            }
                        });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permisions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permisions, grantResults);
        // Any granted first result opens the picker. A cancelled request gives an empty array, and
        // a denied one only hides the loader.
        hideProgress();
        // When request is cancelled, the results array are empty
        if ((grantResults.length > 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // permission was granted
            hideProgress();

            Intent intent = new Intent(AutoKyc.this, ImagePickerActivity.class);
            startActivityForResult(intent, 1005);

        }
    }

    public void beginUpload(String filePath) {
        // Short circuit the application if the filePath cannot be found
        showProgress();
        // The loader is shown before the null check, so the early return must hide it again.
        if (filePath == null) {
            ShowMessages.showErrorMessage("Could not find the filepath of the selected file", this);
            hideProgress();
            return;
        }
        // The object key is the stored username, then PAN_ or ADH_ depending on the spinner, then
        // the random suffix. The listener rebuilds this same string on completion.
        randomImageName = KYC2.random();
        if (isPan){
            uploadWithTransferUtility(new File(filePath), PreferenceManager.getFanFightManager().
                    getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getUsername() +"/PAN_"+ randomImageName);
        }else{
            uploadWithTransferUtility(new File(filePath), PreferenceManager.getFanFightManager().
                    getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getUsername() +"/ADH_"+ randomImageName);

        }

    }

    public void uploadWithTransferUtility(File file,String name) {

        // The configuration comes from AWSMobileClient and the client is the s3Client built in
        // credentialsProvider.
        transferUtility =
                TransferUtility.builder()
                        .context(this)
                        .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                        .s3Client(s3Client)
                        .build();

        // The object is uploaded with a public-read ACL, so the plain bucket URL sent to the
        // presenter can be opened without signing.
        TransferObserver uploadObserver =
                transferUtility.upload(
                       "kycuploadsbucket",
                        name,
                        file,
                        CannedAccessControlList.PublicRead);//Very Important or else user won't be able to reach the url

        // Attach a listener to the observer to get state update and progress notifications
        uploadObserver.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED is handled. At that point the loader is hidden and the presenter
                // gets both the public URL (region endpoint, bucket and key) and the bare key.
                if (TransferState.COMPLETED == state) {
                    // Handle a completed upload.
                    hideProgress();
                    if(isPan){
                        panUrl= "https://s3.ap-south-1.amazonaws.com/kycuploadsbucket/"+PreferenceManager.getFanFightManager().
                                getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getUsername() +"/PAN_"+ randomImageName;
                        kycPresenter.verifyPan(panUrl,PreferenceManager.getFanFightManager().
                                getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getUsername() +"/PAN_"+ randomImageName);

                    }else{
                        kycPresenter.verifyAadhar("https://s3.ap-south-1.amazonaws.com/kycuploadsbucket/"+
                                PreferenceManager.getFanFightManager().
                                getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getUsername() +"/ADH_"+ randomImageName,PreferenceManager.getFanFightManager().
                                getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getUsername() +"/ADH_"+ randomImageName);

                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long current, long total) {
                // Percentage of bytes sent. For example, 250000 of 1000000 bytes logs 25%.
                float progress = ((float) current / total) * 100.0F;
                Log.d("YourActivity",
                        "ID:" + id + " bytesCurrent: " + current
                                + " bytesTotal: " + total + " " + (int) progress + "%");
            }

            @Override
            public void onError(int id, Exception ex) {
            }

        });

        // The state can also be polled from the observer instead of using the listener.
        if (TransferState.COMPLETED == uploadObserver.getState()) {
        }

        // Logged right after the upload is queued, so these show the counts at that moment rather
        // than final totals.
        Log.d("YourActivity", "Bytes Transferrred: " + uploadObserver.getBytesTransferred());
        Log.d("YourActivity", "Bytes Total: " + uploadObserver.getBytesTotal());
    }

    public void credentialsProvider() {
        // Cognito identity-pool credentials are built from the poolid string resource in the same
        // region as the bucket. A NullPointerException during setup leaves s3Client null.
        try {
            // Initialize the Amazon Cognito credentials provider
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    this,
                    getResources().getString(R.string.poolid), // Identity pool ID
                    Regions.AP_SOUTH_1 // Region
            );
            setAmazonS3Client(credentialsProvider);
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * The client's region must match the bucket region used in the upload listener's public URL.
     */
    public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {

        // Create an S3 client
        s3Client = new AmazonS3Client(credentialsProvider);

        // Set the region of your S3 bucket
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));

    }
    /**
     * Opens the KYC help page in an in-app web view with the open-with and icon menus hidden, then
     * plays the slide transition.
     */
    public void onHowToClick(View view) {
        new FinestWebView.Builder(this).showMenuOpenWith(false)
                .statusBarColor(getResources()
                        .getColor(R.color.blackColor)).showIconMenu(false)
                .show("https://fantasyapp.example/app-how-to-kyc");
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * The date is written as a four-digit year, month and day joined by hyphens. The ENGLISH
     * locale keeps the digits ASCII whatever the device language is.
     */
    private void updateLable() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);
        et_dob.setText(sdf.format(myCalendar.getTime()));
        myCalendar.setTime(myCalendar.getTime());

    }
}
