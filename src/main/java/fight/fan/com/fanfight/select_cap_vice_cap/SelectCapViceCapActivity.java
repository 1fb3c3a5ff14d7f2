/*
 * Shows the team being built, grouped by role, with its captain and vice-captain, and then either
 * saves it or runs contest entry, using match, contest, sport and player data that earlier screens
 * left in preferences and in the local DatabaseHelper. Requests go through
 * SelectCapViceCapActivityPresenter, and replies return through the get...Responce callbacks, each
 * starting the next step: wallet check, balance popup, optional team creation, then join. A
 * countdown from setMatchDetails keeps realTime current, and join paths refuse entry once the
 * match starts. Coupon, amount and auto-join choices live in preferences so that onResume can
 * resume joining after payment.
 */
package fight.fan.com.fanfight.select_cap_vice_cap;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.betalning.BetalningList;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.contest_details.adapter.TooltipAdapter;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.TimerHelper;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.gameCenter.profile.ProfileDetails.UserDetailsActivity;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.CustomTooltip;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.PlayerRoleData;
import fight.fan.com.fanfight.web_services.model.Players;
import fight.fan.com.fanfight.web_services.model.PlayersArray;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user pick captain and vice-captain, then saves the team or joins the contest.
 * Joining is refused once the match is live.
 */

