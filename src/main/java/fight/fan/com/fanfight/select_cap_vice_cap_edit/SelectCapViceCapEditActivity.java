/*
 * Shows an edited team grouped by role, marks its captain and vice-captain, and saves the edit to
 * the server. init reads the intent and stored preferences, finds the views, loads match and
 * contest data and starts a countdown to match start. It then builds role groups from the local
 * database and shows the current captain and vice-captain. The save button is wired two seconds
 * after init. It checks the database for both picks, turns every stored player into a JSON object
 * and passes the payload to the presenter, unless the countdown has run out. The reply comes back
 * through getupdateCricTeamsResponce, which shows errors, or logs an analytics event and leaves
 * the screen after two seconds.
 */
package fight.fan.com.fanfight.select_cap_vice_cap_edit;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.TimerHelper;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.my_contest_pool_list.MyContest;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for SelectCapViceCapEditActivityPresenter, which is built with this activity
 * and calls back through the interface methods for wallet data and edit replies. The captain and
 * vice-captain state comes from DatabaseHelper and not from fields here.
 */
public class SelectCapViceCapEditActivity extends AppCompatActivity implements SelectCapViceCapEditActivityViewInterface {
    /**
     * Contest data loaded in setMatchDetails. When it is null, poolID keeps its intent value and
     * the analytics call falls back to empty pool fields and a zero fee.
     */
    private CricGetPoolsForMatch cricGetPoolsForMatch;

