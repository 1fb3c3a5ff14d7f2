/*
 * Shows the user's saved teams for the match held in preferences, counts down to that match's
 * start, and lets the user open a new team builder or preview and share a saved team. onCreate
 * binds the views, then init and setData read the stored match, and setUpCricketField builds the
 * bottom sheet that holds the preview. Each onResume makes a new presenter with this activity as
 * its view and requests the teams; results come back through the view-interface setters, which
 * fill the team list and the role lists on the field. showCricketField must run before the role
 * setters and setTeamColor, because it sets teamA and teamB and resets the per-side counts they
 * use.
 */
package fight.fan.com.fanfight.my_teams;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvabex.wcfnkyc.Screenshot;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.TimerHelper;
import fight.fan.com.fanfight.my_teams.adapter.MyTeamAdapter;
import fight.fan.com.fanfight.my_teams.adapter.SavedTeampreviewRoleAdapter;
import fight.fan.com.fanfight.my_teams.control.BottomSheetBehavior;
import fight.fan.com.fanfight.my_teams.control.BottomSheetBehaviorRecyclerManager;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.team_preview.SwitchPreviewAdapter;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;
import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import org.json.JSONObject;

/**
 * Uses the same match object from preferences for the header, the countdown, the team request and
 * the share link, so all of them refer to one match.
 */
