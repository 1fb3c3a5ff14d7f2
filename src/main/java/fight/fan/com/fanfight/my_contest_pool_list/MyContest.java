/*
 * Shows the user's joined contest pools for one match, a team-preview sheet, and a live score card
 * for cricket or football. onCreate binds the views and runs init, which reads the token, sport
 * type and the "tittle" screen mode from preferences. It then loads the stored match through
 * setMatchDetails and builds the two bottom-sheet behaviours. onResume asks
 * MyContestUpcomingPresenter for the pools, and the presenter answers through the view-interface
 * callbacks here. GetScoreCard answers through the LiveScoreInterFace callbacks. The "tittle"
 * preference, read again in many methods, decides between the upcoming, live and completed
 * layouts. The static teamA/teamB names are shared with the preview adapters.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.zenvabex.livescore2.GetFullScoreCard;
import com.zenvabex.livescore2.GetScoreCard;
import com.zenvabex.livescore2.LiveScoreInterFace;
import com.zenvabex.livescore2.model.FootBallScoreCard;
import com.zenvabex.livescore2.model.FullScoreBoardData;
import com.zenvabex.livescore2.model.MatchDetails;
import com.zenvabex.wcfnkyc.Screenshot;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.singh.daman.proprogressviews.DoubleArcProgress;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.adapter.ContestWinningBreakdown_Adapter;
import fight.fan.com.fanfight.contest_details.model.MyTeamsForMatchPool;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.TimerHelper;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.my_teams.control.BottomSheetBehavior;
import fight.fan.com.fanfight.my_teams.control.BottomSheetBehaviorRecyclerManager;
import fight.fan.com.fanfight.points_breakdown.PointsBreakdown;
import fight.fan.com.fanfight.score_card.FootballScoreCardAdapter;
import fight.fan.com.fanfight.score_card.FullScoreCardAdapter;
import fight.fan.com.fanfight.score_card.ScoreCardAdapter;
import fight.fan.com.fanfight.team_preview.BatsmanPreviewAdapter;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.NoInternetDialog;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.MeMatchPool;
import fight.fan.com.fanfight.web_services.model.Players;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;
import fight.fan.com.fanfight.web_services.model.RankSystem;
import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import org.json.JSONObject;

/**
 * One activity acts as the presenter's view, the swipe-refresh listener and the live-score
 * listener. Presenter results and score updates therefore all land on the methods of this class,
 * which update the bound views directly.
 */
public class MyContest extends AppCompatActivity implements MyContestUpcomingViewInterface, SwipeRefreshLayout.OnRefreshListener, LiveScoreInterFace {
    /**
     * Shows a shimmer placeholder from init until setPoolList installs the real adapter.
     */
    @BindView(R.id.my_contest_listview)
    ShimmerRecyclerView myContestListview;

    @BindView(R.id.homeTeamName)
    TextView homeTeamName;
    @BindView(R.id.awayTeamName)
    TextView awayTeamName;
    @BindView(R.id.matchtime)
    RelativeTimeTextView matchtime;
    @BindView(R.id.rv_preview)
    RecyclerView rvPreview;
    @BindView(R.id.header_toolbar)
    Toolbar header_toolbar;
    @BindView(R.id.wk)
    LinearLayout wk;
    @BindView(R.id.bowler_row_first)
    LinearLayout bowlerRowFirst;
    @BindView(R.id.batsman_row_first)
    LinearLayout batsmanRowFirst;
    @BindView(R.id.rv_bowelr)
    RecyclerView rvbowelr;
    @BindView(R.id.rv_batsman)
    RecyclerView rvBatsman;
    @BindView(R.id.allrounder)
    LinearLayout allrounder;
    @BindView(R.id.header)
    FrameLayout header;
    @BindView(R.id.pitch)
    ImageView pitch;
    @BindView(R.id.criket_layout)
    LinearLayout criket_layout;
    @BindView(R.id.match)
    RelativeLayout match;
    @BindView(R.id.matchcontainer)
    LinearLayout matchcontainer;

    @BindView(R.id.score_card)
    CardView scoreCard;
    @BindView(R.id.score)
    TextView tvscore;
    @BindView(R.id.first_overs)
    TextView firstOvers;
    @BindView(R.id.andtext)
    TextView andtext;
    @BindView(R.id.second_ining_score)
    TextView secondIningScore;

    @BindView(R.id.second_overs)
    TextView secondOvers;

