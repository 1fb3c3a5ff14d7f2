/*
 * Runs the main post-login screen: a side drawer of account and offer links, a bottom tab bar that
 * swaps fragments into one container, and a header with title, avatar and inbox badge. onCreate
 * sets up the window and push registration, then defers init by 100 ms; init wires listeners,
 * creates MainActivityPresenter and fires its requests, whose callbacks (setUpTab, getMeResponce,
 * setCompletedRewardDetails and others) fill in the UI. onResume runs the Firestore update check,
 * applies one-shot intent extras and preference flags, and reselects a stored deep-link tab. The
 * update path runs showUpdateDialog, then downloadPdf, then DownloadNewVersion, then
 * OpenNewVersion. Static fields such as activity, bottomBarLayout and the two view interfaces hold
 * the latest instance's objects so static helpers and other screens can reach them.
 */
package fight.fan.com.fanfight.gameCenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.clevertap.android.sdk.CTInboxListener;
import com.clevertap.android.sdk.CTInboxStyleConfig;
import com.clevertap.android.sdk.CleverTapAPI;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.login.LoginManager;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.moos.navigation.BottomBarLayout;
import com.moos.navigation.BottomTabView;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.thefinestartist.finestwebview.FinestWebView;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.sdk.support.SupportActivity;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.ace_to_three.AceToThree;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.betalning.manage_payments.ManageBetalning;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.contactus.ContactUsActivity;
import fight.fan.com.fanfight.daily_rewards.DailyRewards;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeMatchesInterface;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListFragment;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListPresenter;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListPresenterInterface;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListViewInterface;
import fight.fan.com.fanfight.gameCenter.my_contest.MyContestFragment;
import fight.fan.com.fanfight.gameCenter.profile.ProfileDetails.UserDetailsActivity;
import fight.fan.com.fanfight.gameCenter.profile.UserActivityViewInterface;
import fight.fan.com.fanfight.gameCenter.profile.UserProfileFragment;
import fight.fan.com.fanfight.gameCenter.wallet.WalletFragment;
import fight.fan.com.fanfight.gift_voucher.GiftVoucher;
import fight.fan.com.fanfight.kyc.AutoKyc;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.network.FilePath;
import fight.fan.com.fanfight.network.FileUtil;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.series_leaderboard.SeriesLeaderboard;
import fight.fan.com.fanfight.splash_screen.SplaseActivity;
import fight.fan.com.fanfight.static_pages.WebViewForStaticPages;
import fight.fan.com.fanfight.utills.Bannerclicks;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.utills.BottomBar;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.NoInternetDialog;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.UserStateInfo;
import fight.fan.com.fanfight.utills.acetothree.SingleDeviceId;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.BottomNavigation;
import fight.fan.com.fanfight.web_services.model.CompletedReward;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GetBanners;
import fight.fan.com.fanfight.web_services.model.MeData;
import fight.fan.com.fanfight.web_services.model.SideDrawerBanners;
import fight.fan.com.fanfight.web_services.model.User;

import id.zelory.compressor.Compressor;