public class SelectCapViceCapActivity extends AppCompatActivity implements ContestJoinInterface,
        SelectCapViceCapActivityViewInterface {

    private RelativeLayout select_cap_vicecap_page_layout;
    private ImageView backscreenarrow;
    private TextView homeTeamName, awayTeamName, matchfeedID, matchleaugeName;
    /**
     * Milliseconds left before match start, as last reported by the countdown. It is 0 until the
     * first tick or when the start time failed to parse, positive while counting, and -1 after
     * onFinish. Join paths treat 0 as unknown and let the wallet check go ahead, and treat any
     * other value below 1000 as a match that has started.
     */
    public long realTime;
    /**
     * Read from the REFER_USER_TOKEN preferences in init and sent as referredByUserToken with each
     * join request. A successful join clears that preferences file, so the token is sent with one
     * successful join only.
     */
    String referUserToken = "";

    @BindView(R.id.captain_logo)
    ImageView captainLogo;
    @BindView(R.id.vice_captain_logo)
    ImageView viceCaptainLogo;
    @BindView(R.id.tv_captain_name)
    TextView tvCaptainName;
    @BindView(R.id.tv_vice_captain)
    TextView tvViceCaptain;
    @BindView(R.id.captain)
    ImageView captain;
    @BindView(R.id.vice_captain)
    ImageView viceCaptain;
    String matchFeedIDString;
    private TextView teamName;

    private RelativeTimeTextView matchtime;
    private Button joinContestLayout;
    private LinearLayout editTeam_layout, save_and_edit_layout;

    private LinearLayout saveEditedTeam;
    private Button saveTeamLayout;

    String teamNameString;
    /**
     * Numeric form of the match feed id, parsed from the stored match data in setMatchDetails.
     * Every save, wallet and join request sends this value rather than the string copy in
     * matchFeedIDString.
     */
    private int matchFeedID_INT = 0;
    String userToken, sport_type;
    SharedPreferences prefs;
    ProgressDialog pd;
    String total_user_count = "";
    String poolType = "";
    String poolWalletEntry = "";
    String poolEntryFee = "";
    String footballjoin = "";
    String footballteamID = "";
    String footballpoolUserID = "";
    String contestFee = "";
    @BindView(R.id.Batsman_heading)
    TextView BatsmanHeading;

    @BindView(R.id.alr_heading)
    TextView alrHeading;

    @BindView(R.id.bow_heading)
    TextView bowHeading;

    @BindView(R.id.wk_heading)
    TextView wkHeading;

    /**
     * Team id of the join request in flight. It is kept so that the join reply handlers can report
     * it in their analytics events.
     */
    String poolJoiningteamID;
    private ShimmerRecyclerView shimmerRecycler;

    @BindView(R.id.bt_recycler)
    ShimmerRecyclerView btRecycler;

    @BindView(R.id.alr_recycler)
    ShimmerRecyclerView alrRecycler;

    @BindView(R.id.bow_recycler)
    ShimmerRecyclerView bowRecycler;

    @BindView(R.id.wk_recycler)
    ShimmerRecyclerView wkRecycler;

    /**
     * Match loaded from preferences in setMatchDetails. Its feed id, start time, competition and
     * type fields feed the countdown, the requests and every analytics event, so it must be
     * present before any of those run.
     */
    private CricGetUpcomingMatch matchData;
    /**
     * Contest loaded from preferences in init. It supplies poolID, the pool name checked for the
     * 'Practice Contest' bypass, and the pool type, fee and id used in analytics events.
     */
    private CricGetPoolsForMatch cricGetPoolsForMatch;
    /**
     * Local table of the team being built. The captain and vice-captain counts, the player payload
     * and the role preview all read from it.
     */
    DatabaseHelper db;
    ServerURL serverURL;
    /**
     * Contest id taken from the stored contest data. In 'myteam' mode setMatchDetails leaves it
     * unset, so requests then carry a null poolID.
     */
    String poolID;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.rv_role_data)
    RecyclerView rvRoleData;
    /**
     * Countdown to match start, created in setMatchDetails. onDestroy cancels it so that onTick
     * stops writing to the views of a destroyed screen.
     */
    CountDownTimer mCvCountdownView;
    private LinearLayout cardContainer;
    private LinearLayout ll_prefferde_payment;
    private ConstraintLayout prefferd_wallet;
    private LinearLayout prefferd_nb;
    DatabaseReference myRef;
    /**
     * Kept so that onDestroy can detach the maintenance-flag listener from myRef. Without removal,
     * Firebase would keep calling back into the finished activity.
     */
    private ValueEventListener serverStatusListener;
    Boolean ServerStatus;

    /**
     * Team payload built by the save and join handlers, with one object per player holding
     * playerFeedID and the two captain flags. The balance popup reuses it when the team still has
     * to be created before joining.
     */
    JSONArray playersobjjsonArray;
    /**
     * Minimum amount to add, as text. show_balance_deduct_popup sets it when the wallet is short,
     * and the amount field's watcher compares typed values against it to decide whether the
     * add-cash button is enabled.
     */
    String AMONUNNEED = null;

    Dialog dialog;
    /**
     * Amount proposed for adding: the ceiling of the server's howMuchToAdd, raised to tnxMin when
     * it is smaller.
     */
    float money;
    /**
     * Wallet total delivered by setWalletDetails after the getWallet call in onResume. The balance
     * popup prints whatever value arrived last.
     */
    String tvmoney;
    LinearLayout bonuscontainer;
    TextView available;

    LinearLayout cashbackbox;
    TextView tvAvailable;
    EditText etAmount;
    private int availableCoupons = 0;
    TextView tvAddcash;
    SelectCapViceCapActivityPresenter selectCapViceCapActivityPresenter;
    TextView tvBonus;
    LinearLayout bonusbox;
    TextView bonus;
    TextView tvCashback;

    private ImageView wallet_icon;

    TextView tvAddCoupuns;
    UltraViewPager ultraViewpager;
    Double getAmountMin = 0.0, getAmountMax = 0.0;
    /**
     * Single reference shared by the balance popup, the join and save dialogs and the maintenance
     * dialog. Each new dialog replaces it, so a dismiss call acts on whichever of these was
     * assigned last.
     */
    AlertDialog alertDialog;


    /**
     * Whether a coupon is currently picked in the popup. onCouponSelect sets it and showBonusText
     * clears it when the coupon yields nothing. The amount watcher reads it when the typed amount
     * meets the minimum.
     */
    private Boolean couponSelected = false;
    /**
     * Makes sure the deadline dialog from onTick is shown only once, even though ticks keep
     * arriving every 500 ms during the final second.
     */
    private boolean showingdialog = false;

    GetMeCoupons getMeCouponsData;
    private String couponID;
    private String couponCode;
    /**
     * Gate for joinClevertapEventStatusSuccess. It stays false for one second after a success
     * event is sent, so a second call in that window sends nothing.
     */
    private boolean sendStatus = true;

    /**
     * Wraps the base context with ViewPump so that view inflation for this activity passes through
     * the interceptors registered with that library.
     */
    @Override
    protected void attachBaseContext(Context newBase) {

        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));

    }

    /**
     * Sets the status bar colour, inflates the layout and binds the ButterKnife fields before
     * init, because init and everything it calls read those bound views. Resetting payment_success
     * to null here keeps a result left over from an earlier payment from triggering an automatic
     * join in the first onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();

// draw the system bar background so the status bar colour applies
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        window.setStatusBarColor(Color.parseColor("#256F1B"));
        setContentView(R.layout.select_cap_vicecap_layout);
        ButterKnife.bind(this);
        // Stored so that the coupon pager adapters built later can be handed this activity as
        // their view interface.
        selectCapViceCapActivityViewInterface = this;
        PreferenceManager.getFanFightManager().addString("payment_success", null).save();
        init();
    }

    SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface;

    List<Players> playersRole = new ArrayList<>();
    String activityName = "";

    /**
     * Order matters here. playersRole must be loaded before generateID, because generateID calls
     * getAllteamPlayers, which iterates it. The contest data must be read before setMatchDetails
     * takes poolID from it. Views are looked up in generateID before registerEvent attaches
     * listeners to them. The presenter is created first because getBlockStateData may be called on
     * it below.
     */
    private void init() {
        initializeDialog();
        // Later request methods replace this field with new presenters, so it always points at the
        // one created most recently.
        selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter(this, (SelectCapViceCapActivityViewInterface) this);
        activityName = getIntent().getStringExtra("activityName");
        activityName = "";

        // The player_role preference must hold PlayerRoleData JSON. The roles listed there decide
        // which role groups getAllteamPlayers builds, and in what order.
        playersRole = new Gson().fromJson(PreferenceManager.getFanFightManager().getString("player_role", ""), PlayerRoleData.class).getPlayersRole();


        prefs = this.getApplicationContext().getSharedPreferences("USER_TOKEN", Context.MODE_PRIVATE);
        // A null, empty or literal 'null' token means the user is not logged in. The save and join
        // handlers then send the user to LoginActivity instead of calling the server.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        prefs = this.getApplicationContext().getSharedPreferences("REFER_USER_TOKEN", Context.MODE_PRIVATE);
        referUserToken = prefs.getString("referUserToken", null);
        // Outside 'myteam' mode this contest data must already be in preferences, since
        // setMatchDetails reads its poolID and the join checks read its pool name.
        cricGetPoolsForMatch = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        db = new DatabaseHelper(getApplicationContext());
        generateID();
        registerEvent();
        setMatchDetails();
        setCaptain("", "");
        setViceCaptain("", "");
        captainLogo.setVisibility(View.GONE);
        viceCaptainLogo.setVisibility(View.GONE);

        getAllteamPlayers();
        // Block-state data is fetched at most once while the singleton holds nothing.
        // showBlockStateDialog reads that data, so it must have loaded before a blocked join is
        // attempted.
        if (BlockStateSingleton.blockStateData == null)
            selectCapViceCapActivityPresenter.getBlockStateData();

        prefs = getSharedPreferences("SPORT_TYPE", MODE_PRIVATE);
        // Without a usable token the wallet icon is hidden.
        if (userToken == null || userToken.isEmpty() || userToken.equals("null"))
            wallet_icon.setVisibility(View.GONE);

        if (activityName.equals("paymentDone"))
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JoinButtonClicked();
                }
            }, 1000);
        // Starts listening for the maintenance flag. The listener stays attached until onDestroy.
        getFirebaseDatabaseValue();
    }

    /**
     * this method responsible for
     * get team created match details and create heading
     */
    private void setMatchDetails() {
        prefs = this.getSharedPreferences("Match_Details", Context.MODE_PRIVATE);
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class);
        if (!PreferenceManager.getFanFightManager().getString("event", "").equals("myteam")) {
            poolID = cricGetPoolsForMatch.getPoolID();
        }
        matchFeedIDString = prefs.getString("matchFeedID", null);
        // parseInt throws on a non-numeric feed id, so the stored match must carry digits only.
        matchFeedID_INT = Integer.parseInt(matchData.getMatchFeedID());
        matchfeedID.setText(prefs.getString("matchFeedID", null));
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());
        // Day and month names in this pattern are parsed as English.
        DateFormat dateFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        DateFormat date = new SimpleDateFormat("dd MMM,");
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String datetime = null;
        try {
            // The display text is parsed and formatted in the device time zone, so it shows the
            // day and month exactly as sent. The countdown below parses the same text again as UTC
            // to get an absolute instant.
            Date dateTime = dateFormat.parse(matchData.getMatchMomentDate());
            datetime = date.format(dateTime);

            DateFormat utcFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date mydate = null;
            mydate = utcFormat.parse(matchData.getMatchMomentDate());
            long timestamp = mydate.getTime();
            // A start time already in the past gives a non-positive duration, and Android's
            // CountDownTimer then calls onFinish right away, so realTime becomes -1 and joins are
            // refused. Example: a start 90 s away gives 90000 ms with ticks every 500 ms; once the
            // remaining time drops under 1000 ms, the deadline dialog appears.
            mCvCountdownView = new CountDownTimer(timestamp - System.currentTimeMillis(), 500) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // A TimerHelper is created on every tick to format the remaining time into
                    // tvTimer.
                    TimerHelper timerHelper = new TimerHelper(null, SelectCapViceCapActivity.this);
                    tvTimer.setText(timerHelper.getTimerText(millisUntilFinished, tvTimer, 0));
                    realTime = millisUntilFinished;
                    if (realTime < 1000) {// don't allow joining in the last second
                        if (!showingdialog) {
                            showingdialog = true;
                            Others.showDeadLinDialog(SelectCapViceCapActivity.this);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // The value is -1 rather than 0 because join paths let 0, the not-yet-known
                    // value, through.
                    realTime = -1;
                }
            };
            mCvCountdownView.start();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) { //returning Internet status
            PreferenceManager.getFanFightManager().addString("edit_event", "true").save();
            Intent i = new Intent(getApplicationContext(), CreateTeamElevenPlayerActivity.class);
            i.putExtra("poolID", poolID);
            i.putExtra("matchFeedID", matchFeedIDString);
            i.putExtra("event", "");
            PreferenceManager.getFanFightManager().addString("edit_event", "true").save();
            i.putExtra("field", "");
            i.putExtra("teamName", "");
            i.putExtra("teamID", "");
            startActivity(i);
            finish();
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", this);
        }
    }

    /**
     * this method is responsible for register event
     */
    private void registerEvent() {
        wallet_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) { //returning Internet status
                    Intent i = new Intent(getApplicationContext(), WalletActivity.class);
                    startActivity(i);
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }
            }
        });
        // The back arrow matches onBackPressed but also passes the tab to open first, chosen by
        // sport: BATSMAN for Cricket and kabaddi, midfielder for Football. For any other sport no
        // field extra is added.
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) { //returning Internet status
                    PreferenceManager.getFanFightManager().addString("edit_event", "true").save();
                    Intent i = new Intent(getApplicationContext(), CreateTeamElevenPlayerActivity.class);
                    i.putExtra("poolID", poolID);
                    i.putExtra("event", "");

                    i.putExtra("matchFeedID", matchFeedIDString);
                    if (sport_type.equalsIgnoreCase("Cricket"))
                        i.putExtra("field", "BATSMAN");
                    if (sport_type.equalsIgnoreCase("kabaddi"))
                        i.putExtra("field", "BATSMAN");
                    if (sport_type.equalsIgnoreCase("Football"))
                        i.putExtra("field", "midfielder");
                    i.putExtra("teamName", "");
                    i.putExtra("teamID", "");
                    startActivity(i);
                    finish();
                } else {

                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }
            }
        });
        //savingTeam
        saveTeamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled for two seconds so that a quick double tap does not send
                // two create-team requests.
                saveTeamLayout.setEnabled(false);
                CleverTapEvents.saveTeamProceed(SelectCapViceCapActivity.this, matchData, cricGetPoolsForMatch, "save");

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveTeamLayout.setEnabled(true);
                    }
                }, 2000);
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) { //returning Internet status
                    // Clearing teamID first means each save press creates a new team on the
                    // server. getCreateCricTeamsResponce sets the id again when the reply arrives.
                    teamID = "";
                    // The captain and vice-captain counts come from the local team table. Either
                    // one being zero stops the save with a message before any payload is built.
                    Integer catCount = db.getCaptionAvailableInTeam();
                    Integer vicecatCount = db.getViceCaptionAvailableInTeam();
                    if (catCount.equals(0)) {
                        ShowMessages.showErrorMessage("Select Captain", SelectCapViceCapActivity.this);
                    } else if (vicecatCount.equals(0)) {
                        ShowMessages.showErrorMessage("Select Vice-Captain", SelectCapViceCapActivity.this);
                    } else {
                        // Each row of the local table becomes one payload entry: '1' in
                        // PLAYER_CAPTAIN or PLAYER_VICECAPTAIN maps to true, and any other value
                        // maps to false. Example: a row with PLAYER_FEEDID 'p7', PLAYER_CAPTAIN
                        // '1' and PLAYER_VICECAPTAIN '0' becomes {playerFeedID: 'p7',
                        // playerCaptain: true, playerViceCaptain: false}.
                        join_player_list = db.getAllPlayerList("all");
                        playersobjjsonArray = new JSONArray();
                        for (int i = 0; i < join_player_list.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("playerFeedID", join_player_list.get(i).get("PLAYER_FEEDID"));
                                if (join_player_list.get(i).get("PLAYER_CAPTAIN").equals("1"))
                                    jsonObject.put("playerCaptain", true);
                                else
                                    jsonObject.put("playerCaptain", false);
                                if (join_player_list.get(i).get("PLAYER_VICECAPTAIN").equals("1"))
                                    jsonObject.put("playerViceCaptain", true);
                                else
                                    jsonObject.put("playerViceCaptain", false);
                                playersobjjsonArray.put(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        if (teamID.equals("")) {
                            // Logged-out users are sent to LoginActivity with the match, pool,
                            // team name and team id, and this screen closes.
                            if (userToken == null || userToken.isEmpty() || userToken.equals("null")) {
                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                intent.putExtra("matchFeedID", matchFeedIDString);
                                intent.putExtra("poolID", poolID);
                                intent.putExtra("teamName", teamName.getText());
                                intent.putExtra("teamID", teamID);
                                startActivity(intent);
                                finish();
                            } else {
                                saveTeamOnServer(playersobjjsonArray);
                            }
                        }

                    }
                } else {

                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }
            }
        });


        joinContestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    // performClick runs the save listener even while the save button is hidden, so
                    // the captain checks run and a create-team request is sent before the wallet
                    // check. If that reply sets teamID before the user confirms in the balance
                    // popup, joining uses joinCricPool. Otherwise the popup path creates the team
                    // again through saveTeamOnServerAndJoinContest.
                    saveTeamLayout.performClick();
                    CleverTapEvents.teamNext(SelectCapViceCapActivity.this);
                    CleverTapEvents.saveTeamProceed(SelectCapViceCapActivity.this, matchData, cricGetPoolsForMatch, "proceed");
                    JoinButtonClicked();
                    // The button is disabled for two seconds after a click so that repeated taps
                    // do not start parallel wallet checks.
                    joinContestLayout.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            joinContestLayout.setEnabled(true);
                        }
                    }, 2000);
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }

            }
        });

    }

    /**
     * checks the block state and captain selection, then checks the wallet before joining
     */
    private void JoinButtonClicked() {
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
            // The first value of checkBlockState is true when joining is allowed. The 'Practice
            // Contest' pool skips the block entirely. In every other case a false value opens the
            // block dialog with the second value as its message.
            Pair<Boolean, String> booleanStringPair = checkBlockState();
            if (booleanStringPair.first || cricGetPoolsForMatch.getPoolName().equalsIgnoreCase("Practice Contest")) {
                Integer catCount = db.getCaptionAvailableInTeam();
                Integer vicecatCount = db.getViceCaptionAvailableInTeam();

                if (catCount.equals(0)) {
                    ShowMessages.showErrorMessage("Select Captain", SelectCapViceCapActivity.this);
                } else if (vicecatCount.equals(0)) {
                    ShowMessages.showErrorMessage("Select Vice-Captain", SelectCapViceCapActivity.this);
                } else {
                    // Builds the same payload as the save listener and stores it in
                    // playersobjjsonArray, which the balance popup uses if the team has to be
                    // created during the join.
                    join_player_list = db.getAllPlayerList("all");
                    playersobjjsonArray = new JSONArray();
                    for (int i = 0; i < join_player_list.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("playerFeedID", join_player_list.get(i).get("PLAYER_FEEDID"));
                            if (join_player_list.get(i).get("PLAYER_CAPTAIN").equals("1"))

                                jsonObject.put("playerCaptain", true);
                            else
                                jsonObject.put("playerCaptain", false);
                            if (join_player_list.get(i).get("PLAYER_VICECAPTAIN").equals("1"))
                                jsonObject.put("playerViceCaptain", true);
                            else
                                jsonObject.put("playerViceCaptain", false);
                            playersobjjsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    if (teamID != null) {
                        if (userToken == null || userToken.isEmpty() || userToken.equals("null")) {
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            intent.putExtra("matchFeedID", matchFeedIDString);
                            intent.putExtra("poolID", poolID);
                            intent.putExtra("teamName", teamName.getText());
                            intent.putExtra("teamID", teamID);
                            startActivity(intent);
                            finish();
                        } else {
                            Log.e("Realtime", ":" + realTime);
                            // Past the login check, the time gate decides. realTime 0 (no tick
                            // yet) goes straight to the wallet check. A value under 1000,
                            // including -1, means the match has begun, and the user is sent to a
                            // fresh MainActivity task. Anything else goes ahead. Example: realTime
                            // 420 sends the user home, while realTime 60000 calls
                            // checkbalanceDeduction.
                            if (realTime != 0) {
                                // if match is live
                                if (realTime < 1000) {
                                    ShowMessages.showErrorMessage("Match is live.", SelectCapViceCapActivity.this);
                                    startActivity(new Intent(SelectCapViceCapActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    finish();
                                } else {

                                    checkbalanceDeduction();
                                }
                            } else {
                                checkbalanceDeduction();
                            }
                        }

                    }

                }
            } else {
                showBlockStateDialog(booleanStringPair.second);
            }
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
        }

    }

    /**
     * Builds a readable list of blocked states and puts it, in bold, in place of the '<states>'
     * marker in the server message, with newlines turned into HTML breaks. For states A, B and C
     * the loop yields 'A, B or C'; for A and B it yields 'A or B'; for one state it yields just
     * 'A'. The Update button opens UserDetailsActivity.
     */
    private void showBlockStateDialog(String msg) {
        final Dialog dialog = new Dialog(SelectCapViceCapActivity.this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.block_state_alert_update);

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < BlockStateSingleton.blockStateData.getBlockStateList().size(); i++) {
            if (BlockStateSingleton.blockStateData.getBlockStateList().size() >= 2 && i == BlockStateSingleton.blockStateData.getBlockStateList().size() - 1) {
                stringBuilder.append(" or ");
                stringBuilder.append(BlockStateSingleton.blockStateData.getBlockStateList().get(i));
            } else if (BlockStateSingleton.blockStateData.getBlockStateList().size() >= 2 && i == BlockStateSingleton.blockStateData.getBlockStateList().size() - 2) {
                stringBuilder.append(BlockStateSingleton.blockStateData.getBlockStateList().get(i));
            } else if (BlockStateSingleton.blockStateData.getBlockStateList().size() == 1) {
                stringBuilder.append(BlockStateSingleton.blockStateData.getBlockStateList().get(i));
            } else {
                stringBuilder.append(BlockStateSingleton.blockStateData.getBlockStateList().get(i));
                stringBuilder.append(", ");
            }
        }

        TextView tvAlertMsg = dialog.findViewById(R.id.alert_message);
        Button btnUpdate = dialog.findViewById(R.id.update_button);
        Button cancelBtn = dialog.findViewById(R.id.cancel_button);
        String str = msg.replace("<states>", "<b>" + stringBuilder.toString() + "</b>");
        tvAlertMsg.setText(Html.fromHtml(str.replaceAll("\n", "<br>")));
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent;
                intent = new Intent(SelectCapViceCapActivity.this, UserDetailsActivity.class);
                startActivity(intent);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Returns false with a message in exactly two cases. In the first, no profile state is set,
     * the IP-derived state is blocked and nobody has updated the state. In the second, the profile
     * state is blocked, no IP state exists and the state was updated by 'user'. Each case uses its
     * own message from the block-state data; every other combination returns true with an empty
     * message.
     */
    private Pair<Boolean, String> checkBlockState() {
        String currentStateTag = BlockStateSingleton.userStateInfo.getState();
        if (currentStateTag == null && BlockStateSingleton.userStateInfo.getIpState() != null && BlockStateSingleton.checkBlockState(BlockStateSingleton.userStateInfo.getIpState()) && BlockStateSingleton.userStateInfo.getStateUpdatedBy() == null)
            return new Pair<>(Boolean.FALSE, BlockStateSingleton.blockStateData.getBlockStateJoinOrAddCashMsg());
        if (BlockStateSingleton.userStateInfo.getState() != null && BlockStateSingleton.checkBlockState(BlockStateSingleton.userStateInfo.getState()) && BlockStateSingleton.userStateInfo.getIpState() == null && "user".equalsIgnoreCase(BlockStateSingleton.userStateInfo.getStateUpdatedBy()))
            return new Pair<>(Boolean.FALSE, BlockStateSingleton.blockStateData.getExUserBlockState());
        return new Pair<>(Boolean.TRUE, "");
    }

    /**
     * this method responsible for get all views id and other initialization
     */
    private void generateID() {
        select_cap_vicecap_page_layout = (RelativeLayout) findViewById(R.id.select_cap_vicecap_page_layout);
        backscreenarrow = (ImageView) findViewById(R.id.backscreenarrow);
        wallet_icon = (ImageView) findViewById(R.id.wallet_icon);
        homeTeamName = (TextView) findViewById(R.id.homeTeamName);
        awayTeamName = (TextView) findViewById(R.id.awayTeamName);
        matchfeedID = (TextView) findViewById(R.id.matchfeedID);
        matchleaugeName = (TextView) findViewById(R.id.matchleaugeName);
        matchtime = (RelativeTimeTextView) findViewById(R.id.matchtime);
        // shimmerRecycler is the same view as the bound wkRecycler, so both setups below apply to
        // one list. Every role list gets a reversed vertical layout and starts showing its shimmer
        // placeholder adapter.
        shimmerRecycler = (ShimmerRecyclerView) findViewById(R.id.wk_recycler);
        shimmerRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true);
        shimmerRecycler.setLayoutManager(linearLayoutManager);
        shimmerRecycler.showShimmerAdapter();
        wkRecycler.setNestedScrollingEnabled(false);
        wkRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true));
        wkRecycler.showShimmerAdapter();
        btRecycler.setNestedScrollingEnabled(false);
        btRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true));
        btRecycler.showShimmerAdapter();
        bowRecycler.setNestedScrollingEnabled(false);
        bowRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true));
        bowRecycler.showShimmerAdapter();
        alrRecycler.setNestedScrollingEnabled(false);
        alrRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true));
        alrRecycler.showShimmerAdapter();
        teamName = (TextView) findViewById(R.id.teamName);
        // The input filter caps team names at 16 characters.
        teamName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        teamName.setText(teamNameString);
        saveTeamLayout = (Button) findViewById(R.id.saveTeamLayout);
        joinContestLayout = (Button) findViewById(R.id.joinContestLayout);
        // In 'myteam' mode only the save button is shown. Otherwise only the join button is shown,
        // and its handler still fires the save listener through performClick.
        if (PreferenceManager.getFanFightManager().getString("event", "").equals("myteam")) {
            joinContestLayout.setVisibility(View.GONE);
            saveTeamLayout.setVisibility(View.VISIBLE);
        } else {
            joinContestLayout.setVisibility(View.VISIBLE);
            saveTeamLayout.setVisibility(View.GONE);
        }
        getAllteamPlayers();

    }

    /**
     * Server id of the saved team, empty until a create-team reply sets it. The join paths call
     * joinCricPool directly when it is non-empty, and otherwise create the team and join in one
     * chain.
     */
    String teamID = "";
    ArrayList<HashMap<String, String>> player_list = new ArrayList<>();
    /**
     * Rows from the local team table, keyed by column names such as PLAYER_FEEDID, PLAYER_CAPTAIN
     * and PLAYER_VICECAPTAIN, and refilled before each save or join.
     */
    ArrayList<HashMap<String, String>> join_player_list = new ArrayList<>();
    ArrayList<HashMap<String, String>> all_player_list = new ArrayList<>();

    /**
     * Rebuilds the role-grouped preview from the local table: one group per entry in playersRole,
     * labelled with the role name and filled by querying the database with the role code. After
     * the adapter is set, a scan finds the rows flagged '1' as captain or vice-captain and updates
     * the header. If several rows are flagged, the last one found wins; if none is flagged, the
     * headers are left unchanged.
     */
    @Override
    public void getAllteamPlayers() {
        /** set players on image layout */
        player_list = new ArrayList<>();
        all_player_list = new ArrayList<>();

        List<PreviewModifieyedData> previewModifieyedDataList = new ArrayList<>();

        for (int i = 0; i < playersRole.size(); i++) {
            PreviewModifieyedData previewModifieyedData = new PreviewModifieyedData();
            previewModifieyedData.setRole(playersRole.get(i).getRoleName());
            previewModifieyedData.setPlayersArrays(db.getSelectedPLayerByRole(playersRole.get(i).getRole()));
            Log.e("CapVice", "role:" + playersRole.get(i).getRole());
            previewModifieyedDataList.add(previewModifieyedData);
        }

        rvRoleData.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rvRoleData.setAdapter(new CapTeampreviewRoleAdapter(this, previewModifieyedDataList, this));

        for (PreviewModifieyedData previewModifieyedData : previewModifieyedDataList)
            for (PlayersArray playersArray : previewModifieyedData.getPlayersArrays()) {
                if (playersArray.getIsCaptain().equalsIgnoreCase("1")) {
                    Log.e("CapVice", "forloop:" + playersArray.getPlayerName());
                    setCaptain(playersArray.getPlayerImage(), playersArray.getPlayerName());
                }
                if (playersArray.getIsViceCaptain().equalsIgnoreCase("1")) {
                    setViceCaptain(playersArray.getPlayerImage(), playersArray.getPlayerName());
                }
            }


    }

    /**
     * Fills the wallet popup from the checkWalletV2 result: the entry fee, the deductions from
     * bonus, winnings, deposits and extra cash, an optional info tooltip and an optional revised
     * fee. When isAbleToJoin is false, the add-cash controls and coupons appear and the join
     * button is hidden. The method then either joins straight away (auto-join after payment) or
     * shows the popup, which is not cancelable.
     */
    private void show_balance_deduct_popup(JSONObject jsonObject) {
        // Set the view of the popup
        LayoutInflater li = LayoutInflater.from(SelectCapViceCapActivity.this);
        View promptsView = li.inflate(R.layout.balance_deduct_popup, null);

        TextView EntryFee = (TextView) promptsView.findViewById(R.id.entryfee);
        TextView bonusAmount = (TextView) promptsView.findViewById(R.id.bonus_amount);
        TextView winningsAmount = (TextView) promptsView.findViewById(R.id.winnings_amount);
        TextView depositAmount = (TextView) promptsView.findViewById(R.id.deposite_amount);
        TextView amountNeeded = (TextView) promptsView.findViewById(R.id.amountNeeded);
        Button joinContest = (Button) promptsView.findViewById(R.id.joinContestPopupButton);
        Button addMoney = (Button) promptsView.findViewById(R.id.addMoney_popup_button);
        LinearLayout breakdown_layout = (LinearLayout) promptsView.findViewById(R.id.breakdown_layout);
        LinearLayout balance_not_available_layout = (LinearLayout) promptsView.findViewById(R.id.balance_not_available_layout);
        TextView walletAmount = (TextView) promptsView.findViewById(R.id.wallet_amount);
        TextView tvEntryRevised = (TextView) promptsView.findViewById(R.id.tv_entry_revised);
        ImageView closedialog = (ImageView) promptsView.findViewById(R.id.closedialog);
        TextView tvRs = (TextView) promptsView.findViewById(R.id.Rs);
        TextView tv_coupon_error = (TextView) promptsView.findViewById(R.id.tv_coupon_error);
        TextView extraCash = (TextView) promptsView.findViewById(R.id.extra_cash);
        ImageView ivInfo = (ImageView) promptsView.findViewById(R.id.iv_info);
        etAmount = (EditText) promptsView.findViewById(R.id.et_amount);
        ultraViewpager = (UltraViewPager) promptsView.findViewById(R.id.ultra_viewpager);
        tvBonus = (TextView) promptsView.findViewById(R.id.tv_bonus);
        bonusbox = (LinearLayout) promptsView.findViewById(R.id.bonusbox);
        bonus = (TextView) promptsView.findViewById(R.id.bonus);
        tvCashback = (TextView) promptsView.findViewById(R.id.tv_cashback);
        cashbackbox = (LinearLayout) promptsView.findViewById(R.id.cashbackbox);
        bonuscontainer = (LinearLayout) promptsView.findViewById(R.id.bonuscontainer);
        available = (TextView) promptsView.findViewById(R.id.available);

        tvAvailable = (TextView) promptsView.findViewById(R.id.tv_available);
        tvAddCoupuns = (TextView) promptsView.findViewById(R.id.tv_addCoupuns);
        tvAddcash = (TextView) promptsView.findViewById(R.id.tv_addcash);
        TextView text_extra_lock = (TextView) promptsView.findViewById(R.id.text_extra_lock);
        ImageView ivLock = (ImageView) promptsView.findViewById(R.id.ivLock);


        // The add-cash controls start hidden and are shown below only when the server says the
        // wallet cannot cover the fee.
        tvAddcash.setVisibility(View.GONE);
        etAmount.setVisibility(View.GONE);
        tvRs.setVisibility(View.GONE);
        ultraViewpager.setVisibility(View.GONE);

        // One AddMoneyDetails instance is shared by the amount watcher, the coupon callbacks and
        // the add-money button, so coupon and amount choices build up on it before it is saved.
        AddMoneyDetails addMoneyDetails = new AddMoneyDetails();

        closedialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the popup also finishes this screen and records a join failure with the
                // reason 'pop up closed by user'.
                alertDialog.dismiss();
                PreferenceManager.getFanFightManager().addBoolean("close", true).save();
                finish();
                joinClevertapEventStatusFailure("pop up closed by user");
            }
        });

        try {
            // The server may send an 'information' list, and each string becomes a row in the
            // tooltip opened by the info icon. A missing key throws JSONException, which hides the
            // icon.
            JSONArray jsonArray = jsonObject.getJSONArray("information");
            if (jsonArray.length() > 0) {
                ivInfo.setVisibility(View.VISIBLE);
                List<String> stringList = new ArrayList<>();
                for (int j = 0; j < jsonArray.length(); j++) {
                    stringList.add(jsonArray.getString(j));
                }

                TooltipAdapter adapter = new TooltipAdapter(stringList);
                CustomTooltip customTooltip = new CustomTooltip(promptsView.getContext(), adapter);
                ivInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (customTooltip != null)
                            customTooltip.showToolTip(ivInfo);
                    }
                });
            }
        } catch (JSONException e) {
            ivInfo.setVisibility(View.GONE);
            e.printStackTrace();
        }

        try {
            JSONArray jsonArray = jsonObject.getJSONArray("information");
            if (jsonArray.length() > 0) {
                ivInfo.setVisibility(View.VISIBLE);
                List<String> stringList = new ArrayList<>();
                for (int j = 0; j < jsonArray.length(); j++) {
                    stringList.add(jsonArray.getString(j));
                }

                TooltipAdapter adapter = new TooltipAdapter(stringList);
                CustomTooltip customTooltip = new CustomTooltip(promptsView.getContext(), adapter);
                ivInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (customTooltip != null)
                            customTooltip.showToolTip(ivInfo);
                    }
                });
            }
        } catch (JSONException e) {
            ivInfo.setVisibility(View.GONE);
            e.printStackTrace();
        }

        try {
            // If any required key (entryFee, bonD, winD, tnxD, extraCashD, tnxMin or isAbleToJoin)
            // is missing, a throw skips the rest of this block, including the add-cash setup. The
            // listeners below are still attached.
            walletAmount.setText("₹ " + tvmoney);
            EntryFee.setText("₹ " + jsonObject.getString("entryFee"));
            bonusAmount.setText("-₹ " + jsonObject.getString("bonD"));
            winningsAmount.setText("-₹ " + jsonObject.getString("winD"));
            depositAmount.setText("-₹ " + jsonObject.getString("tnxD"));

            extraCash.setText("- ₹ " + jsonObject.getString("extraCashD"));

            // The lock row shows only when extraCashLock is present and equals 'true', ignoring
            // case.
            if (jsonObject.has("extraCashLock")) {
                if (jsonObject.getString("extraCashLock").equalsIgnoreCase("true")) {
                    ivLock.setVisibility(View.VISIBLE);
                    text_extra_lock.setVisibility(View.VISIBLE);
                } else {
                    ivLock.setVisibility(View.GONE);
                    text_extra_lock.setVisibility(View.GONE);
                }
            } else {
                ivLock.setVisibility(View.GONE);
                text_extra_lock.setVisibility(View.GONE);
            }

            Float tnxMin = Float.valueOf(jsonObject.getString("tnxMin"));
            // A revisedEntryFee that is present, non-empty and not the text 'null' is shown as the
            // fee, with the original struck through beside it. Otherwise the original fee is shown
            // alone.
            if (jsonObject.has("revisedEntryFee")) {
                if (jsonObject.getString("revisedEntryFee") != null && !jsonObject.getString("revisedEntryFee").isEmpty() && !jsonObject.getString("revisedEntryFee").equals("null")) {
                    tvEntryRevised.setText(getResources().getString(R.string.Rs) + " " + jsonObject.getString("entryFee"));
                    tvEntryRevised.setPaintFlags(tvEntryRevised.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    EntryFee.setText(getResources().getString(R.string.Rs) + " " + jsonObject.getString("revisedEntryFee"));
                } else {
                    EntryFee.setText(getResources().getString(R.string.Rs) + " " + jsonObject.getString("entryFee"));
                }
            } else {
                EntryFee.setText(getResources().getString(R.string.Rs) + " " + jsonObject.getString("entryFee"));
            }
            if (jsonObject.getBoolean("isAbleToJoin") == false) {
                etAmount.setVisibility(View.VISIBLE);
                tvRs.setVisibility(View.VISIBLE);
                ultraViewpager.setVisibility(View.VISIBLE);
                joinContest.setVisibility(View.GONE);
                balance_not_available_layout.setVisibility(View.VISIBLE);
                // The shortfall is rounded up to a whole rupee and never proposed below the
                // minimum transaction. Example: howMuchToAdd '37.2' gives 38, which beats tnxMin
                // 25, so 38.0 is proposed; howMuchToAdd '10.5' gives 11, so tnxMin 25 is proposed
                // instead. The chosen value also becomes AMONUNNEED, the watcher's lower bound.
                money = (float) Math.ceil(Float.parseFloat(jsonObject.getString("howMuchToAdd")));
                if (money > tnxMin) {
                    amountNeeded.setText("₹ " + money);
                    addMoney.setText("ADD CASH & JOIN");
                    etAmount.setText(String.valueOf(money));
                    tvAddcash.setText("ADD ₹ " + money);
                    AMONUNNEED = String.valueOf(money);
                } else {
                    money = tnxMin;
                    amountNeeded.setText("₹ " + tnxMin);
                    addMoney.setText("ADD CASH & JOIN");
                    etAmount.setText(String.valueOf(tnxMin));
                    AMONUNNEED = String.valueOf(tnxMin);
                    tvAddcash.setText("ADD ₹ " + tnxMin);
                }

                try {
                    // Failures while loading coupons are caught, so the popup still opens without
                    // coupons.
                    setCouponData(ultraViewpager, promptsView, String.valueOf(money), teamID, money, poolID, String.valueOf(matchFeedID_INT), addMoneyDetails);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Copied into an effectively final local because the anonymous listeners below can only
        // capture such variables.
        AddMoneyDetails finalAddMoneyDetails = addMoneyDetails;
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps the cursor at the end of the field after each change, including the
                // setText calls made by coupon selection.
                Selection.setSelection(etAmount.getText(), charSequence.length());
                String value = charSequence.toString().replace("₹ ", "");
                Log.e("OnText", ": " + value.toString());
                Log.e("OnText", ": " + value.toString().replace("₹ ", ""));

                // Empty text or a lone '.' cannot be parsed, so it is treated as too small.
                // Otherwise the typed amount is compared with AMONUNNEED. Example with AMONUNNEED
                // '38.0': typing 40 enables add money and hides the error, while typing 30 greys
                // both buttons, disables add money and shows the minimum message.
                if (value.length() > 0 && !value.equals(".")) {
                    if (Double.parseDouble(value.toString().replace("₹ ", "")) >= Double.parseDouble(AMONUNNEED.replace("₹ ", ""))) {
                        Log.e("OnText", " 1 : " + value.toString());
                        tvAddcash.setTextColor(getResources().getColor(R.color.white));
                        tvAddcash.setBackgroundColor(getResources().getColor(R.color.new_green));
                        addMoney.setTextColor(getResources().getColor(R.color.white));
                        addMoney.setBackgroundColor(getResources().getColor(R.color.new_green));
                        tv_coupon_error.setText("You need to " + addMoney.getText().toString().replace("You need to ", ""));
                        tv_coupon_error.setVisibility(View.GONE);
                        addMoney.setEnabled(true);

                        // When a bonus is on display and a coupon with nonzero limits is stored, a
                        // manual_enter event is tracked. If a coupon is selected, the bonus and
                        // coupon pages are then recomputed for the new amount. This branch checks
                        // the couponSelected field, while the short-amount branch below checks the
                        // iscouponSelec preference.
                        if (tvBonus.getText().length() > 0) {
                            if (PreferenceManager.getFanFightManager().getFloat("amountMin", 0) != 0 && PreferenceManager.getFanFightManager().getFloat("amountMax", 0) != 0) {
                                Map<String, Object> maps = new HashMap<>();
                                maps.put("device_id", Others.getDeviceId(SelectCapViceCapActivity.this));
                                maps.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                                maps.put("device_name", Others.getDeviceName(SelectCapViceCapActivity.this));
                                maps.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                                BranchClass.getInstance().trackEvent(SelectCapViceCapActivity.this, "manual_enter", maps);

                                tvAddcash.setEnabled(true);
                                tvBonus.setVisibility(View.VISIBLE);
                                tvAddcash.setTextColor(getResources().getColor(R.color.white));
                                tvAddcash.setBackgroundColor(getResources().getColor(R.color.new_green));
                                if (couponSelected) {
                                    try {
                                        showBonusText(PreferenceManager.getFanFightManager().getObject("copodata", GetMeCoupons.class), promptsView, jsonObject.getString("entryFee"), teamID, money, poolID, String.valueOf(matchFeedID_INT), finalAddMoneyDetails);
                                        setCouponData(ultraViewpager, promptsView, String.valueOf(money), teamID, money, poolID, String.valueOf(matchFeedID_INT), finalAddMoneyDetails);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }

                    } else {
                        if (tvBonus.getText().length() > 0) {
                            if (PreferenceManager.getFanFightManager().getFloat("amountMin", 0) != 0 && PreferenceManager.getFanFightManager().getFloat("amountMax", 0) != 0) {
                                Map<String, Object> maps = new HashMap<>();
                                maps.put("device_id", Others.getDeviceId(SelectCapViceCapActivity.this));
                                maps.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                                maps.put("device_name", Others.getDeviceName(SelectCapViceCapActivity.this));
                                maps.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                                BranchClass.getInstance().trackEvent(SelectCapViceCapActivity.this, "manual_enter", maps);

                                tvAddcash.setEnabled(true);
                                tvBonus.setVisibility(View.VISIBLE);
                                tvAddcash.setTextColor(getResources().getColor(R.color.white));
                                tvAddcash.setBackgroundColor(getResources().getColor(R.color.new_green));
                                if (PreferenceManager.getFanFightManager().getBoolean("iscouponSelec", false)) {

                                    try {
                                        showBonusText(PreferenceManager.getFanFightManager().getObject("copodata", GetMeCoupons.class), promptsView, jsonObject.getString("entryFee"), teamID, money, poolID, String.valueOf(matchFeedID_INT), finalAddMoneyDetails);
                                        setCouponData(ultraViewpager, promptsView, String.valueOf(money), teamID, money, poolID, String.valueOf(matchFeedID_INT), finalAddMoneyDetails);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }

                        }
                        // Short amounts grey both buttons and show the minimum message built from
                        // the text of amountNeeded.
                        tvAddcash.setTextColor(Color.parseColor("#dcd8d8"));
                        tvAddcash.setBackgroundColor(Color.parseColor("#e3e3e3"));
                        addMoney.setTextColor(Color.parseColor("#dcd8d8"));
                        addMoney.setBackgroundColor(Color.parseColor("#e3e3e3"));
                        tv_coupon_error.setText("You need to add minimum " + amountNeeded.getText().toString().replace("You need to add minimum ", ""));

                        addMoney.setEnabled(false);
                        tv_coupon_error.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvAddcash.setTextColor(Color.parseColor("#dcd8d8"));
                    tvAddcash.setBackgroundColor(Color.parseColor("#e3e3e3"));
                    addMoney.setTextColor(Color.parseColor("#dcd8d8"));
                    addMoney.setBackgroundColor(Color.parseColor("#e3e3e3"));
                    tv_coupon_error.setText("You need to add minimum " + amountNeeded.getText().toString().replace("You need to add minimum ", ""));

                    addMoney.setEnabled(false);
                    tv_coupon_error.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });


        // Saves the chosen amount and ids in AddMoneyDetails, marks the app as redirecting from
        // payment, and stores an auto-join request (is_auto_join plus the join payload as JSON)
        // before opening the payment list. When payment returns, onResume reads payment_success
        // and is_auto_join to rerun JoinButtonClicked, and the popup's auto-join branch then joins
        // without showing the popup.
        addMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    alertDialog.dismiss();
                    finalAddMoneyDetails.setAmount(etAmount.getText().toString());
                    finalAddMoneyDetails.setActivityName("selectCapViceCap");
                    finalAddMoneyDetails.setTeamID(teamID);
                    finalAddMoneyDetails.setPoolID(poolID);
                    finalAddMoneyDetails.setPoolMatchFeedID(String.valueOf(matchFeedID_INT));
                    MyApplication.isRedirectingFromPayment = true;
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), finalAddMoneyDetails).save();

                    JSONObject jsonObject1 = new JSONObject();
                    try {
                        jsonObject1.put("token", userToken);
                        jsonObject1.put("teamID", teamID);
                        jsonObject1.put("poolMatchFeedID", matchFeedID_INT);
                        jsonObject1.put("poolID", poolID);
                        jsonObject1.put("referredByUserToken", referUserToken);
                        jsonObject1.put("gameType", sport_type.toLowerCase());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PreferenceManager.getFanFightManager().addBoolean("is_auto_join", true).save();
                    PreferenceManager.getFanFightManager().addString("auto_join_pool_team", jsonObject1.toString()).save();
                    PreferenceManager.getFanFightManager().addBoolean("finisActivity", true).save();
                    startActivity(new Intent(getApplicationContext(), BetalningList.class));

                    alertDialog.dismiss();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }

            }
        });

        try {
            Log.e("is_auto_join", "" + PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false));
            Log.e("isAbleToJoin", "" + jsonObject.getBoolean("isAbleToJoin"));

            // The auto-join branch runs only when a join was requested before payment and the
            // fresh wallet check now says the user can join; the popup view is then never shown.
            // If the match is in its last second or already over, the user is sent home one second
            // later. Otherwise the team is joined, and it is created first when teamID is still
            // empty.
            if (PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false) && jsonObject.getBoolean("isAbleToJoin")) {

                if (CheckNetwork.isInternetAvailable(SelectCapViceCapActivity.this)) {
                    // call join contest api

                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    if (realTime != 0) {
                        if (realTime < 1000) {// don't allow joining in the last second
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(SelectCapViceCapActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    finish();
                                }
                            }, 1000);

                        } else {
                            if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                if (!teamID.equals("")) {
                                    joinCricPool(teamID, poolID);
                                } else {
                                    if (alertDialog != null) {
                                        alertDialog.dismiss();
                                    }

                                    saveTeamOnServerAndJoinContest(playersobjjsonArray);

                                }
                            }

                        }
                    } else {
                        if (!teamID.equals("")) {
                            joinCricPool(teamID, poolID);
                        } else {
                            saveTeamOnServerAndJoinContest(playersobjjsonArray);
                        }
                    }
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }
            } else {
                // In the normal case the popup is shown, unless the activity is already finishing
                // and can no longer host a dialog window.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(
                        SelectCapViceCapActivity.this, R.style.MyAlertDialogStyle));
                alertDialogBuilder.setView(promptsView);
                alertDialogBuilder.setCancelable(false);
                if (!isFinishing()) {
                    alertDialog = alertDialogBuilder.create();


                    // set background transparent
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The join button is visible only when the wallet covers the fee. It joins with the saved
        // teamID, or creates the team and joins when no id is known yet.
        joinContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    alertDialog.dismiss();
                    if (!teamID.equals("")) {
                        joinCricPool(teamID, poolID);
                    } else {
                        saveTeamOnServerAndJoinContest(playersobjjsonArray);

                    }
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }

            }
        });
    }


    /**
     * Called after a successful join. Any open popup is dismissed and a success event is sent. The
     * dialog built here wires Go Back to MainActivity and Join Contest to ContestActivity for the
     * same match. The method then saves 'close', shows a success message and finishes the activity
     * from a background thread after two seconds.
     */
    private void ShowJoinTeamDialog(String matchFeedID) {
        if (alertDialog != null)
            alertDialog.dismiss();

        // Set the view of the popup
        LayoutInflater li = LayoutInflater.from(getApplicationContext());
        View promptsView = li.inflate(R.layout.join_contest_popup, null);


        Button goBackButton = (Button) promptsView.findViewById(R.id.goback_button);
        Button joinContestButton = (Button) promptsView.findViewById(R.id.joinContest_button);

        joinClevertapEventStatusSuccess();
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    alertDialog.dismiss();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }
            }
        });
        joinContestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    alertDialog.dismiss();
                    Intent intent = new Intent(getApplication(), ContestActivity.class);
                    intent.putExtra("matchFeedID", matchFeedID);
                    startActivity(intent);
                    finish();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }

            }
        });
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(
                SelectCapViceCapActivity.this, R.style.myDialog));
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setCancelable(false);
        if (!isFinishing()) {
            alertDialog = alertDialogBuilder.create();

            // set background transparent
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            PreferenceManager.getFanFightManager().addBoolean("close", true).save();
            ShowMessages.showSuccsessMessage("Contest Joined  Successfully ", SelectCapViceCapActivity.this);
            new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(2000);
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        }
    }

    /**
     * Called after a save in 'myteam' mode. In that mode the jcard view is hidden and the second
     * button reads 'Join Contest'; its handler stores team_id in teamID and finishes, while Go
     * Back opens ContestActivity. Whatever happens with the dialog, 'close' is saved, a success
     * message appears and the activity finishes two seconds later from a background thread.
     */
    private void ShowSaveTeamDialog(String key_Sport, String team_id, String userID, String matchFeedID) {


        // Set the view of the popup
        LayoutInflater li = LayoutInflater.from(getApplicationContext());
        View promptsView = li.inflate(R.layout.save_team_popup, null);


        Button goBackButton = (Button) promptsView.findViewById(R.id.goback_button);
        Button joinContestButton = (Button) promptsView.findViewById(R.id.joinContest_button);

        CardView jcardView = (CardView) promptsView.findViewById(R.id.jcard);

        if (PreferenceManager.getFanFightManager().getString("event", "").equals("myteam")) {
            jcardView.setVisibility(View.GONE);
            joinContestButton.setText("Join Contest");
        }
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    alertDialog.dismiss();
                    Intent intent = new Intent(getApplication(), ContestActivity.class);
                    intent.putExtra("matchFeedID", matchFeedID);
                    startActivity(intent);
                    finish();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }

            }
        });
        joinContestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    teamID = team_id;
                    alertDialog.dismiss();
                    PreferenceManager.getFanFightManager().addBoolean("close", true).save();
                    finish();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapActivity.this);
                }

            }
        });
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(
                SelectCapViceCapActivity.this, R.style.MyAlertDialogStyle));
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setCancelable(false);
        if (!isFinishing()) {
            alertDialog = alertDialogBuilder.create();

            // set background transparent
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
        PreferenceManager.getFanFightManager().addBoolean("close", true).save();
        ShowMessages.showSuccsessMessage("Team Saved Successfully ", SelectCapViceCapActivity.this);
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * football checkbalance deduction
     */

    private void checkbalanceDeductionFootball() {
        // Same wallet check as checkbalanceDeduction, but sent through the presenter's football
        // method. The new presenter gets this activity as its ContestJoinInterface, which declares
        // getcheckDeductionFootballResponce.
        JSONObject jsonObject1 = new JSONObject();
        try {

            jsonObject1.put("token", userToken);
            jsonObject1.put("poolID", poolID);
            jsonObject1.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {

            e.printStackTrace();
        }

        selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter(SelectCapViceCapActivity.this, (ContestJoinInterface) SelectCapViceCapActivity.this);
        selectCapViceCapActivityPresenter.checkBalanceDeductionFootball(jsonObject1);
    }

    /**
     * Replies follow the GraphQL shape: an 'errors' array means failure, and otherwise
     * data.checkWalletV2 holds the wallet result. Errors here only record failure events and show
     * nothing to the user, while the cricket handler also shows each message.
     */
    @Override
    public void getcheckDeductionFootballResponce(JSONObject jsonObject) {
        try {
        /*---if response contains error key---------------------------------------*/
            if (jsonObject.has("errors")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {


                    String message = jsonArray.getJSONObject(i).getString("message");
                    joinClevertapEventStatusFailure(message);
                }
            } else {
                String data = new JSONObject(jsonObject.getString("data")).toString();
                String resultData = new JSONObject(data).getString("checkWalletV2");
                JSONObject jsonObject1 = new JSONObject(resultData);

                show_balance_deduct_popup(jsonObject1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * football join pool
     */
    private void joinFootballPool(String teamId, String userID) {
        // The team id is kept in poolJoiningteamID for the reply's analytics. The payload holds
        // the token, team id, numeric match id, pool id, referral token and lower-cased sport.
        poolJoiningteamID = teamId;
        JSONObject jsonObject1 = new JSONObject();
        try {

            jsonObject1.put("token", userToken);
            jsonObject1.put("teamID", poolJoiningteamID);
            jsonObject1.put("poolMatchFeedID", matchFeedID_INT);
            jsonObject1.put("poolID", poolID);
            jsonObject1.put("referredByUserToken", referUserToken);
            jsonObject1.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {

            e.printStackTrace();
        }

        selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter(SelectCapViceCapActivity.this, (ContestJoinInterface) SelectCapViceCapActivity.this);
        selectCapViceCapActivityPresenter.joinFootballPool(jsonObject1);
    }

    /**
     * On errors, each message records a failure and is shown, and messages containing
     * 'Insufficient Funds' also track an insufficient_funds event. On success the referral
     * preferences are cleared, a join_contest event with the entry fee and pool type is tracked,
     * and ShowJoinTeamDialog ends the flow using the feed id shown in matchfeedID.
     */
    @Override
    public void getJoinFootballPoolResponce(JSONObject jsonObject) {
        try {
        /*---if response contains error key---------------------------------------*/
            if (jsonObject.has("errors")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {

                    String message = jsonArray.getJSONObject(i).getString("message");
                    if (message.contains("Insufficient Funds")) {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("poolID", poolID);
                        maps.put("teamID", poolJoiningteamID);
                        maps.put("device_id", Others.getDeviceId(this.getApplicationContext()));
                        maps.put("device_name", Others.getDeviceName(this));
                        maps.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                        BranchClass.getInstance().trackEvent(this.getApplicationContext(), "insufficient_funds", maps);
                    }
                    joinClevertapEventStatusFailure(message);
                    ShowMessages.showErrorMessage(message, SelectCapViceCapActivity.this);
                }


            } else {
                prefs = getSharedPreferences("REFER_USER_TOKEN", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                editor.commit();
                String data = new JSONObject(jsonObject.getString("data")).toString();
                String resultData = new JSONObject(data).getString("joinPool");
                JSONObject jsonObject1 = new JSONObject(resultData);
                Map<String, Object> maps = new HashMap<>();
                maps.put("poolID", poolID);
                maps.put("teamID", poolJoiningteamID);
                maps.put("amount", jsonObject1.getString("poolEntryFee"));
                maps.put("poolType", jsonObject1.getString("poolType"));
                maps.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                maps.put("device_id", Others.getDeviceId(this));
                maps.put("device_name", Others.getDeviceName(this));
                maps.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));


                JSONObject cleverTapJson = new JSONObject();
                cleverTapJson.put("poolMatchFeedID_joinCricPool", matchFeedIDString);
                cleverTapJson.put("amount", jsonObject1.getString("poolEntryFee"));
                cleverTapJson.put("poolType", jsonObject1.getString("poolType"));
                cleverTapJson.put("date_time_joinCricPool", DateFormat.getDateTimeInstance().format(new Date()));
                // Both this handler and ShowJoinTeamDialog call joinClevertapEventStatusSuccess
                // for the same join. The sendStatus gate lets only the first call through within
                // one second.
                joinClevertapEventStatusSuccess();

                BranchClass.getInstance().trackEvent(getApplicationContext(), "join_contest", maps);

                ShowJoinTeamDialog(matchfeedID.getText().toString());

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showError(String msg) {
        ShowMessages.showErrorMessage(msg, SelectCapViceCapActivity.this);
    }

    /**
     * Creates the loader dialog once. showProgress and hideProgress show and hide this same
     * instance, and onDestroy dismisses it.
     */
    public void initializeDialog() {

        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    @Override
    public void showProgress() {
        // The loader is made non-cancelable so the user cannot dismiss it while a request runs.
        if (dialog != null) {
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

    /*------------------------------------set captain or vice-captain name and images--------------------------------------------------*/

    @Override
    public void setViceCaptain(String viceCaptainImage, String viceCaptainName) {
        // An empty name resets the slot to the hidden '1.5X Points' placeholder, and a null name
        // leaves the text unchanged. The image loads only while the name is visible; otherwise the
        // placeholder drawable is used. Finally, if the vice-captain text now equals the captain
        // text, the captain side is reset. Example: X is captain and becomes vice-captain, so
        // setViceCaptain(img, 'X') clears the captain header.
        if (viceCaptainName != null) {
            if (viceCaptainName.equals("")) {
                tvViceCaptain.setText("1.5X Points");
                tvViceCaptain.setVisibility(View.INVISIBLE);
                viceCaptainLogo.setVisibility(View.GONE);
            } else {
                tvViceCaptain.setText(viceCaptainName);
                tvViceCaptain.setVisibility(View.VISIBLE);
                viceCaptainLogo.setVisibility(View.VISIBLE);
            }
        }
        if (tvViceCaptain.getVisibility() == View.VISIBLE) {
            if (viceCaptainImage != null && !viceCaptainImage.equals("")) {
                viceCaptainLogo.setVisibility(View.VISIBLE);
                Picasso.with(this).load(viceCaptainImage).into(viceCaptain);
            } else {
                Picasso.with(this).load(R.drawable.vice_captain_place_holder).into(viceCaptain);
                viceCaptainLogo.setVisibility(View.GONE);
            }
        } else {
            Picasso.with(this).load(R.drawable.vice_captain_place_holder).into(viceCaptain);
            viceCaptainLogo.setVisibility(View.GONE);
        }

        if (tvViceCaptain.getText() != null && tvCaptainName.getText() != null)

            if (tvViceCaptain.getText().toString().equals(tvCaptainName.getText().toString())) {
                tvCaptainName.setText("2X Points");
                tvCaptainName.setVisibility(View.INVISIBLE);
                captainLogo.setVisibility(View.GONE);
                Picasso.with(this).load(R.drawable.captain_place_holder).into(captain);
                captainLogo.setVisibility(View.GONE);
            }

    }

    @Override
    public void setCaptain(String captainImage, String captainName) {
        // Mirror of setViceCaptain, using the '2X Points' placeholder. Example: Y is vice-captain
        // and is chosen as captain; the name is set, and the equality check then resets the
        // vice-captain header to its hidden placeholder. The first calls from init pass empty
        // strings, which give '2X Points' and '1.5X Points'; these differ, so neither resets the
        // other.
        if (captainName != null) {
            if (captainName.equals("")) {
                tvCaptainName.setText("2X Points");
                tvCaptainName.setVisibility(View.INVISIBLE);
                captainLogo.setVisibility(View.GONE);
            } else {
                Log.e("CapVice", "captain name" + captainName);
                tvCaptainName.invalidate();
                tvCaptainName.setText(captainName);
                tvCaptainName.setVisibility(View.VISIBLE);
                captainLogo.setVisibility(View.VISIBLE);
                tvCaptainName.invalidate();
            }
        }
        if (tvCaptainName.getVisibility() == View.VISIBLE) {
            if (captainImage != null && !captainImage.equals("")) {
                captain.setVisibility(View.VISIBLE);
                Picasso.with(this).load(captainImage).into(captain);
            } else {
                Picasso.with(this).load(R.drawable.captain_place_holder).into(captain);
                captainLogo.setVisibility(View.GONE);
            }
        } else {
            Picasso.with(this).load(R.drawable.captain_place_holder).into(captain);
            captainLogo.setVisibility(View.GONE);
        }

        if (tvViceCaptain.getText() != null && tvCaptainName.getText() != null)

            if (tvViceCaptain.getText().toString().equals(tvCaptainName.getText().toString())) {
                tvViceCaptain.setText("1.5X Points");
                tvViceCaptain.setVisibility(View.INVISIBLE);
                viceCaptainLogo.setVisibility(View.GONE);
                Picasso.with(this).load(R.drawable.vice_captain_place_holder).into(viceCaptain);
                viceCaptainLogo.setVisibility(View.GONE);
            }

    }

    @Override
    public void updateAdapter(ArrayList<HashMap<String, String>> playerDetailsList) {
    }

    @Override
    public void getCloneTeamResponce(JSONObject jsonObject) {
    }

    @Override
    public void setWalletDetails(Me me) {
        // Stores the wallet total from the reply to getWallet, which onResume requests each time
        // the screen returns. The balance popup prints this value.
        tvmoney = me.getWalletTotal();
    }


    /**
     * create football team by hit service
     */
    private void saveFootballTeamOnServer(JSONArray playersobjjsonArray) {
        // The create-team payload is the same as in the other save methods: the token, the team
        // name from the header, the numeric match id, the player array, the pool id and the
        // lower-cased sport.
        JSONObject jsonObject1 = new JSONObject();
        try {

            jsonObject1.put("token", userToken);
            jsonObject1.put("poolTeamName", teamName.getText().toString());
            jsonObject1.put("poolMatchFeedID", matchFeedID_INT);
            jsonObject1.put("poolTeamDetails", playersobjjsonArray);
            jsonObject1.put("poolID", poolID);
            jsonObject1.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {

            e.printStackTrace();
        }
        selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter(SelectCapViceCapActivity.this, (SelectCapViceCapActivityViewInterface) SelectCapViceCapActivity.this);
        selectCapViceCapActivityPresenter.saveFootballTeamOnServer(jsonObject1, "save");


    }

    /**
     * On success this stores the new teamID, tracks save_team and sends a CleverTapEvents save
     * event. If building that event from the pool's fields throws NullPointerException, it is sent
     * again with empty pool values and fee 0.
     */
    @Override
    public void getCreateFootballTeamsResponce(JSONObject jsonObject) {

        try {
        /*---if response contains error key---------------------------------------*/
            if (jsonObject.has("errors")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {


                    String message = jsonArray.getJSONObject(i).getString("message");
                    ShowMessages.showErrorMessage(message, SelectCapViceCapActivity.this);

                }


            } else {
                String data = new JSONObject(jsonObject.getString("data")).toString();
                String resultData = new JSONObject(data).getString("createUserTeam");
                JSONObject jsonObject1 = new JSONObject(resultData);
                Map<String, Object> maps = new HashMap<>();
                maps.put("teamID", jsonObject1.getString("teamID"));
                teamID = jsonObject1.getString("teamID");
                maps.put("poolTeamDetails", jsonObject1.getString("poolTeamDetails"));
                maps.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                maps.put("device_id", Others.getDeviceId(this));
                maps.put("device_name", Others.getDeviceName(this));
                maps.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                BranchClass.getInstance().trackEvent(getApplicationContext(), "save_team", maps);

                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);

                JSONObject cleverTapJson = new JSONObject();
                cleverTapJson.put("poolMatchFeedID_SaveTeam", jsonObject1.getString("teamID"));
                cleverTapJson.put("date_time_SaveTeam", sdf.format(cal.getTime()));

                try {
                    CleverTapEvents.saveTeam(matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())),
                            cricGetPoolsForMatch.getPoolType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(),
                            cricGetPoolsForMatch.getPoolID(), "yes", "NO", getApplicationContext(), matchData, cricGetPoolsForMatch.getPoolName());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    CleverTapEvents.saveTeam(matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())),
                            "", new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), 0,
                            "", "yes", "NO", getApplicationContext(), matchData, "");
                }


                // The event lookup defaults to 'myteam' here, so a missing key also takes the
                // dialog path. The key is then cleared, so only the first save after it was set
                // shows the dialog.
                if (PreferenceManager.getFanFightManager().getString("event", "myteam").equalsIgnoreCase("myteam")) {
                    PreferenceManager.getFanFightManager().addString("event", "").save();
                    ShowSaveTeamDialog("cricket", jsonObject1.getString("teamID"), jsonObject1.getString("poolUserID"), jsonObject1.getString("poolMatchFeedID"));
                } else {
                    ShowMessages.showSuccsessMessage("Team Saved successfully", SelectCapViceCapActivity.this);
                    // display message teamSaved Successfully
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * create football team and join pool by hit service
     */
    private void saveFootballTeamOnServerAndJoinFootballContest(JSONArray playersobjjsonArray) {
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1 = new JSONObject();
        try {

            jsonObject1.put("token", userToken);
            jsonObject1.put("poolTeamName", teamName.getText().toString());
            jsonObject1.put("poolMatchFeedID", matchFeedID_INT);
            jsonObject1.put("poolTeamDetails", playersobjjsonArray);
            jsonObject1.put("poolID", poolID);
            jsonObject1.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {

            e.printStackTrace();
        }
        selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter(SelectCapViceCapActivity.this, (SelectCapViceCapActivityViewInterface) SelectCapViceCapActivity.this);
        selectCapViceCapActivityPresenter.saveFootballTeamOnServer(jsonObject1, "join");

    }

    /**
     * On success the new team is joined at once through joinFootballPool. teamID itself is not
     * stored here. Errors are shown and also recorded as join failures.
     */
    @Override
    public void getCreateFootballTeamsAndJoinResponce(JSONObject jsonObject) {


        try {
            /*---if response contains error key---------------------------------------*/
            if (jsonObject.has("errors")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {


                    String message = jsonArray.getJSONObject(i).getString("message");
                    ShowMessages.showErrorMessage(message, SelectCapViceCapActivity.this);
                    joinClevertapEventStatusFailure(message);
                }


            } else {
                String data = new JSONObject(jsonObject.getString("data")).toString();
                String resultData = new JSONObject(data).getString("createUserTeam");
                JSONObject jsonObject1 = new JSONObject(resultData);
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);

                JSONObject cleverTapJson = new JSONObject();
                cleverTapJson.put("poolMatchFeedID_SaveTeam", jsonObject1.getString("teamID"));
                cleverTapJson.put("date_time_SaveTeam", sdf.format(cal.getTime()));
                joinFootballPool(jsonObject1.getString("teamID"), jsonObject1.getString("poolUserID"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * checks the wallet balance before joining the contest
     */
    private void checkbalanceDeduction() {
        // Sends the token, pool id and sport to the wallet check. The new presenter gets this
        // activity as its ContestJoinInterface, which declares getcheckDeductionResponce.
        JSONObject jsonObject1 = new JSONObject();

        try {
            jsonObject1.put("token", userToken);
            jsonObject1.put("poolID", poolID);
            jsonObject1.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter(SelectCapViceCapActivity.this, (ContestJoinInterface) SelectCapViceCapActivity.this);
        selectCapViceCapActivityPresenter.checkBalanceDeduction(jsonObject1);
    }

    /**
     * Errors are shown and recorded as join failures. Otherwise data.checkWalletV2 goes to
     * show_balance_deduct_popup, which decides between showing the popup and joining
     * automatically.
     */
    @Override
    public void getcheckDeductionResponce(JSONObject jsonObject) {
        try {
            /*---if response contains error key---------------------------------------*/
            if (jsonObject.has("errors")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {


                    String message = jsonArray.getJSONObject(i).getString("message");
                    ShowMessages.showErrorMessage(message, SelectCapViceCapActivity.this);
                    joinClevertapEventStatusFailure(message);
                }
            } else {
                String data = new JSONObject(jsonObject.getString("data")).toString();
                String resultData = new JSONObject(data).getString("checkWalletV2");
                JSONObject jsonObject1 = new JSONObject(resultData);

                show_balance_deduct_popup(jsonObject1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * join cric pool
     */
    private void joinCricPool(String teamId, String userID) {
        // The join payload matches joinFootballPool's, but it is sent through the presenter's
        // cricket join.
        poolJoiningteamID = teamId;
        JSONObject jsonObject1 = new JSONObject();
        try {

            jsonObject1.put("token", userToken);
            jsonObject1.put("teamID", poolJoiningteamID);
            jsonObject1.put("poolMatchFeedID", matchFeedID_INT);
            jsonObject1.put("poolID", poolID);
            jsonObject1.put("referredByUserToken", referUserToken);
            jsonObject1.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {

            e.printStackTrace();
        }

        selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter(SelectCapViceCapActivity.this, (ContestJoinInterface) SelectCapViceCapActivity.this);
        selectCapViceCapActivityPresenter.joinCricPool(jsonObject1);
    }

    /**
     * Only the last error message decides the token check: if it equals 'token validation error',
     * ignoring case, Others.onTokenError runs after all messages have been shown. Messages
     * containing 'Insufficient Funds' also track insufficient_funds. On success the referral
     * preferences are cleared, join_contest is tracked with the fee and pool type, and
     * ShowJoinTeamDialog ends the flow.
     */
    @Override
    public void getJoinCricPoolResponce(JSONObject jsonObject) {
        try {
            /*---if response contains error key---------------------------------------*/
            if (jsonObject.has("errors")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                String message = null;
                for (int i = 0; i < jsonArray.length(); i++) {

                    message = jsonArray.getJSONObject(i).getString("message");
                    if (message.contains("Insufficient Funds")) {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("poolID", poolID);
                        maps.put("teamID", poolJoiningteamID);
                        maps.put("device_id", Others.getDeviceId(this.getApplicationContext()));
                        maps.put("device_name", Others.getDeviceName(this));
                        maps.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                        BranchClass.getInstance().trackEvent(this.getApplicationContext(), "insufficient_funds", maps);
                    }
                    joinClevertapEventStatusFailure(message);
                    ShowMessages.showErrorMessage(message, SelectCapViceCapActivity.this);
                }
                if (message != null && message.equalsIgnoreCase("token validation error")) {

                    Others.onTokenError(this);


                }

            } else {
                prefs = getSharedPreferences("REFER_USER_TOKEN", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                editor.commit();
                String data = new JSONObject(jsonObject.getString("data")).toString();
                String resultData = new JSONObject(data).getString("joinPool");
                JSONObject jsonObject1 = new JSONObject(resultData);
                Map<String, Object> maps = new HashMap<>();
                maps.put("poolID", poolID);
                maps.put("teamID", poolJoiningteamID);
                maps.put("amount", jsonObject1.getString("poolEntryFee"));
                maps.put("poolType", jsonObject1.getString("poolType"));
                maps.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                maps.put("device_id", Others.getDeviceId(this.getApplicationContext()));
                maps.put("device_name", Others.getDeviceName(this));
                maps.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));

                JSONObject cleverTapJson = new JSONObject();
                cleverTapJson.put("poolMatchFeedID_joinCricPool", matchFeedIDString);
                cleverTapJson.put("amount", jsonObject1.getString("poolEntryFee"));
                cleverTapJson.put("poolType", jsonObject1.getString("poolType"));
                cleverTapJson.put("date_time_joinCricPool", DateFormat.getDateTimeInstance().format(new Date()));
                BranchClass.getInstance().trackEvent(getApplicationContext(), "join_contest", maps);

                ShowJoinTeamDialog(matchfeedID.getText().toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * create cricket team by hit service
     */

    private void saveTeamOnServer(JSONArray playersobjjsonArray) {
        // Builds the same create-team payload as the football save and passes 'save' to the
        // presenter, where the and-join variant passes 'join'.
        JSONObject jsonObject1 = new JSONObject();
        try {

            jsonObject1.put("token", userToken);
            jsonObject1.put("poolTeamName", teamName.getText().toString());
            jsonObject1.put("poolMatchFeedID", matchFeedID_INT);
            jsonObject1.put("poolTeamDetails", playersobjjsonArray);
            jsonObject1.put("poolID", poolID);
            jsonObject1.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {

            e.printStackTrace();
        }
        selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter(SelectCapViceCapActivity.this, (SelectCapViceCapActivityViewInterface) SelectCapViceCapActivity.this);
        selectCapViceCapActivityPresenter.saveCricTeamOnServer(jsonObject1, "save");
    }

    /**
     * Stores the returned teamID so that a later join can use joinCricPool directly. The save
     * event carries pool details only outside 'myteam' mode. The second event check defaults to
     * 'myteam', so a missing key leads to ShowSaveTeamDialog; the key is then cleared, and later
     * saves only show a message.
     */
    @Override
    public void getCreateCricTeamsResponce(JSONObject jsonObject) {
        try {
        /*---if response contains error key---------------------------------------*/
            if (jsonObject.has("errors")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {


                    String message = jsonArray.getJSONObject(i).getString("message");
                    ShowMessages.showErrorMessage(message, SelectCapViceCapActivity.this);

                }


            } else {
                String data = new JSONObject(jsonObject.getString("data")).toString();
                String resultData = new JSONObject(data).getString("createUserTeam");
                JSONObject jsonObject1 = new JSONObject(resultData);
                Map<String, Object> maps = new HashMap<>();
                maps.put("teamID", jsonObject1.getString("teamID"));
                teamID = jsonObject1.getString("teamID");
                maps.put("poolTeamDetails", jsonObject1.getString("poolTeamDetails"));
                maps.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                maps.put("device_id", Others.getDeviceId(this.getApplicationContext()));
                maps.put("device_name", Others.getDeviceName(this));
                maps.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                BranchClass.getInstance().trackEvent(getApplicationContext(), "save_team", maps);

                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);

                JSONObject cleverTapJson = new JSONObject();
                cleverTapJson.put("poolMatchFeedID_SaveTeam", jsonObject1.getString("teamID"));
                cleverTapJson.put("date_time_SaveTeam", sdf.format(cal.getTime()));
                if (PreferenceManager.getFanFightManager().getString("event", "").equals("myteam")) {
                    CleverTapEvents.saveTeam(matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())),
                            "", new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), 0,
                            "", "yes", "NO", getApplicationContext(), matchData, "");
                } else {
                    CleverTapEvents.saveTeam(matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())),
                            cricGetPoolsForMatch.getPoolType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(),
                            cricGetPoolsForMatch.getPoolID(), "yes", "NO", getApplicationContext(), matchData, cricGetPoolsForMatch.getPoolName());
                }

                if (PreferenceManager.getFanFightManager().getString("event", "myteam").equalsIgnoreCase("myteam")) {
                    PreferenceManager.getFanFightManager().addString("event", "").save();
                    ShowSaveTeamDialog("cricket", jsonObject1.getString("teamID"), jsonObject1.getString("poolUserID"), jsonObject1.getString("poolMatchFeedID"));
                } else {
                    ShowMessages.showSuccsessMessage("Team Saved successfully", SelectCapViceCapActivity.this);
                    // display message teamSaved Successfully
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * create cricket team and join pool by hit service
     */
    private void saveTeamOnServerAndJoinContest(JSONArray playersobjjsonArray) {
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1 = new JSONObject();
        try {

            jsonObject1.put("token", userToken);
            jsonObject1.put("poolTeamName", teamName.getText().toString());
            jsonObject1.put("poolMatchFeedID", matchFeedID_INT);
            jsonObject1.put("poolTeamDetails", playersobjjsonArray);
            jsonObject1.put("poolID", poolID);
            jsonObject1.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {

            e.printStackTrace();
        }
        selectCapViceCapActivityPresenter = new SelectCapViceCapActivityPresenter(SelectCapViceCapActivity.this, (SelectCapViceCapActivityViewInterface) SelectCapViceCapActivity.this);
        selectCapViceCapActivityPresenter.saveCricTeamOnServer(jsonObject1, "join");
    }

    /**
     * Errors are shown only. On success save_team is tracked and joinCricPool runs with the new
     * id, and its reply arrives in getJoinCricPoolResponce. teamID is not stored here, so the id
     * is kept only in poolJoiningteamID.
     */
    @Override
    public void getCreateCricTeamsAndJoinResponce(JSONObject jsonObject) {
        try {
            /*---if response contains error key---------------------------------------*/
            if (jsonObject.has("errors")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {


                    String message = jsonArray.getJSONObject(i).getString("message");
                    ShowMessages.showErrorMessage(message, SelectCapViceCapActivity.this);
                }


            } else {
                String data = new JSONObject(jsonObject.getString("data")).toString();
                String resultData = new JSONObject(data).getString("createUserTeam");
                JSONObject jsonObject1 = new JSONObject(resultData);

                if (jsonObject1.getString("teamID") != null && jsonObject1.getString("poolUserID") != null) {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("teamID", jsonObject1.getString("teamID"));
                    maps.put("poolTeamDetails", jsonObject1.getString("poolTeamDetails"));
                    maps.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    maps.put("device_id", Others.getDeviceId(this.getApplicationContext()));
                    maps.put("device_name", Others.getDeviceName(this));
                    maps.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    BranchClass.getInstance().trackEvent(getApplicationContext(), "save_team", maps);

                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);

                    JSONObject cleverTapJson = new JSONObject();
                    cleverTapJson.put("poolMatchFeedID_SaveTeam", jsonObject1.getString("teamID"));
                    cleverTapJson.put("date_time_SaveTeam", sdf.format(cal.getTime()));

                    joinCricPool(jsonObject1.getString("teamID"), jsonObject1.getString("poolUserID"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * this method is used for checking server response and show serve down msg
     */
    public void getFirebaseDatabaseValue() {
        // Listens to the boolean at 'serverDownNew'. True shows a non-cancelable maintenance
        // dialog with its OK button hidden, which blocks the screen until the value turns false
        // and alertDialog is dismissed. Because alertDialog is shared, that dismiss closes
        // whichever dialog was assigned last. A null or false value counts as not in maintenance.
        myRef = FirebaseDatabase.getInstance().getReference("serverDownNew");
        serverStatusListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                ServerStatus = dataSnapshot.getValue(Boolean.class);
                Log.d("", "Value is: " + ServerStatus);
                if (Boolean.TRUE.equals(ServerStatus)) {
                    // Set the view of the popup
                    LayoutInflater uiLayoutInflater = LayoutInflater.from(SelectCapViceCapActivity.this);
                    View promptsView = uiLayoutInflater.inflate(R.layout.banned_states_layout, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SelectCapViceCapActivity.this);
                    alertDialogBuilder.setView(promptsView);
                    TextView tvNotAllowStatesMsg = (TextView) promptsView.findViewById(R.id.not_allow_states_msg);
                    TextView mtvfanfight = (TextView) promptsView.findViewById(R.id.fanfight_text);
                    Button Okbutton = (Button) promptsView.findViewById(R.id.ok_button);
                    Okbutton.setVisibility(View.GONE);
                    mtvfanfight.setText("Maintenance");
                    tvNotAllowStatesMsg.setText("We are undergoing maintenance and will be back online soon- better than before!");
                    ImageView imageView = (ImageView) promptsView.findViewById(R.id.GifImageView);

                    Glide.with(getApplicationContext())
                            .load("https://cdn.sportsapp.example/maintenance.gif")
                            .into(imageView);
                    alertDialogBuilder.setCancelable(false);
                    alertDialog = alertDialogBuilder.create();
                    if (!isFinishing()) {
                        alertDialog.show();
                    }
                } else {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }

                }

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w("", "Failed to read value.", error.toException());
            }
        });

    }


    @Override
    protected void onStop() {

        super.onStop();
    }

    /**
     * Opens the wallet screen without the network check that the wallet icon listener performs.
     */
    public void onwalletClick(View view) {
        Intent intent = new Intent(this, WalletActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Handles the return from the payment flow. If payment_success is 'true' and is_auto_join
        // is set, the flag is cleared and JoinButtonClicked reruns, and its popup step then joins
        // directly. If it is 'false', is_auto_join is cleared and JoinButtonClicked reruns, so the
        // balance popup shows again. Any other stored value is left alone.
        if (PreferenceManager.getFanFightManager().getString("payment_success", null) != null) {
            if (PreferenceManager.getFanFightManager().getString("payment_success", null).equalsIgnoreCase("true") && PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false)) {//team join after succesful add cash
                PreferenceManager.getFanFightManager().addString("payment_success", null).save();
                JoinButtonClicked();
            } else if (PreferenceManager.getFanFightManager().getString("payment_success", null).equalsIgnoreCase("false")) {
                if (PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false) && !PreferenceManager.getFanFightManager().getString("payment_success", null).equalsIgnoreCase("true")) {
                    PreferenceManager.getFanFightManager().addString("payment_success", null).save();
                    PreferenceManager.getFanFightManager().addBoolean("is_auto_join", false).save();
                }
                JoinButtonClicked();
                PreferenceManager.getFanFightManager().addString("payment_success", null).save();
            }
        }
        // The wallet is refreshed on every resume. The reply updates tvmoney, which the balance
        // popup prints.
        selectCapViceCapActivityPresenter.getWallet();
        activityName = PreferenceManager.getFanFightManager().getString("activityName", "");
    }


    @Override
    protected void onDestroy() {
        // Dismisses both dialogs so their windows are not leaked, stops the countdown, and
        // detaches the Firebase listener so that no callback touches this activity after it is
        // destroyed.
        super.onDestroy();
        if (alertDialog != null)
            alertDialog.dismiss();
        if (dialog != null)
            dialog.dismiss();
        if (mCvCountdownView != null) {
            mCvCountdownView.cancel();
            mCvCountdownView = null;
        }
        if (myRef != null && serverStatusListener != null) {
            myRef.removeEventListener(serverStatusListener);
            serverStatusListener = null;
        }
    }

    /**
     * Sends at most one join-success event per second. The first call clears sendStatus and sends
     * the event, and every call schedules sendStatus to become true again one second later.
     */
    public void joinClevertapEventStatusSuccess() {

        if (sendStatus) {
            sendStatus = false;

            CleverTapEvents.joinContestSuccess(matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())),
                    cricGetPoolsForMatch.getPoolType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(),
                    cricGetPoolsForMatch.getPoolID(), "yes", "NO", getApplicationContext(), matchData, cricGetPoolsForMatch.getPoolName(), matchData.isRevisedFreeEntry());

        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendStatus = true;
            }
        }, 1000);
    }

    public void joinClevertapEventStatusFailure(String msg) {
        // Records a failed join with the given reason. It reads matchData and
        // cricGetPoolsForMatch, so both must have been loaded.
        CleverTapEvents.joinContestFailure(matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())),
                cricGetPoolsForMatch.getPoolType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(),
                cricGetPoolsForMatch.getPoolID(), "NO", msg, getApplicationContext(), matchData, cricGetPoolsForMatch.getPoolName(), matchData.isRevisedFreeEntry());
    }


    @Override
    public void setLastPrefferdWallet(MyMatchesRequest matchesRequest) {
        cardContainer.setVisibility(View.GONE);
        prefferd_wallet.setVisibility(View.VISIBLE);
        prefferd_nb.setVisibility(View.GONE);
    }


    /**
     * Sets up the coupon pager with horizontal indicator dots, horizontal scrolling, pages at 0.9
     * of the pager width and a scale transformer, then loads the coupons into it.
     */
    public void setCouponData(UltraViewPager view, View promptsView, String entryFee, String teamID, float money, String poolID, String matchFeedID, AddMoneyDetails addMoneyDetails) {

        view.initIndicator();
        view.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.parseColor("#2971a8"))
                .setNormalColor(Color.parseColor("#f7f7f7"))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

        view.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        view.getIndicator().build();

        view.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        view.setMultiScreen(0.9f);

        //construct a render
        UltraScaleTransformer scaleTransformer = new UltraScaleTransformer();

        view.setPageTransformer(false, scaleTransformer);
        getCouponsCount(view, promptsView, entryFee, teamID, money, poolID, matchFeedID, addMoneyDetails);

    }

    /**
     * Requests the user's coupons with the me_coupons GraphQL query (the token plus versionCheck
     * 'true') against the payments URL. Coupons whose visibility is null or 'true' are kept, and
     * null entries are kept as well. The list fills a new JoinCouponCaptainUltraPagerAdapter,
     * which receives this activity as its view interface. Errors are shown as messages.
     */
    public void getCouponsCount(UltraViewPager ultraViewpager, View promptsView, String entryFee, String teamID, float money, String poolID, String matchFeedID, AddMoneyDetails addMoneyDetails) {

        MyMatchesRequest matchesRequest = new MyMatchesRequest();
        matchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        matchesRequest.setVersionCheck("true");
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(getResources().getString(R.string.me_coupons));
        graphqlRequest.setVariables(matchesRequest);
        String jspm = new Gson().toJson(graphqlRequest);
        MainServerResponse createTeam = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        createTeam.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                //success full response
                String s = new Gson().toJson(data);
                List<GetMeCoupons> getMeCouponsList = new ArrayList<>();
                {
                    for (GetMeCoupons getMeCoupons : data.getGetMeCoupon())
                        if (getMeCoupons != null) {

                            if (getMeCoupons.isCouponVisibilty() == null) {
                                getMeCouponsList.add(getMeCoupons);
                            } else if (getMeCoupons.isCouponVisibilty().equals("true")) {
                                getMeCouponsList.add(getMeCoupons);
                            }
                        } else {
                            getMeCouponsList.add(getMeCoupons);
                        }

                }
                JoinCouponCaptainUltraPagerAdapter adapter = new JoinCouponCaptainUltraPagerAdapter(true, getMeCouponsList, selectCapViceCapActivityViewInterface, promptsView, entryFee, teamID, money, poolID, matchFeedID, addMoneyDetails, SelectCapViceCapActivity.this);
                ultraViewpager.setAdapter(adapter);
            }

            @Override
            public void onError(String messgae) {
                ShowMessages.showErrorMessage(messgae, SelectCapViceCapActivity.this);
            }
        });
    }

    /**
     * Persists the choice in preferences (iscouponSelec, copodata and, when a coupon is selected,
     * amountMin and amountMax), because the amount watcher reads these. On selection the amount is
     * set from the coupon rules, the bonus is computed, AddMoneyDetails is saved with the coupon
     * code and id, and the pager is rebuilt. On deselection the bonus views are cleared, and
     * AddMoneyDetails is saved without a coupon.
     */
    @Override
    public void onCouponSelect(GetMeCoupons getMeCoupons, boolean couponSelected, List<GetMeCoupons> dataList, View promptsView, String entryFee, String teamID, float money, String poolID, String matchFeedID, AddMoneyDetails addMoneyDetails) {
        this.couponSelected = couponSelected;
        PreferenceManager.getFanFightManager().addBoolean("iscouponSelec", couponSelected).save();
        getMeCouponsData = getMeCoupons;
        PreferenceManager.getFanFightManager().addObject("copodata", getMeCoupons).save();


        if (couponSelected) {
            getAmountMin = Double.parseDouble(getMeCoupons.getAmountMin());
            getAmountMax = Double.parseDouble(getMeCoupons.getAmountMax());
            PreferenceManager.getFanFightManager().addFloat("amountMin", Float.parseFloat(getMeCoupons.getAmountMin())).save();
            PreferenceManager.getFanFightManager().addFloat("amountMax", Float.parseFloat(getMeCoupons.getAmountMax())).save();
            ((Button) promptsView.findViewById(R.id.joinContestPopupButton)).setVisibility(View.GONE);
            ((LinearLayout) promptsView.findViewById(R.id.balance_not_available_layout)).setVisibility(View.VISIBLE);
            ((TextView) promptsView.findViewById(R.id.tv_addcash)).setVisibility(View.GONE);


            couponCode = getMeCoupons.getCode();
            couponID = getMeCoupons.getCodeID();
            addMoneyDetails.setAmount(((EditText) promptsView.findViewById(R.id.et_amount)).getText().toString());
            addMoneyDetails.setActivityName("ContestDetails");
            addMoneyDetails.setTeamID(teamID);
            addMoneyDetails.setCouponCode(couponCode);
            addMoneyDetails.setCouponID(couponID);
            addMoneyDetails.setPoolID(poolID);
            addMoneyDetails.setPoolMatchFeedID(String.valueOf(matchFeedID));
            PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();

            // A MORETHAN coupon keeps the typed amount unless it is below amountMin; any other
            // coupon type always replaces it. The replacement is the entry fee when that is above
            // amountMin, and amountMin otherwise. Example: entry fee '38.0', amountMin '100',
            // typed 40, MORETHAN: 40 < 100 and 38 < 100, so the field becomes 100 and the bonus is
            // computed for 100.
            if (((EditText) promptsView.findViewById(R.id.et_amount)).getText().length() > 0) {
                if (!getMeCoupons.getAmountType().equals("MORETHAN")) {
                    if (Double.parseDouble(entryFee) > Double.parseDouble(getMeCoupons.getAmountMin()))
                        ((EditText) promptsView.findViewById(R.id.et_amount)).setText(((TextView) promptsView.findViewById(R.id.entryfee)).getText().toString().replaceAll("₹ ", ""));
                    else
                        ((EditText) promptsView.findViewById(R.id.et_amount)).setText(getMeCoupons.getAmountMin().replaceAll("₹ ", ""));
                    showBonusText(getMeCoupons, promptsView, entryFee, teamID, money, poolID, matchFeedID, addMoneyDetails);

                } else {
                    if (Double.parseDouble(((EditText) promptsView.findViewById(R.id.et_amount)).getText().toString()) < Double.parseDouble(getMeCoupons.getAmountMin())) {
                        if (Double.parseDouble(entryFee) > Double.parseDouble(getMeCoupons.getAmountMin()))
                            ((EditText) promptsView.findViewById(R.id.et_amount)).setText(entryFee.replaceAll("₹ ", ""));
                        else
                            ((EditText) promptsView.findViewById(R.id.et_amount)).setText(getMeCoupons.getAmountMin().replaceAll("₹ ", ""));
                        showBonusText(getMeCoupons, promptsView, entryFee, teamID, money, poolID, matchFeedID, addMoneyDetails);
                    } else {
                        showBonusText(getMeCoupons, promptsView, entryFee, teamID, money, poolID, matchFeedID, addMoneyDetails);
                    }
                }
            } else {
                if (Double.parseDouble(entryFee) > Double.parseDouble(getMeCoupons.getAmountMin()))
                    ((EditText) promptsView.findViewById(R.id.et_amount)).setText(entryFee.replaceAll("₹ ", ""));
                else
                    ((EditText) promptsView.findViewById(R.id.et_amount)).setText(getMeCoupons.getAmountMin().replaceAll("₹ ", ""));
                showBonusText(getMeCoupons, promptsView, entryFee, teamID, money, poolID, matchFeedID, addMoneyDetails);
            }

            JoinCouponCaptainUltraPagerAdapter pagerAdaptor = new JoinCouponCaptainUltraPagerAdapter(true, dataList, selectCapViceCapActivityViewInterface, promptsView, entryFee, teamID, money, poolID, matchFeedID, addMoneyDetails, SelectCapViceCapActivity.this);
            ((UltraViewPager) promptsView.findViewById(R.id.ultra_viewpager)).setAdapter(pagerAdaptor);

            // A missing or -1 selected_coupon_pos leaves the pager on its first page. Any other
            // stored index is restored after the adapter is replaced.
            if (PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", -1) > -1)
                ((UltraViewPager) promptsView.findViewById(R.id.ultra_viewpager)).setCurrentItem(PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", 0));

            getMeCoupons.getBonusType().equalsIgnoreCase("PERCENTAGE");
        } else {
            ((TextView) promptsView.findViewById(R.id.bonus)).setVisibility(View.GONE);
            ((LinearLayout) promptsView.findViewById(R.id.bonuscontainer)).setVisibility(View.GONE);
            ((TextView) promptsView.findViewById(R.id.tv_bonus)).setText("");
            // Deselecting also zeroes the stored amountMin and amountMax, which turns off the
            // amount watcher's coupon recalculation, since that requires both to be nonzero.
            couponCode = "";
            couponID = "";
            getAmountMin = 0.0;
            getAmountMax = 0.0;
            PreferenceManager.getFanFightManager().addFloat("amountMin", 0).save();
            PreferenceManager.getFanFightManager().addFloat("amountMax", 0).save();
            ((LinearLayout) promptsView.findViewById(R.id.balance_not_available_layout)).setVisibility(View.VISIBLE);
            ((TextView) promptsView.findViewById(R.id.tv_addcash)).setVisibility(View.GONE);
            ((TextView) promptsView.findViewById(R.id.amountNeeded)).setText(entryFee);

            addMoneyDetails.setAmount(((EditText) promptsView.findViewById(R.id.et_amount)).getText().toString());
            addMoneyDetails.setActivityName("ContestDetails");
            addMoneyDetails.setTeamID(this.teamID);
            addMoneyDetails.setPoolID(this.poolID);
            addMoneyDetails.setCouponID("");
            addMoneyDetails.setCouponCode(null);
            addMoneyDetails.setPoolMatchFeedID(String.valueOf(matchFeedID_INT));
            PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();

            JoinCouponCaptainUltraPagerAdapter pagerAdaptor = new JoinCouponCaptainUltraPagerAdapter(true, dataList, selectCapViceCapActivityViewInterface, promptsView, entryFee, teamID, money, poolID, matchFeedID, addMoneyDetails, SelectCapViceCapActivity.this);
            ((UltraViewPager) promptsView.findViewById(R.id.ultra_viewpager)).setAdapter(pagerAdaptor);
            if (PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", -1) > -1)
                ((UltraViewPager) promptsView.findViewById(R.id.ultra_viewpager)).setCurrentItem(PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", 0));

        }
    }

    /**
     * Computes the bonus and extra cash for the amount in the field. EQUALTO coupons pay only when
     * the amount equals the coupon amount. MORETHAN EXACT coupons pay when the amount is at least
     * that amount. MORETHAN PERCENTAGE coupons pay a percentage when the amount lies within
     * amountMin and amountMax. Example: MORETHAN PERCENTAGE, limits 50 to 500, bonus 10, typed 200
     * gives a bonus of 20; with a bonusMax of 15, it is capped at 15.
     */
    private void showBonusText(GetMeCoupons getMeCoupons, View promptsView, String entryFee, String teamID, float money, String poolID, String matchFeedID, AddMoneyDetails addMoneyDetails) {

        promptsView.findViewById(R.id.tv_bonus).setVisibility(View.VISIBLE);
        promptsView.findViewById(R.id.bonuscontainer).setVisibility(View.VISIBLE);
        // After '₹ ' is removed, the field text must be a plain number, since parseDouble throws
        // otherwise.
        Double amount = Double.parseDouble(((EditText) promptsView.findViewById(R.id.et_amount)).getText().toString().replace("₹ ", ""));
        Double xamount = Double.parseDouble(((EditText) promptsView.findViewById(R.id.et_amount)).getText().toString().replace("₹ ", ""));
        Double bouns = 0.0;
        Double caseback = 0.0;

        if (getMeCoupons.getAmountType().equals("EQUALTO")) {

            if (getMeCoupons.getBonusType().equals("EXACT")) {
                bouns = ( amount == getMeCoupons.getAmount() ) ? Double.parseDouble(String.valueOf(getMeCoupons.getBonus())) : 0;
                caseback = ( xamount == getMeCoupons.getAmount() ) ? Double.parseDouble(String.valueOf(getMeCoupons.getExtraCash())) : 0;

            }

            if (getMeCoupons.getBonusType().equals("PERCENTAGE")) {

                bouns = ( amount == getMeCoupons.getAmount() ) ? amount * getMeCoupons.getBonus() / 100 : 0;
                caseback = ( xamount == getMeCoupons.getAmount() ) ? xamount * getMeCoupons.getExtraCash() / 100 : 0;

            }

        }

        if (getMeCoupons.getAmountType().equals("MORETHAN")) {

            if (getMeCoupons.getBonusType().equals("EXACT")) {
                bouns = ( amount >= getMeCoupons.getAmount() ) ? Double.parseDouble(String.valueOf(getMeCoupons.getBonus())) : 0;
                caseback = ( amount >= getMeCoupons.getAmount() ) ? Double.parseDouble(String.valueOf(getMeCoupons.getExtraCash())) : 0;

            }

            if (getMeCoupons.getBonusType().equals("PERCENTAGE")) {

                bouns = ( amount >= Double.parseDouble(String.valueOf(getMeCoupons.getAmountMin())) && amount <= Double.parseDouble(String.valueOf(getMeCoupons.getAmountMax())) ) ? amount * getMeCoupons.getBonus() / 100 : 0;
                caseback = ( amount >= Double.parseDouble(String.valueOf(getMeCoupons.getAmountMin())) && amount <= Double.parseDouble(String.valueOf(getMeCoupons.getAmountMax())) ) ? xamount * getMeCoupons.getExtraCash() / 100 : 0;

            }


        }

        // With no bonusMax, nonzero EXACT results are set back to the coupon's fixed bonus and
        // extra cash. Otherwise the bonus is capped at bonusMax and the extra cash at
        // extraCashMax. String.valueOf turns a null maximum into the text 'null' for this check.
        if (String.valueOf(getMeCoupons.getBonusMax()).equals("null")) {

            bouns = ( bouns != 0.0 && !getMeCoupons.getBonusType().equals("PERCENTAGE") ) ? Double.parseDouble(String.valueOf(getMeCoupons.getBonus())) : bouns;
            caseback = ( caseback != 0.0 && !getMeCoupons.getBonusType().equals("PERCENTAGE") ) ? Double.parseDouble(String.valueOf(getMeCoupons.getExtraCash())) : caseback;

        } else {

            bouns = ( bouns > Double.parseDouble(String.valueOf(getMeCoupons.getBonusMax())) ) ? Double.parseDouble(String.valueOf(getMeCoupons.getBonusMax())) : bouns;
            caseback = ( caseback > Double.parseDouble(String.valueOf(getMeCoupons.getExtraCashMax())) ) ? Double.parseDouble(String.valueOf(getMeCoupons.getExtraCashMax())) : caseback;

        }

        if (bouns != 0.0) {
            ((TextView) promptsView.findViewById(R.id.tv_bonus)).setText(bouns.toString());

        } else {
            ((TextView) promptsView.findViewById(R.id.tv_bonus)).setText("0.00");
        }

        if (caseback != 0.0) {

            ((TextView) promptsView.findViewById(R.id.tv_cashback)).setText(caseback.toString());
        } else {
            ((TextView) promptsView.findViewById(R.id.tv_cashback)).setText("0.00");
        }

        // The cash and extra cash are stored on the shared AddMoneyDetails, which the other steps
        // save to preferences.
        addMoneyDetails.setCash(String.valueOf(amount));
        addMoneyDetails.setExtraCash(caseback.toString());

        // coupon gives nothing for this amount: reload coupons and drop the selection
        if (caseback == 0.0 && bouns == 0.0) {

            // Reloading rebuilds the pager from the server. The details saved here still carry
            // couponCode and couponID from the last selection, while the selection flag and its
            // preference are cleared just below.
            getCouponsCount(ultraViewpager, promptsView, entryFee, teamID, money, poolID, matchFeedID, addMoneyDetails);
            addMoneyDetails.setAmount(etAmount.getText().toString());
            addMoneyDetails.setActivityName("ContestDetails");
            addMoneyDetails.setTeamID(teamID);
            addMoneyDetails.setCouponCode(couponCode);
            addMoneyDetails.setCouponID(couponID);
            addMoneyDetails.setPoolID(poolID);
            addMoneyDetails.setPoolMatchFeedID(String.valueOf(matchFeedID));
            PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();
            couponSelected = false;
            PreferenceManager.getFanFightManager().addBoolean("iscouponSelec", false).save();


        }

    }
}