    @BindView(R.id.tv_captain_name)
    TextView tvCaptainName;
    @BindView(R.id.vice_captain_logo)
    ImageView viceCaptainLogo;
    @BindView(R.id.tv_vice_captain)
    TextView tvViceCaptain;
    @BindView(R.id.rv_role_data)
    RecyclerView rvRoleData;
    @BindView(R.id.wallet_icon)
    ImageView walletIcon;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.alr_heading)
    TextView alrHeading;
    @BindView(R.id.wk_heading)
    TextView wkHeading;
    @BindView(R.id.Batsman_heading)
    TextView BatsmanHeading;
    @BindView(R.id.bow_heading)
    TextView bowHeading;
    @BindView(R.id.save_and_edit_layout)
    LinearLayout saveAndEditLayout;
    @BindView(R.id.notificationCount_layout)
    LinearLayout notificationCountLayout;
    @BindView(R.id.bowlerLayout)
    RelativeLayout bowlerLayout;
    @BindView(R.id.bowlerICon)
    TextView bowlerICon;
    @BindView(R.id.alr_recycler)
    ShimmerRecyclerView alrRecycler;
    @BindView(R.id.bt_recycler)
    ShimmerRecyclerView btRecycler;
    @BindView(R.id.wk_recycler)
    ShimmerRecyclerView wkRecycler;
    @BindView(R.id.bow_recycler)
    ShimmerRecyclerView bowRecycler;
    @BindView(R.id.bottom)
    CardView bottom;
    @BindView(R.id.saveTeamLayout)
    Button editTeamLayout;
    @BindView(R.id.select_cap_vicecap_page_layout)
    RelativeLayout selectCapVicecapPageLayout;
    @BindView(R.id.captain)
    ImageView captain;
    @BindView(R.id.captain_logo)
    ImageView captainLogo;
    @BindView(R.id.vice_captain)
    ImageView viceCaptain;
    @BindView(R.id.poolIDTextView)
    TextView poolIDTextView;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.tool)
    RelativeLayout tool;
    /**
     * Found in generateID and filled by setWalletDetails after the presenter's wallet request in
     * onResume.
     */
    TextView wallet_amount;
    private ImageView backscreenarrow;
    private ImageView wallet_icon;
    private TextView matchfeedID;
    private CircleImageView homeTeamFlag;
    private CircleImageView awayTeamFlag;
    private TextView homeTeamName;
    private TextView awayTeamName;
    private TextView teamName;
    private RelativeTimeTextView matchtime;
    private Button editTeam_layout;
    private LinearLayout saveTeamLayout;
    private LinearLayout joinContestLayout;
    private ShimmerRecyclerView shimmerRecycler;
    private RelativeLayout select_cap_vicecap_page_layout;
    /**
     * Countdown to match start; onDestroy cancels and clears it so that no tick writes to views
     * after the activity is gone.
     */
    private CountDownTimer mCvCountdownView;
    /**
     * Parsed from the player_role preference in init; each entry supplies a display name and the
     * role code used to query selected players.
     */
    List<Players> playersRole = new ArrayList<>();
    /**
     * poolID, teamID and the team name go back to CreateTeamElevenPlayerActivity on back
     * navigation and into the edit payload; sport_type chooses the field extra and, lower-cased,
     * the gameType.
     */
    String poolID, sport_type, userToken, teamID, teamNameString;
    /**
     * Pointed at several preference files in turn, but only two values are read through it:
     * referUserToken, and the Match_Details matchFeedID in setMatchDetails; the token and sport
     * type come from PreferenceManager.
     */
    SharedPreferences prefs;
    /**
     * Loader dialog built first in init, so showProgress and hideProgress find it set from then
     * on.
     */
    Dialog dialog;
    /**
     * Latched on the first tick under one second, so that later ticks don't open the deadline
     * dialog again.
     */
    private boolean showingdialog = false;
    /**
     * Rebuilt from the database on each save that passes the captain, vice-captain and network
     * checks.
     */
    JSONArray playersobjjsonArray;
    /**
     * Created for each save request and dismissed by the reply callbacks.
     */
    ProgressDialog pd;
    SelectCapViceCapEditActivityPresenter selectCapViceCapEditActivityPresenter;
    ArrayList<HashMap<String, String>> player_list = new ArrayList<>();
    /**
     * Filled from db.getAllPlayerList("all") when saving; each entry is a column-name map read by
     * the payload loop.
     */
    ArrayList<HashMap<String, String>> join_player_list = new ArrayList<>();
    ArrayList<HashMap<String, String>> all_player_list = new ArrayList<>();
    String referUserToken = "";
    DatabaseHelper db;
    /**
     * Starts as the intent extra and is replaced by the stored Match_Details value in
     * setMatchDetails; both navigation paths pass it on.
     */
    String matchFeedIDString;
    /**
     * Written by each countdown tick and read by the save handler to decide whether the edit may
     * still be sent.
     */
    public long realTime;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that ViewPump's inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // this flag must be set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
        window.setStatusBarColor(Color.parseColor("#256F1B"));
        setContentView(R.layout.select_cap_vicecap_layout);
        // Binds the @BindView fields; it has to follow setContentView, because the views come from
        // that layout.
        ButterKnife.bind(this);
        Log.e("edit_team_activity", "");
        init();


    }

    private void init() {
        // Runs before anything that may call showProgress, so the dialog is never null by then.
        initializeDialog();
        // Created here in onCreate, so the getWallet call in onResume, which runs later, always
        // finds it.
        selectCapViceCapEditActivityPresenter = new SelectCapViceCapEditActivityPresenter(SelectCapViceCapEditActivity.this,this);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        matchFeedIDString = intent.getStringExtra("matchFeedID");
        // The value parsed here is temporary: setMatchDetails overwrites matchFeedID_INT from the
        // stored match data.
        if(!matchFeedIDString.equals("")){
            matchFeedID_INT = Integer.parseInt(intent.getStringExtra("matchFeedID"));
        }
        poolID = intent.getStringExtra("poolID");
        teamNameString = intent.getStringExtra("teamName");
        teamID = intent.getStringExtra("teamID");

        prefs = getApplicationContext().getSharedPreferences("USER_TOKEN", 0);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null);
        prefs = getApplicationContext().getSharedPreferences("REFER_USER_TOKEN", 0);
        // The refer token file is the one read through prefs; the next lines reuse prefs without
        // reading from it.
        referUserToken = prefs.getString("referUserToken", null);
        prefs = this.getSharedPreferences("SPORT_TYPE", Context.MODE_PRIVATE);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null);

        db = new DatabaseHelper(getApplicationContext());
        // Must run before setMatchDetails and the wallet_icon check below, since those use the
        // views it looks up; it also reads teamNameString, which is set above.
        generateID();
        // The wallet, back-arrow and save listeners are attached only after two seconds, so taps
        // before then do nothing through them.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                registerEvent();
            }
        }, 2000);

        setMatchDetails();
        prefs = this.getSharedPreferences("SPORT_TYPE", Context.MODE_PRIVATE);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null);
        // A missing, empty or literal "null" token counts as logged out, and the wallet icon is
        // hidden.
        if(userToken==null ||userToken.isEmpty()||userToken.equals("null")){
            wallet_icon.setVisibility(View.GONE);
        }

        playersRole = new Gson().fromJson(PreferenceManager.getFanFightManager().getString("player_role", ""), PlayerRoleData.class).getPlayersRole();
        // The captain and vice-captain start as placeholders with hidden names; getAllteamPlayers
        // then fills them from any players flagged in the database.
        Picasso.with(this).load(R.drawable.captain_place_holder).into(captain);
        Picasso.with(this).load(R.drawable.vice_captain_place_holder).into(viceCaptain);
        tvCaptainName.setVisibility(View.GONE);
        tvViceCaptain.setVisibility(View.GONE);
        getAllteamPlayers();
    }

    private void setMatchDetails() {
        // The match feed ID text comes from the Match_Details file, while the match and contest
        // objects come from PreferenceManager.
        prefs = this.getSharedPreferences("Match_Details", Context.MODE_PRIVATE);
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(),CricGetUpcomingMatch.class);
        cricGetPoolsForMatch= PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(),CricGetPoolsForMatch.class);
        try{
            // Prefers the stored contest's pool ID; if the contest object is null the exception is
            // caught and poolID keeps the intent value.
            poolID = cricGetPoolsForMatch.getPoolID();

        }catch (NullPointerException e)
        {
            e.printStackTrace();
        }

        matchFeedIDString = prefs.getString("matchFeedID", null);
        // Numeric match feed ID sent as poolMatchFeedID in the edit payload.
        matchFeedID_INT = Integer.parseInt(matchData.getMatchFeedID());
        // The text of this view is reused as the matchFeedID extra when the save reply opens
        // MyContest.
        matchfeedID.setText(prefs.getString("matchFeedID", null));
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());

        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM,");
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date str_date = null;
        try {
            str_date = sdf.parse(matchData.getMatchMomentDate());
            sdf1.format(str_date);

            // the match time is given in UTC
            DateFormat df = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            long l = df.parse(matchData.getMatchMomentDate()).getTime();
            // The countdown length is the match start, read as UTC, minus the current time,
            // ticking every 500 ms. For example, a start at 18:00:00 UTC with the clock at
            // 17:59:30 UTC gives 30000 ms, about 60 ticks. If the start has already passed, the
            // length is negative, no tick runs and onFinish sets realTime to -1.
            mCvCountdownView = new CountDownTimer(l -System.currentTimeMillis(), 500) {


                public void onTick(long millisUntilFinished) {
                    // Formats the remaining milliseconds into the timer label on each tick.
                    TimerHelper holder= new TimerHelper(null,SelectCapViceCapEditActivity.this);


                    String timeText = holder.getTimerText(millisUntilFinished, tvTimer,0);
                    tvTimer.setText(timeText);
                    realTime=millisUntilFinished;
                    // For example, ticks at 1400 ms and then 900 ms open the dialog on the 900 ms
                    // tick; the latch stops any repeat.
                    if (realTime < 1000 && showingdialog == false) {
                        showingdialog = true;
                        Others.showDeadLinDialog(SelectCapViceCapEditActivity.this);
                    }

                }


                public void onFinish() {
                    // The -1 makes the save handler treat the match as started.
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
        Intent intent = null;
        intent = new Intent(getApplicationContext(), CreateTeamElevenPlayerActivity.class);
        intent.putExtra("poolID", poolID);
        intent.putExtra("event", "editEvent");
        intent.putExtra("matchFeedID", matchFeedIDString);
        // Cricket and kabaddi open on the BATSMAN field and football on midfielder; any other
        // sport type sends no field extra.
        if (sport_type.equalsIgnoreCase("Cricket")) {
            intent.putExtra("field", "BATSMAN");
        }
        if (sport_type.equalsIgnoreCase("kabaddi")) {
            intent.putExtra("field", "BATSMAN");
        }
        if (sport_type.equalsIgnoreCase("Football")) {
            intent.putExtra("field", "midfielder");
        }
        // Stored before leaving, so that the team builder opened next can tell that it was reached
        // from an edit.
        PreferenceManager.getFanFightManager().addString("edit_event","true").save();
        intent.putExtra("teamName", teamName.getText().toString());
        intent.putExtra("event", "editEvent");
        intent.putExtra("teamID", teamID);
        startActivity(intent);
        finish();
    }

    private void registerEvent() {
        wallet_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WalletActivity.class);
                startActivity(intent);

            }
        });
        // Unlike onBackPressed, this opens the builder with BATSMAN for every sport and does not
        // write the edit_event preference.
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (sport_type.equalsIgnoreCase("kabaddi"))
                    intent = new Intent(getApplicationContext(), CreateTeamElevenPlayerActivity.class);
                else if (sport_type.equalsIgnoreCase("Football"))
                    intent = new Intent(getApplicationContext(), CreateTeamElevenPlayerActivity.class);
                else
                    intent = new Intent(getApplicationContext(), CreateTeamElevenPlayerActivity.class);
                intent.putExtra("poolID", poolID);
                intent.putExtra("matchFeedID", matchFeedIDString);
                intent.putExtra("field", "BATSMAN");
                intent.putExtra("teamName", teamName.getText().toString());
                intent.putExtra("event", "editEvent");
                intent.putExtra("teamID", teamID);
                startActivity(intent);
                finish();
            }
        });

        editTeamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled for two seconds, so a double tap doesn't start two
                // requests.
                editTeamLayout.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editTeamLayout.setEnabled(true);
                    }
                },2000);

                // A count of 0 means no player in the stored team is flagged as captain or
                // vice-captain; captain is checked first, so at most one message shows.
                Integer captionAvailableInTeam = db.getCaptionAvailableInTeam();
                Integer viceCaptionAvailableInTeam = db.getViceCaptionAvailableInTeam();

                if (captionAvailableInTeam.equals(0)) {
                    ShowMessages.showErrorMessage("Select Captain", SelectCapViceCapEditActivity.this);
                } else if (viceCaptionAvailableInTeam.equals(0)) {
                    ShowMessages.showErrorMessage("Select Vice-Captain", SelectCapViceCapEditActivity.this);
                } else {
                    if (CheckNetwork.isInternetAvailable(SelectCapViceCapEditActivity.this)) {
                        // Every stored player goes into the payload, not only the captain and
                        // vice-captain.
                        join_player_list = db.getAllPlayerList("all");
                        playersobjjsonArray = new JSONArray();

                        for (int i = 0; i < join_player_list.size(); i++) {
                            JSONObject playerdetail_obj = new JSONObject();
                            try {
                                playerdetail_obj.put("playerFeedID", join_player_list.get(i).get("PLAYER_FEEDID"));
                                // Flags are stored as strings. For a player with PLAYER_CAPTAIN
                                // "1" and PLAYER_VICECAPTAIN "0", the object gets playerCaptain
                                // true and playerViceCaptain false.
                                if (join_player_list.get(i).get("PLAYER_CAPTAIN").equals("1")) {
                                    playerdetail_obj.put("playerCaptain", true);
                                } else {
                                    playerdetail_obj.put("playerCaptain", false);
                                }
                                if (join_player_list.get(i).get("PLAYER_VICECAPTAIN").equals("1")) {
                                    playerdetail_obj.put("playerViceCaptain", true);
                                } else {
                                    playerdetail_obj.put("playerViceCaptain", false);
                                }

                                playersobjjsonArray.put(playerdetail_obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                        // realTime is set by the timer ticks and is -1 once the timer finishes, or 0
                        // when the match date could not be parsed. In both cases the edit is not
                        // sent, and the user is sent to
                        // MainActivity instead. After a tick, the value can be up to 500 ms old.
                        if(realTime <= 0 ){

                            ShowMessages.showErrorMessage("Match is live.",SelectCapViceCapEditActivity.this);
                            Intent intent = new Intent(SelectCapViceCapEditActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();

                        }else{
                            // Sent only while time remains before match start.
                            editTeamOnServer(playersobjjsonArray);

                        }


                    } else {
                        ShowMessages.showErrorMessage("No internet connection detected.", SelectCapViceCapEditActivity.this);
                    }


                }

            }
        });


    }

    /**
     * Defaults to 0 and is set from the intent in init and then from stored match data in
     * setMatchDetails.
     */
    private int matchFeedID_INT = 0;


    /**
     * Shows a blocking progress dialog, then builds the edit request and hands it to the
     * presenter.
     */
    private void editTeamOnServer(final JSONArray playerobjjsonArray) {
        pd = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pd.setMessage("Please Wait...");
        pd.show();
        JSONObject joinaPoolStringJson = new JSONObject();
        try {
            joinaPoolStringJson.put("token", userToken);
            joinaPoolStringJson.put("poolTeamName", teamName.getText().toString());
            // Sent as a number, unlike poolID and teamID, which are strings.
            joinaPoolStringJson.put("poolMatchFeedID", matchFeedID_INT);
            joinaPoolStringJson.put("poolTeamDetails", playerobjjsonArray);
            joinaPoolStringJson.put("teamID", teamID);
            joinaPoolStringJson.put("poolID", poolID);
            // The server receives the sport type lower-cased, for example "Cricket" becomes
            // "cricket".
            joinaPoolStringJson.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new presenter is built for each request; getupdateCricTeamsResponce is the interface
        // callback that handles its reply.
        selectCapViceCapEditActivityPresenter = new SelectCapViceCapEditActivityPresenter(SelectCapViceCapEditActivity.this,this);
        selectCapViceCapEditActivityPresenter.editCricTeamOnServer(joinaPoolStringJson);

    }

    @Override
    public void getupdateCricTeamsResponce(JSONObject response) {
        // The dialog is dismissed only while the activity is still running.
        if(!this.isFinishing()){
            if(pd!=null){
                pd.dismiss();
            }
        }
        try {
            if (response.has("errors")) {
                JSONArray array = new JSONArray(response.getString("errors"));
                for (int i = 0; i < array.length(); i++) {
                    ShowMessages.showErrorMessage(array.getJSONObject(i).getString("message"), this);
                }
            } else {
                // The "data" value is parsed as a JSON object from its string form before
                // editUserTeam is read.
                JSONObject response_json = new JSONObject(new JSONObject(response.getString("data")).toString());
                ShowMessages.showSuccsessMessage("Team Save Successfully", this);
                // If editUserTeam is missing, the JSONException skips the analytics event and the
                // navigation below; only the success message has been shown.
                JSONObject create_team = new JSONObject(response_json.getString("editUserTeam"));
                try {
                    CleverTapEvents.saveTeam(matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(), cricGetPoolsForMatch.getPoolID(), "yes", "NO", getApplicationContext(), matchData, cricGetPoolsForMatch.getPoolName());
                }catch (NullPointerException e)
                {
                    // Reached when contest data is absent: the same event is logged with an empty
                    // pool type, ID and name and an entry fee of 0.
                    CleverTapEvents.saveTeam(matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), "", new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), 0, "", "yes", "NO", getApplicationContext(), matchData, "");
                }
                // Waits two seconds on a background thread, so the main thread keeps running while
                // the success message is shown.
                Thread thread = new Thread() {

                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            // When the flow began from "mycontest", that list opens again for this
                            // match; otherwise from_edit is stored as true and the screen just
                            // closes.
                            if (PreferenceManager.getFanFightManager().getString("activity_name", "").equals("mycontest")) {
                                Intent intent = new Intent(getApplication(), MyContest.class);
                                intent.putExtra("matchFeedID", matchfeedID.getText().toString());
                                startActivity(intent);
                                finish();
                            }else{
                                PreferenceManager.getFanFightManager().addBoolean("from_edit",true).save();

                                finish();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                };
                thread.start();


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getupdateFootballTeamsResponce(JSONObject response) {
        pd.dismiss();
        try {
            if (response.has("errors")) {
                JSONArray array = new JSONArray(response.getString("errors"));
                for (int i = 0; i < array.length(); i++) {
                    ShowMessages.showErrorMessage(array.getJSONObject(i).getString("message"), this);
                }
            } else {
                JSONObject response_json = new JSONObject(new JSONObject(response.getString("data")).toString());
                ShowMessages.showSuccsessMessage("Team Save Successfully", this);
                JSONObject create_team = new JSONObject(response_json.getString("editUserTeam"));
                try {
                    CleverTapEvents.saveTeam(matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(), cricGetPoolsForMatch.getPoolID(), "yes", "NO", getApplicationContext(), matchData, cricGetPoolsForMatch.getPoolName());
                }catch (NullPointerException e)
                {
                    CleverTapEvents.saveTeam(matchData.getMatchCompetitionID(), matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), "", new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), 0, "", "yes", "NO", getApplicationContext(), matchData, "");
                }
                Thread thread = new Thread() {

                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            if (PreferenceManager.getFanFightManager().getString("activity_name", "").equals("mycontest")) {
                                Intent intent = new Intent(getApplication(), MyContest.class);
                                intent.putExtra("matchFeedID", matchfeedID.getText().toString());
                                startActivity(intent);
                                finish();
                            }else{
                                PreferenceManager.getFanFightManager().addBoolean("from_edit",true).save();

                                finish();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                };
                thread.start();


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the same payload as editTeamOnServer but reuses the presenter made in init and calls
     * its football edit method.
     */
    private void editFootballTeamOnServer(final JSONArray playerobjjsonArray) {
        pd = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pd.setMessage("Please Wait...");
        pd.show();
        JSONObject joinaPoolStringJson = new JSONObject();
        try {
            joinaPoolStringJson.put("token", userToken);
            joinaPoolStringJson.put("teamID", teamID.toString());
            joinaPoolStringJson.put("poolTeamName", teamName.getText().toString());
            joinaPoolStringJson.put("poolMatchFeedID", matchFeedID_INT);
            joinaPoolStringJson.put("poolTeamDetails", playerobjjsonArray);
            joinaPoolStringJson.put("poolID", poolID);
            joinaPoolStringJson.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        selectCapViceCapEditActivityPresenter.editFootballTeamOnServer(joinaPoolStringJson);

    }

    /**
     * Looks up the views that ButterKnife doesn't bind and prepares the four role lists with
     * shimmer placeholders.
     */
    private void generateID() {
        wallet_amount = findViewById(R.id.wallet_amount);
        select_cap_vicecap_page_layout = (RelativeLayout) findViewById(R.id.select_cap_vicecap_page_layout);

        homeTeamFlag = (CircleImageView) findViewById(R.id.homeTeamFlag);
        awayTeamFlag = (CircleImageView) findViewById(R.id.awayTeamFlag);
        backscreenarrow = (ImageView) findViewById(R.id.backscreenarrow);
        wallet_icon = (ImageView) findViewById(R.id.wallet_icon);

        homeTeamName = (TextView) findViewById(R.id.homeTeamName);

        awayTeamName = (TextView) findViewById(R.id.awayTeamName);

        matchfeedID = (TextView) findViewById(R.id.matchfeedID);
        matchtime = (RelativeTimeTextView) findViewById(R.id.matchtime);

        // Looks up the same wk_recycler view as wkRecycler, so that list gets its layout manager
        // and shimmer set twice.
        shimmerRecycler = (ShimmerRecyclerView) findViewById(R.id.wk_recycler);
        shimmerRecycler.setNestedScrollingEnabled(false);
        // The third argument reverses the layout, so items stack from the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true);
        shimmerRecycler.setLayoutManager(layoutManager);
        shimmerRecycler.showShimmerAdapter();
        teamName = (TextView) findViewById(R.id.teamName);
        teamName.setText(teamNameString);

        // The same button as editTeamLayout; on this screen it is shown and the join-contest
        // layout is hidden.
        editTeam_layout = (Button) findViewById(R.id.saveTeamLayout);
        editTeam_layout.setVisibility(View.VISIBLE);
        findViewById(R.id.joinContestLayout).setVisibility(View.GONE);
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
    }

    @Override
    public void updateAdapter(ArrayList<HashMap<String, String>> player_list) {

    }

    @Override
    public void getAllteamPlayers() {
        player_list = new ArrayList<>();
        all_player_list = new ArrayList<>();
        List<PreviewModifieyedData> previewModifieyedData = new ArrayList<>();
        for (int i = 0; i < playersRole.size(); i++) {

            PreviewModifieyedData previewModifieyedData1 = new PreviewModifieyedData();
            previewModifieyedData1.setRole(playersRole.get(i).getRoleName());
            // Looks players up by role code, while the group label uses the role's display name.
            previewModifieyedData1.setPlayersArrays(db.getSelectedPLayerByRole(playersRole.get(i).getRole()));
            Log.e("CapVice", "role:" + playersRole.get(i).getRole());
            previewModifieyedData.add(previewModifieyedData1);
        }

        rvRoleData.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        // The activity is passed both as context and as the view interface.
        CapTeampreviewEditRoleAdapter mAdapter = new CapTeampreviewEditRoleAdapter(SelectCapViceCapEditActivity.this, previewModifieyedData, SelectCapViceCapEditActivity.this);
        rvRoleData.setAdapter(mAdapter);

        // When more than one player carries a flag, the last one scanned sets the name shown.
        for (PreviewModifieyedData previewModifieyedData1 : previewModifieyedData) for (PlayersArray playersArray : previewModifieyedData1.getPlayersArrays()) {
            Log.e("CapVice", "forloop:" + playersArray.getIsCaptain());
            String uri;
            if (playersArray.getIsCaptain().equalsIgnoreCase("1")) {
                uri = playersArray.getPlayerName();
                // The player's image URL goes in through the roleName parameter and the name
                // through playerName.
                setCaptain(playersArray.getPlayerImage(), uri);
            }
            if (playersArray.getIsViceCaptain().equalsIgnoreCase("1")) {
                uri = playersArray.getPlayerName();
                setViceCaptain(playersArray.getPlayerImage(), uri);
            }
        }

    }

    @Override
    public void setViceCaptain(String roleName, String playerName) {
        // A null name leaves the label unchanged; an empty name resets it to the hidden "1.5X
        // Points" placeholder.
        if (playerName != null) {
            if (playerName.equals("")) {
                tvViceCaptain.setText("1.5X Points");
                tvViceCaptain.setVisibility(View.INVISIBLE);
                viceCaptainLogo.setVisibility(View.GONE);
            } else {
                tvViceCaptain.setText(playerName);
                tvViceCaptain.setVisibility(View.VISIBLE);
                viceCaptainLogo.setVisibility(View.VISIBLE);
            }

        }
        // The photo loads only when the label is visible and a URL is given; otherwise the
        // placeholder image is loaded.
        if (tvViceCaptain.getVisibility()==View.VISIBLE) {
            if (roleName != null && !roleName.equals("")) {
                viceCaptainLogo.setVisibility(View.VISIBLE);
                Picasso.with(this).load(roleName).into(viceCaptain);
            } else {
                Picasso.with(this).load(R.drawable.vice_captain_place_holder).into(viceCaptain);
                viceCaptainLogo.setVisibility(View.GONE);
            }
        } else {
            Picasso.with(this).load(R.drawable.vice_captain_place_holder).into(viceCaptain);
            viceCaptainLogo.setVisibility(View.GONE);
        }

        // Keeps one player from holding both roles on screen. If the vice-captain label now
        // matches the captain label, the captain resets to "2X Points". Two placeholders differ
        // ("1.5X Points" and "2X Points"), so they never trigger this.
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
    public void setCaptain(String roleName, String playerName) {
        if (playerName != null) {
            if (playerName.equals("")) {
                tvCaptainName.setText("2X Points");
                tvCaptainName.setVisibility(View.INVISIBLE);
                captainLogo.setVisibility(View.GONE);
            } else {
                Log.e("CapVice", "captain name" + playerName);
                tvCaptainName.invalidate();
                tvCaptainName.setText(playerName);
                tvCaptainName.setVisibility(View.VISIBLE);
                captainLogo.setVisibility(View.VISIBLE);
                tvCaptainName.invalidate();
            }
        }

        if (tvCaptainName.getVisibility()==View.VISIBLE) {
            if (roleName != null && !roleName.equals("")) {
                // This makes the captain image itself visible, whereas the empty-URL branch hides
                // captainLogo.
                captain.setVisibility(View.VISIBLE);
                Picasso.with(this).load(roleName).into(captain);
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
    public void setWalletDetails(Me me) {
        wallet_amount.setText(me.getWalletTotal());
    }

    /**
     * Has the View-parameter signature that Android uses for onClick handlers named in a layout;
     * it opens the wallet screen.
     */
    public void onwalletClick(View view) {
        startActivity(new Intent(this, WalletActivity.class));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the wallet on every return to the screen, not only on the first start.
        selectCapViceCapEditActivityPresenter.getWallet();
    }

    @Override
    public void showProgress() {
        if (dialog!=null){
            // Made non-cancelable, so the user can't dismiss the loader while a request is
            // running.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (dialog!=null)
            dialog.hide();
    }

    /**
     * Builds a title-less loader dialog with a transparent window background from the
     * dialog_loader layout.
     */
    public void initializeDialog() {
        dialog = new Dialog(SelectCapViceCapEditActivity.this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mCvCountdownView!=null) {
            // Stops the ticks, so that neither the timer label nor the deadline dialog is touched
            // after destruction.
            mCvCountdownView.cancel();
            mCvCountdownView= null;
        }
    }

    /**
     * Stored match data loaded in setMatchDetails; it supplies the team short names, the start
     * time for the countdown and the analytics fields.
     */
    private CricGetUpcomingMatch matchData;
}