import io.branch.referral.Branch;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for several presenters at once, so many interface callbacks below are
 * implemented here even where their bodies are empty.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, MainActivityViewInterface, View.OnClickListener, MeMatchesInterface, MeInterface, ViewPager.OnPageChangeListener, InternetConnectivityListener, CTInboxListener {
    /**
     * Created in DownloadNewVersion.onPreExecute and dismissed in its onPostExecute, so it exists
     * only while a download task is running.
     */
    ProgressDialog progressDialog;
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    /**
     * Stays null until the delayed init runs, so any callback that uses it (for example
     * getMeResponce calling updateUserDetails) depends on init having run first.
     */
    public MainActivityPresenter mainActivityPresenter;
    /**
     * Static, so it is shared by every instance; the sport selection handlers call forceReferesh
     * on it, and init passes it to the UpcomingMatchListPresenter it builds.
     */
    public static UpcomingMatchListViewInterface upcomingMatchListPresenterInterface;
    UpcomingMatchListPresenterInterface upcomingMatchListPresenter;
    /**
     * getAllSharePreference reassigns this three times, so it ends up holding the SPORT_TYPE file.
     */
    SharedPreferences prefs;
    String sport_type;
    private static String TAG = MainActivity.class.getSimpleName();
    DatabaseReference myRef;
    /**
     * Installed versionName; getAppVersion stores it as is, while showUpdateDialog and
     * checkForVersionUpdate overwrite it with the "-lite" and "-main" suffixes stripped, so its
     * form depends on which of these ran last.
     */
    String version;
    /**
     * Static receiver for compressed image files: onActivityResult hands each compressed file path
     * to its beginUpload.
     */
    public static UserActivityViewInterface userActivityViewInterface;
    String userToken;
    /**
     * Static flag; while it is true the sport selection handlers ignore taps, so a refresh in
     * progress is not restarted.
     */
    public static boolean isRefreshing;
    String androidNewVersion;

    private ShimmerRecyclerView shimmerRecyclerBonus;
    /**
     * Gates the mandatory update dialog: DownloadNewVersion clears it while the APK downloads and
     * sets it again afterwards, so a mandatory dialog is not shown on top of a running download.
     */
    private boolean showMandateUpgrader = true;
    /**
     * Filled by getBonusPercentagesResponce; it is cleared first on each response, so repeated
     * responses replace the tiers instead of appending to them.
     */
    ArrayList<HashMap<String, String>> bonous_list = new ArrayList<>();

    TabAdapter adapter;
    CountDownTimer countDownTimer;
    private NoInternetDialog loader;
    private Dialog settingDialog;
    boolean doubleBackToExitPressedOnce = false;
    boolean showDeeplinkMsg = true;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's inflation interceptors see every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The tab views are rebuilt from scratch each time setTab or setUpTab runs.
     */
    private BottomTabView tab_home;
    private BottomTabView tab_myContest;
    private BottomTabView tab_wallet;
    private BottomTabView tab_profile;
    private BottomTabView tab_ace;

    public static int CURRENTPOS = 0;
    public static int currentPos = 0;
    /**
     * Set in onCreate, so it points at the most recently created instance; dialogs, banner clicks
     * and the blog web view use it as their context.
     */
    public static Activity activity;
    /**
     * Assigned only in init, which runs 100 ms after onCreate; until then it is null, and onResume
     * depends on that.
     */
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;


    /**
     * Bound to the same R.id.bottom_bar view that setTab and setUpTab cast to BottomBar and store
     * in the static bottomBarLayout.
     */
    @BindView(R.id.bottom_bar)
    BottomBarLayout bottomBar;

    /**
     * Static so that the static onTabChange can switch tabs; it stays null until setTab or
     * setUpTab builds the bar, which is why several callers check for null or catch
     * NullPointerException.
     */
    static BottomBar bottomBarLayout;
    LinearLayout selectSportLayout;
    /**
     * Taken from the intent extra "first_register"; getMeResponce shows the bonus popup when it is
     * "YES" and then sets it to "NO", so the popup appears once per activity instance.
     */
    String firstRegister = "";

    @BindView(R.id.menu)
    FrameLayout menu;

    /**
     * Overlay for the optional fifth tab; setUpTab shows it only when the navigation config asks
     * for the dynamic icon.
     */
    @BindView(R.id.iv_dynamic_view)
    LinearLayout ivDynamicView;

    @BindView(R.id.ivUserAvatar)
    CircularImageView ivUserAvatar;

    @BindView(R.id.cv_user_profile)
    ImageView cvUserProfile;

    @BindView(R.id.tvAppVersion)
    TextView tvAppVersion;

    @BindView(R.id.tvContactUs)
    TextView tvContactUs;

    @BindView(R.id.tvFAQ)
    TextView tvFAQ;

    @BindView(R.id.iv_dynamic_image)
    ImageView ivDynamicImage;
    @BindView(R.id.tv_dynamic_text)
    TextView tvDynamicText;

    @BindView(R.id.dummyimage)
    ImageView dummyimage;

    @BindView(R.id.tvEditProfile)
    TextView tvEditProfile;
    TextView tvProfileCompletion;

    @BindView(R.id.pb_profile)
    ProgressBar pbProfile;

    @BindView(R.id.tvUserName)
    TextView tvUserName;

    @BindView(R.id.ll_blog)
    LinearLayout ll_blog;

    @BindView(R.id.tvPointSystem)
    TextView tvPointSystem;

    @BindView(R.id.llProfile)
    LinearLayout llProfile;

    @BindView(R.id.llWallet)
    LinearLayout llWallet;

    @BindView(R.id.llLeaderBoard)
    LinearLayout llLeaderBoard;

    @BindView(R.id.llOffers)
    LinearLayout llGiftVoucher;

    @BindView(R.id.claim_layout)
    LinearLayout claimLayout;

    @BindView(R.id.daily_reward_layout)
    LinearLayout dailyRewardLayout;

    @BindView(R.id.tv_reward_completed)
    TextView tvCompletedRewardDetails;

    @BindView(R.id.tv_click_to_claim)
    TextView tvClickToClaim;

    @BindView(R.id.llRefer)
    LinearLayout llRefer;

    @BindView(R.id.notificationCount_Text)
    TextView notificationCountText;

    @BindView(R.id.ivLogo)
    ImageView imageViewLogo;

    @BindView(R.id.app_bar_tittle)
    TextView app_bar_tittle;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.boo)
    CardView boo;

    @BindView(R.id.header)
    FrameLayout header;

    /**
     * ButterKnife binds this, and onCreate assigns it again by id; inside setUpTab the parameter
     * of the same name shadows it.
     */
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.iv_close)
    ImageView ivClose;


    @BindView(R.id.llDailyReward)
    LinearLayout llDailyReward;

    @BindView(R.id.llOfferBanner)
    ImageView llOfferBanner;

    @BindView(R.id.ivAdvertiseBanner)
    ImageView ivAdvertiseBanner;

    static BottomNavigationView bottomNavigationView;
    private FirebaseFirestore db_fire_store;
    /**
     * Holds the latest update dialog: checkForUpdate checks isShowing on it so dialogs do not
     * stack, and onPause dismisses it.
     */
    private Dialog dialog;
    String file_url;
    Button update_app_button;
    /**
     * Shared by the new-version popup and the maintenance dialog, so creating one replaces the
     * reference to the other; the maintenance listener dismisses whichever one is showing.
     */
    AlertDialog alertDialog;
    /**
     * Read as a Boolean from the realtime database, so it is null when the key is absent; the
     * listener uses Boolean.TRUE.equals so null counts as not down.
     */
    Boolean ServerStatus;


    private LinearLayout notificationCount_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be added before setStatusBarColor, or the colour
        // has no effect.
        window.setStatusBarColor(Color.parseColor("#256F1B"));
        // Assigned before the layout is set, so anything that reads the static activity during
        // inflation already sees this instance.
        activity = this;
        super.setContentView(R.layout.activity_main);
        // Binding has to follow setContentView; any earlier and ButterKnife would find no views
        // for the annotated fields.
        ButterKnife.bind(this);

        // Clears the stored payment result and resets the remembered fragment index to 0 whenever
        // the activity is created.
        PreferenceManager.getFanFightManager().addString("payment_success", null).save();
        PreferenceManager.getFanFightManager().addInt("selected_fragment", 0).save();
        bottomNavigation = findViewById(R.id.bottom_navigation);

        // Registers the current FCM token with the shared CleverTap instance so push messages can
        // reach this device.
        String clevertapId = FirebaseInstanceId.getInstance().getToken();
        MyApplication.clevertapDefaultInstance.pushFcmRegistrationId(clevertapId, true);

        CleverTapAPI.getDefaultInstance(getApplicationContext());
        // Creates the notification channel group and the channel on the application context; the
        // channel is attached to the "fanfight" group created just before it.
        CleverTapAPI.createNotificationChannelGroup(getApplicationContext(), "fanfight", "fanfight");
        CleverTapAPI.createNotificationChannel(getApplicationContext(), "fanfight_one", "fanfightch", "test", 5, "fanfight", true);


        try
        {
            // Tags crash reports with the stored user's email; any NullPointerException, such as
            // from missing stored user details, is swallowed so startup continues.
            FirebaseCrashlytics.getInstance().setUserId(
                    PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), User.class).getEmail());
        } catch (NullPointerException e)
        {
        }

        // Pushes the profile to CleverTap only while the isProfileUpdated flag is still false.
        if (!(PreferenceManager.getFanFightManager().getBoolean("isProfileUpdated", false))) {
            CleverTapEvents.updateUserProfile();

        }

        try
        {
            // Logs only the UTM source; the catch keeps startup going when the instance or its UTM
            // details are not available.
            Log.e("SOURCE 99", ":" +
                    CleverTapAPI.getDefaultInstance(MyApplication.getAppContext()).getUTMDetails().getSource());
        } catch (Exception e)
        {
            e.printStackTrace();
        }


        Handler handler = new Handler();
        // Defers init by 100 ms on the main looper, after onCreate has returned; the first
        // onResume normally runs before it fires, so viewPager, mDrawerLayout and
        // mainActivityPresenter are still null at that point.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 100);

        // The inbox listener is registered only when the shared CleverTap instance exists;
        // inboxDidInitialize and inboxMessagesDidUpdate are the callbacks it receives.
        if (MyApplication.clevertapDefaultInstance != null) {
            MyApplication.clevertapDefaultInstance.setCTNotificationInboxListener(this);
            MyApplication.clevertapDefaultInstance.initializeInbox();
        }
    }

    @Override
    public void onBackPressed() {
        try
        {
            if ((bottomBarLayout.getCurrentTabPosition() > 0))
            {
                bottomBarLayout.setCurrentTab(0);
                return;
            }
            // Removes the wallet tooltip, if one exists, so it does not remain on screen behind
            // the exit dialog.
            if (WalletFragment.toolTipView != null)
                WalletFragment.toolTipView.remove();


            if (bottomBarLayout != null)
                if (bottomBarLayout.getCurrentTabPosition() == 0)
                    ShowDeleteTeamDialog();
                else bottomBarLayout.setCurrentTab(bottomBarLayout.getCurrentTabPosition() - 1);
        } catch (NullPointerException e)
        {
            ShowDeleteTeamDialog();
        }


    }


    /**
     * Builds the exit confirmation dialog from the exit_app layout: the stay button only dismisses
     * it, and the other button ends the app.
     */
    private void ShowDeleteTeamDialog() {
        final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_app);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button btnStayHere, btnDeleteTeam;
        btnStayHere = (Button) dialog.findViewById(R.id.stay_here_button);
        btnDeleteTeam = (Button) dialog.findViewById(R.id.delete_team_button);

        btnStayHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnDeleteTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity; finish then closes this one explicitly.
                ActivityCompat.finishAffinity(MainActivity.this);
                finish();


            }
        });
        try
        {
            // Showing a dialog for an activity that is finishing or gone throws, so the exception
            // is logged rather than crashing the back press.
            dialog.show();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Runs once, 100 ms after onCreate. It wires the click listeners, creates the presenter and
     * fires its requests, and reads the launch intent; the calls are ordered because later steps
     * read fields that earlier steps fill.
     */
    public void init() {

        // Every drawer entry is routed to the onClick switch below.
        ll_blog.setOnClickListener(this);
        llProfile.setOnClickListener(this);
        llWallet.setOnClickListener(this);
        tvFAQ.setOnClickListener(this);
        llGiftVoucher.setOnClickListener(this);
        llRefer.setOnClickListener(this);
        tvContactUs.setOnClickListener(this);
        tvPointSystem.setOnClickListener(this);
        tvAppVersion.setOnClickListener(this);
        llLeaderBoard.setOnClickListener(this);
        llDailyReward.setOnClickListener(this);

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabLayout);
        tvEditProfile.setOnClickListener(this);
        // The activity is passed in three roles: as the context and as the two view interfaces the
        // presenter reports back to.
        mainActivityPresenter = new MainActivityPresenter(MainActivity.this, this, this);
        mainActivityPresenter.getNavigation();
        try
        {
            // MyApplication.appVersion is refreshed in onResume; any NullPointerException here is
            // logged so init continues.
            tvAppVersion.setText("Version " + MyApplication.appVersion);
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        }

        // Has to run before checkSportType and before the user-details parameters are built,
        // because both read userToken, which this fills.
        getAllSharePreference();
        // Must come before hiding the keyboard on the next line, because mDrawerLayout is assigned
        // in generateIDs.
        generateIDs();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(mDrawerLayout.getWindowToken(), 0);
        getVersions();
        checkSportType();
        getAppVersion();
        getFirebaseDatabaseValue();


        // Closing the reward banner also clears dailyrewardTweak, so later
        // setCompletedRewardDetails calls keep it hidden for the life of this instance.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailyRewardLayout.setVisibility(View.GONE);
                dailyrewardTweak = false;
            }
        });


        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CleverTapEvents.avatarGameCenter(MainActivity.this);
                mDrawerLayout.openDrawer(Gravity.START);

            }
        });

        // The launch intent is read once here; onNewIntent only replaces what getIntent returns,
        // so firstRegister keeps its original value.
        intent = getIntent();
        intent.getStringExtra("display");
        firstRegister = intent.getStringExtra("first_register");




        // Request body for getUserDetails: the token read from preferences, empty state and
        // country code, the device id, and a fixed appVersion string that does not follow the
        // package's versionName.
        JSONObject parameters = new JSONObject();
        try
        {
            parameters.put("token", userToken);
            parameters.put("state", "");
            parameters.put("country_code", "");
            parameters.put("deviceID", Others.getDeviceId(this));
            parameters.put("resource", "app");
            parameters.put("deviceType", "android");
            parameters.put("appVersion", "2.8.8");


        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // This presenter is later passed to Bannerclicks when a side drawer banner is tapped.
        upcomingMatchListPresenter = new UpcomingMatchListPresenter(this, MainActivity.upcomingMatchListPresenterInterface);
        mainActivityPresenter.getUserDetails(parameters);

        mainActivityPresenter.getCompletedRewardDetails();
        mainActivityPresenter.getBlockStateDetails();
        mainActivityPresenter.getSideDrawerBanners();

        bottomNavigationView = findViewById(R.id.bottom_navigation);


        Log.e("Deeplink", ": Wallet -3");




        // A one-shot flag: it is cleared before GiftVoucher launches, so the screen opens only
        // once per time the flag is set.
        if (PreferenceManager.getFanFightManager().getBoolean("is_GV", false))
        {
            PreferenceManager.getFanFightManager().addBoolean("is_GV", false).save();
            startActivity(new Intent(this, GiftVoucher.class));
        }




    }


    /**
     * Selects the tab stored under "currenttab" and then resets the value to 0 on every path. For
     * example, a stored 2 selects Wallet, while 0 or a missing value (-1) selects nothing. A
     * stored 3 selects tab 2 first and then tab 3 after 500 ms, so the profile tab opens on top of
     * the wallet.
     */
    public void CheckDeeplink() {
        if (PreferenceManager.getFanFightManager().getInt("currenttab", -1) > 0)
        {


            if (PreferenceManager.getFanFightManager().getInt("currenttab", -1) == 3)
            {
                // Unlike the other branch, this one does not check bottomBarLayout for null, so it
                // expects the tab bar to have been built already.
                bottomBarLayout.setCurrentTab(2);
                Handler mH = new Handler();
                mH.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottomBarLayout.setCurrentTab(3);
                    }
                }, 500);


                PreferenceManager.getFanFightManager().addInt("currenttab", 0).save();

            } else
            {
                if (bottomBarLayout != null)
                {
                    bottomBarLayout.setCurrentTab(PreferenceManager.getFanFightManager().getInt("currenttab", 0));

                }
                PreferenceManager.getFanFightManager().addInt("currenttab", 0).save();

            }


        } else
        {
            PreferenceManager.getFanFightManager().addInt("currenttab", 0).save();
        }
    }


    /**
     * Stores the raw versionName, including any "-lite" or "-main" suffix, in both the version
     * field and the "app_version" preference.
     */
    private void getAppVersion() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info;
        try
        {
            info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
            PreferenceManager.getFanFightManager().addString("app_version", version).save();
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends a "game_lobby" event only for a logged-in user, meaning a token that is non-null,
     * non-empty and not the text "null". The sport is compared ignoring case, so the lower-case
     * values the sport handlers store still match. For example, "football" sets is_football to 1,
     * and any unknown or missing value falls into the cricket branch, the only one that adds
     * sport_name.
     */
    private void checkSportType() {
        if (userToken == null || userToken.isEmpty() || userToken.equals("null"))
        {

        } else
        {


            if ((PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "Cricket")).equalsIgnoreCase("Kabaddi"))
            {

                Map<String, Object> campaignArgs = new HashMap<>();
                campaignArgs.put("is_cricket", 0);
                campaignArgs.put("is_football", 0);
                campaignArgs.put("is_kabbadi", 1);
                campaignArgs.put("device_name", Others.getDeviceName(this));

                campaignArgs.put("device_id", Others.getDeviceId(this));
                campaignArgs.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                campaignArgs.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));

                BranchClass.getInstance().trackEvent(getApplicationContext(), "game_lobby", campaignArgs);

            } else if ((PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "Cricket")).equalsIgnoreCase("Football"))
            {

                Map<String, Object> campaignArgs = new HashMap<>();
                campaignArgs.put("is_cricket", 0);
                campaignArgs.put("is_kabbadi", 0);
                campaignArgs.put("is_football", 1);
                campaignArgs.put("device_name", Others.getDeviceName(this));

                campaignArgs.put("device_id", Others.getDeviceId(this));
                campaignArgs.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                campaignArgs.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));

                BranchClass.getInstance().trackEvent(getApplicationContext(), "game_lobby", campaignArgs);

            } else
            {


                Map<String, Object> campaignArgs = new HashMap<>();
                campaignArgs.put("is_cricket", 1);
                campaignArgs.put("is_football", 0);
                campaignArgs.put("is_kabbadi", 0);
                campaignArgs.put("device_name", Others.getDeviceName(this));
                campaignArgs.put("sport_name", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "Cricket"));

                campaignArgs.put("device_id", Others.getDeviceId(this));
                campaignArgs.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                campaignArgs.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));

                BranchClass.getInstance().trackEvent(getApplicationContext(), "game_lobby", campaignArgs);

            }
        }
    }

    private void getAllSharePreference() {
        // Both tokens are read through the preference manager by key; the local prefs handles
        // opened here do not supply those values.
        prefs = getApplicationContext().getSharedPreferences("USER_TOKEN", 0);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

        prefs = getApplicationContext().getSharedPreferences("GCM_ID", 0);
        prefs.getString("gcmID", null);

        prefs = getSharedPreferences("SPORT_TYPE", 0);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }


    /**
     * The badge depends only on CleverTap's local unread count: it is visible above 0 and hidden
     * at 0, and it is left unchanged when no CleverTap instance exists.
     */
    private void getUnreadNotificationCount(String userToken) {

        if (MyApplication.clevertapDefaultInstance != null)
        {
            if (MyApplication.clevertapDefaultInstance.getInboxMessageUnreadCount() > 0)
            {
                notificationCountLayout.setVisibility(View.VISIBLE);
            } else
            {
                notificationCountLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void getUnreadMessagesForUserResponce(JSONObject getUnreadMessagesForUserObject) {
        try
        {
            if (getUnreadMessagesForUserObject.has("errors"))
            {
                JSONArray jsonArray = new JSONArray(getUnreadMessagesForUserObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    jsonArray.getJSONObject(i).getString("message");

                }
            } else
            {
                String getNotifySString = new JSONObject(getUnreadMessagesForUserObject.getString("data")).toString();
                String getNotifyString = new JSONObject(getNotifySString).getString("getUnreadMessagesForUser");
                JSONObject getNotifyObject = new JSONObject(getNotifyString);
                getNotifyObject.getString("unreadMessagesCount");
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Holds the meFootballMatches array from the most recent count response.
     */
    JSONArray jsonArrayCount;

    @Override
    public void meFootballMatchesCountResponce(JSONObject meFootballMatchesCountObject) {
        try
        {
            if (meFootballMatchesCountObject.has("errors"))
            {
                JSONArray errorsArray = new JSONArray(meFootballMatchesCountObject.getString("errors"));
                for (int i = 0; i < errorsArray.length(); i++)
                {
                    errorsArray.getJSONObject(i).getString("message");
                }
            } else
            {
                String meFootballMatchesObjectString = new JSONObject(meFootballMatchesCountObject.getString("data")).toString();
                String meFootballMatchesString = new JSONObject(meFootballMatchesObjectString).getString("meFootballMatches");
                jsonArrayCount = new JSONArray(meFootballMatchesString);

                jsonArrayCount.getJSONObject(0).getString("totalUpcoming").toString();
                jsonArrayCount.getJSONObject(0).getString("totalLive").toString();
                jsonArrayCount.getJSONObject(0).getString("totalCompleted").toString();
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Refers to the same drawer as the bound drawerLayout; generateIDs assigns it, and the drawer
     * entries close it through this field.
     */
    private DrawerLayout mDrawerLayout;
    @BindView(R.id.notificationCount_layout)
    LinearLayout notificationCountLayout;
    @BindView(R.id.notificationIcon)
    ImageView notificationIcon;
    Intent intent;

    /**
     * Looks up the drawer, the badge layout and the inbox icon by id, then makes the inbox icon
     * open the app inbox through onClick.
     */
    private void generateIDs() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        notificationCount_layout = findViewById(R.id.notificationCount_layout);
        notificationIcon = findViewById(R.id.notificationIcon);

        notificationIcon.setOnClickListener(this);


        Animation anim = AnimationUtils.loadAnimation(this, R.anim.pop);
        notificationIcon.startAnimation(anim);
        anim = AnimationUtils.loadAnimation(this, R.anim.popeup);
        notificationIcon.startAnimation(anim);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId())
        {

            case R.id.llProfile:
            case R.id.tvEditProfile:
                mDrawerLayout.closeDrawer(Gravity.START);
                CleverTapEvents.editProfileClick(MainActivity.this, "Side Drawer");

                startActivity(new Intent(this, UserDetailsActivity.class));
                break;

            case R.id.ll_blog:
                onBlogClick(null);
                break;


            case R.id.llWallet:
                mDrawerLayout.closeDrawer(Gravity.START);

                bottomBarLayout.setCurrentTab(2);
                break;
            case R.id.llLeaderBoard:
                CleverTapEvents.seriesLeaderboardClick(this);

                mDrawerLayout.closeDrawer(Gravity.START);

                startActivity(new Intent(this, SeriesLeaderboard.class));
                break;

            case R.id.llOffers:
                mDrawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(this, GiftVoucher.class));
                break;


            case R.id.llDailyReward:
                CleverTapEvents.dailyRewardClick(this);
                mDrawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(this, DailyRewards.class));
                break;

            case R.id.llRefer:
                mDrawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(this, ReferAFriendActivity.class));
                break;
            case R.id.tvFAQ:
                mDrawerLayout.closeDrawer(Gravity.START);
                onfaqSystemClick(null);
                break;
            case R.id.tvContactUs:
                mDrawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.tvPointSystem:
                mDrawerLayout.closeDrawer(Gravity.START);
                PreferenceManager.getFanFightManager().addString("static_page", "pointSystem").save();
                startActivity(new Intent(this, WebViewForStaticPages.class));
                break;

            case R.id.notificationIcon:
                initializeAppInbox();
                break;
        }
    }

    private void getVersions() {
        mainActivityPresenter.getversions();
    }

    /**
     * Loads the same avatar URL into both the drawer avatar and the header profile image.
     */
    public void setUserAvatar(String userAvatar) {
        Glide.with(getApplicationContext()).load(userAvatar).into(ivUserAvatar);
        Glide.with(getApplicationContext()).load(userAvatar).into(cvUserProfile);
    }

    public void setUserTeamName(String teamName) {
        tvUserName.setText(teamName);
    }

    @Override
    public void getApplicationVersionsResponce(JSONObject getApplicationVersionsObject) {
        try
        {
            if (getApplicationVersionsObject.has("errors"))
            {
                JSONArray errorsArray = new JSONArray(getApplicationVersionsObject.getString("errors"));
                for (int i = 0; i < errorsArray.length(); i++)
                {
                    errorsArray.getJSONObject(i).getString("message");
                }
            } else
            {
                String getVersionsObjectString = new JSONObject(getApplicationVersionsObject.getString("data")).toString();
                String getVersionsString = new JSONObject(getVersionsObjectString).getString("getVersions");
                JSONObject getverObject = new JSONObject(getVersionsString);
                androidNewVersion = getverObject.getString("android");
                getverObject.getString("updateType");


                if (androidNewVersion.equals(version))
                {


                } else
                {

                    LayoutInflater factory = LayoutInflater.from(this);
                    View deleteDialogView = factory.inflate(
                            R.layout.new_version_popup_layout, null);
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                    alertBuilder.setView(deleteDialogView);
                    update_app_button = (Button) deleteDialogView.findViewById(R.id.update_app_button);
                    ImageView imageView = (ImageView) deleteDialogView.findViewById(R.id.close_dialog_box);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });


                    // The update button shows alertDialog and starts the APK download through
                    // downloadPdf.
                    update_app_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            file_url = "https://downloads.example/app-release.apk";
                            alertDialog.show();
                            downloadPdf(file_url, androidNewVersion,
                                    "Fanfight", "-");


                        }
                    });

                    alertBuilder.setCancelable(false);


                    alertDialog = alertBuilder.create();

                    isFinishing();


                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Clears MyApplication.showUpgrader while a download is underway. When storage permission is
     * not granted yet, the flag is restored and nothing starts; onRequestPermissionsResult calls
     * this method again once the user grants permission.
     */
    public void downloadPdf(String file_url, String pdf_title
            , String description, String name)
    {
        MyApplication.showUpgrader = false;
        Boolean fj = Boolean.valueOf(isStoragePermissionGranted());
        if (fj)
        {
            new DownloadNewVersion().execute();
        } else
        {
            MyApplication.showUpgrader = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        PreferenceManager.getFanFightManager().addInt("selected_fragment", position).save();
        Log.e("Current pos", ": " + position);
        switch (position)
        {
            case 0:
                app_bar_tittle.setText("FANFIGHT");
                imageViewLogo.setVisibility(View.VISIBLE);
                hideStatus();
                showToolBar();
                hideMoreToolbar();
                break;
            case 1:
                hideStatus();
                showToolBar();
                hideMoreToolbar();
                app_bar_tittle.setText("MY CONTESTS");
                imageViewLogo.setVisibility(View.GONE);
                break;
            case 2:
                hideStatus();
                hideToolBar();
                hideMoreToolbar();
                app_bar_tittle.setText("WALLET");
                imageViewLogo.setVisibility(View.GONE);
                break;
            case 3:
                app_bar_tittle.setText("PROFILE");
                imageViewLogo.setVisibility(View.GONE);
                hideStatus();
                hideToolBar();
                hideMoreToolbar();
                break;
            case 4:
                app_bar_tittle.setText("MORE");
                imageViewLogo.setVisibility(View.GONE);
                showStatus();
                hideToolBar();
                showMoreToolbar();
                break;

        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Lets a caller replace the title that onPageSelected or the tab listeners set.
     */
    public void changeAppBarTitle(String title) {
        app_bar_tittle.setText(title);
    }


    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        Log.e("Internet Connection", ": " + isConnected);
    }

    @Override
    public void inboxDidInitialize() {
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.INFO);
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.DEBUG);// all logs

    }

    @Override
    public void inboxMessagesDidUpdate() {
        Log.e("inboxMessagesDidUpdate", "done");
    }

    private static Uri uriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT < 24)
        {
            return Uri.fromFile(file);
        } else
        {
            return FileProvider.getUriForFile(context, "fight.fan.com.fanfight.provider", file);

        }


    }


    /**
     * Hands the downloaded APK in the public Download folder to the system installer and then
     * finishes this activity. Replacing the VM policy with an empty one switches off VM-level
     * StrictMode checks for the rest of the process.
     */
    void OpenNewVersion() {

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        try
        {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(Environment.getExternalStorageDirectory() +
                    "/Download", "fanfight.apk");
            Log.e("FILE_PATH", String.valueOf(file));

            // The APK is handed over only when it exists and carries the same signing certificates
            // as the installed app; otherwise the intent carries no data.
            if (file.exists() && hasSameSignatureAsApp(file))
            {
                Log.d("FILE_READABLE", String.valueOf(file.canRead()));
                file.setReadable(true);
                intent.setDataAndType(
                        FileProvider.getUriForFile(
                                ((Context) this), "fight.fan.com.fanfight.provider",
                                file), "application/vnd.android.package-archive");
            } else
            {
                Log.d("FILE_READABLE", "File can't readable after downloading");
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } catch (ActivityNotFoundException e)
        {

            // If no app can handle the install intent, the download URL is opened in a browser
            // instead.
            Intent installIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://downloads.example/app-release.apk"));
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Tries one specific browser package first; if that app is missing, the package is
            // cleared so any app that handles the URL can open it.
            installIntent.setPackage("com.android.chrome");
            try
            {
                startActivity(installIntent);
            } catch (ActivityNotFoundException ex)
            {

                installIntent.setPackage(null);
                startActivity(installIntent);
            }
        }
        // Runs after both the installer launch and the browser fallback, so the activity closes
        // either way unless an exception escapes.
        finish();
    }


    /**
     * Parses the APK file with getPackageArchiveInfo, which returns null for a file it cannot
     * parse, and returns false when no signatures can be read. Arrays.equals compares the two
     * signature arrays element by element and in order. For example, one identical certificate on
     * each side gives true, while one certificate against two gives false.
     */
    private boolean hasSameSignatureAsApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0)
        {
            return false;
        }
        try
        {
            Signature[] installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return installed != null && Arrays.equals(installed, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    /**
     * On API 23 and above, a missing write permission triggers a request with code 1, but the
     * return value depends only on the read permission. For example, with write granted and read
     * denied, it requests read and returns false, and the caller tries again from
     * onRequestPermissionsResult. Below API 23 it always returns true.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23)
        {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)
            {
                Log.v(TAG, "Permission is granted");
            } else
            {

                Log.v(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)
            {
                return true;
            } else
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else
        { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG, "Permission is granted");
            return true;
        }
    }

    /**
     * AsyncTask whose execute() takes no arguments: the URL and the target file are fixed inside
     * doInBackground. onPreExecute and onProgressUpdate run on the UI thread, and doInBackground
     * runs on a worker thread.
     */
    class DownloadNewVersion extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Downloading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Log.e("PRogress new", ": " + values[0]);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(values[0]);

            String message;
            // A value of 100 shows "Installing...", and any lower value shows the percentage; for
            // example, 42 becomes "Updating... 42%".
            if (values[0] > 99)
            {
                message = "Installing... ";

            } else
            {
                message = "Updating... " + values[0] + "%";
            }
            progressDialog.setMessage(message);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean flag = false;
            // Blocks the mandatory update dialog while the download runs; onPostExecute turns it
            // back on.
            MainActivity.this.showMandateUpgrader = false;

            try
            {
                URL url = new URL("https://downloads.example/app-release.apk");

                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();
                // Creates the public Download folder if needed and deletes any earlier
                // fanfight.apk, so the new file starts empty.
                String folder = Environment.getExternalStorageDirectory() + "/Download/";
                File file = new File(folder);
                file.mkdirs();
                File outputFile = new File(file, "fanfight.apk");
                if (outputFile.exists())
                {
                    outputFile.delete();
                }


                FileOutputStream out = new FileOutputStream(outputFile);
                Log.i("Download", "complete");

                InputStream is = c.getInputStream();
                byte[] buffer = new byte[1024];
                int len1 = 0;
                int percentage = 0;
                int totalBytes = 0;
                int lenghtOfFile = 0;
                // The first read writes at most 1024 bytes; the inner loop then reads and writes
                // the rest of the stream in 4096-byte chunks, so the outer loop does not continue
                // after that.
                while ((len1 = is.read(buffer)) != -1)
                {
                    out.write(buffer, 0, len1);
                    totalBytes += len1;
                    lenghtOfFile = c.getContentLength();
                    percentage = (int) ((totalBytes * 100) / lenghtOfFile);

                    Log.e("PRogress", ":" + lenghtOfFile);
                    Log.e("PRogress", "downloaded :" + (totalBytes / lenghtOfFile) * 100);
                    int div = 0;
                    if (lenghtOfFile > 0)
                    {
                        div = (totalBytes / lenghtOfFile);
                    }
                    Log.e("div", ": " + div);

                    int mul = (div * 100);
                    Log.e("mul", ": " + mul);


                    byte[] buff = new byte[4096];
                    long total = 0;
                    int count;
                    // Progress counts only the bytes read in this inner loop. For example, with a
                    // content length of 2,000,000, an inner total of 1,000,000 publishes 50. The
                    // total is a long, so total * 100 does not overflow.
                    while ((count = is.read(buff)) != -1)
                    {
                        // Cancelling returns null, and AsyncTask then calls onCancelled instead of
                        // onPostExecute, so the installer is not opened.
                        if (isCancelled())
                        {
                            is.close();
                            return null;
                        }

                        total += count;
                        if (lenghtOfFile > 0)
                        {
                            publishProgress((int) (total * 100 / lenghtOfFile));
                        }
                        out.write(buff, 0, count);
                    }
                }
                out.close();
                is.close();

            } catch (Exception ex)
            {
                ex.printStackTrace();
                Log.e("Error", "Download Error Exception " + ex.getMessage());
            }
            return flag;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            MainActivity.this.showMandateUpgrader = true;

            OpenNewVersion();
        }
    }

    @Override
    public void getBonusPercentagesResponce(JSONObject getBonusPercentagesObject) {

        try
        {
            if (getBonusPercentagesObject.has("errors"))
            {
                JSONArray errorsArray = new JSONArray(getBonusPercentagesObject.getString("errors"));
                for (int i = 0; i < errorsArray.length(); i++)
                {
                    errorsArray.getJSONObject(i);

                }
            } else
            {
                String getBonusPercentagesObject_String = new JSONObject(getBonusPercentagesObject.getString("data")).toString();
                String getBonusPercentages_String = new JSONObject(getBonusPercentagesObject_String).getString("getBonusPercentages");
                JSONObject MaxBonusObject = new JSONObject(getBonusPercentages_String);
                JSONArray mJSonArray = new JSONArray(MaxBonusObject.getString("USER_TRANSACTION_BONUS_ARRAY"));
                bonous_list.clear();

                for (int j = 0; j < mJSonArray.length(); j++)
                {
                    HashMap<String, String> temp = new HashMap<>();
                    String string = mJSonArray.get(j).toString();
                    JSONObject jsonObject = new JSONObject(string);
                    temp.put("TRX_LOW_LIMIT", jsonObject.getString("TRX_LOW_LIMIT"));
                    temp.put("TRX_UP_LIMIT", jsonObject.getString("TRX_UP_LIMIT"));
                    temp.put("TRX_PERC_BONUS", jsonObject.getString("TRX_PERC_BONUS"));
                    bonous_list.add(temp);
                }
                Collections.reverse(bonous_list);


                if (shimmerRecyclerBonus != null)
                {
                    shimmerRecyclerBonus.hideShimmerAdapter();
                }

            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }



    @Override
    public void onCricketSelect(View view) {
        if (!isRefreshing)
        {
            PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "cricket").save();
            upcomingMatchListPresenterInterface.forceReferesh();
            MyContestFragment.onRefresh(this);
        }
    }

    @Override
    public void onFootballSelect(View view) {
        if (!isRefreshing)
        {
            PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "football").save();
            upcomingMatchListPresenterInterface.forceReferesh();
            MyContestFragment.onRefresh(this);
        }
    }

    public void onKabaddi(View view) {
        // Stores "Kabaddi" with a capital letter; checkSportType compares ignoring case, so the
        // stored casing does not matter there.
        if (!isRefreshing)
        {
            PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "Kabaddi").save();
            upcomingMatchListPresenterInterface.forceReferesh();
            MyContestFragment.onRefresh(this);
        }
    }


    @Override
    public void meCricketMatchesCountResponce(JSONObject meCricketMatchesCountObject) {


    }

    @Override
    public void meCricketMatchesCountResponce(List<CricGetUpcomingMatch> cricGetUpcomingMatches) {

    }


    @Override
    public void getMeCricketResponce(JSONObject getMeCricketOnject) {


    }




    @Override
    public void getMeFootballResponce(JSONObject getMeFootballObject) {

    }

    @Override
    public void getMeResponce(JSONObject getMeResponce) {
        try
        {
            if (getMeResponce.has("errors"))
            {
                JSONArray errorsArray = new JSONArray(getMeResponce.getString("errors"));
                String message = null;
                for (int i = 0; i < errorsArray.length(); i++)
                {
                    message = errorsArray.getJSONObject(i).getString("message");
                    Log.i("ME_CALL_MES", message);

                }


                if (message != null && message.equalsIgnoreCase("token validation error"))
                {
                    onLogoutClick(null);
                }

            } else
            {


                // The same data is parsed twice: Gson gives the typed Data used for state and
                // banners, while org.json is used for the remaining fields.
                Gson gson = new Gson();
                Data data = gson.fromJson(getMeResponce.getString("data"), Data.class);


                String MeObjectString = new JSONObject(getMeResponce.getString("data")).toString();
                String MeString = new JSONObject(MeObjectString).getString("me");
                JSONObject meObject = new JSONObject(MeString);
                // getString throws when the key is missing, and a JSON null comes back as the text
                // "null"; in that case the device details are sent again through
                // updateUserDetails.
                if (meObject.getString("onesignalID") == null || meObject.getString("onesignalID").equals("null"))
                {
                    Log.e("onID", "");

                    JSONObject parameters = new JSONObject();
                    try
                    {
                        parameters.put("token", userToken);
                        parameters.put("deviceID", Others.getDeviceId(MyApplication.getAppContext()));
                        parameters.put("resource", "app");
                        parameters.put("deviceType", "android");
                        parameters.put("appVersion", "2.8.8");
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    mainActivityPresenter.updateUserDetails(parameters);
                } else
                {
                    Log.e("onID", "" + meObject.getString("onesignalID"));
                }


                PreferenceManager.getFanFightManager().addString("userCode", meObject.getString("code")).save();
                PreferenceManager.getFanFightManager().addString("userID", meObject.getString("_id")).save();
                // The Branch identity is read back from the "userID" value stored on the line
                // before, so it always matches what was just saved.
                Branch.getInstance().setIdentity(PreferenceManager.getFanFightManager().getString("userID", ""));

                try
                {

                    // Glide throws IllegalArgumentException when a load starts for a destroyed
                    // activity; that is caught so the rest of the response is still applied.
                    Glide.with(this)
                            .load(meObject.getString("avatar"))
                            .centerCrop()
                            .into(cvUserProfile);


                    Glide.with(this).load(meObject.getString("avatar")).centerCrop().apply(RequestOptions.circleCropTransform()).into(ivUserAvatar);

                } catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                }

                // Copies the state, IP state and updater from the typed data into the shared
                // BlockStateSingleton.
                UserStateInfo currentInfo = new UserStateInfo();
                currentInfo.setState(data.getMe().getState());
                currentInfo.setIpState(data.getMe().getIpState());
                currentInfo.setStateUpdatedBy(data.getMe().getStateupdatedBy());
                BlockStateSingleton.userStateInit(currentInfo);


                tvUserName.setText(meObject.getString("name"));

                // Only banners whose "used" value contains "ANDROID" are applied, placed by align
                // "upper" or "lower". A later banner for the same slot replaces the earlier image
                // and click handler, so the last matching one wins.
                if (!data.getMe().getSidedrawerbanner().isEmpty())
                {

                    Log.i("SIDE_BANNER", data.getMe().getSidedrawerbanner().toString());

                    for (SideDrawerBanners sideDrawerBanner : data.getMe().getSidedrawerbanner())
                    {

                        if (sideDrawerBanner.getUsed().contains("ANDROID"))
                        {
                            if (sideDrawerBanner.getAlign().equalsIgnoreCase("upper"))
                            {
                                setUpperSideDrawerBanner(sideDrawerBanner);
                            } else if (sideDrawerBanner.getAlign().equalsIgnoreCase("lower"))
                            {
                                setLowerSideDrawerBanner(sideDrawerBanner);
                            }
                        }
                    }
                }

                // A missing "kyc" object throws JSONException here, which also skips the
                // first-register popup below. An empty, null or "null" status is stored as "not
                // submitted"; any other status is stored as is and the date of birth is pushed to
                // CleverTap.
                if ((meObject.getJSONObject("kyc").getString("kycStatus") == null) || (meObject.getJSONObject("kyc").getString("kycStatus").isEmpty()) || (meObject.getJSONObject("kyc").getString("kycStatus").equals("null")))
                {

                    PreferenceManager.getFanFightManager().addString("KycStatus", "not submitted").save();

                } else
                {
                    PreferenceManager.getFanFightManager().addString("KycStatus", meObject.getJSONObject("kyc").getString("kycStatus")).save();
                    CleverTapEvents.pushDob(meObject.getJSONObject("kyc").getString("dob"));

                }


                if ((firstRegister == null) || (firstRegister.isEmpty()) || (firstRegister.equals("null")))
                {

                } else
                {
                    if (firstRegister.equals("YES"))
                    {
                        showBonusPopup(meObject.getString("walletTotal"));
                        firstRegister = "NO";
                    }

                }

                meObject.getBoolean("status");

            }

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Non-cancelable dialog, so only the close button dismisses it. It shows the wallet total
     * after a currency symbol and runs confetti that streams 300 particles per second for 1000 ms,
     * each fading out within 5000 ms.
     */
    private void showBonusPopup(String walletTotal) {
        final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.congratulations_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button close_dialog_box;
        close_dialog_box = (Button) dialog.findViewById(R.id.close_dialog_box);
        TextView walletTotal_amount = (TextView) dialog.findViewById(R.id.walletTotal_amount);
        KonfettiView viewKonfetti = (KonfettiView) dialog.findViewById(R.id.viewKonfetti);

        walletTotal_amount.setText("\u20b9" + " " + walletTotal);


        viewKonfetti.build()
                .addColors(Color.parseColor("#fce18a"),Color.parseColor("#38ba9e"), Color.parseColor("#f4306d"))
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(5000L)
                .addShapes(Shape.RECT, Shape.RECT)
                .addSizes(new Size(6, 8f))
                .setPosition(viewKonfetti.getX() + viewKonfetti.getWidth() / 2f, viewKonfetti.getY() + viewKonfetti.getHeight() / 3f)
                .streamFor(300, 1000L);

        close_dialog_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

 public void getFirebaseDatabaseValue() {
   // The listener stays attached, so it fires once with the current value and again on every
   // change. true shows a non-cancelable maintenance dialog with its OK button hidden, leaving the
   // user no way to close it. false or a missing value dismisses alertDialog if it is showing. For
   // example, a flip from true to false opens and then closes the dialog.
   myRef = FirebaseDatabase.getInstance().getReference("serverDownNew");
    // Read from the database
    myRef.addValueEventListener(new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // This method is called once with the initial value and again
            // whenever data at this location is updated.
            ServerStatus = dataSnapshot.getValue(Boolean.class);
            Log.d("", "Value is: " + ServerStatus);
            if (Boolean.TRUE.equals(ServerStatus))
            {

                final LayoutInflater factory = LayoutInflater.from(MainActivity.this);
                final View deleteDialogView = factory.inflate(R.layout.banned_states_layout, null);
                AlertDialog.Builder alertBuilder=new AlertDialog.Builder(MainActivity.this);
                alertBuilder.setView(deleteDialogView);
                TextView notAllowStatesMessage=(TextView)deleteDialogView.findViewById(R.id.not_allow_states_msg);
                TextView fanfight=(TextView)deleteDialogView.findViewById(R.id.fanfight_text);
                Button okButton=(Button)deleteDialogView.findViewById(R.id.ok_button);
                okButton.setVisibility(View.GONE);
                fanfight.setText("Maintenance");
                notAllowStatesMessage.setText("We are undergoing maintenance and will be back online soon- better than before!");
                ImageView gifImageView = (ImageView) deleteDialogView.findViewById(R.id.GifImageView);
                Glide.with(getApplicationContext()).load("https://images.example/maintenance.gif").into(gifImageView);
                alertBuilder.setCancelable(false);

                alertDialog=alertBuilder.create();


                // Showing a dialog for an activity that is finishing would throw, so the show is
                // skipped in that case.
                if (!isFinishing())
                {
                    alertDialog.show();
                }


            } else if (alertDialog != null && alertDialog.isShowing())
            {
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
    public void delinkAmazone() {
        final Bundle mBundle = new Bundle();
        JSONObject json = new JSONObject();
        try
        {
            json.put("opName", "delinkWallet");
            json.put("walletName", "AMAZONPAY");
            json.put("sdkWalletIdentifier", "YOUR_SDK_WALLET_IDENTIFIER");
            json.put("sdkPresent", "true");
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public void onLogoutClick(View view) {
        delinkAmazone();
        PreferenceManager.getFanFightManager().addBoolean("amazon_wallet", false).save();


        LoginManager.getInstance().logOut();
        SharedPreferences preferences = getSharedPreferences("USER_TOKEN", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        CleverTapEvents.logoutEvent(this);
        PreferenceManager.getFanFightManager().addString("last_transection_mode", null).save();
        PreferenceManager.getFanFightManager().addString("last_upi", null).save();
        PreferenceManager.getFanFightManager().clearAll();

        PreferenceManager.getPreferenceManager().clearAll();

        Map<String, Object> campaignArgs = new HashMap<>();
        campaignArgs.put("device_id", Others.getDeviceId(this));
        campaignArgs.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        campaignArgs.put("device_name", Others.getDeviceName(this));
        campaignArgs.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));

        BranchClass.getInstance().trackEvent(getApplicationContext(), "logout", campaignArgs);
        Branch.getInstance().logout();

        PreferenceManager.getFanFightManager().addBoolean("emailVerificationSend", false).save();
        PreferenceManager.getFanFightManager().addString("editedName", "").save();
        PreferenceManager.getFanFightManager().addString("paymentMode", "").save();
        PreferenceManager.getFanFightManager().addString("bankselected", "").save();
        PreferenceManager.getFanFightManager().remove(PreferenceKeys.getUsertoken()).save();
        PreferenceManager.getFanFightManager().remove(PreferenceKeys.getEmailVerificationTime()).save();
        PreferenceManager.getFanFightManager().remove(PreferenceKeys.getEmailVerificationMessage()).save();
        // Removes at most one of the two social IDs, checking the Google ID first.
        if (!(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getGoogleId(), "")).isEmpty())
        {
            PreferenceManager.getFanFightManager().remove(PreferenceKeys.getGoogleId()).save();
        } else if (!(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getFacebookId(), "")).isEmpty())
        {
            PreferenceManager.getFanFightManager().remove(PreferenceKeys.getFacebookId()).save();

        }


        // The stored mobile number and email are removed only when a value is present.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUserMobile(), null) != null
                || !TextUtils.isEmpty(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUserMobile(), null)))
            PreferenceManager.getFanFightManager().remove(PreferenceKeys.getUserMobile()).save();

        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUserEmail(), null) != null
                || !TextUtils.isEmpty(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUserEmail(), null)))
            PreferenceManager.getFanFightManager().remove(PreferenceKeys.getUserEmail()).save();

        startActivity(new Intent(this, SplaseActivity.class));
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        finish();
    }

    @Override
    public void setReferHistory(MeData meData) {

    }

    /**
     * Copies the banner's type, id, match feed id, subtype and URL into a GetBanners, so the
     * shared Bannerclicks handler receives the same shape it gets for other banners;
     * "side_drawer_upper" tells it where the tap came from. The drawer closes after the click is
     * handled.
     */
    public void setUpperSideDrawerBanner(final SideDrawerBanners sideDrawerBanners) {
        Glide.with(getApplicationContext()).load(sideDrawerBanners.getImage()).into(llOfferBanner);
        llOfferBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetBanners getBanners = new GetBanners();

                getBanners.setDltype(sideDrawerBanners.getType());
                getBanners.set_id(sideDrawerBanners.get_id());
                getBanners.setMatchFeedID(String.valueOf(sideDrawerBanners.getMatchFeedID()));
                getBanners.setSubtype(sideDrawerBanners.getSubtype());
                getBanners.setUrl(sideDrawerBanners.getUrl());
                getBanners.setMatchFeedID(String.valueOf(sideDrawerBanners.getMatchFeedID()));

                Bannerclicks.onBannerClick(MainActivity.activity, getBanners
                        , upcomingMatchListPresenter, "side_drawer_upper");


                mDrawerLayout.closeDrawer(Gravity.START);
            }
        });
    }



    /**
     * Works like the upper banner handler but on the lower image, tagged "side_drawer_lower".
     */
    public void setLowerSideDrawerBanner(final SideDrawerBanners sideDrawerBanner) {
        Glide.with(getApplicationContext()).load(sideDrawerBanner.getImage()).into(ivAdvertiseBanner);
        ivAdvertiseBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GetBanners getBanners = new GetBanners();

                getBanners.setDltype(sideDrawerBanner.getType());
                getBanners.set_id(sideDrawerBanner.get_id());
                getBanners.setMatchFeedID(String.valueOf(sideDrawerBanner.getMatchFeedID()));
                getBanners.setSubtype(sideDrawerBanner.getSubtype());
                getBanners.setUrl(sideDrawerBanner.getUrl());
                getBanners.setMatchFeedID(String.valueOf(sideDrawerBanner.getMatchFeedID()));

                Bannerclicks.onBannerClick(MainActivity.this, getBanners
                        , upcomingMatchListPresenter, "side_drawer_lower");


                mDrawerLayout.closeDrawer(Gravity.START);
            }
        });
    }


    @Override
    public void onEditPasswordClick(View view) {
        CleverTapEvents.editProfileClick(MainActivity.this, "Side Drawer");

        startActivity(new Intent(this, UserDetailsActivity.class));
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void checkForUpdate() {

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("Upgrader")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful())
                        {
                            for (QueryDocumentSnapshot document : task.getResult())
                            {
                                Boolean mandatory = Boolean.valueOf(document.getData().get("isMandatory").toString());
                                String ReleaseNote = document.getData().get("ReleaseNote").toString();
                                String BuildVersion = document.getData().get("BuildVersion").toString();
                                Boolean isFromWeb = Boolean.valueOf(document.getData().get("isFromWeb").toString());
                                Boolean isLaterButtonVisible = Boolean.valueOf(document.getData().get("isLaterButtonVisible").toString());
                                String webAppUrl = document.getData().get("webAppUrl").toString();
                                String imageIconUrl = document.getData().get("imageIconUrl").toString();
                                Log.d(TAG, document.getId() + " => " + mandatory);
                                if (dialog != null)
                                {
                                    if (!dialog.isShowing())
                                    {
                                        showUpdateDialog(mandatory, BuildVersion, isFromWeb, webAppUrl, imageIconUrl, ReleaseNote, isLaterButtonVisible);
                                    }
                                } else
                                {
                                    showUpdateDialog(mandatory, BuildVersion, isFromWeb, webAppUrl, imageIconUrl, ReleaseNote, isLaterButtonVisible);
                                }

                            }
                        } else
                        {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }
                    }
                });

    }

    @Override
    public void initializeAppInbox() {
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("Announcement");
        tabs.add("Offers");

        CTInboxStyleConfig inboxStyleConfig = new CTInboxStyleConfig();
        inboxStyleConfig.setTabs(tabs);
        inboxStyleConfig.setTabBackgroundColor("#ffffff");
        inboxStyleConfig.setSelectedTabIndicatorColor("#3aa829");
        inboxStyleConfig.setSelectedTabColor("#000000");
        inboxStyleConfig.setUnselectedTabColor("#464646");

        inboxStyleConfig.setBackButtonColor("#000000");
        inboxStyleConfig.setNavBarTitleColor("#000000");
        inboxStyleConfig.setNavBarTitle("Notifications");
        inboxStyleConfig.setNavBarColor("#FFFFFF");
        inboxStyleConfig.setInboxBackgroundColor("#ffffff");

        MyApplication.clevertapDefaultInstance.showAppInbox(inboxStyleConfig);


    }


    /**
     * Same flow as checkForUpdate, but reads the UpgraderLite collection; onResume and
     * onCheckForUpdate call it when the package name is not the main app's.
     */
    public void checkForUpdateLite() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("UpgraderLite")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful())
                        {
                            for (QueryDocumentSnapshot document : task.getResult())
                            {
                                Boolean mandatory = Boolean.valueOf(document.getData().get("isMandatory").toString());
                                String ReleaseNote = document.getData().get("ReleaseNote").toString();
                                String BuildVersion = document.getData().get("BuildVersion").toString();
                                Boolean isFromWeb = Boolean.valueOf(document.getData().get("isFromWeb").toString());
                                Boolean isLaterButtonVisible = Boolean.valueOf(document.getData().get("isLaterButtonVisible").toString());
                                String webAppUrl = document.getData().get("webAppUrl").toString();
                                String imageIconUrl = document.getData().get("imageIconUrl").toString();
                                Log.d(TAG, document.getId() + " => " + mandatory);
                                if (dialog != null)
                                {
                                    if (!dialog.isShowing())
                                    {
                                        showUpdateDialog(mandatory, BuildVersion, isFromWeb, webAppUrl, imageIconUrl, ReleaseNote, isLaterButtonVisible);
                                    }
                                } else
                                {
                                    showUpdateDialog(mandatory, BuildVersion, isFromWeb, webAppUrl, imageIconUrl, ReleaseNote, isLaterButtonVisible);
                                }

                            }
                        } else
                        {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }
                    }
                });

    }

    /**
     * Builds the update dialog. It also stores the installed version with the "-lite" and "-main"
     * suffixes stripped, for example "2.8.8-lite" becomes "2.8.8". A mandatory update hides the
     * close and later controls and cannot be cancelled; an optional one can be closed. isFromWeb
     * switches the dialog from the in-app update view to a single web button. The dialog is built
     * on every call, whether or not it is shown.
     */
    public void showUpdateDialog(Boolean mandatory, String BuildVersion, Boolean isFromWeb, String webAppUrl, String imageIconUrl, String ReleaseNote, Boolean isLaterButtonVisible) {
        dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_upgrader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView dtv_description;
        dtv_description=(TextView)dialog.findViewById(R.id.dtv_description);
        ImageView ivIcon, ivClose;
        Button btnyes, btn_web;
        Button btnLater;
        LinearLayout app_update_view;
        ivIcon = (ImageView) dialog.findViewById(R.id.iv_icon);
        ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
        btnyes = dialog.findViewById(R.id.btnyes);
        btn_web = dialog.findViewById(R.id.btn_web);
        btnLater = dialog.findViewById(R.id.btn_later);
        app_update_view = dialog.findViewById(R.id.app_update_view);
        // Stored in a field, so the last dialog built owns this message view.
        settingMessage = (TextView) dialog.findViewById(R.id.settingMessage);


        PackageManager manager = getPackageManager();
        PackageInfo info;
        try
        {
            info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
            version = version.replace("-lite", "");
            version = version.replace("-main", "");
            PreferenceManager.getFanFightManager().addString("app_version", version).save();
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        if (mandatory)
        {
            dialog.setCancelable(false);
            ivClose.setVisibility(View.GONE);
            btnLater.setVisibility(View.GONE);

        } else
        {
            ivClose.setVisibility(View.VISIBLE);
            dialog.setCancelable(true);
            if (isLaterButtonVisible)
            {
                btnLater.setVisibility(View.VISIBLE);
            } else
            {
                btnLater.setVisibility(View.VISIBLE);
            }
        }

        if (isFromWeb)
        {
            btn_web.setVisibility(View.VISIBLE);
            btnyes.setVisibility(View.GONE);
            app_update_view.setVisibility(View.GONE);
        } else
        {
            btn_web.setVisibility(View.GONE);
            btnyes.setVisibility(View.VISIBLE);
            app_update_view.setVisibility(View.VISIBLE);

        }
        Glide.with(getApplicationContext()).load(imageIconUrl).into(ivIcon);

        // FROM_HTML_MODE_COMPACT exists only from API 24; older devices use the one-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            dtv_description.setText(Html.fromHtml(ReleaseNote, Html.FROM_HTML_MODE_COMPACT));
        } else
        {
            dtv_description.setText(Html.fromHtml(ReleaseNote));
        }

        // A mandatory dialog shows unless a download is running. An optional one shows only while
        // MyApplication.showUpgrader is true, and the flag is cleared as it shows, so later
        // resumes skip it until onCheckForUpdate sets it again.
        if (mandatory)
        {
            if (showMandateUpgrader)
            {
                dialog.show();
            }
        } else
        {
            if (MyApplication.showUpgrader)
            {
                MyApplication.showUpgrader = false;
                dialog.show();
            }
        }


        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection only an error message appears. Otherwise the main package
                // downloads the APK itself, and any other package opens its app store listing.
                if (CheckNetwork.isInternetAvailable(MainActivity.this))
                {
                    try
                    {
                        if ((getPackageName()).equals("fight.fan.com.fanfight"))
                        {
                            file_url = "https://downloads.example/app-release.apk";
                            downloadPdf(file_url, androidNewVersion,
                                    "Fanfight", "-");
                        } else
                        {
                            try
                            {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenvabex.litee"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            } catch (ActivityNotFoundException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } else
                {
                    ShowMessages.showErrorMessage("No internet connection.", MainActivity.this);
                }
            }
        });


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        btn_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main package opens webAppUrl as a browsable HTML page and falls back to a
                // plain VIEW intent if no app handles that; other packages open the store listing
                // instead.
                if (CheckNetwork.isInternetAvailable(MainActivity.this))
                {
                    if ((MainActivity.this.getApplicationContext().getPackageName()).equals("fight.fan.com.fanfight"))
                    {
                        Uri uri = Uri.parse(webAppUrl);
                        Intent intentWeb = new Intent(Intent.ACTION_VIEW);
                        intentWeb.setDataAndType(uri, "text/html");
                        intentWeb.addCategory(Intent.CATEGORY_BROWSABLE);
                        try
                        {
                            MainActivity.this.startActivity(intentWeb);
                        } catch (ActivityNotFoundException ex)
                        {
                            try
                            {
                                MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            } catch (ActivityNotFoundException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    } else
                    {
                        try
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.wcfn.fanfight.lite"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        } catch (ActivityNotFoundException e)
                        {
                            e.printStackTrace();
                        }
                    }
                } else
                {
                    ShowMessages.showErrorMessage("No internet connection.", MainActivity.this);
                }


            }
        });
        // showMessage is true only during a manual check started from onCheckForUpdate, since
        // onResume clears it, so the "up to date" message appears only then.
        if (MyApplication.showMessage)
        {
            ShowMessages.showSuccsessMessage("App is up to date.", MainActivity.this);

        }
    }


    /**
     * Records a "kyc" event with device, time and user id before opening AutoKyc.
     */
    public void OnKYCCLick(View view) {

        Map<String, Object> campaignArgs = new HashMap<>();
        campaignArgs.put("device_id", Others.getDeviceId(this));
        campaignArgs.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        campaignArgs.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));


        BranchClass.getInstance().trackEvent(getApplicationContext(), "kyc", campaignArgs);
        startActivity(new Intent(this, AutoKyc.class));
    }

    public void onManagePaymentClick(View view) {
        startActivity(new Intent(this, ManageBetalning.class));
    }

    private TextView settingMessage;

    /**
     * Static, so callers without an instance can switch tabs; it relies on bottomBarLayout having
     * been built.
     */
    public static void onTabChange(int position) {
        bottomBarLayout.setCurrentTab(position);
    }

    /**
     * Records "add_cash_profile" and then switches to the wallet tab at position 2.
     */
    public void onAddCash(View view) {

        Map<String, Object> campaignArgs = new HashMap<>();
        campaignArgs.put("device_id", Others.getDeviceId(this));
        campaignArgs.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        campaignArgs.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));


        BranchClass.getInstance().trackEvent(getApplicationContext(), "add_cash_profile", campaignArgs);
        bottomBarLayout.setCurrentTab(2);
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * The tab's custom view must contain a TextView with id R.id.tab. Tab 0 keeps its default
     * colours, while tabs 1 to 3 get the unselected tint. Each call for tab 2 also sends an
     * "add_money_page_click" event.
     */
    public void setIcon(int position, TabLayout.Tab tab) {


        TextView tabsMenuTitle = tab.getCustomView().findViewById(R.id.tab);
        int unselecedcolor = ContextCompat.getColor(this, R.color.unselectedtab);

        switch (position)
        {
            case 0:
                tab.setIcon(R.drawable.ic_home);
                tabsMenuTitle.setText("Home");

                hideStatus();
                showToolBar();
                hideMoreToolbar();


                break;
            case 1:
                tab.setIcon(R.drawable.ic_my_contest);
                tab.getIcon().setColorFilter(unselecedcolor, PorterDuff.Mode.SRC_IN);
                tabsMenuTitle.setTextColor(Color.parseColor("#cfcfcf"));
                tabsMenuTitle.setText("My Contests");

                break;
            case 2:
                HashMap<String, Object> campaignArgs = new HashMap<>();
                campaignArgs.put("device_id", Others.getDeviceId(this));
                campaignArgs.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                campaignArgs.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));


                BranchClass.getInstance().trackEvent(getApplicationContext(), "add_money_page_click", campaignArgs);

                tab.setIcon(R.drawable.ic_wallet);

                tab.getIcon().setColorFilter(unselecedcolor, PorterDuff.Mode.SRC_IN);

                tabsMenuTitle.setTextColor(Color.parseColor("#cfcfcf"));
                tabsMenuTitle.setText("Wallet");


                break;
            case 3:
                tab.setIcon(R.drawable.ic_profile);
                tabsMenuTitle.setTextColor(Color.parseColor("#cfcfcf"));
                tabsMenuTitle.setText("My Account");
                tab.getIcon().setColorFilter(unselecedcolor, PorterDuff.Mode.SRC_IN);
                break;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Code 101 is the location request from checkLocationPermission. Any other code, such as
        // the storage requests made with 1, restarts the download once the first result is
        // granted. An empty result array, which is what a cancelled request gives, starts nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 101)
        {

            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);

            }


        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                file_url = "https://downloads.example/app-release.apk";
                downloadPdf(file_url, androidNewVersion,
                        "Fanfight", "-");
            }
            ShowMessages.showErrorMessage("FanFight app need Storage permission to proceed.", MainActivity.this);
        } else
        {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                file_url = "https://downloads.example/app-release.apk";
                downloadPdf(file_url, androidNewVersion,
                        "Fanfight", "-");
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005)
        {
            if (resultCode == RESULT_OK)
            {
                String uri = data.getStringExtra("data");
                Log.e("URI", ": " + uri);
                Uri uri1 = Uri.fromFile(new File(uri));
                Log.e("File uri", ": " + uri1);
                File source = null;


                try
                {
                    source = FileUtil.from(this, uri1);
                    new Compressor(this)
                            .compressToFileAsFlowable(source)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) {
                                    userActivityViewInterface.beginUpload(file.toString());

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                    ShowMessages.showErrorMessage(throwable.getMessage(), MainActivity.this);
                                }
                            });

                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }


        } else
        {
            if (resultCode == RESULT_OK)
            {
                FilePath.getPath(this, data.getData());

                try
                {

                    File source = FileUtil.from(this, data.getData());
                    new Compressor(this)
                            .compressToFileAsFlowable(source)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) {
                                    userActivityViewInterface.beginUpload(file.toString());

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                    ShowMessages.showErrorMessage(throwable.getMessage(), MainActivity.this);
                                }
                            });

                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.showMessage = false;
        if (PreferenceManager.getFanFightManager().getBoolean(PreferenceKeys.getDeepLinkBoolean(), false))
        {
            ShowMessages.showErrorMessage("Match already live/completed. Please select a different match!", activity);
            PreferenceManager.getFanFightManager().addBoolean(PreferenceKeys.getDeepLinkBoolean(), false).save();
        }


        try
        {
            if ((getPackageName()).equals("fight.fan.com.fanfight"))
            {
                checkForVersionUpdate();
            } else
            {
                checkForUpdateLite();
            }
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        }


        // After handling it, the "upgrader" extra is set to false on the same intent object, so
        // later resumes do not repeat the manual check.
        if (getIntent().getBooleanExtra("upgrader", false))
        {
            onCheckForUpdate(null);
            getIntent().putExtra("upgrader", false);
        }

        PackageManager packageManager = this.getPackageManager();
        try
        {
            // Refreshes the version text source that init shows in the drawer.
            MyApplication.appVersion = packageManager.getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        if ((getIntent() != null) && (getIntent().getExtras() != null))
        {
            // When the extra is absent, the default 9 matches no case, so the current tab is left
            // unchanged.
            int _fragment = getIntent().getExtras().getInt("fragment", 9);

            switch (_fragment)
            {
                case 0:
                    bottomBarLayout.setCurrentTab(0);
                    break;
                case 1:
                    bottomBarLayout.setCurrentTab(1);
                    break;
                case 2:
                    bottomBarLayout.setCurrentTab(2);
                    break;

                case 3:
                    bottomBarLayout.setCurrentTab(3);
                    break;
                case 4:
                    bottomBarLayout.setCurrentTab(4);
                    break;
            }
        } else
        {
            Log.d("INTENT_RESULT", "NOT_FOUND");
        }


        // Rechecks the inbox unread count on every resume, so messages read in the inbox clear the
        // badge on return.
        getUnreadNotificationCount(userToken);

        // viewPager is assigned in this instance's init. Until init has run, the NullPointerException
        // catch skips this block, including CheckDeeplink.
        try
        {
            switch (viewPager.getCurrentItem())
            {
                case 0:
                    hideStatus();
                    showToolBar();
                    hideMoreToolbar();
                    break;
                case 1:
                    hideStatus();
                    showToolBar();
                    hideMoreToolbar();
                    break;
                case 2:
                    hideStatus();
                    hideToolBar();
                    hideMoreToolbar();
                    break;

                case 3:
                    hideStatus();
                    hideToolBar();
                    hideMoreToolbar();
                    break;
                case 4:
                    showStatus();
                    hideToolBar();
                    showMoreToolbar();
                    break;
            }
            CheckDeeplink();

        } catch (NullPointerException e)
        {
            e.printStackTrace();
        }

        // Sends the game_lobby event on every resume for a logged-in user.
        checkSportType();
        // Set when the fifth tab opens a separate screen; on return the bar goes back to home
        // instead of staying on a tab with no fragment behind it.
        if (PreferenceManager.getFanFightManager().getBoolean("dynamic_tab", false))
        {

            PreferenceManager.getFanFightManager().addBoolean("dynamic_tab", false).save();
            if (bottomBarLayout != null)
            {
                bottomBarLayout.setCurrentTab(0);

            }
        }
        // Another one-shot flag: it is cleared first, then the home tab is selected if the bar
        // exists.
        if (PreferenceManager.getFanFightManager().getBoolean("sport_redirection", false))
        {

            PreferenceManager.getFanFightManager().addBoolean("sport_redirection", false).save();
            if (bottomBarLayout != null)
            {
                bottomBarLayout.setCurrentTab(0);

            }
        }


    }


    /**
     * The static page screen is chosen by the "static_page" key stored just before it launches.
     */
    public void onHowToPlay(View view) {
        PreferenceManager.getFanFightManager().addString("static_page", "howToplay").save();
        startActivity(new Intent(this, WebViewForStaticPages.class));
    }

    public void onPointSystemClick(View view) {
        PreferenceManager.getFanFightManager().addString("static_page", "pointSystem").save();
        startActivity(new Intent(this, WebViewForStaticPages.class));
    }

    public void onfaqSystemClick(View view) {
        PreferenceManager.getFanFightManager().addString("static_page", "faq").save();
        startActivity(new Intent(this, WebViewForStaticPages.class));
    }

    public void onTerms(View view) {
        PreferenceManager.getFanFightManager().addString("static_page", "terms").save();
        startActivity(new Intent(this, WebViewForStaticPages.class));
    }

    /**
     * Opens the blog inside the app's own web view with its menus hidden.
     */
    public void onBlogClick(View view) {
        PreferenceManager.getFanFightManager().addString("static_page", "blog").save();
        new FinestWebView.Builder(activity).showMenuOpenWith(false).statusBarColor(getResources().getColor(R.color.blackColor)).showIconMenu(false).show("https://site.example/blog");
    }

    public void onEmptyJoinClick(View view) {
        bottomBarLayout.setCurrentTab(0);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if ((dialog) != null)
        {
            dialog.dismiss();
        }
    }


    /**
     * Manual update check: setting both flags lets an optional dialog show and the "up to date"
     * message appear.
     */
    public void onCheckForUpdate(View view) {
        MyApplication.showUpgrader = true;
        MyApplication.showMessage = true;
        if ((getApplicationContext().getPackageName()).equals("fight.fan.com.fanfight"))
        {
            checkForVersionUpdate();
        } else
        {
            checkForUpdateLite();
        }
    }


    /**
     * Each document's "version" is a list of maps whose values must be strings; a stored boolean
     * would fail the String cast Boolean.valueOf needs. Entries with check "false" or topBuild
     * "true" are skipped. A remaining entry that equals the installed version without its suffix
     * shows its dialog; any other remaining entry runs marketData. For example, installed
     * "2.8.8-main" with {version:"2.8.8", check:"true", topBuild:"false", isMandatory:"true"}
     * shows a mandatory dialog, while version "2.8.7" only runs marketData.
     */
    public void checkForVersionUpdate() {

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("versionControl")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful())
                        {
                            for (QueryDocumentSnapshot document : task.getResult())
                            {

                                ArrayList<HashMap<String, String>> data = (ArrayList<HashMap<String, String>>) document.getData().get("version");


                                PackageManager manager = getPackageManager();
                                PackageInfo info;
                                try
                                {
                                    info = manager.getPackageInfo(MainActivity.this.getPackageName(), 0);
                                    version = info.versionName;
                                    version = version.replace("-lite", "");
                                    version = version.replace("-main", "");
                                    PreferenceManager.getFanFightManager().addString("app_version", version).save();
                                } catch (PackageManager.NameNotFoundException e)
                                {
                                    e.printStackTrace();
                                }


                                for (int i = 0; i < data.size(); i++)
                                {
                                    if ((java.lang.Boolean.valueOf(data.get(i).get("check")) == false) || (java.lang.Boolean.valueOf(data.get(i).get("topBuild")) == true))
                                    {

                                    } else
                                    {
                                        Log.i("VERSION_CHECK", data.get(i).get("version"));


                                        String temp = data.get(i).get("version");
                                        if (temp.equalsIgnoreCase(version))
                                        {
                                            // isMandatory is also passed as the later-button flag.
                                            showUpdateDialog((Boolean.valueOf(data.get(i).get("isMandatory"))), data.get(i).get("version"), (Boolean.valueOf(data.get(i).get("isFromWeb"))), data.get(i).get("webUrl"), data.get(i).get("bannerUrl"), data.get(i).get("description"), (Boolean.valueOf(data.get(i).get("isMandatory"))));
                                        } else
                                        {
                                            if ((java.lang.Boolean.valueOf(data.get(i).get("check"))) && (java.lang.Boolean.valueOf(data.get(i).get("topBuild"))))
                                            {
                                                if (!(temp.equalsIgnoreCase(version)))
                                                {
                                                    showUpdateDialog((Boolean.valueOf(data.get(i).get("isMandatory"))), data.get(i).get("version"), (Boolean.valueOf(data.get(i).get("isFromWeb"))), data.get(i).get("webUrl"), data.get(i).get("bannerUrl"), data.get(i).get("description"), (Boolean.valueOf(data.get(i).get("isMandatory"))));
                                                } else
                                                {
                                                    marketData();
                                                }
                                            } else
                                            {

                                                marketData();


                                                if (MyApplication.showMessage)
                                                {
                                                    ShowMessages.showSuccsessMessage("App is up to date.", MainActivity.this);

                                                }


                                            }
                                        }
                                    }
                                }
                            }
                        } else
                        {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }
                    }
                });

    }


    /**
     * Fixed five-tab bar. The order the tabs are added sets the positions 0 to 4 that onResume,
     * CheckDeeplink and onAddCash rely on. Tab 4 opens SeriesLeaderboard as its own screen and
     * sets dynamic_tab, so the next resume returns to home.
     */
    public void setTab() {


        bottomBarLayout = (BottomBar) findViewById(R.id.bottom_bar);

        tab_home = new BottomTabView(this);
        tab_home.setTabIcon(R.drawable.ic_home);
        tab_home.setTabTitle("Home");
        tab_home.setTabTitleSize(10);
        tab_home.setSelectedColor(getResources().getColor(R.color.new_green));

        tab_myContest = new BottomTabView(this);
        tab_myContest.setTabIcon(R.drawable.ic_my_contest);
        tab_myContest.setTabTitle("My Contest");
        tab_myContest.setSelectedColor(getResources().getColor(R.color.new_green));

        tab_wallet = new BottomTabView(this);
        tab_wallet.setTabIcon(R.drawable.ic_wallet);
        tab_wallet.setTabTitle("Wallet");
        tab_wallet.setSelectedColor(getResources().getColor(R.color.new_green));

        tab_profile = new BottomTabView(this);
        tab_profile.setTabIcon(R.drawable.ic_profile);
        tab_profile.setTabTitle("My Account");
        tab_profile.setSelectedColor(getResources().getColor(R.color.new_green));

        tab_ace = new BottomTabView(this);
        tab_ace.setTabIcon(R.drawable.ic_profile);
        tab_ace.setTabTitle("Ace23");
        tab_ace.setSelectedColor(getResources().getColor(R.color.new_green));

        replaceFragment(new UpcomingMatchListFragment());

        bottomBarLayout
                .addTab(tab_home)
                .addTab(tab_myContest)
                .addTab(tab_wallet)

                .addTab(tab_profile)
                .addTab(tab_ace)
                .create(new BottomBarLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(BottomTabView tab) {
                        if (tab.getTabPosition() == 0)
                        {
                            replaceFragment(new UpcomingMatchListFragment());
                            onPageSelected(0);


                        } else if (tab.getTabPosition() == 1)
                        {

                            replaceFragment(new MyContestFragment());
                            onPageSelected(1);


                        } else if (tab.getTabPosition() == 2)
                        {
                            replaceFragment(new WalletFragment());
                            onPageSelected(2);

                        } else if (tab.getTabPosition() == 3)
                        {
                            replaceFragment(new UserProfileFragment());
                            onPageSelected(3);

                        } else if (tab.getTabPosition() == 4)
                        {
                            PreferenceManager.getFanFightManager().addBoolean("dynamic_tab", true).save();
                            startActivity(new Intent(MainActivity.this, SeriesLeaderboard.class));
                        }

                    }

                    @Override
                    public void onTabUnselected(BottomTabView tab) {

                    }

                    @Override
                    public void onTabReselected(BottomTabView tab) {

                    }
                });

    }

    /**
     * Every tab switch replaces the single fragment_container and pushes a back stack entry.
     * commitAllowingStateLoss lets a switch after onSaveInstanceState go through without throwing,
     * at the cost of losing that transaction if the state is restored.
     */
    private void replaceFragment(Fragment newFragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.fragment_container, newFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void checkMarketPermistion() {

        // Requests both storage permissions together through the permissions library. On grant it
        // records the choice, sends the "Yes" click event, and registers the device id with
        // SingleDeviceId; on denial it stores false.
        Permissions.check(this/*context*/,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}/*permissions*/,
                null/*rationale*/,
                null/*options*/,
                new PermissionHandler() {
                    @Override
                    public void onGranted() {

                        Log.e("AceTohtee", ": " + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                        CleverTapEvents.clickAllow(MainActivity.this, "Yes");
                        PreferenceManager.getFanFightManager().addBoolean("market_permission", true).save();
                        SingleDeviceId.setCommonDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                                "FO", PreferenceManager.getFanFightManager().getString("userID", ""), MainActivity.this);
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        CleverTapEvents.clickAllow(MainActivity.this, "No");

                        PreferenceManager.getFanFightManager().addBoolean("market_permission", false).save();
                    }
                });
    }

    /**
     * Explains why permission is needed before the system prompt; its confirm button, which reuses
     * the delete_team_button id, starts checkMarketPermistion.
     */
    public void showPermitionInfoDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dailog_permistion_info);


        Button btnDeleteTeam = (Button) dialog.findViewById(R.id.delete_team_button);
        ImageView close = (ImageView) dialog.findViewById(R.id.close);

        btnDeleteTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                checkMarketPermistion();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Limits the explanation dialog to one prompt per 24-hour window (86,400,000 ms). For example,
     * a first prompt at time T sets the count to 1 and last_time to T; a call at T+5h shows
     * nothing; at T+25h the count resets and last_time becomes T+25h, so the next call prompts
     * again.
     */
    public void marketData() {


        if (!PreferenceManager.getFanFightManager().getBoolean("market_permission", false))
        {

            if (PreferenceManager.getFanFightManager().getInt("market_permission_count", 0) < 1)
            {
                PreferenceManager.getFanFightManager().addInt("market_permission_count",
                        (PreferenceManager.getFanFightManager().getInt("market_permission_count", 0) + 1)).save();


                if (PreferenceManager.getFanFightManager().getLong("last_time", 0) == 0)
                {
                    PreferenceManager.getFanFightManager().addLong("last_time", System.currentTimeMillis()).save();
                }

                showPermitionInfoDialog();
            }

        }

        // reset the prompt counter once a day has passed
        long diff = System.currentTimeMillis() - PreferenceManager.getFanFightManager().getLong("last_time", 0);
        // When last_time was never stored, diff equals the current epoch time, which already
        // exceeds a day, so the counter resets and last_time is stamped.
        if (diff >= 86400000)
        {
            PreferenceManager.getFanFightManager().addInt("market_permission_count", 0).save();
            PreferenceManager.getFanFightManager().addLong("last_time", System.currentTimeMillis()).save();

        }
    }


    /**
     * Builds an anonymous support identity from the stored user details' name and email, so stored
     * details must exist. It then records a "help" event and opens the support screen.
     */
    public void onhelpclick(View view) {
        Identity identity = new AnonymousIdentity.Builder()
                .withNameIdentifier(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getUsername())
                .withEmailIdentifier(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getEmail())
                .build();


        ZendeskConfig.INSTANCE.setIdentity(identity);


        Map<String, Object> campaignArgs = new HashMap<>();
        campaignArgs.put("device_id", Others.getDeviceId(this));
        campaignArgs.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        campaignArgs.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));


        BranchClass.getInstance().trackEvent(this, "help", campaignArgs);


        new SupportActivity.Builder().show(this);


    }


    /**
     * Returns true only when location is already granted. Otherwise it requests permission with
     * code 101, first showing an explanation dialog if the system says a rationale is due, and
     * returns false; the answer arrives in onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
        {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION))
            {

                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.

                new AlertDialog.Builder(this)
                        .setTitle("Location Permission")
                        .setMessage("Please allow location Permission to serve you better")
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ActivityCompat.requestPermissions(MainActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        101);
                            }
                        })
                        .create()
                        .show();


            } else
            {
                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        101);
            }
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * Builds the bottom bar from the server's navigation config: four fixed tabs, plus a fifth tab
     * with an empty title when getIconVisibiilty equals "true" exactly, so "True" leaves it out.
     * The home fragment is placed before the tabs exist.
     */
    @Override
    public void setUpTab(BottomNavigation bottomNavigation) {

        bottomBarLayout = (BottomBar) findViewById(R.id.bottom_bar);

        tab_home = new BottomTabView(this);
        tab_home.setTabIcon(R.drawable.ic_home);
        tab_home.setTabTitle("Home");
        tab_home.setTabTitleSize(11);
        tab_home.setUnreadTextColor(Color.parseColor("#bcbcbc"));
        tab_home.setSelectedColor(getResources().getColor(R.color.new_green));

        tab_myContest = new BottomTabView(this);
        tab_myContest.setTabIcon(R.drawable.ic_my_contest);
        tab_myContest.setTabTitle("My Contest");
        tab_myContest.setUnreadTextColor(Color.parseColor("#bcbcbc"));
        tab_myContest.setTabTitleSize(11);
        tab_myContest.setSelectedColor(getResources().getColor(R.color.new_green));

        tab_wallet = new BottomTabView(this);
        tab_wallet.setTabIcon(R.drawable.ic_wallet);
        tab_wallet.setTabTitle("Wallet");
        tab_wallet.setUnreadTextColor(Color.parseColor("#bcbcbc"));
        tab_wallet.setTabTitleSize(11);
        tab_wallet.setSelectedColor(getResources().getColor(R.color.new_green));

        tab_profile = new BottomTabView(this);
        tab_profile.setTabIcon(R.drawable.ic_profile);
        tab_profile.setSelectedColor(getResources().getColor(R.color.new_green));
        tab_profile.setTabTitle("My Account");
        tab_profile.setUnreadTextColor(Color.parseColor("#bcbcbc"));
        tab_profile.setTabTitleSize(11);

        replaceFragment(new UpcomingMatchListFragment());

        if (bottomNavigation.getIconVisibiilty().equals("true"))
        {
            tab_ace = new BottomTabView(this);
            tab_ace.setTabTitle("");
            // The fifth tab's icon and text live in the ivDynamicView overlay; tapping it selects
            // tab 4 through the bar.
            ivDynamicView.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(bottomNavigation.getIcon()).into(ivDynamicImage);
            tvDynamicText.setText(bottomNavigation.getIconText());
            tvDynamicText.setTextColor(Color.parseColor("#afafaf"));
            ivDynamicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    bottomBarLayout.setCurrentTab(4);
                    tvDynamicText.setTextColor(getResources().getColor(R.color.new_green));
                }
            });

            bottomBarLayout
                    .addTab(tab_home)
                    .addTab(tab_myContest)
                    .addTab(tab_wallet)

                    .addTab(tab_profile)
                    .addTab(tab_ace)
                    .create(new BottomBarLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(BottomTabView tab) {
                            // Every selection resets the overlay text to the unselected colour,
                            // and tab 4 then turns it green again.
                            tvDynamicText.setTextColor(getResources().getColor(R.color.tabunselected));

                            if (tab.getTabPosition() == 0)
                            {
                                app_bar_tittle.setText("FANFIGHT");
                                imageViewLogo.setVisibility(View.VISIBLE);


                                replaceFragment(new UpcomingMatchListFragment());

                            } else if (tab.getTabPosition() == 1)
                            {
                                app_bar_tittle.setText("MY CONTEST");
                                imageViewLogo.setVisibility(View.VISIBLE);


                                Map<String, Object> campaignArgs = new HashMap<>();
                                campaignArgs.put("device_id", Others.getDeviceId(MainActivity.this));
                                campaignArgs.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                                campaignArgs.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                                campaignArgs.put("device_name", Others.getDeviceName(MainActivity.this));

                                BranchClass.getInstance().trackEvent(MainActivity.this, "my_contest", campaignArgs);
                                replaceFragment(new MyContestFragment());

                            } else if (tab.getTabPosition() == 2)
                            {
                                app_bar_tittle.setText("WALLET");
                                HashMap<String, Object> campaignArgs = new HashMap<>();
                                campaignArgs.put("device_id", Others.getDeviceId(MainActivity.this));
                                campaignArgs.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                                campaignArgs.put("device_name", Others.getDeviceName(MainActivity.this));
                                campaignArgs.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                                BranchClass.getInstance().trackEvent(MainActivity.this, "wallet", campaignArgs);
                                imageViewLogo.setVisibility(View.VISIBLE);

                                replaceFragment(new WalletFragment());

                            } else if (tab.getTabPosition() == 3)
                            {
                                app_bar_tittle.setText("PROFILE");
                                imageViewLogo.setVisibility(View.VISIBLE);


                                replaceFragment(new UserProfileFragment());

                            } else if (tab.getTabPosition() == 4)
                            {

                                tvDynamicText.setTextColor(getResources().getColor(R.color.new_green));

                                // Setting this makes onResume return to the home tab after the
                                // launched screen closes.
                                PreferenceManager.getFanFightManager().addBoolean("dynamic_tab", true).save();

                                CleverTapEvents.bottomNav(MainActivity.this, bottomNavigation.getType(), bottomNavigation.getUrl(), tvDynamicText.getText().toString());
                                // The type is compared ignoring case; a type matching none of the
                                // branches sends only the CleverTap event. INTERNAL URL opens in
                                // the in-app web view, while WEB hands the URL to an external app.
                                if (bottomNavigation.getType().equalsIgnoreCase("SERIES LEADERBOARD"))
                                {
                                    startActivity(new Intent(MainActivity.this, SeriesLeaderboard.class));
                                } else if (bottomNavigation.getType().equalsIgnoreCase("DAILY REWARDS"))
                                {
                                    startActivity(new Intent(MainActivity.this, DailyRewards.class));
                                } else if (bottomNavigation.getType().equalsIgnoreCase("REFER & EARN"))
                                {
                                    startActivity(new Intent(MainActivity.this, ReferAFriendActivity.class));


                                } else if (bottomNavigation.getType().equalsIgnoreCase("GIFT VOUCHER"))
                                {
                                    startActivity(new Intent(MainActivity.this, GiftVoucher.class));
                                } else if (bottomNavigation.getType().equalsIgnoreCase("A23"))
                                {
                                    startActivity(new Intent(MainActivity.this, AceToThree.class));
                                } else if (bottomNavigation.getType().equalsIgnoreCase("INTERNAL URL"))
                                {
                                    new FinestWebView.Builder(MainActivity.activity).showMenuOpenWith(false).statusBarColor(getResources().getColor(R.color.blackColor)).showIconMenu(false).show(bottomNavigation.getUrl());
                                } else if (bottomNavigation.getType().equalsIgnoreCase("WEB"))
                                {

                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bottomNavigation.getUrl()));
                                    startActivity(intent);
                                }


                            }

                        }

                        @Override
                        public void onTabUnselected(BottomTabView tab) {

                        }

                        @Override
                        public void onTabReselected(BottomTabView tab) {

                        }

                    });
        } else
        {
            // Without the dynamic icon only four tabs exist, and positions 0 to 3 map to the same
            // fragments as above.
            ivDynamicView.setVisibility(View.GONE);
            bottomBarLayout
                    .addTab(tab_home)
                    .addTab(tab_myContest)
                    .addTab(tab_wallet)
                    .addTab(tab_profile)
                    .create(new BottomBarLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(BottomTabView tab) {
                            if (tab.getTabPosition() == 0)
                            {
                                app_bar_tittle.setText("FANFIGHT");
                                imageViewLogo.setVisibility(View.VISIBLE);


                                replaceFragment(new UpcomingMatchListFragment());

                            } else if (tab.getTabPosition() == 1)
                            {
                                app_bar_tittle.setText("MY CONTEST");
                                imageViewLogo.setVisibility(View.GONE);
                                replaceFragment(new MyContestFragment());

                            } else if (tab.getTabPosition() == 2)
                            {
                                app_bar_tittle.setText("WALLET");
                                imageViewLogo.setVisibility(View.GONE);


                                replaceFragment(new WalletFragment());

                            } else if (tab.getTabPosition() == 3)
                            {
                                app_bar_tittle.setText("PROFILE");
                                imageViewLogo.setVisibility(View.GONE);

                                replaceFragment(new UserProfileFragment());

                            }

                        }

                        @Override
                        public void onTabUnselected(BottomTabView tab) {

                        }

                        @Override
                        public void onTabReselected(BottomTabView tab) {

                        }
                    });


        }
        // A stored deep-link tab can only be selected once the tabs exist.
        CheckDeeplink();

    }


    @Override
    public void hideProgress() {
    }

    @Override
    public void setCompletedRewardDetails(CompletedReward completedReward) {
        claimLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CleverTapEvents.rewardClaimToastClick(MainActivity.this, completedReward.getRewardID());
                startActivity(new Intent(MainActivity.this, DailyRewards.class));
            }
        });

        if (dailyrewardTweak && completedReward.isShowTicker())
        {
            tvCompletedRewardDetails.setText("Reward Completed: " + (completedReward).getRewardMessage());
            dailyRewardLayout.setVisibility(View.VISIBLE);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dailyRewardLayout.setVisibility(View.GONE);

                }
            }, 5000);
        } else
        {
            dailyRewardLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void hideCompletedReward() {
        dailyRewardLayout.setVisibility(View.GONE);
    }

    /**
     * Cleared by the close button in init; once false, setCompletedRewardDetails keeps the reward
     * banner hidden for this instance.
     */
    public boolean dailyrewardTweak = true;

    @Override
    public void showAppInbox() {
    }

    @Override
    public void showStatus() {
    }

    @Override
    public void hideStatus() {
    }

    @Override
    public void showToolBar() {
    }

    @Override
    public void hideToolBar() {
    }

    @Override
    public void showMoreToolbar() {
    }

    @Override
    public void hideMoreToolbar() {

    }
}
