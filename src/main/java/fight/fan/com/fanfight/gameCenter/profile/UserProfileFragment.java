/*
 * Runs the user profile screen. It binds the layout, creates a UserActivityPresenter and
 * implements the view callbacks that presenter answers with profile, stats, KYC and withdrawal
 * data. Each user action (withdraw, cancel a withdrawal, join a private pool, pick an avatar,
 * upload an image, open the connected game through a location-permission sheet) runs through a
 * click listener that checks the input and calls the presenter. The result then arrives in the
 * matching callback. Fields carry state between these steps: onMeResponse stores the withdrawal
 * limits and KYC JSON that the withdrawal dialogs read, setWithDrawalStatus sets the withdraw
 * button label that decides between requesting and cancelling, and updateOverAllKycStatus sets the
 * KYC button hint that setUserData reads back. The presenter and the S3 client are created in
 * onCreateView, before onResume or any upload can use them.
 */
package fight.fan.com.fanfight.gameCenter.profile;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.daasuu.cat.CountAnimationTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.FacebookSdk;
import com.zenvabex.wcfnkyc.ImagePickerActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.ace_to_three.AceToThree;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.betalning.BetalningList;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.contactus.ContactUsActivity;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.profile.ProfileDetails.UserDetailsActivity;
import fight.fan.com.fanfight.gameCenter.profile.model.Kyc;
import fight.fan.com.fanfight.kyc.AutoKyc;
import fight.fan.com.fanfight.kyc2.KYC2;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.network.FilePath;
import fight.fan.com.fanfight.network.FileUtil;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.transaction.TransactionActivity;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.MeData;
import fight.fan.com.fanfight.web_services.model.PrivatePoolDetail;
import fight.fan.com.fanfight.withdrawal.Withrawals;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view and is also stored in MainActivity.userActivityViewInterface, so
 * callbacks can come from either one. Most callbacks write to bound views and assume onCreateView
 * has already run.
 */
