/*
 * Runs the app's launch screen and decides where the user goes next. onCreate sets up push and
 * analytics, drops duplicate or notification-driven launches, reports the install source once, and
 * starts an asynchronous Firestore query. A document flagged mandatory opens a non-cancelable
 * dialog with a banner carousel and a button that either opens a download link or launches an
 * installed package. Otherwise startSplace waits two seconds on a worker thread and routes by the
 * stored user token and pending notification id. With no token, it reveals an onboarding pager
 * with join and login buttons. onStart separately refreshes the stored Branch campaign data that
 * the install report reads.
 */
package fight.fan.com.fanfight.splash_screen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.appolica.flubber.Flubber;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.iid.FirebaseInstanceId;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.notifications.NotificationActivity;
import fight.fan.com.fanfight.register.RegisterActivity;
import fight.fan.com.fanfight.splash_screen.Adapter.TransitionAdapter;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.OneSignalHelper;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.model.BranchHelper;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;
import io.branch.referral.validators.IntegrationValidator;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The GoogleApiClient, slider-click and page-change callbacks this class implements all have empty
 * bodies below, so implementing them changes no behaviour here.
 */
public class SplaseActivity extends AppCompatActivity implements  GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener {

    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
    private static final int REQUEST_CHECK_SETTINGS_GPS = 1;
    private GoogleApiClient googleApiClient;
    private Location mylocation;
    private SliderLayout mDemoSlider;
    private Button btnjoin;


    Thread Splash;
    TextView application_version;

    ServerURL serverURL;
    private ImageView image;

    int success_code;
    AlertDialog alertDialog;
    String noti_text;
    SharedPreferences prefs;
    String sport_type;
    private TextView appflyerObject;

