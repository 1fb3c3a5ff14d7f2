/*
 * Builds a seven-player kabaddi team from per-role player lists and blocks continuing until the
 * stored selection meets the role minimums. init reads the match and contest from preferences,
 * binds the views and, when online, asks the presenter for kabaddi players; setKeepers, setBatsman
 * and setAllrounder each swap the adapter of one shared shimmer list. Tapping a role circle sets
 * current_page and playerRole, requests that role's list with the shared sortOrder and calls
 * setData. setData redraws every counter from the database counts. A bottom sheet shows a field
 * preview whose rows are filled by setBatsMan, setWicketKeeper, setAllRounder and setBowler, and
 * the continue button passes the match, pool and team ids to the captain selection screen.
 */
package fight.fan.com.fanfight.create_team.kabbadi;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.appolica.flubber.Flubber;
import com.appsflyer.AppsFlyerLib;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zenvabex.wcfnkyc.Screenshot;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.create_team.CreateTeamActivityPresenter;
import fight.fan.com.fanfight.create_team.CreateTeamActivityViewInterface;
import fight.fan.com.fanfight.create_team.PlayerList_AdapterElevenPlayerTest;
import fight.fan.com.fanfight.create_team.kabbadi.adapter.KabbadiAllAdapter;
import fight.fan.com.fanfight.create_team.kabbadi.adapter.KabbadiDefAdapter;
import fight.fan.com.fanfight.create_team.kabbadi.adapter.KabbadiRaiderAdapter;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.select_cap_vice_cap.SelectCapViceCapActivity;
import fight.fan.com.fanfight.select_cap_vice_cap_edit.SelectCapViceCapEditActivity;
import fight.fan.com.fanfight.team_preview.BatsmanPreviewAdapter;
import fight.fan.com.fanfight.team_preview.SpacesItemDecoration;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.MeTeamsForPool;
import fight.fan.com.fanfight.web_services.model.PlayersArray;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Team builder for kabaddi that reuses the cricket layout. The batsman slot holds all-rounders,
 * the keeper slot holds defenders and the all-rounder slot holds raiders. Selected players are
 * stored in DatabaseHelper, and setData recomputes every counter and the continue button from it.
 * Many state fields are static, so every instance of this screen shares them.
 */
public class CreateTeamKabaddiPlayerActivity extends AppCompatActivity implements CreateTeamActivityViewInterface {
    /**
     * Application context used by setData to load colors and drawables. It is assigned in init, so
     * setData must not run before init has run.
     */
    static Context mcontext;
    /**
     * Role whose circle is drawn as active. setData compares it with "BATSMAN", "KEEPER" and
     * "ALL_ROUNDER", and setAdapter filters by it. Because it is static, a second instance of this
     * screen overwrites the value the first one relies on.
     */
    static String playerRole;
    /**
     * Request code passed to askForPermission when sharing needs storage access.
     */
    final static Integer WRITE_EXST = 3;
    static ArrayList<HashMap<String, String>> players_credits = new ArrayList<>();
    @BindView(R.id.lltotal)
    LinearLayout lltotal;
    @BindView(R.id.wallet_amount)
    TextView walletAmount;
    /**
     * Reassigned three times during start-up. Only the value set in setMatchDetails, the
     * "Match_Details" file, is read from, for its "poolID" key.
     */
    SharedPreferences prefs;
    /**
     * Store of the players picked so far. Every count, credit total and continue decision in
     * setData is read from it. init creates it with the application context.
     */
    static DatabaseHelper db;
    /**
     * Preview row filled by setBatsMan. Its grid width depends on how many players it holds.
     */
    @BindView(R.id.rv_batsman)
    RecyclerView rvBatsman;
    /**
     * Preview row filled by setWicketKeeper. It always uses a single column.
     */
    @BindView(R.id.rv_wkt)
    RecyclerView rv_wkt;
    /**
     * Preview row filled by setAllRounder.
     */
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    /**
     * Preview row filled by setBowler.
     */
    @BindView(R.id.rv_bowelr)
    RecyclerView rvbowelr;
    @BindView(R.id.tv_team_a)
    TextView tvTeamA;
    @BindView(R.id.tv_team_b)
    TextView tvTeamB;
    @BindView(R.id.close_preview)
    ImageView closePreview;
    @BindView(R.id.btn_stratr_selction)
    Button btn_stratr_selction;
    @BindView(R.id.tvwklable)
    TextView tvWklable;
    @BindView(R.id.tvallrounderlabel)
    TextView tvalllable;
    @BindView(R.id.tvBatsmanlable)
    TextView tvBatlable;
    @BindView(R.id.tvBowlable)
    TextView tvbowlable;
    @BindView(R.id.cricket_field)
    ConstraintLayout cricketField;
    @BindView(R.id.noplayerselcted)
    CardView noplayerselcted;
    @BindView(R.id.fieldback)
    ImageView feild;
    /**
     * Host of the preview bottom sheet. setUpPreview looks it up by the same id that cricketField
     * is bound to, and onShareButtonClick captures that view as the shared image.
     */
    public ConstraintLayout crickGroundLayout;
    @BindView(R.id.player_count)
    TextView playerCount;