    @BindView(R.id.ininig_number)
    TextView ininigNumber;

    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.circket_score_board)
    RelativeLayout circket_score_board;

    @BindView(R.id.swipeReferesh)
    SwipeRefreshLayout swipeReferesh;

    @BindView(R.id.progress)
    DoubleArcProgress progress;

    @BindView(R.id.tv_team_a)
    TextView tvTeamA;
    @BindView(R.id.tv_team_b)
    TextView tvTeamB;


    @BindView(R.id.cricket_field)
    CoordinatorLayout cricketField;
    /**
     * Stays null until setUpCricketField runs in onCreate. onBackPressed, onBackClick and
     * hideteamPreview read it without a null check, so they depend on that setup having happened.
     */
    public BottomSheetBehavior crickGroundBottomSheet;
    /**
     * Holds the same view as the bound cricketField. It is looked up again in setUpCricketField so
     * the behaviour can be taken from it.
     */
    public CoordinatorLayout crickGroundLayout;
    @BindView(R.id.rv_full_score_board)
    RecyclerView rvFullScoreBoard;

    @BindView(R.id.iv_share_team)
    ImageView iv_share_team;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;

    @BindView(R.id.full_score_card)
    ConstraintLayout fullScoreCard;
    /**
     * Created in setUpScoreCard and read by onBackPressed, hideteamPreview and the score-card open
     * methods. It must exist before any of them run.
     */
    public BottomSheetBehavior fullScoreCardBottomSheet;

    @BindView(R.id.result)
    TextView result;

    @BindView(R.id.second_team_score)
    TextView secondTeamScore;
    @BindView(R.id.second_team_ininig_number)
    TextView secondTeamIninigNumber;
    @BindView(R.id.second_team_andtext)
    TextView secondTeamAndtext;
    @BindView(R.id.second_team_second_ining_score)
    TextView secondTeamSecondIningScore;

    @BindView(R.id.second_team_second_overs)
    TextView secondTeamSecondOvers;

    @BindView(R.id.second_team_first_overs)
    TextView secondTeamFirstOvers;

    @BindView(R.id.walletrealtive)
    ImageView walletrealtive;

    @BindView(R.id.disclaimer_card)
    CardView disclaimer_card;

    @BindView(R.id.disclamer)
    TextView disclamer;

    @BindView(R.id.card_total_points)
    CardView card_total_points;

    @BindView(R.id.total_points)
    TextView totalPoints;

    @BindView(R.id.view_player_point)
    TextView viewPlayerPoint;

    @BindView(R.id.view_player_point_score)
    TextView viewPlayerPointScore;

    @BindView(R.id.player_points_card)
    CardView playerPointCard;

    @BindView(R.id.goal)
    TextView goal;

    @BindView(R.id.tv_home_football_name)
    TextView tv_home_football_name;

    @BindView(R.id.tv_away_football_name)
    TextView tv_away_football_name;

    @BindView(R.id.tv_timer)
    TextView tv_timer;

    @BindView(R.id.tv_match_timer)
    TextView tv_match_timer;

    @BindView(R.id.tv_match_status)
    TextView tv_match_status;

    @BindView(R.id.tv_first_team)
    TextView tvFirstTeam;

    @BindView(R.id.tv_second_team)
    TextView tvSecondTeam;

    @BindView(R.id.football_layout)
    FrameLayout football_layout;

    @BindView(R.id.football_score_board)
    RelativeLayout football_score_board;

    @BindView(R.id.tv_home_football_name_full)
    TextView tv_home_football_name_full;

    @BindView(R.id.tv_away_football_name_full)
    TextView tv_away_football_name_full;

    @BindView(R.id.goal_full)
    TextView goal_full;

    @BindView(R.id.iv_away_football_flage_full)
    ImageView iv_away_football_flage_full;

    @BindView(R.id.iv_home_football_flage_full)
    ImageView iv_home_football_flage_full;

    @BindView(R.id.rv_football_goal)
    RecyclerView rv_football_goal;

    @BindView(R.id.backscreenarrow)
    ImageView backscreenarrow;

    @BindView(R.id.fieldback)
    ImageView fieldback;


    /**
     * Static short names of the home and away teams, written by setMatchDetails. They are read by
     * setTeamColor and passed to the preview adapters. Being static, they hold the values from the
     * most recently loaded match.
     */
    public static String teamA;
    public static String teamB;
    /**
     * Static flag set in onResume: true when the title contains "UPCOMING", false otherwise. Other
     * classes can read it without holding a reference to this activity.
     */
    public static boolean isShowSwapButton = false;
    /**
     * Loaded from preferences in setMatchDetails during onCreate. onResume, the score callbacks
     * and the share code dereference it afterwards.
     */
    private CricGetUpcomingMatch matchData;
    MyContestUpcomingPresenter myContestUpcomingPresenter;
    /**
     * Remembered from the last getTeams(teamID, team) call so that onPreviewRefresh can reload
     * that same team. It is null until a team has been chosen.
     */
    private String teamID;


    RecyclerViewExpandableItemManager expMgr;
    /**
     * Copy of the "tittle" preference taken in init. The rest of the class reads the preference
     * again instead of using this field.
     */
    String TITLE;
    private DatabaseHelper databaseHelper;
    AlertDialog alertDialog;
    /**
     * Built in init only when the title is not "UPCOMING" and the sport is football or cricket;
     * otherwise it stays null. onResume and onStop guard their start and stop calls with a null
     * check for that reason.
     */
    GetScoreCard getScoreCard;
    GetFullScoreCard getFullScoreCard;
    String userToken;
    String sport_type;
    NoInternetDialog loaderr;
    RotateAnimation rotateAnimation;
    @BindView(R.id.loader_score)
    ProgressBar loaderScore;

    /**
     * Makes sure the deadline dialog opens only once per activity instance, even though the
     * countdown ticks every half second.
     */
    private boolean showingdialog = false;

    @BindView(R.id.btn_stratr_selction)
    Button btnStratrSelction;

    @BindView(R.id.noplayerselcted)
    CardView noplayerselcted;

    /**
     * Passed into each MyContestAdapter built in setPoolList. onResume sets it to true and then
     * back to false on the upcoming screen.
     */
    private boolean showLeaderboard = false;
    /**
     * Counts of players per side, shown in the legend labels. showCricketField resets them to zero
     * and setTeamColor increments them.
     */
    int teamACount = 0;
    int teamBCount = 0;


    /**
     * Wraps the base context so that ViewPump interceptors apply to every view this activity
     * inflates. The wrap has to happen here, before any inflation takes place.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the window before setContentView, while the decor is still being prepared.
        changeStatusBarColor();
        setContentView(R.layout.my_contest_upcoming);

        // Binding has to follow setContentView, because ButterKnife resolves the @BindView ids
        // against the layout that is already set.
        ButterKnife.bind(this);

        // A VmPolicy built with no detect calls checks nothing and replaces the process-wide
        // policy. That includes the file-URI exposure check that the share intents with screenshot
        // Uris would otherwise hit.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setSupportActionBar(header_toolbar);
        // After setSupportActionBar the support action bar is the toolbar, so these calls do not
        // return null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arroww);
        header_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Dialog created with the "Please wait..." text and kept in loaderr.
        loaderr = new NoInternetDialog(MyContest.this, "Please wait...");

        // init runs first because it calls setMatchDetails, which fills matchData. Both sheet
        // setups follow, and onBackPressed needs both of their behaviours.
        init();
        setUpCricketField();
        setUpScoreCard();
    }

    /**
     * Changes the status bar colour only on API 21 and above. Drawing the system bar background
     * requires the flag that is added first.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#256F1B"));
        }
    }

    /**
     * Back closes an open preview or score sheet before leaving the screen. The collapsed full
     * score card counts as open because showFullScoreCard opens it in the collapsed state. Each
     * branch calls hideteamPreview, which closes both sheets at once.
     */
    @Override
    public void onBackPressed() {
        if (crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideteamPreview(null);
        } else if (fullScoreCardBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideteamPreview(null);
        } else if (fullScoreCardBottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            hideteamPreview(null);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reads the session settings and chooses the sport layout. It creates the presenter and the
     * optional score-card client, then prepares the lists. Because sport_type defaults to null
     * when the preference is missing, it must already be stored before this screen opens.
     */
    private void init() {
        swipeReferesh.setOnRefreshListener(this);
        iv_refresh.setVisibility(View.VISIBLE);
        // A centred, non-wrapping flexbox column for the preview rows. Each row adapter then lays
        // out its own players in a centred row.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.COLUMN);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
        rvPreview.setLayoutManager(flexboxLayoutManager);
        // The activity is passed as both the context and the view the presenter reports back to.
        myContestUpcomingPresenter = new MyContestUpcomingPresenter(this, this);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        TITLE = PreferenceManager.getFanFightManager().getString("tittle", "");

        // This check matches "UPCOMING" exactly, ignoring case. onResume and the score callbacks
        // instead use a case-sensitive contains, so a title such as "upcoming" is treated
        // differently by the two checks.
        if (PreferenceManager.getFanFightManager().getString("tittle", "").equalsIgnoreCase("UPCOMING")) {
            walletrealtive.setVisibility(View.VISIBLE);
            scoreCard.setVisibility(View.GONE);
        } else {
            walletrealtive.setVisibility(View.GONE);
            // A score-card client is created only for football and cricket. For any other sport
            // the card is hidden and getScoreCard stays null.
            if (sport_type.equalsIgnoreCase("football") || sport_type.equalsIgnoreCase("cricket")) {
                Log.e("score", ": " + PreferenceManager.getFanFightManager().getString("userID", ""));
                // GetScoreCard receives this activity as both context and listener, together with
                // the sport, the match feed ID from the stored match and the stored user ID. It
                // reports back through setSCoreFromApi, showScore, the football methods and
                // hideScoreCard.
                getScoreCard = new GetScoreCard(this,
                        this, sport_type,
                        PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchDetails(), CricGetUpcomingMatch.class).getMatchFeedID(), PreferenceManager.getFanFightManager().getString("userID", ""));
            } else {
                scoreCard.setVisibility(View.GONE);
            }

        }

        // Switches between the football and cricket layouts. For any other sport, both layouts
        // keep the visibility set in the XML.
        if (sport_type.equalsIgnoreCase("football")) {
            football_layout.setVisibility(View.VISIBLE);
            criket_layout.setVisibility(View.GONE);
            football_score_board.setVisibility(View.VISIBLE);
            circket_score_board.setVisibility(View.GONE);
        } else if (sport_type.equalsIgnoreCase("cricket")) {
            football_layout.setVisibility(View.GONE);
            criket_layout.setVisibility(View.VISIBLE);
            football_score_board.setVisibility(View.GONE);
            circket_score_board.setVisibility(View.VISIBLE);
        }

        // Helper kept for onEditResponse, which rewrites the stored match players before the team
        // editor opens.
        databaseHelper = new DatabaseHelper(this);
        myContestListview.setNestedScrollingEnabled(false);
        myContestListview.setLayoutManager(new LinearLayoutManager(this));
        // The shimmer stays visible until setPoolList replaces it with the real adapter.
        myContestListview.showShimmerAdapter();

        rvFullScoreBoard.setLayoutManager(new LinearLayoutManager(this));
        rv_football_goal.setLayoutManager(new LinearLayoutManager(this));


        // setMatchDetails has to run here, inside onCreate. onResume runs afterwards and
        // immediately reads matchData.getMatchFeedID().
        setMatchDetails();
        iv_refresh.bringToFront();
        // Tapping the refresh icon reloads the currently previewed team and spins the icon until
        // hideProgress stops it.
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("refresh click", ": ");
                onPreviewRefresh(null);
            }
        });

    }

    /**
     * The pools are reloaded on every resume and also on swipe refresh, because onRefresh calls
     * this method. The leaderboard flag is set to true after the request is issued and then
     * cleared again for upcoming matches. So the value the adapter sees depends on when the
     * presenter answers.
     */
    @Override
    protected void onResume() {
        super.onResume();
        myContestUpcomingPresenter.GetCricketMatchePools(matchData.getMatchFeedID());
        playerPointCard.setVisibility(View.VISIBLE);
        showLeaderboard = true;
        if (getScoreCard != null) {
            // Started here and stopped in onStop, so the score connection only runs while the
            // activity is visible.
            getScoreCard.startScoreBoard();
        }

        if (PreferenceManager.getFanFightManager().getString("tittle", "").contains("UPCOMING")) {
            playerPointCard.setVisibility(View.GONE);
            viewPlayerPoint.setVisibility(View.VISIBLE);
            isShowSwapButton = true;
            // The points link stays visible but is dimmed. onViewPlayerPointsClick shows a message
            // instead of opening the breakdown while the match is upcoming.
            viewPlayerPoint.setAlpha(0.2f);
            showLeaderboard = false;
        } else {
            viewPlayerPoint.setAlpha(1f);
            isShowSwapButton = false;
        }

    }

    /**
     * Loads the stored match and fills the header and legend. It then chooses between a countdown,
     * a "LIVE" label or a relative start time. Every later use of matchData relies on this having
     * run.
     */
    private void setMatchDetails() {
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchDetails(), CricGetUpcomingMatch.class);
        // In every branch the disclaimer card is hidden. The message text is only copied into it
        // when the status string is "true".
        if (matchData.getMatchLiveMessageStatus() == null) {
            disclaimer_card.setVisibility(View.GONE);
        } else {
            if (matchData.getMatchLiveMessageStatus().equalsIgnoreCase("true")) {
                disclaimer_card.setVisibility(View.GONE);
                disclamer.setText(matchData.getMatchLiveMessage());
            } else {
                disclaimer_card.setVisibility(View.GONE);
            }
        }
        // If storing the lineup status throws a NullPointerException, "false" is stored under
        // "lineups" instead.
        try {
            PreferenceManager.getFanFightManager().addString("lineups", matchData.getMatchLineUpStatus()).save();
        } catch (NullPointerException e) {
            PreferenceManager.getFanFightManager().addString("lineups", "false").save();
        }
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());
        // These static names are also what setTeamColor compares player club names against.
        teamA = matchData.getMatchTeamHomeShort();
        teamB = matchData.getMatchTeamAwayShort();
        // The legend shows a bullet before each team name and no count yet; setTeamColor later
        // adds the counts in brackets.
        tvTeamA.setText("\u25cf " + teamA);
        tvTeamB.setText("\u25cf " + teamB);

        // Start time in epoch milliseconds. Subtracting the current time gives the milliseconds
        // still left before the match begins.
        long startTime = DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate());
        if (startTime - System.currentTimeMillis() > 0.0) {
            // Cancels any earlier timer so that two timers never write to tv_timer at the same
            // time.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Counts down the remaining time with a 500 ms tick. For example, a start 90,000 ms
            // away gives about 180 ticks. On the first tick with less than 1,000 ms left, the
            // deadline dialog opens once.
            countDownTimer = new CountDownTimer(startTime - System.currentTimeMillis(), 500) {
                public void onTick(long millis) {
                    // A new TimerHelper is created on each tick. It formats the remaining
                    // milliseconds into the text shown in tv_timer.
                    TimerHelper mTimerHelper = new TimerHelper(MyContest.this);
                    tv_timer.setText(mTimerHelper.getTimerText(millis, tv_timer, 0));
                    if (millis < 1000 && !showingdialog) {
                        showingdialog = true;
                        Others.showDeadLinDialog(MyContest.this);
                    }

                }

                // Nothing is done at zero; the deadline dialog comes only from the onTick check
                // above.
                public void onFinish() {
                }
            }.start();

            tv_timer.setVisibility(View.VISIBLE);
            matchtime.setVisibility(View.GONE);
        } else {
            // The start time has passed. "Live" shows a LIVE label and "Completed" shows the time
            // relative to the start. Any other title leaves both views as they were.
            if (PreferenceManager.getFanFightManager().getString("tittle", "").equalsIgnoreCase("Live")) {
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer.setText("LIVE");
                tv_timer.setTextColor(Color.parseColor("#FFFFFF"));

            } else if (PreferenceManager.getFanFightManager().getString("tittle", "").equalsIgnoreCase("Completed")) {
                tv_timer.setVisibility(View.GONE);
                matchtime.setReferenceTime(startTime);
                matchtime.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Kept so that setMatchDetails can replace an older timer and onDestroy can cancel it.
     */
    CountDownTimer countDownTimer;

    /**
     * While the title contains "UPCOMING" only a message is shown. Otherwise the points breakdown
     * screen opens.
     */
    @Override
    public void onViewPlayerPointsClick(View view) {
        if (PreferenceManager.getFanFightManager().getString("tittle", "").contains("UPCOMING")) {
            ShowMessages.showErrorMessage("Player stats will be available once match goes live", MyContest.this);
        } else {
            viewPlayerPoint.setAlpha(1f);
            startActivity(new Intent(getApplicationContext(), PointsBreakdown.class));
        }
    }

    /**
     * An expanded preview sheet is closed first. Anything else goes through onBackPressed, which
     * applies its own checks to the score sheet.
     */
    @Override
    public void onBackClick(View view) {
        if (crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideteamPreview(null);
        } else {
            onBackPressed();
        }

    }


    /**
     * Called by the presenter with the loaded pools. It stops the swipe spinner and builds a new
     * adapter each time, using the current showLeaderboard value.
     */
    @Override
    public void setPoolList(List<MeMatchPool> pools) {
        swipeReferesh.setRefreshing(false);
        myContestListview.setAdapter(new MyContestAdapter(MyContest.this, pools, showLeaderboard, this, myContestUpcomingPresenter));
    }

    /**
     * Sets up the team-preview sheet as hideable and initially hidden. The callback turns a
     * collapsed state back into expanded, so the sheet is only ever hidden or fully open. It also
     * hides the overlay when the sheet is dismissed.
     */
    @Override
    public void setUpCricketField() {
        crickGroundLayout = findViewById(R.id.cricket_field);
        crickGroundBottomSheet = BottomSheetBehavior.from(crickGroundLayout);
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
                    // Skipping the collapsed state means a downward drag ends either fully open or
                    // fully hidden.
                    crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }


        });

        // The manager gets the root coordinator, this sheet's behaviour and its view. rvPreview is
        // added with addControl before create() finishes the setup.
        BottomSheetBehaviorRecyclerManager bottomSheetBehaviorRecyclerManager = new BottomSheetBehaviorRecyclerManager((CoordinatorLayout) findViewById(R.id.par),
                crickGroundBottomSheet, (View) findViewById(R.id.cricket_field));
        bottomSheetBehaviorRecyclerManager.addControl(rvPreview);
        bottomSheetBehaviorRecyclerManager.create();

    }

    /**
     * Same setup as the preview sheet, except that no state is forced to expanded. The full score
     * card can therefore rest collapsed, which is how showFullScoreCardBoard and showFullScoreCard
     * open it.
     */
    @Override
    public void setUpScoreCard() {
        fullScoreCard = findViewById(R.id.full_score_card);
        fullScoreCardBottomSheet = BottomSheetBehavior.from(fullScoreCard);
        fullScoreCardBottomSheet.setHideable(true);
        fullScoreCardBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        fullScoreCardBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    findViewById(R.id.overlay).setVisibility(View.GONE);
                    fullScoreCardBottomSheet.setHideable(true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

        });

        BottomSheetBehaviorRecyclerManager bottomSheetBehaviorRecyclerManager = new BottomSheetBehaviorRecyclerManager((CoordinatorLayout) findViewById(R.id.par),
                fullScoreCardBottomSheet, (View) findViewById(R.id.full_score_card));
        bottomSheetBehaviorRecyclerManager.addControl(rvFullScoreBoard);
        bottomSheetBehaviorRecyclerManager.create();
    }

    /**
     * Hides both sheets and the overlay together, so any back or close path ends with nothing
     * covering the list. Disconnecting the full score card is attempted. A NullPointerException
     * when that client was never created is caught and printed.
     */
    @Override
    public void hideteamPreview(View view) {
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        fullScoreCardBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        findViewById(R.id.overlay).setVisibility(View.GONE);
        try {
            getFullScoreCard.disconnect();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


    }

    /**
     * Opens the preview sheet for one team. The side counters are reset before the presenter
     * spreads the players over the field, so that setTeamColor counts start from zero. The ground
     * image comes from the "ground_image" preference, with a default URL when it is missing.
     */
    @Override
    public void showCricketField(List<PoolTeamAllPlayer> data) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        clearPlayer();
        teamACount = 0;
        teamBCount = 0;
        Glide.with(getApplicationContext()).load(PreferenceManager.getFanFightManager().getString("ground_image", "https://images.example/ground-images/cricket.jpg")).into(fieldback);
        myContestUpcomingPresenter.setFieldData(data);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    /**
     * Empty implementations required by MyContestUpcomingViewInterface. On this screen the field
     * is filled through setBatsMan, setBowler and setPreviewOrder.
     */
    @Override
    public void setWicketKeeper(List<PoolTeamAllPlayer> wicketKeeper) {

    }

    @Override
    public void setAllRounder(List<PoolTeamAllPlayer> allRounder) {

    }

    @Override
    public void setBowlerr(List<PoolTeamDetail> bowlerr) {

    }

    @Override
    public void setWicketKeeperr(List<PoolTeamDetail> wicketKeeperr) {

    }

    @Override
    public void setAllRounderr(List<PoolTeamDetail> allRounderr) {

    }

    @Override
    public void setBatsMann(List<PoolTeamDetail> batsMann) {

    }


    /**
     * Each call installs a new centred flexbox row manager and adapter, so a reload replaces the
     * previous rows completely. The adapter receives teamA and teamB so it can tell the two sides
     * apart.
     */
    @Override
    public void setBatsMan(List<PoolTeamAllPlayer> batsman) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);

        rvBatsman.setLayoutManager(flexboxLayoutManager);
        rvBatsman.setAdapter(new BatsmanPreviewAdapter(MyContest.this, batsman, teamA, teamB, false));
    }

    /**
     * Same row layout as setBatsMan, applied to the bowler list.
     */
    @Override
    public void setBowler(List<PoolTeamAllPlayer> bowler) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);

        rvbowelr.setLayoutManager(flexboxLayoutManager);
        rvbowelr.setAdapter(new BatsmanPreviewAdapter(MyContest.this, bowler, teamA, teamB, false));
    }

    @Override
    public void getTeams(String teamType) {

    }


    /**
     * Sets the sheet title and remembers the team ID for onPreviewRefresh before asking the
     * presenter for that team's players.
     */
    @Override
    public void getTeams(String teamID, String team) {
        teamName.setText(team);
        this.teamID = teamID;
        myContestUpcomingPresenter.getTeamsById(teamID);

    }

    /**
     * Shows the arc progress view; the presenter pairs it with hideProgress.
     */
    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * Also stops the refresh icon's spin. A single presenter callback therefore ends both the
     * loading indicator and a refresh that was started from the icon.
     */
    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
        try {
            stopRefreshAnimation();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void getTeamsAll() {

    }

    /**
     * Called by showCricketField before the field is refilled; it has no body.
     */
    public void clearPlayer() {

    }

    @Override
    public void cloneTeam(JSONObject objects) {

    }

    /**
     * Swipe-to-refresh reuses onResume. It reloads the pools, restarts the score board if there is
     * one and reapplies the upcoming-mode flags.
     */
    @Override
    public void onRefresh() {

        onResume();

    }

    /**
     * Colours a player's label and counts the player for a side. A name matching teamA, ignoring
     * case, counts for A; any other non-empty name counts for B. Null, empty or "null" names are
     * not counted, but the labels are still redrawn. Example with teamA "IND": "ind", "AUS", "IND"
     * gives the legend "● IND (2)" and "● AUS (1)".
     */
    public void setTeamColor(String teamNameString, TextView teamNamePrefix) {
        if (teamNameString == null || teamNameString.isEmpty() || teamNameString.equals("null")) {
        } else {
            if (teamNameString.equalsIgnoreCase(teamA)) {
                teamNamePrefix.setBackgroundColor(getResources().getColor(R.color.field_yellow));
                teamACount++;
            } else {
                teamNamePrefix.setBackgroundColor(getResources().getColor(R.color.white));
                teamBCount++;
            }
        }
        tvTeamA.setText("\u25cf " + teamA + " " + "(" + String.valueOf(teamACount) + ")");
        tvTeamB.setText("\u25cf " + teamB + " " + "(" + String.valueOf(teamBCount) + ")");
    }

    /**
     * Closes the score socket whenever the activity stops. onResume restarts it through
     * startScoreBoard.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (getScoreCard != null) {
            getScoreCard.offSocketConnection();
        }

    }


    /**
     * Always returns false on this screen.
     */
    @Override
    public boolean isSelectedTeam(String teamName) {


        return false;
    }

    /**
     * Clears the stored match players and the "event" preference so the team editor opens as a new
     * team, not an edit. onEditResponse sets "event" to "editEvent" for the edit flow.
     */
    public void onCrateNewTeamClick(View view) {
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        databaseHelper.clearMatchPlayer();
        PreferenceManager.getFanFightManager().addString("event", "").save();
        startActivity(new Intent(MyContest.this, CreateTeamElevenPlayerActivity.class));

    }


    @Override
    public void setMyTeams(List<UserTeamsForMatch> userTeamsForMatch, List<Players> players) {


    }


    @Override
    public void showCricketField(MyTeamsForMatchPool myTeamsForMatchPool) {

    }


    @Override
    public void showSwapTeamField(UserTeamsForMatch userTeamsForMatch) {

    }

    @Override
    public void swapTeam() {

    }

    @Override
    public void setWalletDetails(Me myWallets) {

    }

    /**
     * Builds the winnings dialog. When a rank image is given, only the image is shown. Otherwise
     * the heading and a list of rank rows are shown with the alert text. The dialog is kept in the
     * alertDialog field so its close icon can dismiss it.
     */
    @Override
    public void viewRanking(List<RankSystem> rankSystems, String rankImage, String rannkAlert) {
        AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogLayout = inflater.inflate(R.layout.wining_breakdown_layout, null);
        ShimmerRecyclerView rv_winning_breakdown_lst = dialogLayout.findViewById(R.id.ranksystem_recycler_view);
        ImageView ivgadget = dialogLayout.findViewById(R.id.ivgadget);
        LinearLayout heading = dialogLayout.findViewById(R.id.heading);

        TextView info = dialogLayout.findViewById(R.id.info);
        rv_winning_breakdown_lst.setNestedScrollingEnabled(false);
        // The third argument enables reverse layout, so the first rank row is drawn at the bottom
        // of the list.
        rv_winning_breakdown_lst.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true));
        info.setText(rannkAlert);

        if (rankImage != null) {
            heading.setVisibility(View.GONE);
            rv_winning_breakdown_lst.setVisibility(View.GONE);
            ivgadget.setVisibility(View.VISIBLE);
            Glide.with(this).load(rankImage).into(ivgadget);
        } else {
            heading.setVisibility(View.VISIBLE);
            ivgadget.setVisibility(View.GONE);
            rv_winning_breakdown_lst.showShimmerAdapter();
            rv_winning_breakdown_lst.setAdapter(new ContestWinningBreakdown_Adapter(MyContest.this, rankSystems));
        }


        ImageView close_dialog_box = dialogLayout.findViewById(R.id.close_dialog_box);

        alertDialog1.setView(dialogLayout);
        close_dialog_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time. The dialog is assigned further down, before
                // show(), so it exists by the time the icon can be tapped.
                alertDialog.dismiss();
            }
        });
        alertDialog1.setCancelable(true);
        alertDialog = alertDialog1.create();
        alertDialog.show();
    }

    /**
     * Shows progress and asks the presenter for the team's players. The result comes back in
     * onEditResponse.
     */
    @Override
    public void onEditClick(String poolnId, String teamName, String teamId) {
        showProgress();
        myContestUpcomingPresenter.getPlayerForEdit(poolnId, teamName, teamId);
    }

    /**
     * Rewrites the local player table from the team being edited, then opens the editor in edit
     * mode. The captain flag is checked first, so a player marked as both captain and vice-captain
     * is stored as "1","0". Every player is stored with the side value "home".
     */
    @Override
    public void onEditResponse(List<PoolTeamAllPlayer> poolTeamAllPlayers, String poolnId, String teamName, String teamId) {
        databaseHelper.clearMatchPlayer();
        for (PoolTeamAllPlayer playersData : poolTeamAllPlayers) {
            if (playersData.getPlayerCaptain()) {
                databaseHelper.insertALLMatchPlayer(playersData.getPlayerFeedID(), playersData.getPlayerName(), playersData.getPlayerClubName(), String.valueOf(playersData.getPlayerCredits()),
                        playersData.getPlayerImage(), playersData.getPlayerRole(), "home", playersData.getPlayerMatchPoints(), "1", "0");
            } else if (playersData.getPlayerViceCaptain()) {
                databaseHelper.insertALLMatchPlayer(playersData.getPlayerFeedID(), playersData.getPlayerName(), playersData.getPlayerClubName(), String.valueOf(playersData.getPlayerCredits()),
                        playersData.getPlayerImage(), playersData.getPlayerRole(), "home", playersData.getPlayerMatchPoints(), "0", "1");
            } else {
                databaseHelper.insertALLMatchPlayer(playersData.getPlayerFeedID(), playersData.getPlayerName(), playersData.getPlayerClubName(), String.valueOf(playersData.getPlayerCredits()),
                        playersData.getPlayerImage(), playersData.getPlayerRole(), "home", playersData.getPlayerMatchPoints(), "0", "0");
            }

        }
        // These preferences tell the editor where it came from and that it is editing. The same
        // values also travel as extras on the intent below.
        PreferenceManager.getFanFightManager().addString("activity_name", "mycontest").save();
        PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID();
        PreferenceManager.getFanFightManager().addString("event", "editEvent").save();
        PreferenceManager.getFanFightManager().addString("edit_event", "true").save();
        Intent intent = new Intent(MyContest.this, CreateTeamElevenPlayerActivity.class);
        intent.putExtra("poolID", poolnId);
        intent.putExtra("event", "editEvent");
        intent.putExtra("matchFeedID", matchData.getMatchFeedID());
        intent.putExtra("field", "BATSMAN");
        intent.putExtra("teamName", teamName);
        intent.putExtra("teamID", teamId);

        startActivity(intent);
    }

    /**
     * Lets the presenter or adapters lock a button, for example while a request is running;
     * enableClick reverses it.
     */
    @Override
    public void disableClick(View v) {
        v.setEnabled(false);
    }

    @Override
    public void enableClick(View v) {
        v.setEnabled(true);
    }

    /**
     * Opens the full score sheet collapsed, with the overlay behind it. onBackPressed treats this
     * collapsed state as open.
     */
    @Override
    public void showFullScoreCardBoard() {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        fullScoreCardBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Built by setFullScoreFromApi or showScore. It is attached by showFullScoreCard(View) and
     * refreshed by showFullScoreCard(FullScoreBoardData), which needs it to exist already.
     */
    private FullScoreCardAdapter fullScoreCardAdapter;

    /**
     * Cricket summary callback from the score client. It does nothing when the score or its match
     * score is null. UI work is posted with runOnUiThread so the callback can arrive on any
     * thread. The result text is preferred, and the toss is shown only when there is no result.
     */
    @Override

    public void setSCoreFromApi(MatchDetails score) {
        if (PreferenceManager.getFanFightManager().getString("tittle", "").contains("UPCOMING")) {
            findViewById(R.id.score_card).setVisibility(View.GONE);
        } else {
            if (score != null) {
                if (score.getMatchScore() != null) {
                    new ScoreCardAdapter(this, score.getMatchScore());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (scoreCard.getVisibility() == View.GONE) {
                                scoreCard.setVisibility(View.VISIBLE);
                            }
                            try {
                                if (score.getResult() == null) {
                                    if (score.getToss() != null) {
                                        result.setText(score.getToss());
                                    }
                                } else {
                                    result.setText(score.getResult());
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();

                            }
                        }
                    });


                }
            }
        }


    }

    /**
     * Builds the full scoreboard adapter and attaches it on the UI thread, hiding the loader. It
     * is skipped when there is no scoreboard data.
     */
    @Override
    public void setFullScoreFromApi(FullScoreBoardData fullScoreBoardData) {
        if (fullScoreBoardData != null) {
            if (fullScoreBoardData.getMatchScoreboard() != null) {
                fullScoreCardAdapter = new FullScoreCardAdapter(this, fullScoreBoardData.getMatchScoreboard());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        loaderScore.setVisibility(View.GONE);
                        rvFullScoreBoard.setAdapter(fullScoreCardAdapter);

                    }
                });

            }
        }
    }

    /**
     * Football summary callback. Unlike showFootballScore, the upcoming check runs inside the UI
     * runnable and the team labels use the stored short names. Any NullPointerException from
     * missing score fields is caught, leaving whatever was already drawn.
     */
    @Override
    public void setFootBallScoreFromApi(FootBallScoreCard footBallScoreCard) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PreferenceManager.getFanFightManager().getString("tittle", "").contains("UPCOMING")) {
                    findViewById(R.id.score_card).setVisibility(View.GONE);
                } else {
                    if (scoreCard.getVisibility() == View.GONE) {
                        scoreCard.setVisibility(View.VISIBLE);
                    }
                    try {
                        tv_home_football_name.setText(matchData.getMatchTeamHomeShort());
                        tv_away_football_name.setText(matchData.getMatchTeamAwayShort());
                        goal.setText(footBallScoreCard.getMatchScore().getHomeTeamGoal() + "  -  " + footBallScoreCard.getMatchScore().getAwayTeamGoal());
                        tv_match_status.setText(footBallScoreCard.getMatchState().toUpperCase());
                        tv_match_timer.setText(footBallScoreCard.getTimer());
                        // String switch matching is case-sensitive. A state such as "Live" or
                        // "halftime" falls through to the default colour.
                        switch (footBallScoreCard.getMatchState()) {
                            case "live":
                                tv_match_status.setTextColor(Color.parseColor("#ff0000"));
                                break;
                            case "completed":
                                tv_match_status.setTextColor(Color.parseColor("#38a228"));
                                break;
                            case "HalfTime":
                                tv_match_status.setTextColor(Color.parseColor("#ce8e20"));
                                break;
                            case "cancelled":
                                tv_match_status.setTextColor(Color.parseColor("#6a6969"));
                                break;
                            case "In review":
                                tv_match_status.setTextColor(Color.parseColor("#1d61eb"));
                                break;
                            default:
                                tv_match_status.setTextColor(Color.parseColor("#6a6969"));
                                break;
                        }


                        tv_home_football_name_full.setText(matchData.getMatchTeamHomeShort());
                        tv_away_football_name_full.setText(matchData.getMatchTeamAwayShort());
                        goal_full.setText(footBallScoreCard.getMatchScore().getHomeTeamGoal() + "  -  " + footBallScoreCard.getMatchScore().getAwayTeamGoal());
                        // The goal adapter takes the away team name before the home team name.
                        rv_football_goal.setAdapter(new FootballScoreCardAdapter(MyContest.this, footBallScoreCard.getMatchScore().getAllGoal(), footBallScoreCard.getMatchScore().getAwayTeamName(), footBallScoreCard.getMatchScore().getHomeTeamName()));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    /**
     * Shows the points card with the total the presenter computed.
     */
    @Override
    public void setTotalPlayerPoint(String points) {
        card_total_points.setVisibility(View.VISIBLE);
        totalPoints.setText(points);
    }

    /**
     * Fills the preview list with rows grouped by role. Each row then lays out its own players
     * using teamA and teamB.
     */
    @Override
    public void setPreviewOrder(List<PreviewModifieyedData> list) {
        rvPreview.setAdapter(new MyContestSavedTeampreviewRoleAdapter(MyContest.this, list, teamA, teamB));

    }

    public void onwalletClick(View view) {
        startActivity(new Intent(MyContest.this, WalletActivity.class));
    }

    /**
     * Cricket score callback. Each list holds the innings of one side: one or two entries. A
     * "true" declared flag adds a "d" suffix. Example: innings of 250 runs for 10 wickets and 300
     * for 6 declared show as "250/10" and "300/6d". Batting-team names are mapped to the stored
     * short names when they match either full team name, and otherwise shown as given.
     */
    @Override
    public void showScore(MatchDetails score) {
        if (PreferenceManager.getFanFightManager().getString("tittle", "").contains("UPCOMING")) {
            findViewById(R.id.score_card).setVisibility(View.GONE);
        } else {
            if (score != null) {
                if (score.getHomeScore() != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.score_card).setVisibility(View.VISIBLE);
                            scoreCard.setVisibility(View.VISIBLE);
                            if (scoreCard.getVisibility() == View.GONE) {
                                scoreCard.setVisibility(View.VISIBLE);
                            }

                            if (score.getResult() == null) {
                                if (score.getToss() != null) {
                                    result.setText(score.getToss());
                                }
                            } else {
                                result.setText(score.getResult());
                            }


                            if (score.getHomeScore().size() > 0) {
                                if (score.getHomeScore().get(0).getBattingTeam().equalsIgnoreCase(matchData.getMatchTeamAway())) {
                                    tvFirstTeam.setText(matchData.getMatchTeamAwayShort());
                                } else if (score.getHomeScore().get(0).getBattingTeam().equalsIgnoreCase(matchData.getMatchTeamHome())) {
                                    tvFirstTeam.setText(matchData.getMatchTeamHomeShort());
                                } else {
                                    tvFirstTeam.setText(score.getHomeScore().get(0).getBattingTeam());
                                }

                            }

                            // In the two-innings branch only the second innings' overs are
                            // written; firstOvers keeps its earlier text.
                            if (score.getHomeScore().size() == 2) {
                                if (score.getHomeScore().get(0).getBattingTeam().equalsIgnoreCase(matchData.getMatchTeamAway())) {
                                    tvFirstTeam.setText(matchData.getMatchTeamAwayShort());
                                } else if (score.getHomeScore().get(0).getBattingTeam().equalsIgnoreCase(matchData.getMatchTeamHome())) {
                                    tvFirstTeam.setText(matchData.getMatchTeamHomeShort());
                                } else {
                                    tvFirstTeam.setText(score.getHomeScore().get(0).getBattingTeam());
                                }
                                secondIningScore.setText(score.getHomeScore().get(1).getRuns_scored() + "/" + score.getHomeScore().get(1).getWickets());
                                andtext.setVisibility(View.VISIBLE);
                                secondOvers.setText("(" + score.getHomeScore().get(1).getOvers() + ")");
                                if (score.getHomeScore().get(0).getDeclared().equalsIgnoreCase("true")) {
                                    tvscore.setText(score.getHomeScore().get(0).getRuns_scored() + "/" + score.getHomeScore().get(0).getWickets() + "d");
                                } else {
                                    tvscore.setText(score.getHomeScore().get(0).getRuns_scored() + "/" + score.getHomeScore().get(0).getWickets());
                                }

                                if (score.getHomeScore().get(1).getDeclared().equalsIgnoreCase("true")) {
                                    secondIningScore.setText(score.getHomeScore().get(1).getRuns_scored() + "/" + score.getHomeScore().get(1).getWickets() + "d");
                                } else {
                                    secondIningScore.setText(score.getHomeScore().get(1).getRuns_scored() + "/" + score.getHomeScore().get(1).getWickets());
                                }

                            } else if (score.getHomeScore().size() == 1) {
                                if (score.getHomeScore().get(0).getBattingTeam().equalsIgnoreCase(matchData.getMatchTeamAway())) {
                                    tvFirstTeam.setText(matchData.getMatchTeamAwayShort());
                                } else if (score.getHomeScore().get(0).getBattingTeam().equalsIgnoreCase(matchData.getMatchTeamHome())) {
                                    tvFirstTeam.setText(matchData.getMatchTeamHomeShort());
                                } else {
                                    tvFirstTeam.setText(score.getHomeScore().get(0).getBattingTeam());
                                }
                                firstOvers.setText(score.getHomeScore().get(0).getOvers());
                                andtext.setVisibility(View.GONE);
                                if (score.getHomeScore().get(0).getDeclared().equalsIgnoreCase("true")) {
                                    tvscore.setText(score.getHomeScore().get(0).getRuns_scored() + "/" + score.getHomeScore().get(0).getWickets() + "d");
                                } else {
                                    tvscore.setText(score.getHomeScore().get(0).getRuns_scored() + "/" + score.getHomeScore().get(0).getWickets());
                                }
                                firstOvers.setText("(" + score.getHomeScore().get(0).getOvers() + ")");

                            }

                            // Same layout for the second side. Its first-innings overs are written
                            // only in the single-innings branch.
                            if (score.getAwayScore().size() == 2) {
                                if (score.getAwayScore().get(0).getBattingTeam().equalsIgnoreCase(matchData.getMatchTeamAway())) {
                                    tvSecondTeam.setText(matchData.getMatchTeamAwayShort());
                                } else if (score.getAwayScore().get(0).getBattingTeam().equalsIgnoreCase(matchData.getMatchTeamHome())) {
                                    tvSecondTeam.setText(matchData.getMatchTeamHomeShort());
                                } else {
                                    tvSecondTeam.setText(score.getAwayScore().get(0).getBattingTeam());
                                }
                                secondTeamScore.setText(score.getAwayScore().get(0).getRuns_scored() + "/" + score.getAwayScore().get(0).getWickets());
                                secondTeamSecondIningScore.setText(score.getAwayScore().get(1).getRuns_scored() + "/" + score.getAwayScore().get(1).getWickets());
                                secondTeamAndtext.setVisibility(View.VISIBLE);
                                secondTeamSecondOvers.setText("(" + score.getAwayScore().get(1).getOvers() + ")");
                                if (score.getAwayScore().get(0).getDeclared().equalsIgnoreCase("true")) {
                                    secondTeamScore.setText(score.getAwayScore().get(0).getRuns_scored() + "/" + score.getAwayScore().get(0).getWickets() + "d");
                                } else {
                                    secondTeamScore.setText(score.getAwayScore().get(0).getRuns_scored() + "/" + score.getAwayScore().get(0).getWickets());
                                }

                                if (score.getAwayScore().get(1).getDeclared().equalsIgnoreCase("true")) {
                                    secondTeamSecondIningScore.setText(score.getAwayScore().get(1).getRuns_scored() + "/" + score.getAwayScore().get(1).getWickets() + "d");
                                } else {
                                    secondTeamSecondIningScore.setText(score.getAwayScore().get(1).getRuns_scored() + "/" + score.getAwayScore().get(1).getWickets());
                                }

                            } else if (score.getAwayScore().size() == 1) {
                                if (score.getAwayScore().get(0).getBattingTeam().equalsIgnoreCase(matchData.getMatchTeamAway())) {
                                    tvSecondTeam.setText(matchData.getMatchTeamAwayShort());
                                } else if (score.getAwayScore().get(0).getBattingTeam().equalsIgnoreCase(matchData.getMatchTeamHome())) {
                                    tvSecondTeam.setText(matchData.getMatchTeamHomeShort());
                                } else {
                                    tvSecondTeam.setText(score.getAwayScore().get(0).getBattingTeam());
                                }
                                secondTeamAndtext.setVisibility(View.GONE);
                                secondTeamFirstOvers.setText("(" + score.getAwayScore().get(0).getOvers() + ")");
                                if (score.getAwayScore().get(0).getDeclared().equalsIgnoreCase("true")) {
                                    secondTeamScore.setText(score.getAwayScore().get(0).getRuns_scored() + "/" + score.getAwayScore().get(0).getWickets() + "d");
                                } else {
                                    secondTeamScore.setText(score.getAwayScore().get(0).getRuns_scored() + "/" + score.getAwayScore().get(0).getWickets());
                                }

                            } else {
                                secondTeamAndtext.setVisibility(View.GONE);
                            }

                            // full score card
                            fullScoreCardAdapter = new FullScoreCardAdapter(MyContest.this, score.getMatchScoreboard());

                        }
                    });
                }

            }
        }


    }

    /**
     * Refreshes the existing adapter in place with new scoreboard rows. fullScoreCardAdapter must
     * already have been built by showScore or setFullScoreFromApi, otherwise the runnable
     * dereferences null.
     */
    @Override
    public void showFullScoreCard(FullScoreBoardData fullScoreBoardData) {
        if (fullScoreBoardData != null) {
            if (fullScoreBoardData.getMatchScoreboard() != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loaderScore.setVisibility(View.GONE);
                        fullScoreCardAdapter.refresh(fullScoreBoardData.getMatchScoreboard());
                    }
                });

            }
        }
    }

    /**
     * Posted to the UI thread because the score client calls it from its own callback path.
     */
    @Override
    public void hideScoreCard() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scoreCard.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Football score callback. It differs from setFootBallScoreFromApi in three ways: the upcoming
     * check runs before posting, the small labels use the score card's own team names, and the
     * status text gets a bullet prefix.
     */
    @Override
    public void showFootballScore(FootBallScoreCard footBallScoreCard) {
        if (PreferenceManager.getFanFightManager().getString("tittle", "").contains("UPCOMING")) {
            findViewById(R.id.score_card).setVisibility(View.GONE);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (scoreCard.getVisibility() == View.GONE) {
                        scoreCard.setVisibility(View.VISIBLE);
                    }
                    try {
                        tv_home_football_name.setText(footBallScoreCard.getMatchScore().getHomeTeamName());
                        tv_away_football_name.setText(footBallScoreCard.getMatchScore().getAwayTeamName());
                        goal.setText(footBallScoreCard.getMatchScore().getHomeTeamGoal() + "  -  " + footBallScoreCard.getMatchScore().getAwayTeamGoal());
                        tv_match_status.setText("●" + " " + footBallScoreCard.getMatchState().toUpperCase());
                        tv_match_timer.setText(footBallScoreCard.getTimer());
                        switch (footBallScoreCard.getMatchState()) {
                            case "live":
                                tv_match_status.setTextColor(Color.parseColor("#ff0000"));
                                break;
                            case "completed":
                                tv_match_status.setTextColor(Color.parseColor("#38a228"));
                                break;
                            case "HalfTime":
                                tv_match_status.setTextColor(Color.parseColor("#ce8e20"));
                                break;
                            case "cancelled":
                                tv_match_status.setTextColor(Color.parseColor("#6a6969"));
                                break;
                            case "In review":
                                tv_match_status.setTextColor(Color.parseColor("#1d61eb"));
                                break;
                            default:
                                tv_match_status.setTextColor(Color.parseColor("#6a6969"));
                                break;
                        }


                        tv_home_football_name_full.setText(matchData.getMatchTeamHomeShort());
                        tv_away_football_name_full.setText(matchData.getMatchTeamAwayShort());
                        goal_full.setText(footBallScoreCard.getMatchScore().getHomeTeamGoal() + "  -  " + footBallScoreCard.getMatchScore().getAwayTeamGoal());
                        rv_football_goal.setAdapter(new FootballScoreCardAdapter(MyContest.this, footBallScoreCard.getMatchScore().getAllGoal(), footBallScoreCard.getMatchScore().getAwayTeamName(), footBallScoreCard.getMatchScore().getHomeTeamName()));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Tapping the score board closes every sheet through hideteamPreview.
     */
    public void OnScoreBoardClick(View view) {
        hideteamPreview(null);
    }

    /**
     * Only cricket has a full score sheet. The adapter built earlier is attached and the sheet
     * opens collapsed. If no adapter has been built yet, the list is simply given no adapter.
     */
    public void showFullScoreCard(View view) {
        if (sport_type.equalsIgnoreCase("cricket")) {
            loaderScore.setVisibility(View.GONE);
            rvFullScoreBoard.setAdapter(fullScoreCardAdapter);
            findViewById(R.id.overlay).setVisibility(View.VISIBLE);
            fullScoreCardBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    }

    /**
     * Spins the refresh icon and reloads the team stored in teamID. hideProgress stops the spin
     * when the presenter finishes.
     */
    public void onPreviewRefresh(View view) {
        startRefreshTeamAnimation();
        myContestUpcomingPresenter.getTeamsById(teamID);

    }

    /**
     * Shares a screenshot of the cricket field to the com.whatsapp package. If that package is
     * missing, only a message is shown. Without storage permission on API 23 and above, permission
     * is requested and onRequestPermissionsResult does the sharing. On the upcoming screen the
     * share also carries the team link from the presenter.
     */
    public void onShareButtonClick(View view) {
        if (Others.appInstalledOrNot("com.whatsapp", this)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_EXST);
                }

            } else {
                hideteamPreview(null);
                if (PreferenceManager.getFanFightManager().getString("tittle", "").equalsIgnoreCase("UPCOMING")) {
                    Uri uri = Uri.parse(Screenshot.takescreenshot(cricketField));

                    Intent sendShareIntent = new Intent(Intent.ACTION_SEND);
                    // NEW_TASK is set on the upcoming share only.
                    sendShareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sendShareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    sendShareIntent.putExtra(Intent.EXTRA_TEXT, myContestUpcomingPresenter.generateShareTeamUrl(matchData.getMatchFeedID()));
                    sendShareIntent.setType("image/jpeg");
                    sendShareIntent.setPackage("com.whatsapp");
                    // Grants the receiving app read access to the screenshot Uri.
                    sendShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(sendShareIntent, "Share Image"));

                } else {
                    Uri uri = Uri.parse(Screenshot.takescreenshot(cricketField));
                    Intent sendShareIntent = new Intent(Intent.ACTION_SEND);
                    sendShareIntent.setType("image/jpeg");
                    sendShareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                    sendShareIntent.setPackage("com.whatsapp");
                    startActivity(Intent.createChooser(sendShareIntent, "Share Image"));
                }

            }
        } else {
            ShowMessages.showErrorMessage("WhatsApp is not currently installed on your phone", this);
        }

    }

    /**
     * Request code passed to askForPermission. onRequestPermissionsResult does not compare against
     * it, so any permission result on this activity leads to its share logic.
     */
    static final Integer WRITE_EXST = 3;

    /**
     * Both rationale branches make the same request. When the permission is already granted, only
     * a log line is written.
     */
    private void askForPermission(String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

            //This is called if user has denied the permission before
            //In this case I am just asking the permission again
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);

            }
        } else {
            Log.e("permisstion", ": ");


        }
    }

    /**
     * Ends any progress, then uses only the first result. When granted, it closes the sheets and
     * shares the field screenshot, adding the team link only while the title contains "UPCOMING".
     * An empty result array, as happens when the request is cancelled, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        hideProgress();
        if (grantResults.length > 0) {
            Log.e("tutu", ": " + grantResults[0]);
        }

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            hideteamPreview(null);
            Uri uri = Uri.parse(Screenshot.takescreenshot(cricketField));
            Intent sendShareIntent = new Intent(Intent.ACTION_SEND);
            sendShareIntent.setType("image/jpeg");
            sendShareIntent.setPackage("com.whatsapp");
            sendShareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            if (PreferenceManager.getFanFightManager().getString("tittle", "").contains("UPCOMING")) {
                sendShareIntent.putExtra(Intent.EXTRA_TEXT, myContestUpcomingPresenter.generateShareTeamUrl(matchData.getMatchFeedID()));
            }
            startActivity(Intent.createChooser(sendShareIntent, "Share Image"));

        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            ShowMessages.showErrorMessage("Contestly app need Storage permission to proceed.", this);
        }
    }

    /**
     * Spins the refresh icon around its own centre, one full turn every 500 ms. The linear
     * interpolator keeps the speed constant, and the animation repeats until stopRefreshAnimation
     * cancels it. Each call replaces the stored animation.
     */
    public void startRefreshTeamAnimation() {
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        iv_refresh.startAnimation(rotateAnimation);
    }

    /**
     * Cancels the stored rotation if one was ever started. hideProgress calls this after every
     * presenter load.
     */
    public void stopRefreshAnimation() {
        if (rotateAnimation != null) {
            try {
                rotateAnimation.cancel();

            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Cancelling the countdown here stops its ticks from writing to views or opening the deadline
     * dialog after the activity is gone.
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