    /**
     * These start as empty strings, so the install-source check in onCreate sees "empty" when no
     * Branch object has been stored yet. Values copied from Branch metadata can later make them
     * null.
     */
    String first_open = "",advertising_id = "",af_status = "",appflyer_push = "",branch_push = "",campaning_name = "",time = "";
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    /**
     * Stays true until the splash thread finds no user token or is interrupted. The Firestore
     * callbacks start the splash flow only while it is true.
     */
    boolean backgroundFlag = true;
    /**
     * True means the download button in the transition dialog is active. The first download tap
     * with network sets it false, which greys the button and ignores further taps. If the dialog
     * is built again while it is false, the grey state and progress text are restored.
     */
    boolean downloadFlag = true;
    String userToken;
    int[] iDS = {R.drawable.first_step,R.drawable.second_step,R.drawable.third_step,R.drawable.forth_step};
    /**
     * Static, so its value is shared by every instance in the process. When it is true, onCreate
     * finishes before any query or routing starts.
     */
    public static boolean checkNotificationClick = false;
    /**
     * Holds the transition dialog built by showTransitionDialog. A new dialog replaces it on each
     * call.
     */
    Dialog dialog;

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context makes every view inflated by this activity pass through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView. Android rejects the request
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.splase_layout);

        OneSignalHelper.initalizeOneSignal(this);
        // The bottom panel with join and login stays hidden until onBottomViewOpen slides it in
        // for users without a token.
        findViewById(R.id.bottomView).setVisibility(View.GONE);
        final String token = FirebaseInstanceId.getInstance().getToken();
        CleverTapEvents.appOpen(getApplicationContext());

        btnjoin = findViewById(R.id.btnjoin);
        image = findViewById(R.id.image);

        // Records this activity as the application's current context for code that reads
        // MyApplication.CurrentContext.
        MyApplication.CurrentContext = SplaseActivity.this;
        // Drop a duplicate launcher instance started on top of an existing task
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {

            finish();
            return;
        }

        if(SplaseActivity.checkNotificationClick){
            SplaseActivity.this.finish();
            return;
        }
        // The query is asynchronous. It is started only after the duplicate-launch and notification
        // checks above.
        chekTransitionDataProd();
        appflyerObject = (TextView) findViewById(R.id.appflyerObject);
        setAppVersion();
        // These preference reads happen after the query starts, but the Firestore completion
        // listener runs on the main thread after onCreate returns. This means startSplace always
        // sees the values read here.
        noti_text =PreferenceManager.getFanFightManager().getString(PreferenceKeys.getIdnotification(), null);
        sport_type =PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
         userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null);

        String deviceID = Others.getDeviceId(this);
        Log.i("DEVICE_ID",deviceID);

        // Null on the first launch or until Branch data has been saved. It carries the campaign,
        // advertising id and install marker.
        BranchHelper branch_object = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getBranchData(), BranchHelper.class);
        if (branch_object != null) {
            campaning_name = branch_object.getCampaign_name();
            advertising_id = branch_object.getAdvertising_id();
            branch_push = branch_object.getBranch_push();
        }

        // Report the install source only once
        if(branch_push == null || branch_push.isEmpty() || branch_push.equals("null")){
            // Posts the install mutation using the campaign and advertising id currently held in
            // the fields, which may still be empty strings.
            trackApkInstall();
            Map<String, Object> props = new HashMap<>();
            props.put("campaign_name", campaning_name);
            props.put("advertisement_id", advertising_id);
            props.put("branch_push", branch_push);
            props.put("device_id", Others.getDeviceId(this));
            props.put("device_name", Others.getDeviceName(this));
            // Formats the time with the device's default locale and style, so the string differs
            // between devices.
            props.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
            BranchClass.getInstance().trackEvent(getApplicationContext(),"install_source", props);
            if(branch_object == null){
                branch_object = new BranchHelper();
            }
            // Once "Done" is saved, the check above fails on later launches and the install is not
            // reported again.
            branch_object.setBranch_push("Done");
            PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getBranchData(), branch_object).save();
        }

        // Null, empty and the literal string "null" all count as logged out. startSplace uses the
        // same test.
        if(userToken != null && !userToken.isEmpty() && !userToken.equals("null")){
            Map<String, Object> props = new HashMap<>();
            props.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
            props.put("device_id", Others.getDeviceId(this));
            props.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
            props.put("device_name", Others.getDeviceName(this));
            BranchClass.getInstance().trackEvent(getApplicationContext(),"app_open", props);
            // Ties Branch events to the stored user id. This is an empty string if "userID" was
            // never saved.
            Branch.getInstance().setIdentity(PreferenceManager.getFanFightManager().getString("userID",""));
        }
    }

    // A mandatory document shows the transition dialog; otherwise the normal splash flow continues
    private void chekTransitionDataProd(){
        // If the query fails or returns no documents, the normal splash flow continues.
        FirebaseFirestore.getInstance ().collection("fftoa23Prod")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (!task.isSuccessful() || task.getResult() == null || task.getResult().isEmpty()) {
                            if (backgroundFlag) {
                                startSplace();
                            }
                        } else {
                            // Each returned document is handled in turn, so several documents can
                            // each open a dialog or each call startSplace.
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                // Every document must hold a boolean "mandatory" field, because
                                // the value is cast and unboxed directly.
                                boolean mandatoryFlg= (boolean) document.getData().get("mandatory");
                                // A mandatory document opens the dialog and does not start the
                                // splash flow. Since the dialog cannot be cancelled, the user
                                // stays on it.
                                if(mandatoryFlg){
                                    showTransitionDialog(document);
                                }else {
                                    if(backgroundFlag){
                                        startSplace();
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Works like chekTransitionDataProd but reads a different collection. Nothing happens when the
     * query fails, and an empty result starts no splash flow.
     */
    private void chekTransitionData(){
        FirebaseFirestore.getInstance ().collection("fftoa23")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                boolean mandatoryFlg= (boolean) document.getData().get("mandatory");
                                if(mandatoryFlg){
                                    showTransitionDialog(document);
                                }else {
                                    if(backgroundFlag){
                                        startSplace();
                                    }
                                }
                            }
                        }
                    }
                });
    }



    /**
     * Reads every layout and text setting from the document, so each key must be present. The
     * toString calls fail on a missing key, and "width" and "height_offset" must be stored as
     * doubles because they are cast directly.
     */
    private void showTransitionDialog(QueryDocumentSnapshot queryDocumentSnapshot){
        double width = (double) queryDocumentSnapshot.getData().get("width");
        double height_offset = (double) queryDocumentSnapshot.getData().get("height_offset");
        String downloadLink = queryDocumentSnapshot.getData().get("downloadLink").toString();
        String faqLink = queryDocumentSnapshot.getData().get("faq").toString();
        List<String> imageList = (List<String>) queryDocumentSnapshot.getData().get("banners");
        String a23Package = queryDocumentSnapshot.getData().get("package").toString();
        String indicatorRadius = queryDocumentSnapshot.getData().get("indicator_radius").toString();
        String focusColor = queryDocumentSnapshot.getData().get("focusColor").toString();
        String normalColor = queryDocumentSnapshot.getData().get("normalColor").toString();
        final String download_text = queryDocumentSnapshot.getData().get("download_text").toString();
        final String a23_text = queryDocumentSnapshot.getData().get("a23_text").toString();
        String bottom_margin = queryDocumentSnapshot.getData().get("bottom_margin").toString();
        String autoscroll = queryDocumentSnapshot.getData().get("autoscroll").toString();
        final String no_internet_error = queryDocumentSnapshot.getData().get("no_internet_error").toString();
        final String download_progress_text = queryDocumentSnapshot.getData().get("download_progress_text").toString();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Gives the display size in pixels. The dialog width is taken as a fraction of this.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int pheight = displayMetrics.heightPixels;
        final int pwidth = displayMetrics.widthPixels;
        dialog = new Dialog(SplaseActivity.this,R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // With both outside-touch and back cancellation off, the dialog closes only when the
        // activity goes away.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.transition_layout);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes first means only width, height and gravity change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = (int)( pwidth * width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        // Banner height comes from the dialog width, not the screen height. For example, a 1080px
        // screen with width 0.9 gives 972px, and height_offset 0.2 gives 972 + 194.4 = 1166px
        // after truncation.
        final int bannerHeight = (int) (lp.width + (lp.width * height_offset));
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final UltraViewPager transitionBanner = (UltraViewPager) dialog.findViewById(R.id.transitionBanner);
        final TextView tv_upgrade_app = (TextView)dialog.findViewById(R.id.tv_upgrade_app);
        TextView tv_know_more = (TextView)dialog.findViewById(R.id.tv_know_more);
        LinearLayout downloadLayout = (LinearLayout)dialog.findViewById(R.id.downloadLayout);
        final LinearLayout toastLayout = (LinearLayout)dialog.findViewById(R.id.toast_layout);
        final TextView tvToast = (TextView)dialog.findViewById(R.id.tv_toast);

        ViewGroup.LayoutParams params = transitionBanner.getLayoutParams();
        params.height = bannerHeight;
        transitionBanner.setLayoutParams(params);

        // The banner strings from the document are handed to TransitionAdapter, which supplies the
        // carousel pages.
        transitionBanner.setAdapter(new TransitionAdapter(imageList, SplaseActivity.this));
        transitionBanner.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        transitionBanner.setInfiniteLoop(true);
        // "autoscroll" must hold an integer string. It is parsed here outside any try block and
        // passed as the auto-scroll interval.
        transitionBanner.setAutoScroll(Integer.parseInt(autoscroll));

        transitionBanner.setPageTransformer(false,new UltraScaleTransformer());
        transitionBanner.initIndicator();
        // If either colour string fails Color.parseColor or the radius fails parseInt, the catch
        // block rebuilds the indicator with a fixed green focus colour, light grey normal colour
        // and 3dp radius.
        try{
            transitionBanner.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(Color.parseColor(focusColor))
                    .setNormalColor(Color.parseColor(normalColor))
                    .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  Integer.parseInt(indicatorRadius), getResources().getDisplayMetrics()));
        }catch (Exception e){
            transitionBanner.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(Color.parseColor("#2d8856"))
                    .setNormalColor(Color.parseColor("#F2F2F2"))
                    .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  3, getResources().getDisplayMetrics()));
        }
        try {
            // "bottom_margin" is a fraction of the banner height. For example, 0.03 × 1166 gives
            // 34px. A value that cannot be parsed falls back to that same 0.03 fraction.
            transitionBanner.getIndicator().setMargin(0, 0, 0,  (int) (bannerHeight * Double.parseDouble(bottom_margin)));
        }catch (Exception e) {
            transitionBanner.getIndicator().setMargin(0, 0, 0,  (int) (bannerHeight * 0.03));
        }
        transitionBanner.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // build() applies the orientation, colours, radius, margin and gravity set above, so it
        // must come after them.
        transitionBanner.getIndicator().build();


        PackageManager manager = getPackageManager();
        // An installed package turns the button into a launcher for it. Otherwise the button
        // offers the download, and its look depends on whether a download was already started.
        boolean isInstalled = Others.isPackageInstalled(a23Package, manager);
        if(isInstalled){
            tv_upgrade_app.setText(a23_text);
            tv_upgrade_app.setTextColor(ContextCompat.getColor(SplaseActivity.this, R.color.white));
            downloadLayout.setBackground(ContextCompat.getDrawable(SplaseActivity.this,R.drawable.download_now_background));
            downloadFlag = true;
            if(toastLayout.getVisibility() == View.VISIBLE){
                toastLayout.setVisibility(View.GONE);
            }
        }else {
            tv_upgrade_app.setText(download_text);
            if(downloadFlag)
            {
                downloadLayout.setBackground(ContextCompat.getDrawable(SplaseActivity.this,R.drawable.download_now_background));
                tv_upgrade_app.setTextColor(ContextCompat.getColor(SplaseActivity.this, R.color.white));
                toastLayout.setVisibility(View.GONE);
            }
            else
            {
                downloadLayout.setBackground(ContextCompat.getDrawable(SplaseActivity.this,R.drawable.download_now_grey_background));
                tv_upgrade_app.setTextColor(ContextCompat.getColor(SplaseActivity.this, R.color.new_text_unselecte_color));
                toastLayout.setVisibility(View.VISIBLE);
                tvToast.setText(Html.fromHtml(download_progress_text));
            }
        }

        // Opens the FAQ link with whatever app handles ACTION_VIEW for that URI.
        tv_know_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(faqLink));
                startActivity(i);
            }
        });

        // The click is routed by comparing the button's current label, ignoring case, with the two
        // texts from the document. If both texts are equal, the download branch wins.
        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    if(tv_upgrade_app.getText().toString().equalsIgnoreCase(download_text)){
                        if(CheckNetwork.isInternetAvailable(SplaseActivity.this)){
                            // Only the first tap with network opens the download link. It also
                            // greys the button and shows the progress text, and later taps fall
                            // through.
                            if(downloadFlag) {
                                downloadFlag = false;
                                toastLayout.setVisibility(View.VISIBLE);
                                tvToast.setText(Html.fromHtml(download_progress_text));
                                downloadLayout.setBackground(ContextCompat.getDrawable(SplaseActivity.this, R.drawable.download_now_grey_background));
                                tv_upgrade_app.setTextColor(ContextCompat.getColor(SplaseActivity.this, R.color.new_text_unselecte_color));
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(downloadLink));
                                startActivity(i);
                            }
                        }else {
                            // Without network, the error text is shown only while no download has
                            // started, so it never replaces the progress message.
                            if(downloadFlag){
                                toastLayout.setVisibility(View.VISIBLE);
                                tvToast.setText(Html.fromHtml(no_internet_error));
                            }
                        }
                    }else if(tv_upgrade_app.getText().toString().equalsIgnoreCase(a23_text)){
                        // getLaunchIntentForPackage returns null when the package has no launch
                        // activity. The catch below then absorbs the resulting exception.
                        Intent launchIntent = manager.getLaunchIntentForPackage(a23Package);
                        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(launchIntent);
                    }
                }catch (Exception e){e.printStackTrace();}
            }
        });


        dialog.show();
    }


    /**
     * Builds a GraphQL mutation reporting the install with vendor, campaign, device and platform.
     * JSONObject.put drops a key whose value is null, so a null campaign or id is simply omitted.
     */
    private void trackApkInstall(){
        JSONObject variablesObject = new JSONObject();
        try {
            variablesObject.put("vendorID",advertising_id);
            variablesObject.put("campaign",campaning_name);
            variablesObject.put("deviceID", Others.getDeviceId(this));
            variablesObject.put("platform", "android");
        }catch (JSONException e){
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("query", "mutation q($vendorID: String, $campaign: String,$deviceID: String, $platform: String) {\n    trackAppInstall(vendorID:$vendorID, campaign: $campaign, deviceID: $deviceID, platform: $platform) {\n    vendorID\n    deviceID\n    platform\n    campaign    }\n  }");
            jsonObject.put("variables", variablesObject);
        }catch (JSONException e){
            e.printStackTrace();
        }

        // The request is fire-and-forget: a success response is ignored and only errors are
        // logged.
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce", error.toString());
                    }
                });

    }


    /**
     * Runs the two-second splash delay on a new thread, then routes. With a token and a pending
     * notification id it opens NotificationActivity. With a token and no id it opens MainActivity.
     * With no token it reveals the onboarding panel.
     */
    public void startSplace() {

        Splash = new Thread() {
            public void run() {
                try {
                    sleep(2000);
                    if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
                        if (noti_text != null) {

                            // Clears the separate "ID_NOTIFI" preferences and removes the stored
                            // notification id, so the next launch does not route to notifications
                            // again.
                            SharedPreferences pref = getSharedPreferences("ID_NOTIFI", 0); // 0 - for private mode
                            SharedPreferences.Editor editor = pref.edit();
                            editor.clear();
                            editor.commit();
                            PreferenceManager.getFanFightManager().remove(PreferenceKeys.getIdnotification()).save();
                            Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            finish();
                        } else {

                            // The MainActivity path runs on the UI thread. The 500ms delayed
                            // finish lets the slide transition play before the splash closes.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    navigateToActivity(intent);

                                    final Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            SplaseActivity.this.finish();
                                        }
                                    }, 500);
                                }
                            });
                        }
                    } else {
                        // Clearing the flag stops any later Firestore callback from starting
                        // another splash thread.
                        backgroundFlag = false;
                        onBottomViewOpen();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interruption ends the thread without routing anywhere and blocks later
                    // splash starts.
                    backgroundFlag = false;
                }
            }
        };
        Splash.start();


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the installed package's versionName prefixed with "v ". If the lookup fails, the label
     * keeps its layout text.
     */
    public void setAppVersion() {
        application_version = (TextView) findViewById(R.id.application_version);
        String versionName = null;
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);

            versionName = "v " + packageInfo.versionName;
            application_version.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the splash thread, so all view work is posted to the UI thread.
     */
    public void onBottomViewOpen(){
        SplaseActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setUpViewPager();
                // The panel is hidden first and made visible 100ms after the slide-up animation
                // starts.
                findViewById(R.id.bottomView).setVisibility(View.GONE);
                Flubber.with() .animation(Flubber.AnimationPreset.SLIDE_UP)
                        .velocity(0.1F)
                        .duration(600)
                        .createFor(findViewById(R.id.bottomView)) .start();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.bottomView).setVisibility(View.VISIBLE);
                    }
                }, 100);
                ImageView imageView = (ImageView) findViewById(R.id.imageView);

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Branch init
        IntegrationValidator.validate(this);
        // The session is set up in onStart with the launching intent's data. Custom metadata keys
        // "~campaign" and "~id" are cast to String, copied into the fields and stored with the
        // install marker read at create. When that marker was not yet set, the next launch
        // reports the install again, with them.
        Branch.sessionBuilder(this).withCallback(new Branch.BranchUniversalReferralInitListener() {
            @Override
            public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error) {
                if (error == null) {
                    if (branchUniversalObject != null) {

                        branchUniversalObject.getContentMetadata().getCustomMetadata();
                        BranchHelper branch_helper = new BranchHelper();

                        // Each cast reads a custom metadata value as a String. A key absent from
                        // the metadata gives null.
                        SplaseActivity.this.campaning_name = (String)branchUniversalObject.getContentMetadata().getCustomMetadata().get("~campaign");
                        SplaseActivity.this.advertising_id = (String)branchUniversalObject.getContentMetadata().getCustomMetadata().get("~id");

                        branch_helper.setCampaign_name((String)branchUniversalObject.getContentMetadata().getCustomMetadata().get("~campaign"));
                        branch_helper.setAdvertising_id((String)branchUniversalObject.getContentMetadata().getCustomMetadata().get("~id"));
                        branch_helper.setBranch_push(branch_push);
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getBranchData(), branch_helper).save();
                    }else {
                        Log.i("BRANCH_DATA","NULL DATA");
                    }
                }
            }
        }).withData(SplaseActivity.this.getIntent().getData()).init();

    }

    /**
     * The pager and indicator come from the activity layout. The adapter must be set before the
     * indicator is bound, because CircleIndicator reads the adapter's page count.
     */
    void setUpViewPager(){


        CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(this);

        CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);


        Flubber.with() .animation(Flubber.AnimationPreset.FADE_IN)
                .velocity(0.1F)
                .duration(1000)
                .createFor(viewPager)   .start();

        viewPager.setAdapter(customPagerAdapter);
        indicator.setViewPager(viewPager);


    }

    /**
     * No action is taken when a GoogleApiClient connects.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }



    /**
     * No action is taken when a GoogleApiClient connection is suspended.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * No action is taken when a GoogleApiClient connection fails.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    /**
     * The View parameter fits the android:onClick layout attribute. The splash stays open, so
     * pressing back from registration returns here.
     */
    public void onJoinClick(View view) {

        Boolean isConnected = CheckNetwork.isInternetAvailable(this.getApplicationContext());
        if(isConnected)
        {

            CleverTapEvents.spalshScreenJoin();
            Intent signupIntent = new Intent(getApplicationContext(), RegisterActivity.class);
            startActivity(signupIntent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        }
        else {
            // Without network, only an error message is shown and the user stays on the splash
            // screen.
            ShowMessages.showErrorMessage("No internet connection detected.",this);
        }
    }

    /**
     * Unlike the join path, this finishes the splash, so pressing back from login leaves the app's
     * task.
     */
    public void onLoginClick(View view) {

        Boolean isConnected = CheckNetwork.isInternetAvailable(this.getApplicationContext());
        if(isConnected)
        {
            Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(loginIntent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
        }
        else {
            ShowMessages.showErrorMessage("No internet connection detected.",this);
        }


    }

    /**
     * Both branches start the activity with the same slide animation. Only the pre-Lollipop branch
     * finishes here; on newer versions the caller finishes the splash after a delay.
     */
    public void navigateToActivity(Intent intent) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
        }

    }

    /**
     * Slider clicks are ignored.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    /**
     * Page scroll offsets are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Page selection changes are ignored.
     */
    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Page scroll state changes are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