public class MyTeamsActivity extends AppCompatActivity implements MyteamsViewInterface {
    @BindView(R.id.rv_my_teams)
    RecyclerView rvMyTeams;
    @BindView(R.id.cricket_field)
    CoordinatorLayout cricketField;
    @BindView(R.id.fieldback)
    ImageView fieldback;
    @BindView(R.id.rv_batsman)
    RecyclerView rvBatsman;
    @BindView(R.id.rv_bowelr)
    RecyclerView rvbowelr;
    @BindView(R.id.tv_team_a)
    TextView tvTeamA;
    @BindView(R.id.tv_team_b)
    TextView tvTeamB;
    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.rv_wkt)
    RecyclerView rv_wkt;
    @BindView(R.id.btn_create_new_team)
    Button btnCreateNewTeam;
    @BindView(R.id.backscreenarrow)
    ImageView backscreenarrow;


    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.rv_preview)
    RecyclerView rvPreview;
    @BindView(R.id.overlay)
    LinearLayout overlay;


    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.homeTeamName)
    TextView homeTeamName;
    @BindView(R.id.awayTeamName)
    TextView awayTeamName;

    @BindView(R.id.container_body)
    RelativeLayout containerBody;

    @BindView(R.id.contest_page_layout)
    RelativeLayout contestPageLayout;

    @BindView(R.id.notificationCount_layout)
    LinearLayout notificationCountLayout;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.pitch)
    ImageView pitch;
    @BindView(R.id.tvallrounderlabel)
    TextView tvalllable;
    @BindView(R.id.tvwklable)
    TextView tvWklable;
    @BindView(R.id.tvBatsmanlable)
    TextView tvBatlable;
    @BindView(R.id.tvBowlable)
    TextView tvbowlable;
    @BindView(R.id.header)
    LinearLayout header;
    private BottomSheetBehavior<View> crickGroundBottomSheet;
    private MyTeamsPresenterInterface myTeamsPresenterInterface;
    /**
     * Short names of the home and away sides. They are only set in showCricketField and are passed
     * to every preview adapter, so they are null until a preview has been opened.
     */
    String teamA, teamB;
    /**
     * Number of previewed players for each side. setTeamColor increments them and showCricketField
     * sets them back to zero for each new preview.
     */
    int teamACount = 0;
    int teamBCount = 0;

    /**
     * Objects and other entities
     **/

    private CricGetUpcomingMatch matchData;
    /**
     * Match feed id passed to the presenter when it builds the share link.
     */
    private String matchfeedID;
    /**
     * Kept so that onDestroy can cancel the countdown.
     */
    private CountDownTimer timer;

    public View crickGroundLayout;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that views inflated for this activity go through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        // On the platform, this flag is needed before setStatusBarColor takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#256F1B"));
        setContentView(R.layout.activity_my_teams);
        // Binding has to happen before init, because init and setData write to the bound views
        // straight away.
        ButterKnife.bind(this);
        init();
        // Runs after init and creates crickGroundBottomSheet. onBackPressed and the preview
        // methods dereference that sheet, so it must exist before the user can act.
        setUpCricketField();
    }

    @Override
    public void onBackPressed() {
        // When the sheet reports state 3, back closes the preview. Otherwise back pops a fragment
        // if there is one, and only then finishes the activity.
        if (crickGroundBottomSheet.getState() == 3) {
            hideteamPreview(null);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();

        } else {
            finish();

        }
    }

    /**
     * Initialize views and objects
     */
    private void init() {
        // Shows a one-shot message left in preferences under "MessageCdc". Text containing
        // "successfully" is shown as a success and anything else as an error. Both branches then
        // write null back, so the message appears only once.
        if (PreferenceManager.getFanFightManager().getString("MessageCdc", null) != null) {
            if (PreferenceManager.getFanFightManager().getString("MessageCdc", null).contains("successfully")) {
                ShowMessages.showSuccsessMessage(PreferenceManager.getFanFightManager().getString("MessageCdc", null), MyTeamsActivity.this);
                PreferenceManager.getFanFightManager().addString("MessageCdc", null).save();
            } else {
                ShowMessages.showErrorMessage(PreferenceManager.getFanFightManager().getString("MessageCdc", null), MyTeamsActivity.this);
                PreferenceManager.getFanFightManager().addString("MessageCdc", null).save();
            }
        }

        // The preview list stacks its rows vertically, centred, with no wrapping. setPreviewOrder
        // later gives this list its adapter.
        FlexboxLayoutManager flex = new FlexboxLayoutManager(MyTeamsActivity.this);
        flex.setFlexDirection(FlexDirection.COLUMN);
        flex.setJustifyContent(JustifyContent.CENTER);
        flex.setAlignItems(AlignItems.CENTER);
        flex.setFlexWrap(FlexWrap.NOWRAP);
        rvPreview.setLayoutManager(flex);
        registerEvent();
        // setData loads matchData before onResume reads it. Because onCreate always runs before
        // the first onResume, that call finds it set.
        setData();
        rvMyTeams.setLayoutManager(new LinearLayoutManager(MyTeamsActivity.this));
        PreferenceManager.getFanFightManager().addString("activity_name", "contest").save();
        // Reads the stored match again only to keep its feed id for building the share link.
        matchfeedID = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID();
        btnCreateNewTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCreatNewTeam();
            }
        });
    }

    @Override
    protected void onResume() {
        // A new presenter is built on every resume, so the team list is fetched again each time
        // the screen comes back into view, for example after returning from team creation.
        myTeamsPresenterInterface = new MyTeamsActivityPresenter(this, this);
        myTeamsPresenterInterface.getMyTeams(matchData.getMatchFeedID());
        super.onResume();
    }


    private void setData() {
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class);
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());

        // The countdown runs from now until the match time and ticks every 500 ms. If the match
        // time has already passed, diffMillis is zero or negative, and the platform timer finishes
        // at once without a tick, so the timer text stays as it is.
        long matchMillis = DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate());
        long diffMillis = matchMillis - System.currentTimeMillis();
        timer = new CountDownTimer(diffMillis, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

                // A new helper is made on each tick and formats the remaining milliseconds into
                // the timer text.
                TimerHelper helper = new TimerHelper(null, MyTeamsActivity.this);
                tvTimer.setText(helper.getTimerText(millisUntilFinished, tvTimer, 0));

            }

            @Override
            public void onFinish() {

            }
        }.start();

    }

    /**
     * Register View Event Here
     */

    private void registerEvent() {

        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back through the arrow needs a network connection. When offline, the user
                // sees an error and stays on this screen.
                if (CheckNetwork.isInternetAvailable(MyTeamsActivity.this)) {
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getSupportFragmentManager().popBackStack();

                    } else {
                        finish();

                    }
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", MyTeamsActivity.this);
                }
            }
        });
    }

    @Override
    public void setTeamsList(List<UserTeamsForMatch> listTmDetail, int myTeamcount) {
        // myTeamcount is passed on to the adapter unchanged. The adapter also gets this activity
        // as its view callback.
        MyTeamAdapter adapter = new MyTeamAdapter(MyTeamsActivity.this, listTmDetail, this, myTeamcount);
        rvMyTeams.setAdapter(adapter);

    }

    /**
     * Opens the preview for one saved team. It labels the two sides, shows the dimming overlay and
     * sets the team name. It then zeroes the side counts before the presenter fills the field, so
     * the counts from an earlier preview do not add on. Finally it expands the sheet and loads the
     * ground image from the preference URL, or from a built-in default when none is stored.
     */
    @Override
    public void showCricketField(UserTeamsForMatch data) {
        teamA = matchData.getMatchTeamHomeShort();
        teamB = matchData.getMatchTeamAwayShort();
        tvTeamA.setText("\u25CF " + teamA);
        tvTeamB.setText("\u25CF " + teamB);
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        teamName.setText(data.getPoolTeamName());
        teamACount = 0;
        teamBCount = 0;
        myTeamsPresenterInterface.setFieldData(data);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        Glide.with(MyTeamsActivity.this).load(PreferenceManager.getFanFightManager().getString("ground_image", "https://images.playarena.example/ground-images/cricket.jpg")).into(fieldback);


    }

    /**
     * The four role setters follow the same pattern. Each gives its list a new row-direction,
     * centred flex layout, then an adapter built with teamA and teamB, so showCricketField has to
     * have run first.
     */
    @Override
    public void setBatsMann(List<PoolTeamDetail> listTmDetail) {
        FlexboxLayoutManager flex = new FlexboxLayoutManager(MyTeamsActivity.this);
        flex.setFlexDirection(FlexDirection.ROW);
        flex.setJustifyContent(JustifyContent.CENTER);
        flex.setAlignItems(AlignItems.CENTER);
        rvBatsman.setLayoutManager(flex);
        SwitchPreviewAdapter adapter = new SwitchPreviewAdapter(MyTeamsActivity.this, listTmDetail, teamA, teamB);
        rvBatsman.setAdapter(adapter);
    }

    @Override
    public void setBowlerr(List<PoolTeamDetail> listTmDetail) {
        FlexboxLayoutManager flex = new FlexboxLayoutManager(MyTeamsActivity.this);
        flex.setFlexDirection(FlexDirection.ROW);
        flex.setJustifyContent(JustifyContent.CENTER);
        flex.setAlignItems(AlignItems.CENTER);
        rvbowelr.setLayoutManager(flex);
        SwitchPreviewAdapter adapter = new SwitchPreviewAdapter(MyTeamsActivity.this, listTmDetail, teamA, teamB);
        rvbowelr.setAdapter(adapter);
    }

    @Override
    public void setAllRounderr(List<PoolTeamDetail> listTmDetail) {
        FlexboxLayoutManager flex = new FlexboxLayoutManager(MyTeamsActivity.this);
        flex.setFlexDirection(FlexDirection.ROW);
        flex.setJustifyContent(JustifyContent.CENTER);
        flex.setAlignItems(AlignItems.CENTER);
        rv_all.setLayoutManager(flex);
        SwitchPreviewAdapter adapter = new SwitchPreviewAdapter(MyTeamsActivity.this, listTmDetail, teamA, teamB);
        rv_all.setAdapter(adapter);
    }

    @Override
    public void setWicketKeeperr(List<PoolTeamDetail> listTmDetail) {
        FlexboxLayoutManager flex = new FlexboxLayoutManager(MyTeamsActivity.this);
        flex.setFlexDirection(FlexDirection.ROW);
        flex.setJustifyContent(JustifyContent.CENTER);
        flex.setAlignItems(AlignItems.CENTER);
        rv_wkt.setLayoutManager(flex);
        SwitchPreviewAdapter adapter = new SwitchPreviewAdapter(MyTeamsActivity.this, listTmDetail, teamA, teamB);
        rv_wkt.setAdapter(adapter);
    }

    @Override
    public void setUpCricketField() {

        crickGroundLayout = findViewById(R.id.cricket_field);
        crickGroundBottomSheet = BottomSheetBehavior.from(findViewById(R.id.cricket_field));
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        crickGroundBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    findViewById(R.id.overlay).setVisibility(View.GONE);
                    crickGroundBottomSheet.setHideable(true);

                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {

                    crickGroundBottomSheet.setHideable(true);

                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // The preview never rests collapsed; snap it back open
                    crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Registers rvPreview with the custom manager for the sheet inside the R.id.par
        // coordinator, and the manager's create() is called only after the list has been added.
        BottomSheetBehaviorRecyclerManager manager = new BottomSheetBehaviorRecyclerManager((CoordinatorLayout) findViewById(R.id.par), crickGroundBottomSheet, findViewById(R.id.cricket_field));
        manager.addControl(rvPreview);
        manager.create();

    }

    @Override
    public void hideteamPreview(View view) {

        // Sets hideable again before asking for the hidden state. It also hides the overlay
        // directly, not only through the state callback.
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        findViewById(R.id.overlay).setVisibility(View.GONE);

    }

    @Override
    public void cloneTeamRequest(JSONObject cloneTeamParam) {
        // Passes the clone parameters straight to the presenter. onCloneResponse does nothing in
        // this activity.
        myTeamsPresenterInterface.cloneTeam(cloneTeamParam);
    }

    @Override
    public void onCloneResponse() {

    }

    @Override
    public void setPreviewOrder(List<PreviewModifieyedData> data) {
        // Fills the column-direction preview list set up in init, using the same side names as the
        // field adapters.
        SavedTeampreviewRoleAdapter adapter = new SavedTeampreviewRoleAdapter(MyTeamsActivity.this, data, teamA, teamB);
        rvPreview.setAdapter(adapter);


    }

    @Override
    public void setWalletDetails(Me walletDetails) {

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer write to views of a destroyed activity.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    public void onCreatNewTeam() {
        // Needs a network connection. It clears the match players stored in the local database and
        // records "myteam" as the event before team creation starts, and it does nothing if
        // matchData is null. Both sport-type branches start CreateTeamElevenPlayerActivity.
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
            DatabaseHelper db = new DatabaseHelper(MyTeamsActivity.this);
            db.clearMatchPlayer();
            PreferenceManager.getFanFightManager().addString("event", "myteam").save();
            if (matchData != null) {
                String sportType = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
                if (sportType.equalsIgnoreCase("kabaddi")) {
                    Intent intent = new Intent(MyTeamsActivity.this, CreateTeamElevenPlayerActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MyTeamsActivity.this, CreateTeamElevenPlayerActivity.class);
                    startActivity(intent);
                }
            }
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", this);
        }
    }

    /**
     * Highlights a player's side label and keeps a running count per side. Any short name that
     * does not match teamA, ignoring case, is counted for teamB. Example: with teamA "IND" and
     * teamB "AUS", the calls IND, AUS, ind leave the labels reading "● IND (2)" and "● AUS (1)".
     */
    public void setTeamColor(String shortName, TextView teamText) {
        if (shortName.equalsIgnoreCase(teamA)) {
            teamText.setBackgroundColor(getResources().getColor(R.color.field_yellow));
            teamACount = teamACount + 1;
        } else {
            teamText.setBackgroundColor(getResources().getColor(R.color.white));
            teamBCount = teamBCount + 1;
        }
        tvTeamA.setText("\u25CF " + teamA + " (" + String.valueOf(teamACount) + ")");
        tvTeamB.setText("\u25CF " + teamB + " (" + String.valueOf(teamBCount) + ")");
    }

    /**
     * Request code used when asking for write access to external storage.
     */
    static final Integer WRITE_EXST = 3;

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. If it was granted, the activity closes the
        // preview, takes a screenshot of the field and sends that image, with the share link as
        // text, through a chooser limited to one messaging package. A denial shows an error, and
        // an empty result array does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            myTeamsPresenterInterface.generateShareTeamUrl(matchfeedID);
            hideteamPreview(null);
            String path = Screenshot.takescreenshot(cricketField);
            Uri imageUri = Uri.parse(path);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_TEXT, myTeamsPresenterInterface.generateShareTeamUrl(matchfeedID));
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setPackage("com.whatsapp");
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            ShowMessages.showErrorMessage("PlayArena app need Storage permission to proceed.", MyTeamsActivity.this);
        }
    }

    public void onShareButtonClick(View view) {
        // Sharing first checks that the target messaging package is installed. If storage write
        // permission is already granted, it shares at once in the same way as the
        // granted-permission path. Otherwise, on API 23 and above, it asks for the permission and
        // the share goes on in onRequestPermissionsResult.
        if (Others.appInstalledOrNot("com.whatsapp", MyTeamsActivity.this)) {
            if (ContextCompat.checkSelfPermission(MyTeamsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_EXST);
                }
            } else {
                hideteamPreview(null);
                String path = Screenshot.takescreenshot(cricketField);
                Uri imageUri = Uri.parse(path);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_TEXT, myTeamsPresenterInterface.generateShareTeamUrl(matchfeedID));
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setPackage("com.whatsapp");
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }
        } else {
            ShowMessages.showErrorMessage("WhatsApp is not currently installed on your phone", MyTeamsActivity.this);
        }
    }

    /**
     * Requests one permission under the given request code, and the answer arrives in
     * onRequestPermissionsResult. If the permission is already granted, it only writes a log line.
     */
    private void askForPermission(String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission(MyTeamsActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(MyTeamsActivity.this, permission)) {
                ActivityCompat.requestPermissions(MyTeamsActivity.this, new String[]{permission}, requestCode);
            } else {
                ActivityCompat.requestPermissions(MyTeamsActivity.this, new String[]{permission}, requestCode);
            }
        } else {
            Log.e("permisstion", ": ");
        }
    }

}