    @BindView(R.id.iv_share_team)
    ImageView iv_share_team;
    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.pitch)
    ImageView pitch;

    /**
     * Five indicator squares for the all-rounder count. setData checks or clears them according to
     * how many all-rounders are stored.
     */
    @BindView(R.id.red_square_one)
    ImageView redSquareOne;
    @BindView(R.id.red_square_two)
    ImageView redSquareTwo;
    @BindView(R.id.red_square_three)
    ImageView redSquareThree;
    @BindView(R.id.red_square_four)
    ImageView redSquareFour;
    @BindView(R.id.red_square_five)
    ImageView redSquareFive;

    /**
     * First of four defender indicator squares. The other three follow below.
     */
    @BindView(R.id.green_square_one)
    ImageView greenSquareOne;

    @BindView(R.id.def_sec_squr)
    ImageView def_sec_squr;
    @BindView(R.id.def_thrd_squr)
    ImageView def_thrd_squr;
    @BindView(R.id.def_four_squr)
    ImageView def_four_squr;

    /**
     * Three indicator squares for the raider count.
     */
    @BindView(R.id.all_red_square_one)
    ImageView allRedSquareOne;
    @BindView(R.id.all_red_square_two)
    ImageView allRedSquareTwo;
    @BindView(R.id.all_red_square_three)
    ImageView allRedSquareThree;

    @BindView(R.id.team_name_home)
    TextView teamNameHome;
    @BindView(R.id.team_count)
    TextView homeTeamCount;
    @BindView(R.id.away_team)
    TextView awayTeam;
    @BindView(R.id.away_team_count)
    TextView awayTeamCount;
    private ImageView batsmanICon, wkICon, allrICon;
    private TextView awayTeamName;
    private TextView homeTeamName;
    LinearLayout credits_sort_layout;
    TextView credit_sort_image;
    private TextView matchfeedID;
    private TextView poolIDTextView;
    private RelativeTimeTextView matchtime;
    private Button continueButton;
    RelativeLayout batmanLayout, wkLayout, allrLayout;
    LinearLayout batsman_count_circle, wk_count_circle, allr_count_circle;
    private TextView batsmanText, wkText, allrText;
    TextView batsmanCountText, wkCountText, allrCountText;
    TextView batsmanCountDevide, wkCountDevide, allrCountDevide;
    TextView batsmanCountTotal, wkCountTotal, allrCountTotal;
    /**
     * Sort direction sent with every role request, either "DESC" or "ASC". The credits header
     * toggles it, and because it is static it carries over to the next instance of the screen.
     */
    public static String sortOrder = "DESC";
    public BottomSheetBehavior crickGroundBottomSheet;
    /**
     * Which role list is on screen: 0 for defenders, 1 for all-rounders, 2 for raiders. The sort
     * handler also has a branch for 3, which calls getBowlers. setKeepers resets it to 0.
     */
    public static int current_page = 0;
    /**
     * Player total last computed by setData. showCricketField(View) reads it to decide whether the
     * empty-team card is shown.
     */
    public static int totalSelectedPlayerCount = 0;
    TextView teamCredits;
    private CircleImageView homeTeamFlag;
    private CircleImageView awayTeamFlag;
    String matchFeedIDString, poolID, tteamName, teamID, sport_type;
    private ImageView backscreenarrow, teamPreviewButton;
    CreateTeamActivityPresenter createTeamActivityPresenter;
    /**
     * Flat player maps built by the JSON response parsers. Each response appends to it, and
     * nothing here clears it, so a second response adds its players after the first.
     */
    ArrayList<HashMap<String, String>> players_list = new ArrayList<>();
    /**
     * Chooses the comparator in setAdapter. Nothing in this class changes it, so the "dec" branch
     * is the one taken.
     */
    String credit_sort_type = "dec";
    AlertDialog alertDialog;
    private CountdownView mCvCountdownView;
    private ImageView wallet_icon;
    private ShimmerRecyclerView shimmerRecycler;
    private RelativeLayout createTeam_page_layout;
    /**
     * Flow marker read from preferences. "myteam" skips the contest lookup in init, and
     * "editEvent" sends continue to the edit screen.
     */
    String userToken, event = "";
    RelativeLayout rl_bottom_view;
    /**
     * Short team names taken from the match data. setTeamColor compares player teams against
     * teamA, and the preview adapters receive both.
     */
    String teamA, teamB;
    /**
     * Per-team player tallies shown in the preview legend. setTeamColor adds one to them on each
     * call.
     */
    int teamACount = 0, teamBCount = 0;


    /**
     * Wraps the base context with Calligraphy so that its font settings apply to every view
     * inflated by this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * setContentView must come before ButterKnife.bind and every findViewById, otherwise the bound
     * views would be null. setUpPreview runs after init, so the bottom sheet exists before any
     * click can read it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        setContentView(R.layout.activity_kabaddi_create_team);
        ButterKnife.bind(this);
        rl_bottom_view = findViewById(R.id.rl_bottom_view);
        init();
        setUpPreview();
    }

    /**
     * Order matters here: generateID finds the views that registerEvent, setNameAndImages and
     * setMatchDetails use. The network request comes last, because its callbacks reach views and
     * counters that must already be set up.
     */
    private void init() {
        createTeamActivityPresenter = new CreateTeamActivityPresenter(this, this);
        mcontext = getApplicationContext();
        prefs = getApplicationContext().getSharedPreferences("USER_TOKEN", MODE_PRIVATE);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        prefs = getSharedPreferences("SPORT_TYPE", MODE_PRIVATE);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);

        Intent i = getIntent();
        lltotal.setVisibility(View.GONE);

        iv_share_team.setVisibility(View.GONE);

        // The match feed id comes from the stored match object. It is used for the player request,
        // the continue extras and the share link.
        matchFeedIDString = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID();
        event = PreferenceManager.getFanFightManager().getString("event", "");
        if (!event.equals("myteam")) {
            // Missing contest data raises NullPointerException, which is caught here and leaves
            // poolID unset. setMatchDetails later replaces poolID with the value from the
            // "Match_Details" preferences in every case.
            try {
                poolID = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class).getPoolID();
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }
        // The "field" extra is only the starting role. When the device is online it is overwritten
        // with "KEEPER" below.
        playerRole = i.getStringExtra("field");
        tteamName = i.getStringExtra("teamName");
        teamID = i.getStringExtra("teamID");


        // One helper per instance, but stored in a static field, so the last screen created owns
        // it.
        db = new DatabaseHelper(getApplicationContext());

        generateID();
        registerEvent();
        setNameAndImages();
        setMatchDetails();

        // Online, the defender circle becomes the active one and the full kabaddi player set is
        // requested. Offline, only an error message appears, and the shimmer placeholder shown by
        // generateID stays on screen.
        if (CheckNetwork.isInternetAvailable(this)) {
            playerRole = "KEEPER";

            createTeamActivityPresenter.getKabbadiPlayers(matchFeedIDString);
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", CreateTeamKabaddiPlayerActivity.this);

        }

    }

    /**
     * Fills the header, score labels and preview legend with the short team names, loads both
     * flags and starts the countdown. Each field is read through a new getObject call on the
     * stored match data.
     */
    private void setMatchDetails() {
        prefs = getSharedPreferences("Match_Details", MODE_PRIVATE);
        poolID = prefs.getString("poolID", null);

        // The short names written here are the same strings setData later passes to
        // getPlayerCountBYTeamName. Stored players count towards a team only when their team name
        // equals this short name.
        homeTeamName.setText(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeShort());
        awayTeamName.setText(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayShort());

        // Copies the names from the header labels so that both places show the same text and teamA
        // and teamB match them exactly.
        teamNameHome.setText(homeTeamName.getText().toString());
        awayTeam.setText(awayTeamName.getText().toString());
        teamA = homeTeamName.getText().toString();
        teamB = awayTeamName.getText().toString();
        tvTeamA.setText("● " + teamA);
        tvTeamB.setText("● " + teamB);


        // The flag is loaded when the stored value is null or not empty, so only an empty string
        // skips Picasso for the home flag.
        if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeFlag() == null
                || !PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeFlag().isEmpty()) {
            Picasso.with(getApplicationContext())
                    .load(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeFlag())
                    .into(homeTeamFlag);

        }

        // Same rule for the away flag: only an empty string skips loading.
        if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayFlag() == null
                || !PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayFlag().isEmpty()) {
            Picasso.with(getApplicationContext())
                    .load(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayFlag())
                    .into(awayTeamFlag);
        }

        DateFormat inputFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        DateFormat displayFormat = new SimpleDateFormat("dd MMM,");
        DateFormat serverFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            // Weekday and month names are parsed as English, in the device time zone. A
            // ParseException skips the rest of the block, so the countdown never starts.
            String matchDay = displayFormat.format(inputFormat.parse(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchMomentDate()));

            // This second parse reads the same text as UTC, which gives absolute epoch
            // milliseconds for the countdown.
            DateFormat format = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC")); // Set the time zone to UTC

            Date date = format.parse(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchMomentDate());
            long millis = date.getTime(); // Get the milliseconds since January 1, 1970, 00:00:00 UTC
            // Milliseconds left until the match. For example, a match two hours after the current
            // time gives 7,200,000 ms. A time that has already passed gives a negative value.
            long target = millis - System.currentTimeMillis();
            mCvCountdownView.start(target);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Relabels the three cricket role circles with kabaddi roles, their pick ranges and icons. The
     * ranges are shown as text only. setData enforces the minimums together with the total of
     * seven, and does not check the upper bounds.
     */
    private void setNameAndImages() {

        batsmanText.setText("ALLR (1-2)");
        batsmanICon.setImageResource(R.drawable.kbdiall);


        wkText.setText("DEF (2-4)");
        wkICon.setImageResource(R.drawable.kbdidef);


        allrText.setText("RAI (1-3)");
        allrICon.setImageResource(R.drawable.kbdiraid);

    }


    /**
     * Shows the wallet total. The presenter is asked for it on every onResume, so the amount
     * refreshes each time the screen comes back.
     */
    @Override
    public void setWalletDetails(Me me) {
        walletAmount.setText(me.getWalletTotal());
    }

    /**
     * Shows the defender list in the shared recycler and resets current_page to 0, so a later
     * credit sort refetches defenders. For cricket or kabaddi the counters are redrawn with
     * setData, and for any other sport setDataFootball runs instead.
     */
    @Override
    public void setKeepers(List<PlayersArray> keepers) {
        current_page = 0;

        // Removing the shimmer before setting the adapter replaces the loading placeholder with
        // the real rows.
        shimmerRecycler.hideShimmerAdapter();
        // The adapter gets this activity twice: once as a context and once as the view interface
        // that receives selection events.
        KabbadiDefAdapter adapter = new KabbadiDefAdapter(this, this, keepers);
        shimmerRecycler.setAdapter(adapter);

        String sportType = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);

        if (sportType.equalsIgnoreCase("cricket") || PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("kabaddi")) {

            setData();

        } else {
            setDataFootball();
        }

    }

    /**
     * Shows the all-rounder list. It leaves current_page and the counters alone, because the tap
     * on the all-rounder circle already set current_page to 1 and called setData.
     */
    @Override
    public void setBatsman(List<PlayersArray> batsman) {
        shimmerRecycler.hideShimmerAdapter();


        KabbadiAllAdapter adapter = new KabbadiAllAdapter(this, this, batsman);
        shimmerRecycler.setAdapter(adapter);


    }

    @Override
    public void setBowlers(List<PlayersArray> bowlers) {
    }

    /**
     * Shows the raider list in the shared recycler. current_page 2 and the counter refresh come
     * from the tap handler that requested it.
     */
    @Override
    public void setAllrounder(List<PlayersArray> allrounder) {
        shimmerRecycler.hideShimmerAdapter();

        KabbadiRaiderAdapter adapter = new KabbadiRaiderAdapter(this, this, allrounder);

        shimmerRecycler.setAdapter(adapter);
    }


    /**
     * The "from_edit" flag closes this screen when it comes back to the front after an edit. The
     * flag is cleared before finish so that the next screen reading it starts from false.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (PreferenceManager.getFanFightManager().getBoolean("from_edit", false)) {
            PreferenceManager.getFanFightManager().addBoolean("from_edit", false).save();
            finish();
        }
        // The wallet request runs on every resume, even when finish was called just above.
        createTeamActivityPresenter.getWallet();
    }

    /**
     * Recomputes every counter, indicator, credit figure and the continue button from the database
     * alone, so it can run at any time and always reflects the stored selection. It is called
     * after each role tap and when the defender list arrives.
     */
    @Override
    public void setData() {
        // The database role names map onto the reused cricket slots: bt counts all-rounders, wk
        // counts defenders and ar counts raiders.
        int bt = db.getPlayerCountBYPlayerRole("ALL_ROUNDER");
        int wk = db.getPlayerCountBYPlayerRole("DEFENDER");
        int ar = db.getPlayerCountBYPlayerRole("RAIDER");

        // Counts are looked up by team label text. The away count uses the awayTeam label and the
        // home count uses homeTeamName; setMatchDetails gives both the short team names.
        int teamAcount = db.getPlayerCountBYTeamName(awayTeam.getText().toString());
        int teamHcount = db.getPlayerCountBYTeamName(homeTeamName.getText().toString());

        awayTeamCount.setText(String.valueOf(teamAcount));
        homeTeamCount.setText(String.valueOf(teamHcount));
        // The badge uses seven as the denominator. For example, 2 all-rounders, 3 defenders and 2
        // raiders give "7/7".
        totalSelectedPlayerCount = bt + wk + ar;

        playerCount.setText(String.valueOf(totalSelectedPlayerCount) + "/7");
        // Credits left from a budget of 100. For example, picks summing to 98.5 leave "1.50".
        Float remainingPlayerCredits = 100 - db.getAllPlayerCredits();
        DecimalFormat df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);

        // Float subtraction can land just below zero, for example a sum of 100.0001 gives -0.0001.
        // That formats as "-0.00", which is shown as "0.00". A larger overspend such as 102 still
        // shows as "-2.00".
        if (df.format(remainingPlayerCredits).toString().equals("-0.00")) {
            teamCredits.setText("0.00");

        } else {

            teamCredits.setText(df.format(remainingPlayerCredits).toString());
        }


        batsmanCountText.setText(String.valueOf(bt));
        wkCountText.setText(String.valueOf(wk));
        allrCountText.setText(String.valueOf(ar));


        // All-rounder indicators: 1 makes the circle yellow with one yellow check, and 2 makes it
        // green with two green checks. The branches for 3 to 5 drive all five squares in the
        // layout. Zero, or any count above five, resets the squares to the empty icon.
        if (bt == 1) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.yellow_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

        } else if (bt == 2) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (bt == 3) {

            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.yellow_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (bt == 4) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

        } else if (bt == 5) {
            batsman_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);

        } else {
            redSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFour.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            redSquareFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            redSquareFive.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // Defender indicators follow the minimum of two. One defender gets a grey circle with one
        // red-tinted check, two get yellow, three or four get green with that many checks, and
        // zero, or more than four, show a grey circle with all squares empty and red.
        if (wk == 1) {
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            def_sec_squr.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            def_sec_squr.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            def_thrd_squr.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            def_thrd_squr.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);

            def_four_squr.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            def_four_squr.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);

        } else if (wk == 2) {
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.yellow_circle));
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            def_sec_squr.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            def_sec_squr.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            def_thrd_squr.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            def_thrd_squr.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);

            def_four_squr.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            def_four_squr.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (wk == 3) {
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            def_sec_squr.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            def_sec_squr.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            def_thrd_squr.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            def_thrd_squr.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            def_four_squr.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            def_four_squr.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (wk == 4) {
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            def_sec_squr.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            def_sec_squr.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            def_thrd_squr.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            def_thrd_squr.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            def_four_squr.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            def_four_squr.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            wk_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            greenSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            greenSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            def_sec_squr.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            def_sec_squr.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            def_thrd_squr.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            def_thrd_squr.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);

            def_four_squr.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            def_four_squr.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        // Raider indicators: one raider is yellow, two or three are green with matching checks,
        // and any other count shows a grey circle with empty squares.
        if (ar == 1) {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.yellow_circle));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

        } else if (ar == 2) {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

        } else if (ar == 3) {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.green_circle));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_check_box));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.new_green), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            allr_count_circle.setBackground(getResources().getDrawable(R.drawable.count_circle_grey));
            allRedSquareOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareOne.setColorFilter(ContextCompat.getColor(this, R.color.new_red), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareTwo.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            allRedSquareThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_square_red));
            allRedSquareThree.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        }


        // Circle styling for the all-rounder slot. A count of exactly 2 fills the circle, fully
        // opaque when this slot's role is active and at half alpha (128) otherwise. Any other
        // count shows the active outline if the slot is selected, or grey if not. For example, 1
        // all-rounder with the defender slot active gives a grey all-rounder circle.
        if (bt == 2) {
            batmanLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_fill));
            batsmanICon.
                    setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            batsmanCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            batsmanCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));

            if (playerRole.equals("BATSMAN")) {
                batmanLayout.getBackground().setAlpha(255);
            } else {
                batmanLayout.getBackground().setAlpha(128);
            }
        } else {
            if (playerRole.equals("BATSMAN")) {
                batmanLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.create_team_circle));
                batsmanICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
                batsmanCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                batsmanCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                batsmanCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                batsmanText.setTextColor(mcontext.getResources().getColor(R.color.white));
            } else {
                batmanLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_grey));
                batsmanICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.unselected));
                batsmanCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                batsmanCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                batsmanCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                batsmanText.setTextColor(mcontext.getResources().getColor(R.color.white));
            }
        }


        // The defender slot is filled only when exactly one defender is stored. Two or more
        // defenders fall back to the active outline or to grey, depending on playerRole.
        if (wk == 1) {
            wkLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_fill));
            wkICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            wkCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            wkCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));

            if (playerRole.equals("KEEPER")) {
                wkLayout.getBackground().setAlpha(255);
            } else {
                wkLayout.getBackground().setAlpha(128);
            }
        } else {
            if (playerRole.equals("KEEPER")) {
                wkLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.create_team_circle));
                wkICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
                wkCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                wkCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                wkCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                wkText.setTextColor(mcontext.getResources().getColor(R.color.white));
            } else {
                wkLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_grey));
                wkICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.unselected));
                wkCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                wkCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                wkCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                wkText.setTextColor(mcontext.getResources().getColor(R.color.white));
            }
        }

        // The raider slot is filled only at exactly one raider. Otherwise it is styled by whether
        // playerRole is "ALL_ROUNDER", the role that the raider tap sets.
        if (ar == 1) {
            allrLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_fill));
            allrICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
            allrCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            allrCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
            if (playerRole.equals("ALL_ROUNDER")) {
                allrLayout.getBackground().setAlpha(255);
            } else {
                allrLayout.getBackground().setAlpha(128);
            }

        } else {
            if (playerRole.equals("ALL_ROUNDER")) {
                allrLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.create_team_circle));
                allrICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.selected));
                allrCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                allrCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                allrCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                allrText.setTextColor(mcontext.getResources().getColor(R.color.white));
            } else {
                allrLayout.setBackgroundDrawable(mcontext.getApplicationContext().getResources().getDrawable(R.drawable.cricket_team_circle_grey));
                allrICon.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.unselected));
                allrCountText.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                allrCountDevide.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                allrCountTotal.setTextColor(mcontext.getApplicationContext().getResources().getColor(R.color.white));
                allrText.setTextColor(mcontext.getResources().getColor(R.color.white));
            }
        }
        // Continue is offered only when exactly 7 players are stored, with at least two defenders
        // and at least one all-rounder and one raider. The checks run in that order, and only the first
        // role that fails gets a message. Any total other than 7 hides the button.
        if (db.getPlayerCountAllPlayer() == 7) {
            if (db.getPlayerCountBYPlayerRole("DEFENDER") < 2) {
                ShowMessages.showErrorMessage("You need to select at least 2 Defenders", CreateTeamKabaddiPlayerActivity.this);
                continueButton.setVisibility(View.GONE);
            } else if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < 1) {
                ShowMessages.showErrorMessage("You need to select at least 1 All-Rounder", CreateTeamKabaddiPlayerActivity.this);
                continueButton.setVisibility(View.GONE);
            } else if (db.getPlayerCountBYPlayerRole("RAIDER") < 1) {
                ShowMessages.showErrorMessage("You need to select at least 1 RAIDER", CreateTeamKabaddiPlayerActivity.this);
                continueButton.setVisibility(View.GONE);
            } else {
                // On success the role labels turn white and the button shakes for 700 ms. Because
                // setData runs on every role tap, the shake repeats each time a complete, valid
                // team is redrawn.
                continueButton.setVisibility(View.VISIBLE);

                batsmanText.setTextColor(mcontext.getResources().getColor(R.color.white));
                allrText.setTextColor(mcontext.getResources().getColor(R.color.white));
                wkText.setTextColor(mcontext.getResources().getColor(R.color.white));
                YoYo.with(Techniques.Shake).
                        duration(700).
                        playOn(continueButton);
            }


        } else {
            continueButton.setVisibility(View.GONE);
        }

    }

    /**
     * The football branches of the role taps call this instead of setData, so no counters are
     * redrawn for football on this screen.
     */
    @Override
    public void setDataFootball() {
    }


    /**
     * Each call rebuilds the behavior from the layout, starts the sheet hidden and replaces its
     * callback. The callback keeps the sheet either hidden or fully open: once expanded it cannot
     * be hidden, and a collapse is pushed back to expanded. Only hideteamPreview turns hiding back
     * on.
     */
    @Override
    public void setUpPreview() {
        crickGroundLayout = findViewById(R.id.cricket_field);
        crickGroundBottomSheet = BottomSheetBehavior.from(crickGroundLayout);
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        crickGroundBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // When the sheet is hidden the overlay is removed and hiding stays allowed, so the
                // next hideteamPreview works.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    findViewById(R.id.overlay).setVisibility(View.GONE);
                    crickGroundBottomSheet.setHideable(true);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Turning hiding off while expanded stops a swipe from closing the sheet.
                    // Closing goes through hideteamPreview instead.
                    crickGroundBottomSheet.setHideable(false);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * Asks before leaving the team builder. Staying only closes the dialog. Deleting wipes every
     * stored match player before finishing, so the half-built team does not reappear on the next
     * visit.
     */
    private void ShowDeleteTeamDialog() {
        final Dialog promptsView = new Dialog(this, R.style.Theme_Dialog);
        promptsView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        promptsView.setContentView(R.layout.delete_team_popup);
        promptsView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        Button stayHereButton = promptsView.findViewById(R.id.stay_here_button);
        Button deleteTeamButton = promptsView.findViewById(R.id.delete_team_button);

        stayHereButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptsView.dismiss();
            }
        });
        deleteTeamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptsView.dismiss();
                db.clearMatchPlayer();
                finish();
            }
        });
        promptsView.show();
    }

    /**
     * Back behaves like the on-screen back arrow: it closes an open preview first, and otherwise
     * asks whether to discard the team. The method returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            super.onKeyDown(keyCode, event);
            if (crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                hideteamPreview(null);
            } else {
                ShowDeleteTeamDialog();
            }
        }
        return false;
    }



    /**
     * Attaches all click handlers to views found in generateID, so it must run after it. The role
     * circles, the sort header and continue all share the static sortOrder, current_page and
     * playerRole.
     */
    private void registerEvent() {
        credits_sort_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The direction is read from the label text, not from sortOrder. generateID sets
                // the label to "Credits ▲" while sortOrder starts as "DESC". So the first tap
                // keeps "DESC", flips the label to "Credits ▼" and refetches the current role; the
                // next tap switches to "ASC". Any other label text matches neither case, and
                // nothing happens.
                TextView textView = view.findViewById(R.id.credit_sort_image);
                String text = textView.getText().toString();
                switch (text) {
                    case "Credits ▲":
                        sortOrder = "DESC";
                        textView.setText("Credits ▼");
                        if (current_page == 0)
                            createTeamActivityPresenter.getKabbadiDefender(sortOrder);
                        else if (current_page == 1)
                            createTeamActivityPresenter.getKabaddiAllRouders(sortOrder);
                        else if (current_page == 2)
                            createTeamActivityPresenter.getKabaddiRaiders(sortOrder);
                        else if (current_page == 3)
                            createTeamActivityPresenter.getBowlers(sortOrder);
                        break;
                    case "Credits ▼":
                        textView.setText("Credits ▲");
                        sortOrder = "ASC";
                        if (current_page == 0)
                            createTeamActivityPresenter.getKabbadiDefender(sortOrder);
                        else if (current_page == 1)
                            createTeamActivityPresenter.getKabaddiAllRouders(sortOrder);
                        else if (current_page == 2)
                            createTeamActivityPresenter.getKabaddiRaiders(sortOrder);
                        else if (current_page == 3)
                            createTeamActivityPresenter.getBowlers(sortOrder);
                        break;

                }
            }
        });


        wallet_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the wallet with the application context. onwalletClick does the same from
                // a layout click.
                Intent intent = new Intent(getApplicationContext(), WalletActivity.class);
                startActivity(intent);
            }
        });

        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same choice as the back key: close an open preview, otherwise confirm before
                // discarding the team.
                if (crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    hideteamPreview(null);
                } else {
                    ShowDeleteTeamDialog();
                }


            }
        });
        // Both targets receive the same extras, including the poolID from "Match_Details" and a
        // fixed "teamNUmber" of "11". The edit flow goes to the edit screen. Either way this
        // screen finishes, so back from the captain screen does not return here.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (event.equalsIgnoreCase("editEvent")) {
                    Intent intent = new Intent(getApplicationContext(), SelectCapViceCapEditActivity.class);
                    intent.putExtra("matchFeedID", matchFeedIDString);
                    intent.putExtra("poolID", poolID);
                    intent.putExtra("teamName", tteamName);
                    intent.putExtra("teamID", teamID);
                    intent.putExtra("activityName", "");
                    intent.putExtra("teamNUmber", "11");
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(getApplicationContext(), SelectCapViceCapActivity.class);
                    intent.putExtra("matchFeedID", matchFeedIDString);
                    intent.putExtra("poolID", poolID);
                    intent.putExtra("teamName", tteamName);
                    intent.putExtra("teamID", teamID);
                    intent.putExtra("activityName", "");
                    intent.putExtra("teamNUmber", "11");
                    startActivity(intent);
                    finish();
                }

            }
        });


        // The all-rounder slot: it marks page 1 for sorting and, for kabaddi, logs the "batsmen"
        // analytics event, sets playerRole to "BATSMAN", requests all-rounders and redraws the
        // counters. setData runs at once to restyle the circles, and the new list arrives later
        // through setBatsman. The two sport checks are independent, and a sport matching neither
        // does nothing beyond setting the page.
        batmanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                current_page = 1;
                if (sport_type.equalsIgnoreCase("kabaddi")) {
                    /**
                    AppsFlyer
                     **/
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "batsmen", eventValue);
                    playerRole = "BATSMAN";
                    createTeamActivityPresenter.getKabaddiAllRouders(sortOrder);
                    setData();
                }

                if (sport_type.equalsIgnoreCase("Football")) {
                    /**
                     AppsFlyer
                     **/
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "midfielder", eventValue);
                    playerRole = "midfielder";
                    createTeamActivityPresenter.getKabaddiAllRouders(sortOrder);
                    setDataFootball();

                }
            }
        });
        // The defender slot: page 0 and playerRole "KEEPER" for kabaddi. setData runs straight
        // away, and the list arrives through setKeepers, which calls setData again.
        wkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                current_page = 0;
                if (sport_type.equalsIgnoreCase("kabaddi")) {
                    /**
                     AppsFlyer
                     **/
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "wicket_keeper", eventValue);
                    playerRole = "KEEPER";
                    createTeamActivityPresenter.getKabbadiDefender(sortOrder);
                    setData();
                }
                if (sport_type.equalsIgnoreCase("Football")) {
                    /**
                     AppsFlyer
                     **/
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "goal_keeper", eventValue);
                    playerRole = "keeper";
                    createTeamActivityPresenter.getKabbadiDefender(sortOrder);
                    setDataFootball();

                }
            }
        });
        // The raider slot: page 2 and playerRole "ALL_ROUNDER" for kabaddi. The raider list
        // arrives later through setAllrounder.
        allrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                current_page = 2;
                if (sport_type.equalsIgnoreCase("kabaddi")) {
                    /**
                     AppsFlyer
                     **/
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "all_rounder", eventValue);
                    playerRole = "ALL_ROUNDER";
                    createTeamActivityPresenter.getKabaddiRaiders(sortOrder);
                    setData();

                }
                if (sport_type.equalsIgnoreCase("Football")) {
                    /**
                     AppsFlyer
                     **/
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("device_id", Others.getDeviceId(getApplicationContext()));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "forward", eventValue);
                    playerRole = "forward";
                    createTeamActivityPresenter.getKabaddiRaiders(sortOrder);
                    setDataFootball();

                }
            }
        });

    }


    /**
     * Finds the views that ButterKnife does not bind. The sort label starts at "Credits ▲", which
     * the sort handler reads as its current state. The shimmer placeholder stays until one of the
     * set callbacks or setAdapter hides it.
     */
    private void generateID() {
        mCvCountdownView = findViewById(R.id.countdown_time);
        credits_sort_layout = findViewById(R.id.credits_sort_layout);
        credit_sort_image = findViewById(R.id.credit_sort_image);
        credit_sort_image.setText("Credits ▲");
        createTeam_page_layout = findViewById(R.id.createTeam_page_layout);
        homeTeamFlag = findViewById(R.id.homeTeamFlag);
        awayTeamFlag = findViewById(R.id.awayTeamFlag);
        backscreenarrow = findViewById(R.id.backscreenarrow);
        wallet_icon = findViewById(R.id.walleticon);
        homeTeamName = findViewById(R.id.homeTeamName);
        awayTeamName = findViewById(R.id.awayTeamName);
        matchfeedID = findViewById(R.id.matchfeedID);
        poolIDTextView = findViewById(R.id.poolIDTextView);
        matchtime = findViewById(R.id.matchtime);
        batmanLayout = findViewById(R.id.batmanLayout);
        wkLayout = findViewById(R.id.wkLayout);
        allrLayout = findViewById(R.id.allrLayout);
        batsmanText = findViewById(R.id.batsmanText);
        wkText = findViewById(R.id.wkText);
        allrText = findViewById(R.id.allrText);
        wkICon = findViewById(R.id.wkICon);
        allrICon = findViewById(R.id.allrICon);
        batsmanICon = findViewById(R.id.batsmanICon);
        batsman_count_circle = findViewById(R.id.batsman_count_circle);
        wk_count_circle = findViewById(R.id.wk_count_circle);
        allr_count_circle = findViewById(R.id.allr_count_circle);
        batsmanCountText = findViewById(R.id.batsmanCountText);
        batsmanCountDevide = findViewById(R.id.batsmanCountDevide);
        batsmanCountTotal = findViewById(R.id.batsmanCountTotal);
        wkCountText = findViewById(R.id.wkCountText);
        wkCountDevide = findViewById(R.id.wkCountDevide);
        wkCountTotal = findViewById(R.id.wkCountTotal);
        allrCountText = findViewById(R.id.allrCountText);
        allrCountDevide = findViewById(R.id.allrCountDevide);
        allrCountTotal = findViewById(R.id.allrCountTotal);
        teamCredits = findViewById(R.id.teamCredits);
        continueButton = findViewById(R.id.continueButton);
        teamPreviewButton = findViewById(R.id.teamPreviewButton);
        shimmerRecycler = findViewById(R.id.playerlist_recycler_view);
        shimmerRecycler.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        shimmerRecycler.setLayoutManager(linearLayoutManager);
        shimmerRecycler.showShimmerAdapter();


    }


    /**
     * Sends the match id as an integer and the lower-cased sport. An empty match id sends an empty
     * object. It swaps in a new presenter, which replaces the one that init created.
     */
    private void CricGetPlayersDetails() {
        JSONObject object = new JSONObject();
        try {
            if (!matchFeedIDString.equals("")) {
                object.put("matchFeedID", Integer.parseInt(matchFeedIDString));
                object.put("gameType", sport_type.toLowerCase());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        createTeamActivityPresenter = new CreateTeamActivityPresenter(this, this);
        createTeamActivityPresenter.cricGetPlayersDetails(object);
    }

    /**
     * Same request body as the cricket variant, sent to the football endpoint. It also replaces
     * the presenter field.
     */
    private void FootballGetPlayersDetails() {
        JSONObject object = new JSONObject();
        try {
            if (!matchFeedIDString.equals("")) {
                object.put("matchFeedID", Integer.parseInt(matchFeedIDString));
                object.put("gameType", sport_type.toLowerCase());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        createTeamActivityPresenter = new CreateTeamActivityPresenter(this, this);
        createTeamActivityPresenter.footballGetPlayersDetails(object);
    }

    /**
     * Walks data → getMatchDetails → matchSquad. Each squad entry carries a clubName and a
     * playersArray. A player is tagged "home" when the squad clubName equals matchTeamHome and
     * "away" otherwise, and the player's own playerClubName becomes its clubName. The players are
     * then flattened into string maps, appended to players_list and shown. A missing key throws
     * JSONException, which is only printed, so players parsed before it stay in the list.
     */
    @Override
    public void getFootballGetPlayersDetailsResponce(JSONObject object) {
        try {
            if (!object.has("errors")) {

                ArrayList<JSONObject> arrayList = new ArrayList<>();
                JSONObject data = new JSONObject(object.getString("data"));
                JSONObject getMatchDetails = new JSONObject(data.toString());

                String matchDetails = getMatchDetails.getString("getMatchDetails");
                JSONObject matchDetailsObject = new JSONObject(matchDetails);

                String matchSquad = matchDetailsObject.getString("matchSquad");
                JSONArray matchSquadArray = new JSONArray(matchSquad);

                for (int i = 0; i < matchSquadArray.length(); i++) {
                    String matchDetailsArray = matchSquadArray.get(i).toString();
                    JSONObject matchDetailsArrayObject = new JSONObject(matchDetailsArray);
                    JSONArray playersArray1 = new JSONArray(matchDetailsArrayObject.getString("playersArray"));
                    for (int j = 0; j < playersArray1.length(); j++) {

                        String playersArray2 = playersArray1.get(j).toString();
                        JSONObject playerObject = new JSONObject(playersArray2);

                        // Squads are matched by exact string equality. For example, a squad named
                        // exactly as matchTeamHome makes all its players "home", and every other
                        // squad counts as "away".
                        if (matchDetailsArrayObject.getString("clubName").equals(matchDetailsObject.getString("matchTeamHome"))) {
                            playerObject.put("clubName", playerObject.getString("playerClubName"));
                            playerObject.put("teamType", "home");
                        } else {
                            playerObject.put("clubName", playerObject.getString("playerClubName"));
                            playerObject.put("teamType", "away");
                        }

                        arrayList.add(playerObject);

                    }
                }


                for (int i = 0; i < arrayList.size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    String playerString = arrayList.get(i).toString();
                    JSONObject playerObject = new JSONObject(playerString);
                    map.put("playerFeedID", playerObject.getString("playerFeedID"));
                    map.put("playerName", playerObject.getString("playerName"));
                    map.put("playerRole", playerObject.getString("playerRole"));
                    map.put("playerImage", playerObject.getString("playerImage"));
                    map.put("playerCredits", playerObject.getString("playerCredits"));
                    map.put("playerPoints", playerObject.getString("playerPoints"));
                    map.put("clubName", playerObject.getString("clubName"));
                    map.put("teamType", playerObject.getString("teamType"));
                    map.put("playerSelectionPercentage", playerObject.getString("playerSelectionPercentage"));
                    players_list.add(map);
                }

                setAdapter();
            } else {
                // An error response shows each message in order and leaves players_list unchanged.
                JSONArray string = new JSONArray(object.getString("errors"));
                for (int i = 0; i < string.length(); i++) {
                    JSONObject errorObject = string.getJSONObject(i);
                    ShowMessages.showErrorMessage(errorObject.getString("message"), CreateTeamKabaddiPlayerActivity.this);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same walk as the football parser, but the clubName becomes the match's short home or away
     * name and the matching team flag is attached as "flag". The short name is the text that
     * setMatchDetails uses for the team labels.
     */
    @Override
    public void getCricGetPlayersDetailsResponce(JSONObject object) {
        try {
            if (!object.has("errors")) {

                ArrayList<JSONObject> arrayList = new ArrayList<>();
                JSONObject data = new JSONObject(object.getString("data"));
                JSONObject getMatchDetails = new JSONObject(data.toString());

                String matchDetails = getMatchDetails.getString("getMatchDetails");
                JSONObject matchDetailsObject = new JSONObject(matchDetails);

                String matchSquad = matchDetailsObject.getString("matchSquad");
                JSONArray matchSquadArray = new JSONArray(matchSquad);

                for (int i = 0; i < matchSquadArray.length(); i++) {
                    String matchDetailsArray = matchSquadArray.get(i).toString();
                    JSONObject matchDetailsArrayObject = new JSONObject(matchDetailsArray);
                    JSONArray playersArray1 = new JSONArray(matchDetailsArrayObject.getString("playersArray"));
                    for (int j = 0; j < playersArray1.length(); j++) {

                        String playersArray2 = playersArray1.get(j).toString();
                        JSONObject playerObject = new JSONObject(playersArray2);

                        if (matchDetailsArrayObject.getString("clubName").equals(matchDetailsObject.getString("matchTeamHome"))) {
                            playerObject.put("clubName", matchDetailsObject.getString("matchTeamHomeShort"));
                            playerObject.put("teamType", "home");
                            playerObject.put("flag", matchDetailsObject.getString("matchTeamHomeFlag"));
                        } else {
                            playerObject.put("clubName", matchDetailsObject.getString("matchTeamAwayShort"));
                            playerObject.put("teamType", "away");
                            playerObject.put("flag", matchDetailsObject.getString("matchTeamAwayFlag"));
                        }

                        arrayList.add(playerObject);

                    }
                }


                for (int i = 0; i < arrayList.size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    String playerString = arrayList.get(i).toString();
                    JSONObject playerObject = new JSONObject(playerString);
                    map.put("playerFeedID", playerObject.getString("playerFeedID"));
                    map.put("playerName", playerObject.getString("playerName"));
                    map.put("playerRole", playerObject.getString("playerRole"));
                    map.put("playerImage", playerObject.getString("playerImage"));
                    map.put("playerCredits", playerObject.getString("playerCredits"));
                    map.put("playerPoints", playerObject.getString("playerPoints"));
                    map.put("clubName", playerObject.getString("clubName"));
                    map.put("teamType", playerObject.getString("teamType"));
                    map.put("playerSelectionPercentage", playerObject.getString("playerSelectionPercentage"));
                    map.put("flag", playerObject.getString("flag"));
                    players_list.add(map);
                }

                setAdapter();
            } else {
                JSONArray string = new JSONArray(object.getString("errors"));
                for (int i = 0; i < string.length(); i++) {
                    JSONObject errorObject = string.getJSONObject(i);
                    ShowMessages.showErrorMessage(errorObject.getString("message"), CreateTeamKabaddiPlayerActivity.this);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJoinWithNewTeamClick(View view) {
        // The new instance shares every static field of this class, such as playerRole and
        // current_page.
        startActivity(new Intent(CreateTeamKabaddiPlayerActivity.this, CreateTeamKabaddiPlayerActivity.class));

    }


    /**
     * Sorts all players by playerCredits, then shows only those whose role equals playerRole.
     * Credits are compared as text, character by character, so "10.0" sorts before "9.5". The
     * "dec" branch compares left to right, and the other branch reverses the operands.
     */
    private void setAdapter() {
        if (credit_sort_type.equals("dec")) {
            Collections.sort(players_list, new Comparator<HashMap<String, String>>() {
                @Override
                public int compare(HashMap<String, String> lhs, HashMap<String, String> rhs) {
                    return lhs.get("playerCredits").compareToIgnoreCase(rhs.get("playerCredits"));

                }
            });
        } else {
            Collections.sort(players_list, new Comparator<HashMap<String, String>>() {
                @Override
                public int compare(HashMap<String, String> lhs, HashMap<String, String> rhs) {
                    return rhs.get("playerCredits").compareToIgnoreCase(lhs.get("playerCredits"));

                }
            });
        }

        // The list adapter receives the filtered copy. Its row maps are the same objects held in
        // players_list.
        PlayerList_AdapterElevenPlayerTest playerList_adapter = new PlayerList_AdapterElevenPlayerTest(this, getplayers_list(playerRole), this);
        shimmerRecycler.hideShimmerAdapter();
        shimmerRecycler.setAdapter(playerList_adapter);
    }

    /**
     * Returns a new list of the maps whose playerRole equals player_type exactly, case included.
     * For example, "KEEPER" does not match "keeper", and no match gives an empty list.
     */
    private ArrayList<HashMap<String, String>> getplayers_list(String player_type) {
        ArrayList<HashMap<String, String>> players_list_filter = new ArrayList<>();
        for (int i = 0; i < players_list.size(); i++) {
            if (players_list.get(i).get("playerRole").equals(player_type)) {
                players_list_filter.add(players_list.get(i));
            }
        }
        return players_list_filter;
    }

    /**
     * Hiding must be turned back on before the state change, because the expanded callback
     * switched it off. The overlay, close icon and preview button are then reset to the closed
     * layout.
     */
    @Override
    public void hideteamPreview(View view) {
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        findViewById(R.id.overlay).setVisibility(View.GONE);
        closePreview.setVisibility(View.GONE);
        teamPreviewButton.setVisibility(View.VISIBLE);
    }


    @Override
    public void showCricketField(MeTeamsForPool meTeamsForPool) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        setUpPreview();
    }


    /**
     * Old spacing decorations are removed first, so repeated preview builds do not stack gaps. For
     * 1 to 5 players the grid has one column per player, putting the whole role on one row; for
     * example, 4 players give 4 columns with the larger spacing. Other sizes keep whatever layout
     * manager the row already has.
     */
    @Override
    public void setBatsMan(List<PoolTeamAllPlayer> poolTeamAllPlayers) {
        while (rvBatsman.getItemDecorationCount() > 0) {
            rvBatsman.removeItemDecorationAt(0);
        }
        if (poolTeamAllPlayers.size() == 3) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        } else if (poolTeamAllPlayers.size() == 4) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 4));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        } else if (poolTeamAllPlayers.size() == 5) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 5));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        } else if (poolTeamAllPlayers.size() == 1) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 1));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        } else if (poolTeamAllPlayers.size() == 2) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 2));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        } else {
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        }
    }

    /**
     * Same rules as setBatsMan for this row: one column per player for 1 to 5 players, larger
     * spacing at 3 or 4, smaller at 1, 2 or 5, and the existing layout otherwise.
     */
    @Override
    public void setBowler(List<PoolTeamAllPlayer> poolTeamAllPlayers) {
        while (rvbowelr.getItemDecorationCount() > 0) {
            rvbowelr.removeItemDecorationAt(0);
        }
        if (poolTeamAllPlayers.size() == 3) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        } else if (poolTeamAllPlayers.size() == 4) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 4));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        } else if (poolTeamAllPlayers.size() == 5) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 5));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        } else if (poolTeamAllPlayers.size() == 1) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 1));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        } else if (poolTeamAllPlayers.size() == 2) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 2));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        } else {
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        }
    }


    /**
     * A single column, so the players stack vertically. No decoration is added, so none needs
     * removing.
     */
    @Override
    public void setWicketKeeper(List<PoolTeamAllPlayer> poolTeamAllPlayers) {
        rv_wkt.setLayoutManager(new GridLayoutManager(this, 1));
        rv_wkt.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));

    }

    /**
     * A single player gets one column with no spacing, 2 to 4 players get that many columns with
     * the larger spacing, and 5 get five columns with the smaller spacing. Any other size falls
     * back to three columns; for example, 6 players fill two rows of three.
     */
    @Override
    public void setAllRounder(List<PoolTeamAllPlayer> poolTeamAllPlayers) {
        while (rv_all.getItemDecorationCount() > 0) {
            rv_all.removeItemDecorationAt(0);
        }

        if (poolTeamAllPlayers.size() == 1) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 1));
            rv_all.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        } else if (poolTeamAllPlayers.size() == 2) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 2));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        } else if (poolTeamAllPlayers.size() == 3) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        } else if (poolTeamAllPlayers.size() == 4) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 4));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        } else if (poolTeamAllPlayers.size() == 5) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 5));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        } else {
            rv_all.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new BatsmanPreviewAdapter(CreateTeamKabaddiPlayerActivity.this, poolTeamAllPlayers, teamA, teamB, true));
        }
    }

    /**
     * Closes the preview and then runs the all-rounder circle's click handler, which sets the
     * role, requests the list and redraws the counters, as if the user had tapped it.
     */
    @Override
    public void closeBatsman(View view) {
        hideteamPreview(null);
        batmanLayout.performClick();
    }

    /**
     * Only closes the preview, because no kabaddi role slot is tied to this row.
     */
    @Override
    public void closeBowler(View view) {
        hideteamPreview(null);
    }

    /**
     * Closes the preview and runs the defender circle's click handler.
     */
    @Override
    public void closeWiketKeeper(View view) {
        hideteamPreview(null);
        wkLayout.performClick();
    }

    /**
     * Closes the preview and runs the raider circle's click handler.
     */
    @Override
    public void closeAllrounder(View view) {
        hideteamPreview(null);
        allrLayout.performClick();
    }

    /**
     * Opens the field preview. The background image and row labels are set by sport; for kabaddi
     * the pitch and keeper label are hidden. The presenter is then asked to fill the rows, and the
     * empty-team card appears when the last setData counted no players. The sheet is expanded
     * last, after its contents are set.
     */
    public void showCricketField(View view) {

        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        closePreview.setVisibility(View.VISIBLE);
        teamPreviewButton.setVisibility(View.GONE);
        if (sport_type.equalsIgnoreCase("cricket")) {
            feild.setImageDrawable(getResources().getDrawable(R.drawable.ground));
            tvWklable.setText("WK");
            tvbowlable.setText("BOWLERS");
            tvBatlable.setText("BATSMAN");
            tvalllable.setText("ALLROUNDER");
        } else if (sport_type.equalsIgnoreCase("kabaddi")) {
            feild.setImageDrawable(getResources().getDrawable(R.drawable.kbdi));
            pitch.setVisibility(View.INVISIBLE);
            tvWklable.setText("GK");
            tvWklable.setVisibility(View.GONE);
            tvalllable.setText("ALL ROUNDER");
            tvBatlable.setText("DEFENDER");
            tvbowlable.setText("RAIDER");

        } else {

            feild.setImageDrawable(getResources().getDrawable(R.drawable.footballfeild));
            pitch.setVisibility(View.INVISIBLE);
            tvWklable.setText("GK");
            tvalllable.setText("MIDFIELDER");
            tvBatlable.setText("DEFENDER");
            tvbowlable.setText("FORWARD");


        }
        createTeamActivityPresenter.setUpPreview();
        if (totalSelectedPlayerCount <= 0) {
            noplayerselcted.setVisibility(View.VISIBLE);
        } else {
            noplayerselcted.setVisibility(View.GONE);

        }

        // The start-selection button on the empty card just closes the preview. Each opening
        // replaces this listener with an equivalent one.
        btn_stratr_selction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideteamPreview(null);

            }
        });
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Without storage permission the call only requests it, and on API levels below M it does
     * nothing. With permission, the preview is closed, the field layout is captured to a file, and
     * that image is shared as JPEG together with a team link from the presenter.
     */
    public void onShareButtonClick(View viewRoot) {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (ContextCompat.checkSelfPermission(CreateTeamKabaddiPlayerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (currentAPIVersion >= android.os.Build.VERSION_CODES.M) {
                askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_EXST);
            }
        } else {

            hideteamPreview(null);

            String path = Screenshot.takescreenshot(cricketField);
            Uri screenshotUri = Uri.parse(path);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/jpeg");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, createTeamActivityPresenter.generateShareTeamUrl(matchFeedIDString));
            sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            startActivity(Intent.createChooser(sharingIntent, "Share Image"));


        }
    }

    /**
     * Requests the permission whether or not a rationale would be shown. If it is already granted,
     * only a log line is written.
     */
    private void askForPermission(String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission(CreateTeamKabaddiPlayerActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(CreateTeamKabaddiPlayerActivity.this, permission)) {
                ActivityCompat.requestPermissions(CreateTeamKabaddiPlayerActivity.this, new String[]{permission}, requestCode);
            } else {
                ActivityCompat.requestPermissions(CreateTeamKabaddiPlayerActivity.this, new String[]{permission}, requestCode);
            }
        } else {
            Log.e("permisstion", ": ");
        }
    }

    /**
     * Any grant, whatever the request code, checks only the first result and then shares the field
     * screenshot. This path attaches the image but no team link.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            hideteamPreview(null);
            String path = Screenshot.takescreenshot(cricketField);
            Uri screenshotUri = Uri.parse(path);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/jpeg");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            startActivity(Intent.createChooser(sharingIntent, "Share Image"));
        }
    }

    /**
     * Team A players get a white background and every other team gets the yellow field color, with
     * the team name compared case-insensitively. Each call adds one to a tally and rewrites both
     * legends; for example, three team A players give "● teamA (3)". Nothing in this class resets
     * the tallies.
     */
    public void setTeamColor(String pl_team, TextView imageView) {

        if (pl_team.equalsIgnoreCase(teamA)) {
            imageView.setBackgroundColor(getResources().getColor(R.color.white));
            teamACount = teamACount + 1;
        } else {
            imageView.setBackgroundColor(getResources().getColor(R.color.field_yellow));
            teamBCount = teamBCount + 1;
        }
        tvTeamA.setText("● " + teamA + " (" + String.valueOf(teamACount) + ")");
        tvTeamB.setText("● " + teamB + " (" + String.valueOf(teamBCount) + ")");

    }

    /**
     * Marks a filled slot as removable: a white "x" on dark red.
     */
    public void setCrossButton(TextView imageView) {
        imageView.setBackgroundColor(getResources().getColor(R.color.new_dark_red));
        imageView.setText("x");
        imageView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Empties a name label and gives it a translucent white background.
     */
    public void clearPlayerName(TextView textView) {
        textView.setText("");
        textView.setBackgroundColor(Color.parseColor("#99ffffff"));
    }

    /**
     * Resets a slot button to the empty state: a green "+" on white.
     */
    public void clearPlayerButton(TextView button) {
        button.setText("+");
        button.setTextColor(getResources().getColor(R.color.new_green));
        button.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Plays a 900 ms pop on the view. autoStart makes it run as soon as it is created, so the
     * result is not kept.
     */
    public void setAnimation(TextView view) {
        Flubber.with()
                .animation(Flubber.AnimationPreset.POP)
                .duration(900)
                .autoStart(true)
                .velocity(0.01f)
                .createFor(view)             // Create the animation
        ;

    }

    /**
     * Opens the wallet screen from a layout click, the same target as the wallet icon listener.
     */
    public void onwalletClick(View view) {
        Intent i = new Intent(this, WalletActivity.class);
        startActivity(i);
    }
}