public class UserProfileFragment extends Fragment implements UserActivityViewInterface, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * These are permission request codes. Only READ_EXST is passed to askForPermission here. The
     * request goes through the host activity, so the permission result reaches the activity's
     * callback, not one in this fragment.
     */
    static final Integer WRITE_EXST = 3;
    static final Integer READ_EXST = 4;
    /**
     * Holds the date chosen in the PAN date-of-birth picker. It seeds the next DatePickerDialog,
     * so reopening the picker starts from the last choice, and updateLabel formats it into the
     * dialog's field.
     */
    Calendar myCalendar = Calendar.getInstance();
    @BindView(R.id.user_avatar)
    CircleImageView userAvatar;
    @BindView(R.id.user_avatar_icon)
    ImageView userAvatarIcon;
    @BindView(R.id.user_email)
    TextView userEmail;
    @BindView(R.id.user_mobile)
    TextView userMobile;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.iv_editname)
    TextView iv_editname;
    @BindView(R.id.profile_refresh)
    SwipeRefreshLayout profileRefresh;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    /**
     * The hint of btnKyc, not its text, carries the KYC state ("Processing", "Unverified" or
     * "Verified"). updateOverAllKycStatus writes it and setUserData compares it, so the banner
     * setUserData shows depends on which of the two ran last.
     */
    @BindView(R.id.btn_kyc)
    Button btnKyc;
    @BindView(R.id.btn_ace_connect)
    Button btnAceConnect;
    @BindView(R.id.btn_allow)
    Button btnAllow;
    @BindView(R.id.cash_icon)
    ImageView cashIcon;
    @BindView(R.id.container_state_info)
    LinearLayout containerStateInfo;
    @BindView(R.id.edit_password_layout)
    TextView editPasswordLayout;
    @BindView(R.id.logoutLayout)
    LinearLayout logoutLayout;
    @BindView(R.id.kyc_over_tick)
    ImageView kycOverTick;
    @BindView(R.id.kyc_phone_tick)
    ImageView kycPhoneTick;
    @BindView(R.id.kyc_bank_tick)
    ImageView kycBankTick;
    @BindView(R.id.kyc_emial_double_arrow)
    TextView kycEmialDoubleArrow;
    @BindView(R.id.kyc_over_double_arrow)
    TextView kycOverDoubleArrow;
    @BindView(R.id.kyc_phone_double_arrow)
    TextView kycPhoneDoubleArrow;
    @BindView(R.id.state_icon)
    ImageView stateIcon;
    @BindView(R.id.terms)
    RelativeLayout terms;
    @BindView(R.id.state_arrow)
    ImageView stateArrow;
    @BindView(R.id.mystate_header)
    RelativeLayout mystateHeader;
    @BindView(R.id.overall_kyc_layout)
    RelativeLayout overallKycLayout;
    @BindView(R.id.transaction_layout)
    RelativeLayout transactionLayout;
    @BindView(R.id.private_pool_join_layout)
    RelativeLayout privatePoolJoinLayout;
    @BindView(R.id.refer_a_friend_layout)
    RelativeLayout referAFriendLayout;
    @BindView(R.id.help_layout)
    RelativeLayout helpLayout;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.kcy_image)
    ImageView kcyImage;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.withdrawal)
    TextView withdrawal;
    @BindView(R.id.withdra_cash)
    LinearLayout withdraCash;
    @BindView(R.id.tvkyc)
    TextView tvkyc;
    @BindView(R.id.refer_and_earn)
    CardView referAndEarn;
    @BindView(R.id.iv_refer)
    ImageView ivRefer;
    @BindView(R.id.iv_transection)
    ImageView ivTransection;
    @BindView(R.id.tv_view_all_transection)
    CardView tvViewAllTransection;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.iv_faq)
    ImageView ivFaq;
    @BindView(R.id.iv_terms)
    ImageView ivTerms;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * setUserData and updateOverAllKycStatus both write this banner. Whichever runs last decides
     * its text, colours and visibility.
     */
    @BindView(R.id.withdrwa_status)
    TextView withdrwaStatus;
    @BindView(R.id.tv_kyc_phone)
    TextView tvKycPhone;
    @BindView(R.id.tv_kyc_over)
    TextView tvKycOver;
    @BindView(R.id.tv_kyc_bank)
    TextView tvKycBank;
    @BindView(R.id.kycarrow)
    ImageView kycarrow;

    @BindView(R.id.tv_new_feature)
    TextView tvNewFeature;

    @BindView(R.id.permission_sheet)
    ConstraintLayout permissionSheet;

    @BindView(R.id.card_new_feature)
    CardView cardNewFeature;

    @BindView(R.id.iv_close_permission)
    ImageView ivClosePermission;

    @BindView(R.id.shimmer_recycler_view)
    ShimmerRecyclerView shimmerRecyclerView;

    @BindView(R.id.total_winnings)
    CountAnimationTextView totalWinnings;

    @BindView(R.id.meSeriesJoined)
    CountAnimationTextView meSeriesJoined;

    @BindView(R.id.total_wins)
    CountAnimationTextView totalWins;

    @BindView(R.id.total_contest)
    CountAnimationTextView totalContest;

    @BindView(R.id.total_teams)
    CountAnimationTextView totalTeams;

    @BindView(R.id.head_user_name)
    TextView head_user_name;

    @BindView(R.id.profile_background_image)
    ImageView profileBackgroundImage;

    @BindView(R.id.kyc_email_tick)
    ImageView kycEmailTick;

    @BindView(R.id.tvkycemail)
    TextView tvkycemail;

    @BindView(R.id.empty_image)
    ImageView emptyImage;

    @BindView(R.id.heading)
    TextView heading;

    @BindView(R.id.subheading)
    TextView subheading;

    @BindView(R.id.tvfootball)
    TextView tvfootball;

    /**
     * Looked up by id in init instead of through ButterKnife. setUserStat shows it only when the
     * previous-matches list is empty.
     */
    View empty_view;

    TextView tvpending;
    String username;

    /**
     * Created in init and replaced by a fresh instance in updateProfileImage. Every later
     * presenter call goes through whichever instance is current.
     */
    UserActivityPresenter userActivityPresenter;
    String userToken,sport_type;
    private String selectedUserAvatar;
    /**
     * withdrawAmount and transectionId are copied from setWithDrawalStatus and read only by the
     * cancel-withdrawal dialog. They stay null until that callback has arrived at least once.
     */
    private String withdrawAmount;
    private String transectionId;
    String calenderDate;
    private Dialog progressdialog;
    private Dialog panDialog;
    UltraViewPager ultraViewpager;
    View view;
    /**
     * Holds withdrawLimit from the last successful onMeResponse. It is read with getInt and stored
     * as a float, so it prints with a trailing ".0": a limit of 200 shows as "Rs 200.0".
     */
    private float mimWithdrawAmount;
    /**
     * Raw withdrawalAccess JSON from the last successful onMeResponse. showWithdrawalRejectDialog
     * reads minDeposit, totalDeposit and enableWithdrawal from it. That dialog is opened only from
     * onMeResponse, after this field has been filled.
     */
    JSONObject withdrawalAccess;
    private String panUrl;
    /**
     * Raw kyc JSON from the same response. The reject dialog reads kycStatus and kyc2 from it to
     * pick the KYC row's icon and button state.
     */
    JSONObject  kycobj;
    String AvatarUrl;
    /**
     * Suffix of the PAN object key. beginUpload draws a new value when isPan is set, and the
     * upload-complete handler rebuilds the key from the same value. Changing it while an upload is
     * pending would make the built URL point at a different object.
     */
    private String randomImageName = "";

   /**
    * The last Me passed to setUserData. The withdraw card's listener reads it at click time, so a
    * click always uses the most recent refresh.
    */
   private Me me;


    /**
     * Chooses between the PAN path and the avatar path, both in beginUpload and in the
     * upload-complete handler.
     */
    private boolean isPan = false;


    File file;
    /**
     * Filled from "username" in onMeResponse and used as the key prefix and URL part for non-PAN
     * uploads. It stays empty until a withdrawal check has succeeded.
     */
    private String USERNAME = "";
    private EditText pan_dob_editText;
    private TextView message;
    AddMoneyDetails addMoneyDetails = new AddMoneyDetails();
    /**
     * Set in showWithdrawalRejectDialog and read again by that dialog's add-money button, so the
     * amount shown matches the amount saved and paid.
     */
    float moneyneedtoADD = 0;
    private RelativeLayout tv_info_money, tv_info_kyc;

    ArrayList<HashMap<String, String>> perform_list = new ArrayList<>();
    ArrayList<HashMap<String, String>> refer_list = new ArrayList<>();
    public BottomSheetBehavior permissionBottomSheetBehaviour;

    /**
     * Set in onAttach. Used as the context for the PAN and lite-app dialogs and passed to
     * Others.onTokenError.
     */
    Activity activity;
    TextView tv_error_message;
    BottomSheetDialog privateContestDialog;
    String poolCode;
    SharedPreferences prefs;

    /**
     * Built once by credentialsProvider in init. uploadWithTransferUtility wraps it in a new
     * TransferUtility on every upload, so an upload started before init would have no client.
     */
    private AmazonS3Client s3Client;
    TransferUtility transferUtility;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. ButterKnife must bind the views before initializeDialog,
        // setupPermission and init use them. setupPermission reads the view field assigned here,
        // and init creates the presenter that onResume calls next.
        view = inflater.inflate(R.layout.user_profile, container, false);
        ButterKnife.bind(this, view);
        initializeDialog();
        setupPermission();


        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment resumes, so profile, stats, withdrawal state and PAN status
        // reload whenever the user comes back from another screen such as a withdrawal or KYC
        // flow.
        userActivityPresenter.getUserProfile();
        userActivityPresenter.getUserData();
        userActivityPresenter.getWithDrawalRequestStatus();
        // Gives a later add-money tap a fresh object instead of the values an earlier reject
        // dialog put into it.
        addMoneyDetails = new AddMoneyDetails();
        userActivityPresenter.getPanCardStatus();
        // "selected_fragment" is the stored tab index. When it is 3, the host's toolbar is hidden.
        // The catch covers a detached fragment or a host layout with no toolbar view.
        int tabID = PreferenceManager.getFanFightManager().getInt("selected_fragment", 0);
        if (tabID == 3) {
            try {
                getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    void init() {
        // The "a23_button" preference defaults to true, so the new-feature card shows unless false
        // has been stored.
        if (PreferenceManager.getFanFightManager().getBoolean("a23_button", true)) {
            tvNewFeature.setVisibility(View.VISIBLE);
            cardNewFeature.setVisibility(View.VISIBLE);
        } else {
            tvNewFeature.setVisibility(View.GONE);
            cardNewFeature.setVisibility(View.GONE);
        }
        getAppVersion();
        // Builds the S3 client here, before any avatar or PAN upload can start.
        credentialsProvider();
        empty_view = view.findViewById(R.id.empty_view);
        // userToken and sport_type are read once here. The token is sent with the profile-image,
        // PAN and withdrawal requests this fragment builds.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        sport_type=PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null);


        userActivityPresenter = new UserActivityPresenter(getActivity(), this);
        profileRefresh.setOnRefreshListener(this);
        // MainActivity keeps the latest instance in this static field, so callbacks it forwards
        // land in this fragment.
        MainActivity.userActivityViewInterface = this;
        // The third argument true reverses the layout, so the adapter's first item is drawn at the
        // bottom of the list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);

        shimmerRecyclerView.setNestedScrollingEnabled(false);
        shimmerRecyclerView.setLayoutManager(linearLayoutManager);
        shimmerRecyclerView.setFocusable(false);
        // The shimmer placeholder stays until setUserStat installs the real adapter.
        shimmerRecyclerView.showShimmerAdapter();


        // Profile and stats are loaded only for a usable token. That excludes null, an empty
        // string and the literal text "null", which can end up stored as a token.
        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
            userActivityPresenter.getUserProfile();
            userActivityPresenter.getUserData();
        }

        Glide.with(this)
                .load(R.drawable.my_contest_header)
                .into(profileBackgroundImage);

        userAvatarIcon.setOnClickListener(this);
        userAvatar.setOnClickListener(this);
        iv_editname.setOnClickListener(this);


        // Analytics payload: device id, local date-time text, stored user id and device name. The
        // transaction, refer and help clicks below send the same four keys under their own event
        // names.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("device_id", Others.getDeviceId(getActivity()));
        eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
        eventValue.put("device_name", Others.getDeviceName(getActivity()));
        BranchClass.getInstance().trackEvent(getContext(), "profile", eventValue);
        ((MainActivity) getActivity()).changeAppBarTitle("PROFILE");



        btnAceConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aceRedirection();
            }
        }
        );


        ivClosePermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMessages.showErrorMessage("You need to give location permission to play A23 Rummy", getActivity());
                hidePermisssion();
            }
        });


        // The package-name check sends only the main app build to the network withdrawal flow; any
        // other package gets the lite-app dialog. The catch covers a fragment that is no longer
        // attached.
        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String versionName = getActivity().getPackageName();
                    if (versionName.equals("fight.fan.com.fanfight")) {
                        if (CheckNetwork.isInternetAvailable(getActivity())) {
                            // The label compared here is the one setWithDrawalStatus wrote.
                            // "WITHDRAW" in any case starts a fresh eligibility check through
                            // getWithdrawRequestAbleData. Any other label means a request is
                            // pending, so the cancel dialog opens instead.
                            if (btnWithdraw.getText().toString().equalsIgnoreCase("WITHDRAW")) {
                                getWithdrawRequestAbleData();
                            } else {
                                UserProfileFragment.this.showCancelWithdrawalDialog();
                            }
                        } else {
                            ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                        }
                    } else {
                        showLiteAppWithdrawableDialog();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });


        mystateHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandMyState(v);
            }
        });

        transactionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("device_id", Others.getDeviceId(getActivity()));
                eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                eventValue.put("device_name", Others.getDeviceName(getActivity()));
                BranchClass.getInstance().trackEvent(getContext(), "my_transactions", eventValue);
                Intent i = new Intent(getActivity(), TransactionActivity.class);
                getActivity().startActivity(i);
            }
        });

        privatePoolJoinLayout.setOnClickListener(view -> showPrivateContestDialog());

        referAFriendLayout.setOnClickListener(view -> {
            Map<String, Object> referEventValue = new HashMap<>();
            referEventValue.put("device_id", Others.getDeviceId(getActivity()));
            referEventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
            referEventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            referEventValue.put("device_name", Others.getDeviceName(getActivity()));
            BranchClass.getInstance().trackEvent(getContext(), "refer_earn", referEventValue);
            Intent intent = new Intent(getActivity(), ReferAFriendActivity.class);
            getActivity().startActivity(intent);
        });
        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds an anonymous support identity from the stored UserDetails. Those details
                // are read from preferences twice, once for the name and once for the email.
                Identity identity = new AnonymousIdentity.Builder()
                        .withNameIdentifier(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getUsername())
                        .withEmailIdentifier(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getEmail())
                        .build();

                ZendeskConfig.INSTANCE.setIdentity(identity);
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("device_id", Others.getDeviceId(getActivity()));
                eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                eventValue.put("device_name", Others.getDeviceName(getActivity()));
                BranchClass.getInstance().trackEvent(getContext(), "contact_us", eventValue);
                Intent intent = new Intent(getActivity(), ContactUsActivity.class);
                startActivity(intent);
            }
        });


    }


    /**
     * A new bottom sheet is inflated on every open, so the code field always starts empty.
     * tv_error_message is repointed to the newest sheet, which is where privatePoolError later
     * writes.
     */
    private void showPrivateContestDialog() {


        View v = LayoutInflater.from(getContext()).inflate(R.layout.private_contest_layout, null, false);
        privateContestDialog = new BottomSheetDialog(getContext(), R.style.DialogStyle);
        EditText etCode = v.findViewById(R.id.et_contest_code);
        Button btn_join = v.findViewById(R.id.btn_join);
        tv_error_message = v.findViewById(R.id.tv_error_message);
        ImageView ivClosePrizeBreakup = v.findViewById(R.id.ivClosePrizeBreakup);
        InputFilter filter = new InputFilter() {
            boolean canEnterSpace = false;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                if (etCode.getText().toString().equals("")) { // for first character we try to enter
                    canEnterSpace = false;
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char currentChar = source.charAt(i);
                    if (Character.isLetterOrDigit(currentChar) || currentChar == '_') {
                        stringBuilder.append(currentChar);
                        canEnterSpace = false;
                    }
                    if (Character.isWhitespace(currentChar) && canEnterSpace) {
                        stringBuilder.append(currentChar);
                    }
                }
                return stringBuilder.toString();
            }
        };
        ivClosePrizeBreakup.setOnClickListener(view -> privateContestDialog.dismiss());
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides a previous error as soon as the user edits the code, so a stale message
                // never sits next to new input.
                if (tv_error_message.getVisibility() == View.VISIBLE) {
                    tv_error_message.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Progress shows before validation. It is hidden again on both validation
                // failures, so it stays up only while the presenter request runs;
                // privatePoolDetail or privatePoolError then hide it.
                showProgress();
                // Rules in order: an empty code shows "can not be empty", a code containing a
                // space shows "Invalid Pool code", and anything else goes to the presenter. Each
                // path closes the soft keyboard using the sheet's window token.
                if (TextUtils.isEmpty(etCode.getText())) {
                    hideProgress();
                    tv_error_message.setVisibility(View.VISIBLE);
                    tv_error_message.setText("Private pool code can not be empty");
                    InputMethodManager inputManager = (InputMethodManager) FacebookSdk.getApplicationContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                } else if (etCode.getText().toString().contains(" ")) {
                    hideProgress();
                    tv_error_message.setVisibility(View.VISIBLE);
                    tv_error_message.setText("Invalid Pool code");

                    InputMethodManager inputManager = (InputMethodManager) FacebookSdk.getApplicationContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } else {
                    // The trimmed code is kept in poolCode because privatePoolDetail sends it to
                    // analytics after the server replies.
                    poolCode = etCode.getText().toString().trim();
                    InputMethodManager inputManager = (InputMethodManager) FacebookSdk.getApplicationContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    userActivityPresenter.getPrivatePoolDetails(poolCode);
                }
            }
        });
        privateContestDialog.setContentView(v);
        privateContestDialog.show();
        privateContestDialog.setCancelable(true);
    }

    @Override
    public void privatePoolDetail(PrivatePoolDetail privatePoolDetail) {
        // Stores the pool id under "poolID" in the "Match_Details" preferences and under
        // "private_pool_id" in the app preferences. It also sets isPrivateContest and replaces the
        // stored sport type with the pool's game type, all before ContestDetails starts.
        hideProgress();
        prefs = Objects.requireNonNull(getActivity()).getSharedPreferences(
                "Match_Details", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("poolID", privatePoolDetail.getPoolID());
        // commit writes synchronously, so the pool id is on disk before the next screen starts.
        // The second put and commit below write the same value again through the same editor.
        editor.commit();
        PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", true).save();
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), privatePoolDetail.getGameType()).save();
        prefs = getActivity().getSharedPreferences("Match_Details", Context.MODE_PRIVATE);
        PreferenceManager.getFanFightManager().addString("private_pool_id", privatePoolDetail.getPoolID()).save();
        editor.putString("poolID", privatePoolDetail.getPoolID());
        editor.commit();
        CleverTapEvents.joinPrivateContestClick(getActivity(), poolCode, privatePoolDetail.getPoolMatchFeedID(), privatePoolDetail.getGameType());
        // The sheet is closed before navigating, so it does not reappear when the user comes back.
        privateContestDialog.dismiss();
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), ContestDetails.class);
        startActivity(intent);

    }

    @Override
    public void privatePoolError(String error) {
        // Shows the server's error text in the most recently opened sheet. tv_error_message is
        // assigned only in showPrivateContestDialog, so the sheet must have been opened first.
        hideProgress();
       tv_error_message.setVisibility(View.VISIBLE);
        tv_error_message.setText(error);
    }


    @Override
    public void onNewFeatureResponse(String amount) {
        // A null amount labels the button "Connect". Otherwise the label is the currency string, a
        // space and the amount: "500" becomes the symbol followed by " 500".
        if (amount == null) {
            btnAceConnect.setText("Connect");
        } else {

            String a23 = getActivity().getResources().getString(R.string.Rs) +" "+ amount;
            btnAceConnect.setText(a23);
        }
    }

    @Override
    public void aceRedirection() {
        // Three outcomes. If the package is installed, its launch intent is started, or a toast
        // appears when it has none. If it is not installed, GPS and location permission are
        // checked before AceToThree opens. The click is logged in every case.
        PackageManager pm = getActivity().getPackageManager();
        if (Others.isPackageInstalled("air.com.ace2three.mobile.cash", pm)) {
            Intent launchIntent = pm.getLaunchIntentForPackage("air.com.ace2three.mobile.cash");
            if (launchIntent != null) {
                startActivity(launchIntent);
            } else {
                Toast.makeText(getActivity(), "There is no package available in android", Toast.LENGTH_LONG).show();
            }
        } else {
            LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            // GPS must be on. If it is off, the sheet offers "Turn gps on", which opens the system
            // location settings.
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The sheet appears only when both fine and coarse location are denied. Either
                // grant alone is enough to open AceToThree directly.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    showPermisssion("Allow", true);
                } else {
                    startActivity(new Intent(getActivity(), AceToThree.class));
                }
            } else {
                showPermisssion("Turn gps on",false);
            }
        }
        CleverTapEvents.aceClick(getActivity(), "profile");
    }




    /**
     * Builds the eligibility request: token, empty state and country code, device id, and fixed
     * resource, device type and app version values. The reply comes back through onMeResponse,
     * which picks the dialog to show. A JSONException is only logged, and the request is still
     * sent.
     */
    private void getWithdrawRequestAbleData() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", userToken);
            object.put("state", "");
            object.put("country_code", "");
            object.put("deviceID", Others.getDeviceId(MyApplication.getAppContext()));
            object.put("resource", "app");
            object.put("deviceType", "android");
            object.put("appVersion", "2.8.8");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userActivityPresenter.getMeData(object);

    }


    @Override
    public void showCancelWithdrawalDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_cancel_withdrwal);
        Button btnyes = dialog.findViewById(R.id.btnyes);
        Button btncance = dialog.findViewById(R.id.btn_cancel);
        TextView message = dialog.findViewById(R.id.message);

        message.setText("Are you sure you want to cancel your withdrawal for Rs. " + withdrawAmount + " ?");
        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes only when a connection exists. Offline, it stays open so the
                // user can retry after the error message.
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    dialog.dismiss();
                    userActivityPresenter.cancelWithdrawal(transectionId);
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }
            }
        });
        btncance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });

        dialog.show();

    }


    private void askForPermission(String permission, Integer requestCode) {
        // Requests the permission only when it is missing. Both branches make the same request
        // through the host activity, so the grant is delivered to the activity. When the
        // permission is already held, the call only logs.
        if (ContextCompat.checkSelfPermission(getActivity(), permission)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
            }
        } else {
            {
                Log.e("permisstion", ": ");
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Both avatar views are disabled until showAvatarDialog turns them back on. This stops
        // repeated taps from firing more getAvatars requests while one is pending.
        switch (v.getId()) {
            case R.id.user_avatar_icon:
                userAvatar.setEnabled(false);
                userAvatarIcon.setEnabled(false);
                userActivityPresenter.getAvatars();
                break;
            case R.id.user_avatar:
                userAvatar.setEnabled(false);
                userAvatarIcon.setEnabled(false);
                userActivityPresenter.getAvatars();
                break;
            case R.id.iv_editname:
                CleverTapEvents.editProfileClick(getActivity(), "My Account");
                startActivity(new Intent(getActivity(), UserDetailsActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

        }
    }

    @Override
    public void updateNameClickedResponce() {
        // Reloads the profile after a name change so the new name shows.
        userActivityPresenter.getUserProfile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three result paths. Code 1005 carries a file path from ImagePickerActivity. Code 124
        // carries a content URI from showGallery. Any other code is handled like 124, but only
        // when the result is OK and has a URI. All paths compress the image and call beginUpload.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            // ImagePickerActivity returns a file path string in the "data" extra. It is turned
            // into a file Uri so FileUtil.from can copy it the same way as a gallery URI.
            String selectedImage = data.getStringExtra("data");
            Log.e("URI", ": " + selectedImage);
            Uri uri = Uri.fromFile(new File(selectedImage));
            Log.e("File uri", ": " + uri);
            File file = null;

            try {
                file = FileUtil.from(getActivity(), uri);
                // Compression runs on the io scheduler, and the result is delivered on the main
                // thread, because beginUpload shows a dialog and touches views. Compression errors
                // are shown as an error message.
                new Compressor(getActivity())
                        .compressToFileAsFlowable(file)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file1) {
                                beginUpload(file1.toString());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                ShowMessages.showErrorMessage(throwable.getMessage(), getActivity());
                            }
                        });
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Matches the request code used by showGallery. The earlier 1005 block is separate, and
        // the else-if below skips 1005, so a 1005 result is handled only once.
        if (requestCode == 124) {
            if (resultCode == Activity.RESULT_OK) {
                Uri seltctedImage = data.getData();
                FilePath.getPath(getActivity(), seltctedImage);
                File file = null;

                try {
                    file = FileUtil.from(getActivity(), data.getData());
                    new Compressor(getActivity())
                            .compressToFileAsFlowable(file)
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
                                    showError(throwable.getMessage());
                                }
                            });
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode != 1005) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                Uri seltctedImage = data.getData();
                FilePath.getPath(getActivity(), seltctedImage);
                File file = null;

                try {
                    file = FileUtil.from(getActivity(), data.getData());
                    new Compressor(getActivity())
                            .compressToFileAsFlowable(file)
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
                                    showError(throwable.getMessage());
                                }
                            });
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Short toast for upload and compression errors.
     */
    public void showError(String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void beginUpload(String filePath) {
        // Progress shows first and is hidden either on the null-path early return or when the
        // transfer completes.
        showProgress();
        if (filePath == null) {
            showError("Could not find the filepath of the selected file");
            hideProgress();
            return;
        }
        file = new File(filePath);
        // The PAN path uses the stored username, "/PAN_" and a fresh random suffix. The other path
        // uses USERNAME, "/PAN_" and whatever suffix randomImageName already holds. The completion
        // handler rebuilds the PAN key from the same values.
        if (isPan) {
            randomImageName = KYC2.random();
            uploadWithTransferUtility(new File(filePath), PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getUsername() + "/" + "PAN_" + randomImageName);
        } else {
            uploadWithTransferUtility(new File(filePath), USERNAME + "/" + "PAN_" + randomImageName);
        }


    }


    @Override
    public void showAvatarDialog(List<String> avatars) {
        // The whole dialog is skipped when the fragment is detached. The avatar views then stay
        // disabled until the next profile click re-enables and disables them again.
        if (getActivity() != null) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.avatar_picker);
            Button btn_select = dialog.findViewById(R.id.btnSelectAvatar);
            btn_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateProfileImage();
                    dialog.dismiss();
                }
            });
            ultraViewpager = dialog.findViewById(R.id.avatar_viepager);

            ultraViewpager.initIndicator();
            // The indicator radius is 5dp converted to pixels; at a density of 2 it is 10px.
            ultraViewpager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(Color.parseColor("#2971a8"))
                    .setNormalColor(Color.parseColor("#f7f7f7"))
                    .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
            ultraViewpager.getIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            ultraViewpager.getIndicator().build();

            ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            // Each page takes half the pager's width, so neighbouring avatars show on both sides
            // of the centred one.
            ultraViewpager.setMultiScreen(0.5f);
            ultraViewpager.setAutoMeasureHeight(true);
            ultraViewpager.setPageTransformer(false, new UltraScaleTransformer());
            // A selected position of -1 means no avatar is highlighted until onAvatarClick
            // rebuilds the adapter with a real position.
            AvatarPickerPagerAdapter avatarPickerPagerAdapter = new AvatarPickerPagerAdapter(true, avatars, this, -1);
            ultraViewpager.setAdapter(avatarPickerPagerAdapter);
            dialog.show();
            // Re-enables the avatar views that onClick disabled, now that the avatar list has
            // arrived.
            userAvatar.setEnabled(true);
            userAvatarIcon.setEnabled(true);
        }
    }

    @Override
    public void onAvatarClick(String selectedImage, int position, List<String> avatarList) {
        selectedUserAvatar = selectedImage;
        if (ultraViewpager != null) {
            AvatarPickerPagerAdapter avatarPickerPagerAdapter = new AvatarPickerPagerAdapter(true, avatarList, this, position);
            ultraViewpager.setAdapter(avatarPickerPagerAdapter);
            ultraViewpager.setCurrentItem(position);
        }
    }

    @Override
    public void getupdateProfileImageResponce(JSONObject profileImageResponce) {
        userActivityPresenter.getUserProfile();
    }




    @Override
    public void setUserData(Me me) {
        // Keeps this Me for the withdraw card's listener and stops the pull-to-refresh spinner
        // before any view updates.
        this.me = me;
        profileRefresh.setRefreshing(false);

        if (getActivity() != null) {


            // The balance line shows total winnings, not deposits.
            tvWithdrawal.setText("Balance: " + getActivity().getResources().getString(R.string.Rs) + " " + me.getUserTotalWinnings());
            // Pending winnings take precedence over the withdrawal history. The banner shows an
            // underlined call to verify the PAN through Html.fromHtml, which replaces the plain
            // text set just above. Tapping it opens Withrawals.
            if (me.getUserWinningsPending() > 0) {
                withdrwaStatus.setVisibility(View.VISIBLE);
                withdrwaStatus.setTextColor(Color.parseColor("#E2B300"));
                withdrwaStatus.setBackgroundColor(Color.parseColor("#FFFBEA"));
                withdrwaStatus.setText("Your KYC is unverified. Verify now to withdraw");
                String pendingText = "Your winning of Rs." + me.getUserWinningsPending() + " is pending.<u>VERIFY PAN</u> to get it";
                withdrwaStatus.setText(Html.fromHtml(pendingText));
                withdrwaStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getActivity(), Withrawals.class);
                        getActivity().startActivity(i);
                        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                    }
                });


            } else {

                // The latest history entry's type picks the banner: "withdraw-request" in grey,
                // "withdraw-processing" in amber, "withdraw" in green, and "withdraw-cancelled"
                // hidden. Any other type leaves the banner as it was.
                if (me.getUserWithdrawlHistory().getLatest() != null) {
                    if (me.getUserWithdrawlHistory().getLatest().getType().equals("withdraw-request")) {
                        withdrwaStatus.setTextColor(Color.parseColor("#181818"));
                        withdrwaStatus.setBackgroundColor(Color.parseColor("#F8F8F8"));
                        withdrwaStatus.setVisibility(View.VISIBLE);
                        withdrwaStatus.setText(me.getUserWithdrawlHistory().getLatest().getDescription());
                    } else if (me.getUserWithdrawlHistory().getLatest().getType().equals("withdraw-processing")) {
                        withdrwaStatus.setTextColor(Color.parseColor("#E2B300"));
                        withdrwaStatus.setBackgroundColor(Color.parseColor("#FFFBEA"));
                        withdrwaStatus.setVisibility(View.VISIBLE);
                        withdrwaStatus.setText(me.getUserWithdrawlHistory().getLatest().getDescription());
                    } else if (me.getUserWithdrawlHistory().getLatest().getType().equals("withdraw")) {
                        withdrwaStatus.setTextColor(Color.parseColor("#3AA829"));
                        withdrwaStatus.setBackgroundColor(Color.parseColor("#EAFFE7"));
                        withdrwaStatus.setVisibility(View.VISIBLE);
                        withdrwaStatus.setText(me.getUserWithdrawlHistory().getLatest().getDescription());
                    } else if (me.getUserWithdrawlHistory().getLatest().getType().equals("withdraw-cancelled")) {
                        withdrwaStatus.setVisibility(View.GONE);
                        withdrwaStatus.setTextColor(Color.parseColor("#E96868"));
                        withdrwaStatus.setBackgroundColor(Color.parseColor("#FFEFEF"));
                    }

                    try {

                        // If updateOverAllKycStatus has already marked KYC "Unverified", this
                        // replaces the history banner with the red verify prompt. If the hint was
                        // never set, getHint returns null and the catch leaves the banner
                        // unchanged.
                        if (btnKyc.getHint().toString().equalsIgnoreCase("Unverified")) {
                            withdrwaStatus.setText("Your KYC is unverified. Verify now to withdraw");
                            withdrwaStatus.setTextColor(Color.parseColor("#E96868"));
                            withdrwaStatus.setBackgroundColor(Color.parseColor("#FFEFEF"));
                            withdrwaStatus.setVisibility(View.VISIBLE);
                        }

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }


                } else {

                    withdrwaStatus.setVisibility(View.GONE);
                    try {
                        if (btnKyc.getHint().toString().equalsIgnoreCase("Unverified")) {
                            withdrwaStatus.setText("Your KYC is unverified. Verify now to withdraw");
                            withdrwaStatus.setTextColor(Color.parseColor("#E96868"));
                            withdrwaStatus.setBackgroundColor(Color.parseColor("#FFEFEF"));
                            withdrwaStatus.setVisibility(View.VISIBLE);
                        }

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }

            userName.setText(me.getName());

            try {
                if (me.getName() != null) {
                    // The first word of the name becomes the header and MainActivity's team name.
                    // A name made only of spaces splits into an empty array, and the index error
                    // that follows is caught.
                    String[] userNAme = me.getName().split(" ");
                    head_user_name.setText(userNAme[0]);
                    ((MainActivity) getActivity()).setUserTeamName(userNAme[0]);

                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();

            }


            userEmail.setText(me.getEmail());
            // A mobile stored as the text "null" shows the masked placeholder instead.
            if (!me.getMobile().equals("null")) {
                userMobile.setText(me.getMobile());
            } else {
                userMobile.setText("*** *** ****");
            }

            if (me.getAvatar() == null || !me.getAvatar().isEmpty()) {
                Picasso.with(getActivity()).load(me.getAvatar()).into(userAvatar);
                ((MainActivity) getActivity()).setUserAvatar(me.getAvatar());
            }
        }

        // The listener is replaced on every setUserData, but it reads the me field at click time.
        withdraCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The analytics flag is "NO" when winnings reach the withdraw limit while
                    // total deposit is below minDeposit, and "YES" otherwise. For example,
                    // winnings 300, limit 200, deposit 20 and minDeposit 50 give "NO". If history
                    // or numbers are missing, the exception path logs type "null", flag "NO" and
                    // amount "0".
                    if (Float.parseFloat(me.getUserTotalWinnings()) >= Float.parseFloat(me.getWithdrawalAccess().getWithdrawLimit()) && me.getUserTotalDeposit() < Float.valueOf(me.getWithdrawalAccess().getMinDeposit())) {
                        CleverTapEvents.withdrawCardClick(getActivity(), me.getUserWithdrawlHistory().getLatest().getType(), me.getUserTotalWinnings(), me.getUserTotalWinnings(), String.valueOf(me.getUserWinningsPending()), me.getKyc().getTdsStatus(), "NO", me.getUserWithdrawlHistory().getLatest().getAmount());
                    } else {
                        CleverTapEvents.withdrawCardClick(getActivity(), me.getUserWithdrawlHistory().getLatest().getType(), me.getUserTotalWinnings(), me.getUserTotalWinnings(), String.valueOf(me.getUserWinningsPending()), me.getKyc().getTdsStatus(), "YES", me.getUserWithdrawlHistory().getLatest().getAmount());
                    }
                } catch (Exception e) {
                    CleverTapEvents.withdrawCardClick(getActivity(), "null", me.getUserTotalWinnings(), me.getUserTotalWinnings(), String.valueOf(me.getUserWinningsPending()), me.getKyc() != null ? me.getKyc().getTdsStatus() : null, "NO", "0");
                }


                // Navigation depends only on KYC. A missing kyc object, a null status or any
                // status other than "approved" opens AutoKyc, and "approved" opens Withrawals.
                if (me.getKyc() == null) {
                    Intent i = new Intent(getActivity(), AutoKyc.class);
                    getActivity().startActivity(i);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                } else if (me.getKyc().getKycStatus() == null) {
                    Intent i = new Intent(getActivity(), AutoKyc.class);
                    getActivity().startActivity(i);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else if (me.getKyc().getKycStatus().equals("approved")) {
                    Intent i = new Intent(getActivity(), Withrawals.class);
                    Objects.requireNonNull(getActivity()).startActivity(i);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    Intent i = new Intent(getActivity(), AutoKyc.class);
                    getActivity().startActivity(i);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }

            }
        });

    }

    @Override
    public void setUserStat(MeData meData) {
        // Winnings are parsed as a double. Zero or less shows "--", and otherwise the rupee sign
        // and two decimals: "1234.5" becomes "₹ 1234.50". A non-numeric value throws here before
        // the counters update.
        profileRefresh.setRefreshing(false);
        double amount = Double.parseDouble(meData.getMeStats().getMeWinnings());
        DecimalFormat formatter = new DecimalFormat("0.00");
        formatter.setMaximumFractionDigits(2);
        if (amount <= 0) {
            totalWinnings.setText("--");
        } else {
            totalWinnings.setText("\u20B9 " + formatter.format(amount).toString());
        }
        int seriesJOined = Integer.parseInt(meData.getMeStats().getMeSeriesJoined());
        // Each counter animates from 0 to its parsed value over 2000 ms. The same parsed values
        // are sent to analytics.
        meSeriesJoined.setAnimationDuration(2000).countAnimation(0, seriesJOined);
        totalContest.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(meData.getMeStats().getMeContests()));
        totalTeams.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(meData.getMeStats().getMeEntries()));
        totalWins.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(meData.getMeStats().getMeWins()));

        CleverTapEvents.pushUSerStat(Integer.parseInt(meData.getMeStats().getMeContests()), Integer.parseInt(meData.getMeStats().getMeSeriesJoined()), Integer.parseInt(meData.getMeStats().getMeEntries()),

                Integer.parseInt(meData.getMeStats().getMeWins()));



        // Replacing the adapter removes the shimmer placeholder that init installed.
        LastPerformanceAdpater lastPerformanceAdpater = new LastPerformanceAdpater(getActivity(), meData.getMeStats().getMePreviousMatches());
        shimmerRecyclerView.setAdapter(lastPerformanceAdpater);


        // An empty previous-matches list shows the empty view with its illustration and text. A
        // non-empty one hides it.
        if(meData.getMeStats().getMePreviousMatches().size()>0){
            empty_view.setVisibility(View.GONE);
        }
        else {
            empty_view.setVisibility(View.VISIBLE);
            emptyImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.past_permorce));
            heading.setText("Keep Checking this section");
           subheading.setText("No track your performance in matches.");
        }





    }


    @Override
    public void onEditProfile(View view) {
        // Without storage permission, it only requests the permission, on Android M and above, and
        // the gallery is not opened. The user has to tap again after granting.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                askForPermission(Manifest.permission.READ_EXTERNAL_STORAGE, READ_EXST);
            }

        } else {
            showGallery(getActivity());

        }
    }


    /**
     * Same permission gate as onEditProfile, then opens ImagePickerActivity from the host activity
     * with code 1005. The host activity receives that result, not this fragment directly.
     */
    public void onPanVerify(View view) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                askForPermission(Manifest.permission.READ_EXTERNAL_STORAGE, READ_EXST);
            }
        } else {
            Intent i = new Intent(getActivity(), ImagePickerActivity.class);
            getActivity().startActivityForResult(i, 1005);
        }
    }


    /**
     * On KitKat and above it uses the document picker, limited to openable local files. On older
     * versions it uses GET_CONTENT. Code 124 is the code onActivityResult handles for gallery
     * picks.
     */
    public static void showGallery(Activity activity) {
        Intent mIntent = new Intent();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            mIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            mIntent.addCategory(Intent.CATEGORY_OPENABLE);
            mIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        } else {
            mIntent.setAction(Intent.ACTION_GET_CONTENT);
        }
        mIntent.setType("image/*");
        activity.startActivityForResult(mIntent, 124);
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public UserProfileFragment() {
    }

    @Override
    public void onRefresh() {
        userActivityPresenter.getUserProfile();
        userActivityPresenter.getUserData();
        userActivityPresenter.getPanCardStatus();
        userActivityPresenter.getNewFeature();

    }


    @Override
    public void showProgress() {
        // Both progress methods skip the call when initializeDialog has not run, so presenter
        // callbacks that arrive early cannot fail here.
        if (progressdialog != null) {
            progressdialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progressdialog != null) {
            progressdialog.dismiss();
        }
    }

    /**
     * Both of these view callbacks are empty, so presenter calls to them have no effect on this
     * screen.
     */
    @Override
    public void navigateToActivity(Intent intent) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void updateProfileImage() {
        JSONObject profileImageRequestObject = new JSONObject();
        try {
            // A null selection shows "Please Select Avatar". An empty string sends nothing. A
            // non-empty value is posted with the token through a newly created presenter, whose
            // reply arrives in getupdateProfileImageResponce.
            if (selectedUserAvatar == null) {
                ShowMessages.showErrorMessage("Please Select Avatar", getActivity());
            } else {
                if (selectedUserAvatar.length() > 0) {
                    profileImageRequestObject.put("token", userToken);
                    profileImageRequestObject.put("image", selectedUserAvatar);
                    userActivityPresenter = new UserActivityPresenter(getActivity(), this);
                    userActivityPresenter.uploadProfileImage(profileImageRequestObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeResponse(JSONObject onMeResponse) {

        try {
            // On an errors array, only the last message is kept. Only "token validation error", in
            // any case, triggers token handling through the attached activity; other errors are
            // only logged.
            if (onMeResponse.has("errors")) {
                String message = null;
                JSONArray errors = new JSONArray(onMeResponse.getString("errors"));

                for (int i = 0; i < errors.length(); i++) {
                    JSONObject object = errors.getJSONObject(i);
                    message = object.getString("message");
                    Log.i("ME_CALL_MES", message);
                }
                if (message != null) {
                    if (message.equalsIgnoreCase("token validation error")) {
                        Others.onTokenError(activity);
                    }
                }
            } else {
                // getString followed by new JSONObject accepts "data" and "me" whether they arrive
                // as nested objects or as JSON text.
                JSONObject mainData = new JSONObject(new JSONObject(onMeResponse.getString("data")).toString());
                JSONObject meDatanew = new JSONObject(mainData.getString("me"));
                USERNAME = meDatanew.getString("username");
                withdrawalAccess = meDatanew.getJSONObject("withdrawalAccess");
                // getInt truncates a fractional limit: 200.5 becomes 200.
                mimWithdrawAmount = withdrawalAccess.getInt("withdrawLimit");
                kycobj = meDatanew.getJSONObject("kyc");
                // If withdrawal is enabled and KYC is approved, the amount dialog opens.
                // Otherwise, winnings below 250 show the minimum-amount message, and anything else
                // opens the reject dialog with the missing steps. For example, KYC pending with
                // winnings 300 opens the reject dialog.
                if (withdrawalAccess.getBoolean("enableWithdrawal") && kycobj.getString("kycStatus").equals("approved")) {
                    showWithdrawalDialog();
                } else if (Float.parseFloat(meDatanew.getString("userTotalWinnings")) < 250) {
                    ShowMessages.showErrorMessage("Minimum Withdrawal Amount is Rs 250. Play & Win more!", getActivity());
                } else {
                    showWithdrawalRejectDialog();
                }
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }

    }

    public void showWithdrawalDialog() {
        if (getActivity() != null) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_withdrawal);
            Button btn_bank = dialog.findViewById(R.id.btn_bank);
            Button btn_paytm = dialog.findViewById(R.id.btn_paytm);
            final EditText withdrawal_amount = dialog.findViewById(R.id.et_withdrawal_amount);
            // Input is limited to six characters, so the largest plain integer is 999999. The same
            // filter is set again two lines below.
            withdrawal_amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            final TextView error_text = dialog.findViewById(R.id.error_text);
            TextView tv_minWithAmount = dialog.findViewById(R.id.tv_minWithAmount);
            tv_minWithAmount.setText("Minimum withdraw amount : Rs " + mimWithdrawAmount);
            withdrawal_amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            btn_bank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CheckNetwork.isInternetAvailable(getActivity())) {
                        if (withdrawal_amount.getText().length() == 0) {
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            error_text.setVisibility(View.VISIBLE);
                            error_text.setText("Please enter amount");
                        } else if (Float.parseFloat(withdrawal_amount.getText().toString()) == 0 || Float.parseFloat(withdrawal_amount.getText().toString()) < mimWithdrawAmount) {
                            error_text.setVisibility(View.VISIBLE);
                            error_text.setText("Minimum withdrawal amount is " + mimWithdrawAmount + " rs.");
                        } else {
                            dialog.dismiss();
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            // Sends the stored user id, the parsed amount and "BANK" as the
                            // channel. The dialog is dismissed before the request, so failures
                            // must be reported by the presenter's callbacks.
                            userActivityPresenter.payTmWitdrawal(PreferenceManager.getFanFightManager().getString("userID", ""), Float.parseFloat(withdrawal_amount.getText().toString()), "BANK");
                        }
                    } else {
                        error_text.setVisibility(View.VISIBLE);
                        error_text.setText("No internet connection detected.");
                    }
                }
            });
            btn_paytm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckNetwork.isInternetAvailable(getActivity())) {
                        if (withdrawal_amount.getText().length() == 0) {
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            error_text.setVisibility(View.VISIBLE);
                            error_text.setText("Please enter amount");
                        } else if (Float.parseFloat(withdrawal_amount.getText().toString()) == 0 || Float.parseFloat(withdrawal_amount.getText().toString()) < mimWithdrawAmount) {
                            error_text.setVisibility(View.VISIBLE);
                            error_text.setText("Minimum withdrawal amount is " + mimWithdrawAmount + " rs.");
                        } else {
                            dialog.dismiss();
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            // Same checks as the bank button. The only difference is the channel
                            // string passed to payTmWitdrawal.
                            userActivityPresenter.payTmWitdrawal(PreferenceManager.getFanFightManager().getString("userID", ""), Float.parseFloat(withdrawal_amount.getText().toString()), "PAYTM");
                        }
                    } else {
                        error_text.setVisibility(View.VISIBLE);
                        error_text.setText("No internet connection detected.");
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void setWithDrawalStatus(String withDrawalStatus, String amount, String transectionID) {
        if (getActivity() != null) {
            String versionName = getActivity().getPackageName();
            if (versionName.equals("fight.fan.com.fanfight")) {
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    Log.d("WITHDRAW_STATUS", withDrawalStatus);
                    btnWithdraw.setText(withDrawalStatus);
                    // The minus sign is stripped, so "-500" becomes "500". String.valueOf turns a
                    // null amount into the text "null" instead of throwing.
                    withdrawAmount = String.valueOf(amount).replaceAll("-", "");
                    transectionId = transectionID;
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }
            } else {
                // Other packages always get "WITHDRAW", but their click goes to the lite-app
                // dialog anyway.
                btnWithdraw.setText("WITHDRAW");
            }
        }
    }

    private void showWithdrawalRejectDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_withdrawal_reject);
        ImageView iv_addmoney_status = dialog.findViewById(R.id.iv_addmoney_status);
        ImageView iv_cash_amount = dialog.findViewById(R.id.iv_cash_amount);
        Button addMoney_popup_button = dialog.findViewById(R.id.addMoney_popup_button);
        ImageView iv_kyc_status = dialog.findViewById(R.id.iv_kyc_status);
        ImageView iv_kyc = dialog.findViewById(R.id.iv_kyc);
        Button do_kyc = dialog.findViewById(R.id.do_kyc);
        tv_info_money = dialog.findViewById(R.id.tv_info_money);
        tv_info_kyc = dialog.findViewById(R.id.tv_info_kyc);
        TextView tv_addcash = dialog.findViewById(R.id.tv_addcash);
        TextView textView_money_add_info = dialog.findViewById(R.id.textView_money_add_info);
        final RelativeLayout addcash_layout = dialog.findViewById(R.id.addcash_layout);
        try {
            // The amount to add is minDeposit minus totalDeposit, raised to at least 10. For
            // example, 50 − 45 = 5 becomes 10, while 50 − 20 = 30 is shown as "30.0" because it is
            // a float.
            moneyneedtoADD = Float.parseFloat(withdrawalAccess.getString("minDeposit")) - Float.parseFloat(withdrawalAccess.getString("totalDeposit"));

            if (moneyneedtoADD < 10) {
                moneyneedtoADD = 10;
                textView_money_add_info.setText("To withdraw cash, please add minimum Rs 10 in wallet. Total deposited amount should be minimum Rs 50.");
                tv_addcash.setText("Add Min Rs. 10");
            } else {
                textView_money_add_info.setText("To withdraw cash, please add minimum Rs " + String.valueOf(moneyneedtoADD) + " in wallet. Total deposited amount should be minimum Rs 50.");
                tv_addcash.setText("Add Min Rs. " + String.valueOf(moneyneedtoADD));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            // Approved KYC hides the KYC button and shows a green check. Otherwise, kyc2 true
            // means the button reads Processing and is disabled with an amber icon. kyc2 false, or
            // a JSON null (which getString reports as "null"), leaves the button enabled with an
            // error icon.
            if (kycobj.getString("kycStatus").equals("approved")) {
                do_kyc.setEnabled(false);
                do_kyc.setVisibility(View.GONE);
                iv_kyc_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_greenchecked));
            } else {
                if (!kycobj.getString("kyc2").equals("null")) {
                    if (kycobj.getBoolean("kyc2")) {
                        do_kyc.setEnabled(false);
                        do_kyc.setText(" Processing ");
                        iv_kyc_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_processing_kyc));
                        iv_kyc_status.setColorFilter(Color.parseColor("#F9B344"));
                    } else {
                        do_kyc.setEnabled(true);
                        iv_kyc_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_error_icon));
                    }
                } else {
                    do_kyc.setEnabled(true);
                    iv_kyc_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_error_icon));
                }

            }

            // When withdrawal is already enabled, the add-cash row and button are hidden.
            // Otherwise the button shows the amount computed above, for example "ADD  ₹ 30.0".
            if (withdrawalAccess.getBoolean("enableWithdrawal")) {
                addcash_layout.setVisibility(View.GONE);
                addMoney_popup_button.setEnabled(false);
                addMoney_popup_button.setVisibility(View.GONE);
                iv_addmoney_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_greenchecked));
            } else {
                iv_addmoney_status.setImageDrawable(getResources().getDrawable(R.drawable.ic_error_icon));
                addMoney_popup_button.setEnabled(true);
                addMoney_popup_button.setText("ADD  ₹ " + String.valueOf(moneyneedtoADD));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        iv_cash_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info icons only reveal their explanation panels. Nothing hides them again
                // while the dialog is open.
                tv_info_money.setVisibility(View.VISIBLE);
            }
        });

        iv_kyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_info_kyc.setVisibility(View.VISIBLE);
            }
        });

        do_kyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), AutoKyc.class));
            }
        });

        addMoney_popup_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getActivity())) {

                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("device_id", Others.getDeviceId(getActivity()));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("device_name", Others.getDeviceName(getActivity()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    BranchClass.getInstance().trackEvent(getContext(), "add_cash_wallet", eventValue);

                    // The add-money request is stored in preferences with the computed amount, the
                    // "wallet" activity name and empty team and pool ids, along with
                    // last_added_amount, before BetalningList opens.
                    addMoneyDetails.setAmount(String.valueOf(moneyneedtoADD));
                    addMoneyDetails.setActivityName("wallet");
                    addMoneyDetails.setTeamID("");
                    addMoneyDetails.setPoolID("");
                    addMoneyDetails.setPoolMatchFeedID("");

                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();
                    PreferenceManager.getFanFightManager().addString("last_added_amount", String.valueOf(moneyneedtoADD)).save();
                    dialog.dismiss();
                    Intent intent = new Intent(getActivity(), BetalningList.class);
                    getActivity().startActivity(intent);

                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }
            }
        });
        dialog.show();
    }

    //This is to store the reference to the Activity
    @Override
    public void onAttach(Activity a) {
        // Keeps the activity for dialogs and token handling. This is the Activity overload of
        // onAttach.
        super.onAttach(a);
        this.activity = a;
    }


    //showing pan status on profile
    @Override
    public void showPanStatus(String status, Kyc kycStatus) {
        // "approved" greys the label and shows the tick, unless the KYC status is "processing", in
        // which case the label turns amber and the tick is hidden. "upload" takes its colours from
        // the TDS status. "pending" and "not approved" leave the views as they are.
        if (status != null) {
            if (status.equals("approved")) {
                tvKycOver.setTextColor(Color.parseColor("#A7A7A7"));
                kycOverTick.setVisibility(View.VISIBLE);
                kycOverDoubleArrow.setTextColor(Color.parseColor("#A7A7A7"));
                if (kycStatus.getKycStatus().equals("processing")) {
                    tvKycOver.setTextColor(getActivity().getResources().getColor(R.color.new_amber));
                    kycOverTick.setVisibility(View.GONE);

                }
            } else if (status.equals("pending")) {
            } else if (status.equals("upload")) {
                if (kycStatus.getTdsStatus() != null) {
                    if (kycStatus.getTdsStatus().equals("false")) {
                        tvKycOver.setTextColor(Color.parseColor("#A7A7A7"));
                        kycOverTick.setVisibility(View.GONE);
                        kycOverDoubleArrow.setTextColor(Color.parseColor("#A7A7A7"));
                    } else if (kycStatus.getTdsStatus().equals("false") && kycStatus.getKycStatus().equalsIgnoreCase("Processing")) {
                        tvKycOver.setTextColor(getActivity().getResources().getColor(R.color.new_amber));
                        kycOverTick.setVisibility(View.GONE);
                        kycOverDoubleArrow.setTextColor(getActivity().getResources().getColor(R.color.new_amber));
                    } else if (kycStatus.getTdsStatus().equals("true") && kycStatus.getKycStatus().equalsIgnoreCase("Processing")) {
                        tvKycOver.setTextColor(getActivity().getResources().getColor(R.color.new_amber));
                        kycOverTick.setVisibility(View.GONE);
                        kycOverDoubleArrow.setTextColor(getActivity().getResources().getColor(R.color.new_amber));
                    } else if (kycStatus.getTdsStatus().equals("true")) {
                        tvKycOver.setTextColor(getActivity().getResources().getColor(R.color.new_green));
                        kycOverTick.setVisibility(View.VISIBLE);
                        kycOverDoubleArrow.setTextColor(getActivity().getResources().getColor(R.color.new_green));
                    }
                }
            } else if (status.equals("not approved")) {
            }
        }
    }

    @Override
    public void hidePanStatus() {
        // Closes the keyboard before dismissing, so it does not stay open over the profile.
        if (panDialog != null) {
            Others.hideKeyboard(getActivity());
            panDialog.dismiss();
        }
    }

    @Override
    public void onTdsProcessing(Kyc kycStatus) {
        // A null or "false" TDS status is shown in grey without a tick. "true" with a Processing
        // KYC status is amber. Any other "true" is green with a tick.
        if (kycStatus.getTdsStatus() == null) {
            tvKycOver.setTextColor(Color.parseColor("#A7A7A7"));
            kycOverTick.setVisibility(View.GONE);
            kycOverDoubleArrow.setTextColor(Color.parseColor("#A7A7A7"));
        } else if (kycStatus.getTdsStatus().equals("false")) {
            tvKycOver.setTextColor(Color.parseColor("#A7A7A7"));
            kycOverTick.setVisibility(View.GONE);
            kycOverDoubleArrow.setTextColor(Color.parseColor("#A7A7A7"));
        } else if (kycStatus.getTdsStatus().equals("false") && kycStatus.getKycStatus().equalsIgnoreCase("Processing")) {
            tvKycOver.setTextColor(getActivity().getResources().getColor(R.color.new_amber));
            kycOverTick.setVisibility(View.GONE);
            kycOverDoubleArrow.setTextColor(getActivity().getResources().getColor(R.color.new_amber));
        } else if (kycStatus.getTdsStatus().equals("true") && kycStatus.getKycStatus().equalsIgnoreCase("Processing")) {
            tvKycOver.setTextColor(getActivity().getResources().getColor(R.color.new_amber));
            kycOverTick.setVisibility(View.GONE);
            kycOverDoubleArrow.setTextColor(getActivity().getResources().getColor(R.color.new_amber));
        } else if (kycStatus.getTdsStatus().equals("true")) {
            tvKycOver.setTextColor(getActivity().getResources().getColor(R.color.new_green));
            kycOverTick.setVisibility(View.VISIBLE);
            kycOverDoubleArrow.setTextColor(getActivity().getResources().getColor(R.color.new_green));
        }
    }

    @Override
    public void onTdsNotRequired() {
    }


    @Override
    public void onKyc1NotCompleted() {
    }

    @Override
    public void onTdsApproved(Kyc kycStatus) {
        // Green label, tick and arrow mark TDS as approved.
        tvKycOver.setTextColor(getActivity().getResources().getColor(R.color.new_green));
        kycOverTick.setVisibility(View.VISIBLE);
        kycOverDoubleArrow.setTextColor(getActivity().getResources().getColor(R.color.new_green));
    }

    @Override
    public void updateOverAllKycStatus(String kyC2Status) {

        try {
            if (kyC2Status != null) {
                if (kyC2Status.equalsIgnoreCase("Processing")) {
                    // Processing: the banner is configured and then hidden, so it ends hidden
                    // while the button turns amber.
                    btnKyc.setHint("Processing");
                    withdrwaStatus.setText("Your KYC is unverified. Verify now to withdraw");
                    withdrwaStatus.setBackgroundColor(Color.parseColor("#FFEFEF"));
                    withdrwaStatus.setTextColor(Color.parseColor("#E96868"));
                    withdrwaStatus.setVisibility(View.VISIBLE);
                    withdrwaStatus.setVisibility(View.GONE);
                    tvkyc.setText("KYC");
                    kcyImage.setVisibility(View.VISIBLE);
                    kcyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_kyc));
                    btnKyc.setBackground(getResources().getDrawable(R.drawable.kyc_amber_solid));


                } else if (kyC2Status.equalsIgnoreCase("rejected")) {
                    // Rejected and unknown statuses show the red verify banner and set the hint
                    // "Unverified". Approved hides the banner and turns the button green.
                    withdrwaStatus.setText("Your KYC is unverified. Verify now to withdraw");
                    withdrwaStatus.setBackgroundColor(Color.parseColor("#FFEFEF"));
                    withdrwaStatus.setTextColor(Color.parseColor("#E96868"));
                    withdrwaStatus.setVisibility(View.VISIBLE);
                    btnKyc.setHint("Unverified");
                    kcyImage.setVisibility(View.VISIBLE);
                    kcyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_kyc));
                    btnKyc.setBackground(getResources().getDrawable(R.drawable.kyc_amber_solid));
                    tvkyc.setText("KYC");


                } else if (kyC2Status.equalsIgnoreCase("approved")) {
                    withdrwaStatus.setVisibility(View.GONE);
                    btnKyc.setHint("Verified");
                    kcyImage.setVisibility(View.VISIBLE);
                    tvkyc.setText("KYC");
                    kcyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_kyc));
                    btnKyc.setBackground(getResources().getDrawable(R.drawable.kyc_green_soild));
                    tvkyc.setTextColor(getActivity().getResources().getColor(R.color.white));

                } else {
                    withdrwaStatus.setText("Your KYC is unverified. Verify now to withdraw");
                    withdrwaStatus.setBackgroundColor(Color.parseColor("#FFEFEF"));
                    withdrwaStatus.setTextColor(Color.parseColor("#E96868"));
                    withdrwaStatus.setVisibility(View.VISIBLE);
                    btnKyc.setHint("Unverified");
                    kcyImage.setVisibility(View.VISIBLE);
                    kcyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_kyc));
                    tvkyc.setTextColor(getActivity().getResources().getColor(R.color.white));
                    btnKyc.setBackground(getResources().getDrawable(R.drawable.kyc_amber_solid));
                    tvkyc.setText("KYC");
                }

            } else {
                // A null status marks KYC unverified but leaves the banner untouched.
                btnKyc.setHint("Unverified");
                kcyImage.setVisibility(View.VISIBLE);
                kcyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_kyc));
                tvkyc.setTextColor(getActivity().getResources().getColor(R.color.white));
                btnKyc.setBackground(getResources().getDrawable(R.drawable.kyc_amber_solid));
                tvkyc.setText("KYC");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hidePanDialog() {
        // Dismisses only a showing dialog, so calling it twice or before showPanDialog does
        // nothing.
        if (panDialog != null && panDialog.isShowing()) {
            panDialog.dismiss();
        }
    }

    @Override
    public void showPanUploadError(String errorMessage) {

        // message is assigned in showPanDialog, so an error that arrives before the first PAN
        // dialog is dropped.
        if (message != null) {


            message.setText(errorMessage);

        }

    }


    @Override
    public void showPendingWinnings(Float userWinningsPending) {
        try {
            getActivity();
        } catch (NullPointerException e) {

        }

    }

    @Override
    public void hidePendingWinnings() {

    }


    @Override
    public void onNoKycSubmitted() {
    }


    // method for updating phone Kyc
    @Override
    public void updatePhoneStatus(String isPhoneVerified) {


        // Only "true", in any case, turns the phone row green. Any other value leaves the current
        // colours, so this never reverts a row to grey.
        if (isPhoneVerified != null) {
            if (isPhoneVerified.equalsIgnoreCase("true")) {
                if (getActivity() != null) {
                    tvKycPhone.setTextColor(getActivity().getResources().getColor(R.color.new_green));
                }
                kycPhoneTick.setVisibility(View.VISIBLE);
                kycPhoneDoubleArrow.setTextColor(Color.parseColor("#3aa829"));
            }
        }
    }

    @Override
    public void updateEmailStatus(String isEmailVerified) {
        // Same rule as the phone row. It uses getActivity without a null check.
        if (isEmailVerified != null) {
            if (isEmailVerified.equalsIgnoreCase("true")) {
                tvkycemail.setTextColor(getActivity().getResources().getColor(R.color.new_green));
                kycEmailTick.setVisibility(View.VISIBLE);
                kycEmialDoubleArrow.setTextColor(getActivity().getResources().getColor(R.color.new_green));
            }
        }

    }

    @Override
    public void updateIdStatus(String panStatus, String tds_order_status, String kyc2Status) {

        // If either the PAN flag or the TDS flag is "true", the row is green, or amber with no
        // tick when kyc2Status is "Processing". kyc2Status is dereferenced on those paths, so it
        // must not be null there. When both flags are null, the row shows the unselected colour.
        // The last branch runs only when both flags are non-null.
        if (panStatus == null && tds_order_status != null) {
            if (tds_order_status.equalsIgnoreCase("true")) {
                if (kyc2Status.equalsIgnoreCase("Processing")) {
                    tvKycOver.setTextColor(getActivity().getResources().getColor(R.color.new_amber));
                    kycOverTick.setVisibility(View.GONE);
                    kycOverDoubleArrow.setTextColor(getActivity().getResources().getColor(R.color.new_amber));
                } else {
                    tvKycOver.setTextColor(getActivity().getResources().getColor(R.color.new_green));
                    kycOverTick.setVisibility(View.VISIBLE);
                    kycOverDoubleArrow.setTextColor(getActivity().getResources().getColor(R.color.new_green));
                }


            }
        } else if (panStatus != null && tds_order_status == null) {
            if (panStatus.equalsIgnoreCase("true")) {
                if (kyc2Status.equalsIgnoreCase("Processing")) {
                    tvKycOver.setTextColor(getActivity().getResources().getColor(R.color.new_amber));
                    kycOverTick.setVisibility(View.GONE);
                    kycOverDoubleArrow.setTextColor(getActivity().getResources().getColor(R.color.new_amber));
                } else {
                    tvKycOver.setTextColor(getActivity().getResources().getColor(R.color.new_green));
                    kycOverTick.setVisibility(View.VISIBLE);
                    kycOverDoubleArrow.setTextColor(getActivity().getResources().getColor(R.color.new_green));
                }

            }
        } else if (panStatus == null && tds_order_status == null) {
            tvKycOver.setTextColor(getActivity().getResources().getColor(R.color.new_text_unselecte_color));
            kycOverTick.setVisibility(View.GONE);
            kycOverDoubleArrow.setTextColor(getActivity().getResources().getColor(R.color.new_text_unselecte_color));

        } else if (panStatus.equalsIgnoreCase("true") || tds_order_status.equalsIgnoreCase("true")) {
            if (kyc2Status.equalsIgnoreCase("Processing")) {
                tvKycOver.setTextColor(getActivity().getResources().getColor(R.color.new_amber));
                kycOverTick.setVisibility(View.GONE);
                kycOverDoubleArrow.setTextColor(getActivity().getResources().getColor(R.color.new_amber));
            } else {
                tvKycOver.setTextColor(getActivity().getResources().getColor(R.color.new_green));
                kycOverTick.setVisibility(View.VISIBLE);
                kycOverDoubleArrow.setTextColor(getActivity().getResources().getColor(R.color.new_green));
            }
        }

    }

    @Override
    public void updateBankStatus(String isBankVerifies) {

        // Only "true" turns the bank row green and shows its tick.
        if (isBankVerifies != null) {
            if (isBankVerifies.equalsIgnoreCase("true")) {
                tvKycBank.setTextColor(getActivity().getResources().getColor(R.color.new_green));
                kycBankTick.setVisibility(View.VISIBLE);
            }
        }


    }


    @Override
    public void setWithdrawTextSize(float size) {
        // TextView.setTextSize(float) takes scaled pixels (sp), not raw pixels.
        btnWithdraw.setTextSize(size);
    }


    @Override
    public void expandMyState(View view) {
        // The arrow turns to −90 degrees while collapsing and to 90 degrees while expanding.
        // Visibility at tap time decides which, so a tap during an animation may choose from an
        // in-between state.
        if (containerStateInfo.getVisibility() == View.VISIBLE) {
            stateArrow.setRotation(-90);
            collapse(containerStateInfo);
        } else {
            stateArrow.setRotation(90);
            expand(containerStateInfo);
        }
    }

    public void showPanDialog(String PanUrl) {
        // Builds a new dialog each call. The message field is repointed to it, and the date
        // listener and showPanUploadError write into whichever dialog was shown last. It cannot be
        // cancelled with back; it closes only through the close icon or hidePanDialog.
        panDialog = new Dialog(activity, R.style.Theme_Dialog);
        panDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        panDialog.setContentView(R.layout.dialog_pan_upload);
        panDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        panDialog.setCancelable(false);
        ImageView panImageProfile = (ImageView) panDialog.findViewById(R.id.pancard_image_new);
        pan_dob_editText = (EditText) panDialog.findViewById(R.id.pan_dob_editText);
        message = (TextView) panDialog.findViewById(R.id.message);
        final EditText aPanCard_editText = (EditText) panDialog.findViewById(R.id.APanCard_editText);
        ImageView close = (ImageView) panDialog.findViewById(R.id.close);
        Button pan_submmit_button = (Button) panDialog.findViewById(R.id.pan_submmit_button);

        Picasso.with(getActivity()).load(PanUrl).into(panImageProfile);

        pan_dob_editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens at the last date chosen and reports back through the date
                // listener, which checks the age before writing the field.
                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Others.hideKeyboard(getActivity());
                panDialog.dismiss();

            }
        });


        pan_submmit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks in order: PAN format, then a non-empty birth date, then connectivity.
                // Each failure turns the message red and shakes it for 700 ms.
                if (!UserProfileFragment.this.checkValidPan(aPanCard_editText.getText().toString())) {
                    message.setText("Please enter valid pan card number.");
                    message.setTextColor(Color.parseColor("#FF5F5F"));
                    YoYo.with(Techniques.Shake).duration(700).playOn(message);
                } else if (pan_dob_editText.getText().length() <= 0) {
                    message.setText("Please enter DOB.");
                    message.setTextColor(Color.parseColor("#FF5F5F"));
                    YoYo.with(Techniques.Shake).duration(700).playOn(message);
                } else {
                    message.setText("You have won more than 10,000 in a contest. As per government regulations you will have to get your PAN KYC approved for the amount to be unlocked and visible in your wallet");
                    message.setTextColor(Color.parseColor("#707070"));
                    if (CheckNetwork.isInternetAvailable(getActivity())) {
                        JSONObject profileImageRequestObject = new JSONObject();

                        try {
                            // Sends the token, the PAN number as typed, the birth date as
                            // "yyyy-MM-dd" and the uploaded image URL given to this dialog.
                            profileImageRequestObject.put("token", userToken);
                            profileImageRequestObject.put("panNumber", aPanCard_editText.getText().toString());
                            profileImageRequestObject.put("dob", pan_dob_editText.getText().toString());
                            profileImageRequestObject.put("panImage", PanUrl);
                            userActivityPresenter.uploadPanDetails(profileImageRequestObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        message.setText("No internet connection detected.");
                        message.setTextColor(Color.parseColor("#FF5F5F"));
                        YoYo.with(Techniques.Shake).duration(700).playOn(message);
                    }
                }
            }
        });


        panDialog.show();
    }


    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // myCalendar keeps the choice even when it is rejected, so reopening the picker shows
            // the rejected date.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);


            GregorianCalendar today = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            Calendar userAge = new GregorianCalendar();
            // userAge is today minus 18 years. A chosen date after it means the user is under 18.
            // For example, a birth date ten years ago fails, while one twenty years ago passes and
            // is written into the field.
            userAge.add(Calendar.YEAR, -18);
            if (userAge.before(today)) {
                if (message != null) {
                    message.setText("You're below 18 years of age! No fantasy for you, please play real sports");
                    message.setTextColor(Color.parseColor("#FF5F5F"));
                    YoYo.with(Techniques.Shake).duration(700).playOn(message);

                } else {
                    ShowMessages.showErrorMessage("You're below 18 years of age! No fantasy for you, please play real sports", getActivity());
                }

            } else {
                if (message != null) {
                    message.setText("You have won more than 10,000 in a contest. As per government regulations you will have to get your PAN KYC approved for the amount to be unlocked and visible in your wallet");
                    message.setTextColor(Color.parseColor("#707070"));

                }
                // updateLabel runs only for an accepted age, so the field never holds an underage
                // date.
                updateLabel();
            }
        }

    };


    /**
     * Writes the date as "yyyy-MM-dd" into the PAN field. calenderDate keeps a longer weekday,
     * time and zone form of the same instant.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);


        SimpleDateFormat sdf2 = new SimpleDateFormat("EEE MMM dd yyyy hh:mm:ss z", Locale.ENGLISH);
        calenderDate = sdf2.format(myCalendar.getTime());
        if (pan_dob_editText != null) {
            pan_dob_editText.setText(sdf.format(myCalendar.getTime()));
        }
    }

    public boolean checkValidPan(String number) {
        // matches() tests the whole string: five uppercase letters, four digits, one uppercase
        // letter. For example, "ABCDE1234F" passes, while lowercase letters or a surrounding space
        // fail.
        Pattern pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
        Matcher matcher = pattern.matcher(number);

        if (matcher.matches()) {
            Log.i("Matching", "Yes");
            return true;
        }


        return false;

    }


    public void initializeDialog() {
        // One loader dialog is reused by showProgress and hideProgress. ColorDrawable(0) makes its
        // window background fully transparent.
        progressdialog = new Dialog(getActivity(), R.style.Theme_Dialog);
        progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressdialog.setContentView(R.layout.dialog_loader);
        progressdialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public void showLiteAppWithdrawableDialog() {
        // It cannot be dismissed with back; only "Got it" closes it. The click is logged before
        // the dialog is shown.
        Dialog withdradialogcancel = new Dialog(activity, R.style.Theme_Dialog);
        withdradialogcancel.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CleverTapEvents.withdrawGotiT(getActivity());
        withdradialogcancel.setContentView(R.layout.dialog_lite_withdrable_dialog);
        withdradialogcancel.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        withdradialogcancel.setCancelable(false);
        Button btn_got_it = (Button) withdradialogcancel.findViewById(R.id.btn_got_it);
        btn_got_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdradialogcancel.dismiss();
            }
        });
        withdradialogcancel.show();
    }


    public void uploadWithTransferUtility(File file, String fileName) {
        Log.e("uploadWithTrUtility", ": " + fileName);

        // A new TransferUtility is built on every call around the Cognito-backed s3Client. It
        // takes its AWS configuration from the AWSMobileClient instance.
        transferUtility = TransferUtility.builder()
                .context(getActivity())
                .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                .s3Client(s3Client)
                .build();


        // Uploads to the app's bucket under the given key with public-read access, which is what
        // lets the plain https URLs built below load the image.
        TransferObserver uploadObserver =
                transferUtility.upload("fanfightapp", fileName,
                        file, CannedAccessControlList.PublicRead);


        uploadObserver.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED is handled. Other states, including failure, leave the progress
                // dialog open.
                if (TransferState.COMPLETED == state) {
                    hideProgress();
                    if (isPan) {
                        // The PAN URL is built from the stored username and the same random suffix
                        // used for the key. The URL and the key are both passed to verifyPan.
                        panUrl = "https://s3.ap-south-1.amazonaws.com/fanfightapp/" + PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getUsername() + "/" + "PAN_" + randomImageName;
                        userActivityPresenter.verifyPan(panUrl, PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getUsername() + "/" + "PAN_" + randomImageName);
                    } else {

                        // For avatars, the URL is built from USERNAME and the uploaded file's
                        // name. It is loaded into the avatar view, and then updateProfileImage
                        // posts selectedUserAvatar.
                        AvatarUrl = "https://s3.ap-south-1.amazonaws.com/fanfightapp/" + USERNAME + "/" + file.getName();
                        Picasso.with(getActivity()).load(AvatarUrl).into(userAvatar);


                        updateProfileImage();
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // The percentage uses float division: 512 of 2048 bytes gives 25. When bytesTotal
                // is 0, 0/0 casts to 0 instead of throwing.
                int percentage = (int) ((float) bytesCurrent / bytesTotal * 100);
                Log.d("YourActivity", "ID:" + id + " bytesCurrent: " + bytesCurrent
                        + " bytesTotal: " + bytesTotal + " " + percentage + "%");
            }

            @Override
            public void onError(int id, Exception ex) {
            }

        });

        uploadObserver.getState();

        // These logs run right after the upload starts, so they usually show the starting counts,
        // not the final ones.
        Log.d("YourActivity", "Bytes Transferrred: " + uploadObserver.getBytesTransferred());
        Log.d("YourActivity", "Bytes Total: " + uploadObserver.getBytesTotal());
    }

    public void credentialsProvider() {

        try {

            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    getActivity(),
                    getActivity().getResources().getString(R.string.poolid),
                    Regions.AP_SOUTH_1);
            setAmazonS3Client(credentialsProvider);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    public void setAmazonS3Client(
            CognitoCachingCredentialsProvider credentialsProvider) {
        // The client's region must match the region in the public URLs built after upload.
        s3Client = new AmazonS3Client(credentialsProvider);
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
    }

    public void expand(final View v) {
        // Measures the view's full height, then starts it at 1 pixel and grows it linearly. At the
        // end the height switches to WRAP_CONTENT, so later content changes still resize the view.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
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

        // Duration is the height in dp plus 500 ms. For example, 300px at density 2 gives 150 +
        // 500 = 650 ms.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density) + 500);
        v.startAnimation(a);
    }

    public static void collapse(final View v) {
        // Shrinks from the current measured height to 0, then sets GONE on the last frame.
        // expandMyState checks that visibility. Duration is the height in dp plus 100 ms: 300px at
        // density 2 gives 250 ms.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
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

        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density) + 100);
        v.startAnimation(a);
    }


    /**
     * Shows the installed versionName from the package manager. A missing package is only logged.
     */
    private void getAppVersion() {
        PackageManager pm = getActivity().getPackageManager();

        try {
            PackageInfo packageinfo;

            packageinfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String versionCode = packageinfo.versionName;
            tvVersion.setText(versionCode);
            Log.e("Version", ": " + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void showPermisssion(String btn_text,boolean isOpen) {
        // The label and action depend on isOpen. When true, the button hides the sheet and opens
        // AceToThree. When false, it hides the sheet and opens the location settings with request
        // code 1. In both cases the sheet then expands.
        btnAllow.setText(btn_text);
        if(isOpen){
            btnAllow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hidePermisssion();
                    startActivity(new Intent(getActivity(), AceToThree.class));
                }
            });
        }
        else {
            btnAllow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hidePermisssion();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent,1);
                }
            });
        }
        permissionBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void hidePermisssion() {
        // Safe before setupPermission has run. It makes the sheet hideable again before hiding it,
        // because hiding needs a hideable behaviour.
        if (permissionBottomSheetBehaviour != null) {
           permissionBottomSheetBehaviour.setHideable(true);
            permissionBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void setupPermission() {
        // Must run after inflation, because it reads the view field. The sheet starts hidden, and
        // its peek height is taken from whatever height it has been measured at so far.
        permissionSheet =view.findViewById(R.id.permission_sheet);
        permissionBottomSheetBehaviour = BottomSheetBehavior.from(permissionSheet);
        permissionBottomSheetBehaviour.setHideable(true);
        permissionBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
        permissionBottomSheetBehaviour.setPeekHeight(permissionSheet.getMeasuredHeight());
        permissionBottomSheetBehaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Each time the sheet is hidden it is made hideable again, so a later
                // hidePermisssion can always close it.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    permissionBottomSheetBehaviour.setHideable(true);
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

    }

    @Override
    public void enableLogin() {

    }

    public void onAddCash() {

    }
}
