/*
 * Lists the user's saved teams for one contest pool, lets them preview a team on a sport field
 * sheet, and swaps a chosen team into the pool. onCreate binds the views, then init reads the
 * token, sport type, selected pool and match details from PreferenceManager, starts the kickoff
 * countdown and asks MyContestUpcomingPresenter for the teams. The presenter answers through the
 * view interface: setMyTeams fills the list, and the show*Field and set*r methods fill the four
 * role rows before the field bottom sheet expands. setTeamColor keeps per-side player counts that
 * every preview resets first. Sharing screenshots the field for WhatsApp once storage permission
 * is granted.
 */
package fight.fan.com.fanfight.my_contest_pool_list.swap_team;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.contest_details.model.MyTeamsForMatchPool;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.TimerHelper;
import fight.fan.com.fanfight.my_contest_pool_list.MyContestAdapter;
import fight.fan.com.fanfight.my_contest_pool_list.MyContestUpcomingPresenter;
import fight.fan.com.fanfight.my_contest_pool_list.MyContestUpcomingViewInterface;
import fight.fan.com.fanfight.my_teams.adapter.SavedTeampreviewRoleAdapter;
import fight.fan.com.fanfight.my_teams.control.BottomSheetBehavior;
import fight.fan.com.fanfight.my_teams.control.BottomSheetBehaviorRecyclerManager;
import fight.fan.com.fanfight.points_breakdown.PointsBreakdown;
import fight.fan.com.fanfight.team_preview.SwitchPreviewAdapter;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.NoInternetDialog;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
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

import org.json.JSONException;
import org.json.JSONObject;

public class SwapTeamActivity extends AppCompatActivity implements MyContestUpcomingViewInterface,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Pool the user is switching teams in, loaded in init from the "mySelectedTeams" preference.
     * Its pool ID is used by swapTeamClick and onCrateNewTeamClick. Being static, it is shared by
     * every instance of this activity.
     */
    public static MeMatchPool meMatchPool;
    public static boolean isShowSwapButton = false;
    /**
     * The cricket_field layout found in setUpCricketField; crickGroundBottomSheet is built from
     * it.
     */
    public CoordinatorLayout crickGroundLayout;
    @BindView(R.id.disclaimer_card)
    CardView disclaimer_card;
    String userToken;
    String sport_type, TITLE;
    String teamA, teamB;
    @BindView(R.id.tv_team_a)
    TextView tvTeamA;
    @BindView(R.id.tv_team_b)
    TextView tvTeamB;
    @BindView(R.id.wk)
    LinearLayout wk;
    @BindView(R.id.matchcontainer)
    LinearLayout matchcontainer;
    @BindView(R.id.swipeReferesh)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.header_toolbar)
    Toolbar header_toolbar;

    @BindView(R.id.homeTeamName)
    TextView homeTeamName;

    @BindView(R.id.awayTeamName)
    TextView awayTeamName;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    /**
     * Kickoff countdown made in setMatchDetails. Any earlier timer is cancelled before it is
     * replaced, and onDestroy cancels it too.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.matchtime)
    RelativeTimeTextView matchtime;
    @BindView(R.id.full_score_card)
    ConstraintLayout fullScoreCard;
    /**
     * Sheet for the full scorecard. setUpScoreCard starts it hidden, and nothing shown here opens
     * it.
     */
    public BottomSheetBehavior fullScoreCardBottomSheet;

    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;

    @BindView(R.id.cricket_field)
    CoordinatorLayout cricketField;
    @BindView(R.id.backscreenarrow)
    ImageView backscreenarrow;
    /**
     * Sheet that shows a team on the field. It is assigned only in setUpCricketField, so
     * onBackPressed and the preview methods need that call to have run.
     */
    public BottomSheetBehavior crickGroundBottomSheet;
    @BindView(R.id.fieldback)
    ImageView fieldback;
    @BindView(R.id.rv_preview)
    RecyclerView rvPreview;
    @BindView(R.id.pitch)
    ImageView pitch;
    @BindView(R.id.rv_wkt)
    RecyclerView rv_wkt;
    @BindView(R.id.rv_bowelr)
    RecyclerView rvbowelr;
    @BindView(R.id.tvwklable)
    TextView tvwklable;
    @BindView(R.id.tvBowlable)
    TextView tvBowlable;
    @BindView(R.id.overlay)
    LinearLayout overlay;
    @BindView(R.id.rv_batsman)
    RecyclerView rvBatsman;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.tvBatsmanlable)
    TextView tvBatsmanlable;
    @BindView(R.id.tvallrounderlabel)
    TextView tvallrounderlabel;
    @BindView(R.id.view_player_point)
    TextView viewPlayerPoint;
    @BindView(R.id.player_points_card)
    CardView playerPointCard;
    @BindView(R.id.team_name)
    TextView teamName;

    @BindView(R.id.my_contest_listview)
    ShimmerRecyclerView myContestListview;

    /**
     * Presenter that does the network work and calls back into this activity through
     * MyContestUpcomingViewInterface.
     */
    MyContestUpcomingPresenter myContestUpcomingPresenter;
    @BindView(R.id.progress)
    DoubleArcProgress progress;
    RecyclerViewExpandableItemManager expMgr;

    @BindView(R.id.bottomView)
    LinearLayout bottomView;
    /**
     * Match loaded in setMatchDetails. Its feed ID goes into swap, clone and share requests.
     */
    private CricGetUpcomingMatch matchData;
    private RotateAnimation rotateAnimation;
    /**
     * Set only by swapTeam. swapTeamClick sends the swap request only while it is true.
     */
    private boolean isSwapTweamSelecte = false;


    NoInternetDialog loaderr;


    /**
     * Wraps the base context with ViewPump so views inflated for this activity pass through its
     * interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Order matters: ButterKnife.bind must run after setContentView and before any bound field is
     * used. init also runs before setUpCricketField, so the field sheet is assigned after the
     * first team request has been sent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor();
        setContentView(R.layout.my_contest_upcoming);
        ButterKnife.bind(this);
        setSupportActionBar(header_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arroww);
        header_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bottomView.setVisibility(View.VISIBLE);
        loaderr = new NoInternetDialog(this, "Please wait...");

        viewPlayerPoint.setVisibility(View.GONE);
        playerPointCard.setVisibility(View.GONE);

        // This activity is the refresh listener; a pull-to-refresh reloads the teams through
        // onRefresh.
        swipeContainer.setOnRefreshListener(this);

        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        init();
        setUpCricketField();

    }

    /**
     * Builds the screen state from stored preferences. The pool ID saved under "poolID" is wrapped
     * in a CricGetPoolsForMatch and saved again under the contest-data key. The list shows a
     * shimmer placeholder until setMyTeams or setPoolList sets a real adapter. showLeaderboard is
     * set before getTeamsAll so that any later setPoolList passes true.
     */
    private void init() {
        setUpScoreCard();
        disclaimer_card.setVisibility(View.GONE);
        findViewById(R.id.text).setVisibility(View.VISIBLE);
        findViewById(R.id.score_card).setVisibility(View.GONE);
        // Column flexbox without wrapping, so the role-ordered preview stacks vertically and
        // centred.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(SwapTeamActivity.this);
        layoutManager.setFlexDirection(FlexDirection.COLUMN);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);
        layoutManager.setFlexWrap(FlexWrap.NOWRAP);
        rvPreview.setLayoutManager(layoutManager);
        myContestUpcomingPresenter = new MyContestUpcomingPresenter(this, this);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        TITLE = PreferenceManager.getFanFightManager().getString("tittle", "");
        meMatchPool = PreferenceManager.getFanFightManager().getObject("mySelectedTeams", MeMatchPool.class);
        CricGetPoolsForMatch cricGetPoolsForMatch = new CricGetPoolsForMatch();
        cricGetPoolsForMatch.setPoolID(PreferenceManager.getFanFightManager().getString("poolID", ""));
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), cricGetPoolsForMatch).save();
        myContestListview.setNestedScrollingEnabled(false);
        myContestListview.setLayoutManager(new LinearLayoutManager(this));
        myContestListview.showShimmerAdapter();
        setMatchDetails();
        showLeaderboard = true;
        getTeamsAll();


    }

    /**
     * Reads the match, logs the switch-team event, and saves the match again under the match-data
     * key. It shows the short team codes, then picks between a live countdown and a relative time.
     * For example, with kickoff 90000 ms ahead, diff is positive and a timer ticks every 500 ms.
     * If kickoff has already passed, diff is zero or below and matchtime shows how long ago it was
     * instead.
     */
    private void setMatchDetails() {
        matchData = PreferenceManager.getFanFightManager()
                .getObject(PreferenceKeys.getMatchDetails(), CricGetUpcomingMatch.class);

        CleverTapEvents.switchTeam(this,matchData.getMatchCompetitionID(),matchData.getMatchFeedID());
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), matchData).save();
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());
        teamA = matchData.getMatchTeamHomeShort();
        teamB = matchData.getMatchTeamAwayShort();
        // Plain labels with a bullet; setTeamColor later rewrites them with counts in brackets.
        tvTeamA.setText("\u25CF " + teamA);
        tvTeamB.setText("\u25CF " + teamB);
        long match_miliis = DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate());
        Long diff = match_miliis - System.currentTimeMillis();
        if (diff > 0) {
            if (countDownTimer != null)
                countDownTimer.cancel();
            // The duration is measured from now again, not taken from diff, so the few
            // milliseconds between the two reads are not counted twice.
            countDownTimer = new CountDownTimer(match_miliis - System.currentTimeMillis(), 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    TimerHelper h1 = new TimerHelper(SwapTeamActivity.this);
                    tv_timer.setText(h1.getTimerText(millisUntilFinished, tv_timer, 0));
                    // Fires once, on the last tick below one second. showingdialog stops later
                    // ticks from opening the deadline dialog again.
                    if (millisUntilFinished < 1000 && !showingdialog) {
                        showingdialog = true;
                        Others.showDeadLinDialog(SwapTeamActivity.this);
                    }
                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();
            tv_timer.setVisibility(View.VISIBLE);
            matchtime.setVisibility(View.GONE);
        } else {
            tv_timer.setVisibility(View.GONE);
            matchtime.setVisibility(View.VISIBLE);
            matchtime.setReferenceTime(match_miliis);
        }

    }

    /**
     * Score callbacks from the shared view interface do nothing on this screen, and neither do the
     * setFullScoreFromApi and setSCoreFromApi callbacks below.
     */
    @Override
    public void setFootBallScoreFromApi(FootBallScoreCard footBallScoreCard) {

    }

    @Override
    public void setFullScoreFromApi(FullScoreBoardData fullScoreBoardData) {

    }

    @Override
    public void setSCoreFromApi(MatchDetails matchDetails) {

    }

    /**
     * Opens the points breakdown screen, although onCreate hides the player-points views here.
     */
    @Override
    public void onViewPlayerPointsClick(View view) {
        startActivity(new Intent(getApplicationContext(), PointsBreakdown.class));
    }

    @Override
    public void onBackClick(View view) {
        onBackPressed();
    }


    /**
     * While the field sheet reports state 3, back closes the team preview and stays on the screen.
     * In any other state it leaves the activity as usual.
     */
    @Override
    public void onBackPressed() {
        if (crickGroundBottomSheet.getState() == 3) {
            hideteamPreview(null);
        } else
            super.onBackPressed();
    }

    /**
     * Clicks are never toggled on this screen; enableClick below does nothing either.
     */
    @Override
    public void disableClick(View view) {
    }

    @Override
    public void enableClick(View view) {
    }

    /**
     * Pool-list callback; it shows MyContestAdapter with showLeaderboard, which is true once init
     * has run.
     */
    @Override
    public void setPoolList(List<MeMatchPool> poolList) {
        myContestListview.setAdapter(new MyContestAdapter(this, poolList, showLeaderboard, this, myContestUpcomingPresenter));
    }

    /**
     * The field sheet starts hidden and hideable. Its callback hides the overlay when the sheet is
     * hidden, and turns any collapse straight into an expand, so the sheet is only ever hidden or
     * fully open. rvPreview is registered with a BottomSheetBehaviorRecyclerManager tied to the
     * par layout and the field view.
     */
    @Override
    public void setUpCricketField() {
        crickGroundLayout = findViewById(R.id.cricket_field);
        crickGroundBottomSheet = BottomSheetBehavior.from(crickGroundLayout);

        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        crickGroundBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    findViewById(R.id.overlay).setVisibility(View.GONE);
                    crickGroundBottomSheet.setHideable(true);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    crickGroundBottomSheet.setHideable(true);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

            }

            @Override
            public void onSlide(@NonNull View view, float v) {


            }
        });

        BottomSheetBehaviorRecyclerManager<CoordinatorLayout> meSelectationBottomSheetManager = new
                BottomSheetBehaviorRecyclerManager<>((CoordinatorLayout) findViewById(R.id.par),
                crickGroundBottomSheet,
                findViewById(R.id.cricket_field));
        meSelectationBottomSheetManager.addControl(rvPreview);
        meSelectationBottomSheetManager.create();

    }

    /**
     * The scorecard sheet starts hidden like the field sheet. Its callback only clears the overlay
     * on hide; collapse is not forced open here.
     */
    @Override
    public void setUpScoreCard() {

        fullScoreCard = findViewById(R.id.full_score_card);
        fullScoreCardBottomSheet = BottomSheetBehavior.from(fullScoreCard);

        fullScoreCardBottomSheet.setHideable(true);
        fullScoreCardBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        fullScoreCardBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    findViewById(R.id.overlay).setVisibility(View.GONE);
                    fullScoreCardBottomSheet.setHideable(true);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {


            }
        });

    }

    @Override
    public void setWalletDetails(Me me) {

    }

    /**
     * Closes the team preview. Both side counters are reset, so the next preview counts from zero.
     * The sheet is set hideable again before it is hidden, and then the dimming overlay is
     * removed.
     */
    @Override
    public void hideteamPreview(View view) {
        teamACount = 0;
        teamBCount = 0;
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        findViewById(R.id.overlay).setVisibility(View.GONE);
    }

    @Override
    public void setBatsMan(List<PoolTeamAllPlayer> poolTeamAllPlayer) {

    }

    /**
     * Shows the overlay and resets the counters before the presenter fills the field, so
     * setTeamColor tallies only this team. The sheet expands last.
     */
    @Override
    public void showCricketField(List<PoolTeamAllPlayer> list) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        teamACount = 0;
        teamBCount = 0;
        myContestUpcomingPresenter.setFieldData(list);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void setTotalPlayerPoint(String s) {

    }

    @Override
    public void viewRanking(List<RankSystem> rankSystemList, String poolId, String showRules) {

    }

    /**
     * An empty team list shows an error message, but the adapter is still set, so the list then
     * shows no rows. Each SwapTeamAdapter gets the full player list and this activity as its
     * callback.
     */
    @Override
    public void setMyTeams(List<UserTeamsForMatch> myTeams, List<Players> allPlayerList) {
        if (myTeams.size() <= 0 ) {
            ShowMessages.showErrorMessage("Create at least two teams for switching",this);
        }
        myContestListview.setAdapter(new SwapTeamAdapter(this, myTeams, this, allPlayerList));

    }


    @Override
    public void getTeams(String poolId) {

    }

    @Override
    public void onEditClick(String user1Id, String poolId, String action) {

    }

    @Override
    public void onEditResponse(List<PoolTeamAllPlayer> poolTeamAllPlayerList, String action, String myTeamCount, String maxTeamCount) {

    }

    /**
     * Shows the given label as the team name and asks the presenter for that team using the id in
     * text1.
     */
    @Override
    public void getTeams(String text1, String text) {
        teamName.setText(text);
        myContestUpcomingPresenter.getTeamsById(text1);

    }

    /**
     * Pull-to-refresh only reloads the team list; match details and the countdown are left as they
     * are.
     */
    @Override
    public void onRefresh() {
        getTeamsAll();
    }


    /**
     * Players counted per side in the open preview. setTeamColor increments them, and
     * hideteamPreview, showCricketField(List) and showSwapTeamField set them back to zero.
     */
    int teamACount = 0;
    int teamBCount = 0;


    /**
     * Colours a player label by side and bumps that side's count. A case-insensitive match with
     * teamA gives yellow and teamA's count; any other code gives white and teamB's count. With
     * teamA "IND" and teamB "AUS", calls with "ind", "AUS" and "IND" leave the labels as "● IND
     * (2)" and "● AUS (1)".
     */
    public void setTeamColor(String text1, TextView textView) {
        if (text1.equalsIgnoreCase(teamA)) {
            textView.setBackgroundColor(getResources().getColor(R.color.field_yellow));
            teamACount++;

        } else {
            textView.setBackgroundColor(getResources().getColor(R.color.white));
            teamBCount++;
        }
        tvTeamA.setText("\u25CF " + teamA + " (" + String.valueOf(teamACount) + ")");
        tvTeamB.setText("\u25CF " + teamB + " (" + String.valueOf(teamBCount) + ")");
    }

    /**
     * Always false, so no team is reported as already selected.
     */
    @Override
    public boolean isSelectedTeam(String teamId) {
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void showFullScoreCardBoard() {

    }

    /**
     * Sets the selection flag and then calls swapTeamClick at once, so this path always reaches
     * the presenter's swap request.
     */
    @Override

    public void swapTeam() {
        isSwapTweamSelecte = true;
        swapTeamClick(null);
    }

    /**
     * One-shot guard for the deadline dialog, kept for the life of this activity.
     */
    private boolean showingdialog = false;
    /**
     * Passed to MyContestAdapter in setPoolList; init sets it to true.
     */
    private boolean showLeaderboard = false;

    /**
     * Adds the match feed ID under "poolMatchFeedID" before cloning. If the put fails, the trace
     * is printed and the clone is still sent without that field.
     */
    @Override
    public void cloneTeam(JSONObject jsonObject) {
        try {
            jsonObject.put("poolMatchFeedID", matchData.getMatchFeedID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        myContestUpcomingPresenter.cloneUserTeam(jsonObject);

    }

    /**
     * Takes a View so it can also serve as a click handler. Without a prior swapTeam call it only
     * shows the "select team" message. Otherwise it sends the stored pool ID and match feed ID to
     * the presenter.
     */
    public void swapTeamClick(View view) {
        if (isSwapTweamSelecte) {
            myContestUpcomingPresenter.swapTeam(meMatchPool.getPoolID(), matchData.getMatchFeedID());
        } else {
            ShowMessages.showErrorMessage("Please Select team first", this);
        }
    }


    /**
     * The swipe spinner and the arc progress are shown together; hideProgress below clears both.
     */
    @Override
    public void showProgress() {
        swipeContainer.setRefreshing(true);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        swipeContainer.setRefreshing(false);
        progress.setVisibility(View.GONE);
    }

    /**
     * Reads the pool ID with the text "null" as its fallback, and reads the match details from
     * preferences again instead of using matchData. Each call asks the presenter for the user's
     * teams afresh.
     */
    @Override
    public void getTeamsAll() {
        myContestUpcomingPresenter.getMyTeams(PreferenceManager.getFanFightManager().getString("poolID", "null"), PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchDetails(), CricGetUpcomingMatch.class).getMatchFeedID());
    }


    /**
     * Preview of a team already in the pool. Unlike the List overload, it does not reset the side
     * counters. The background and role labels follow the sport: "cricket" gets the ground and
     * pitch, "kabaddi" hides the pitch and the keeper label, and any other sport gets football
     * labels.
     */
    @Override
    public void showCricketField(MyTeamsForMatchPool poolTeamAllPlayer) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        teamName.setText(poolTeamAllPlayer.getPoolTeamName());
        myContestUpcomingPresenter.setFieldData(poolTeamAllPlayer);
        if (sport_type.equalsIgnoreCase("cricket")) {
            fieldback.setImageDrawable(getResources().getDrawable(R.drawable.ground));
            tvwklable.setText("WK");
            tvBowlable.setText("BOWLERS");
            tvBatsmanlable.setText("BATSMAN");
            tvallrounderlabel.setText("ALLROUNDER");
        } else if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("kabaddi")) {
            fieldback.setImageDrawable(getResources().getDrawable(R.drawable.kbdi));
            pitch.setVisibility(View.INVISIBLE);
            tvwklable.setText("GK");
            tvwklable.setVisibility(View.GONE);
            tvallrounderlabel.setText("ALL ROUNDER");
            tvBatsmanlable.setText("DEFENDER");
            tvBowlable.setText("RAIDER");

        } else {
            fieldback.setImageDrawable(getResources().getDrawable(R.drawable.footballfeild));
            pitch.setVisibility(View.INVISIBLE);
            tvwklable.setText("GK");
            tvallrounderlabel.setText("MIDFIELDER");
            tvBatsmanlable.setText("DEFENDER");
            tvBowlable.setText("FORWARD");

        }
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Each role row gets its own centred row-direction flexbox, so the player cards wrap onto new
     * lines and stay centred. SwitchPreviewAdapter gets both team codes so it can tell the sides
     * apart. setAllRounderr, setWicketKeeperr and setBowlerr below do the same for their rows.
     */
    @Override
    public void setBatsMann(List<PoolTeamDetail> allPlayeritemBeans) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(SwapTeamActivity.this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);
        rvBatsman.setLayoutManager(layoutManager);
        rvBatsman.setAdapter(new SwitchPreviewAdapter(this, allPlayeritemBeans, teamA, teamB));
    }

    /**
     * The PoolTeamAllPlayer variants of the role setters do nothing here; only the PoolTeamDetail
     * variants fill the field.
     */
    @Override
    public void setAllRounder(List<PoolTeamAllPlayer> poolTeamDetail) {

    }

    @Override
    public void setAllRounderr(List<PoolTeamDetail> allPlayeritemBeans) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(SwapTeamActivity.this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);
        rv_all.setLayoutManager(layoutManager);
        rv_all.setAdapter(new SwitchPreviewAdapter(this, allPlayeritemBeans, teamA, teamB));

    }

    @Override
    public void setWicketKeeperr(List<PoolTeamDetail> allPlayeritemBeans) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(SwapTeamActivity.this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);
        rv_wkt.setLayoutManager(layoutManager);
        rv_wkt.setAdapter(new SwitchPreviewAdapter(this, allPlayeritemBeans, teamA, teamB));
    }

    @Override
    public void setWicketKeeper(List<PoolTeamAllPlayer> allPlayeritemBeans) {

    }

    @Override
    public void setBowler(List<PoolTeamAllPlayer> teamAllPLayerList) {

    }

    @Override
    public void setBowlerr(List<PoolTeamDetail> teamAllPLayerList) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(SwapTeamActivity.this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);
        rvbowelr.setLayoutManager(layoutManager);
        rvbowelr.setAdapter(new SwitchPreviewAdapter(this, teamAllPLayerList, teamA, teamB));
    }

    /**
     * Fills the preview list, laid out with the column flexbox set in init.
     */
    @Override
    public void setPreviewOrder(List<PreviewModifieyedData> previewModifieyedDataList) {
        rvPreview.setAdapter(new SavedTeampreviewRoleAdapter(this, previewModifieyedDataList, teamA, teamB));
    }

    /**
     * Preview of a team offered for swapping. The counters are reset and the presenter gets the
     * team's pool details. The field background is loaded with Glide from the "ground_image"
     * preference, with a fixed fallback, before the sheet expands.
     */
    @Override
    public void showSwapTeamField(UserTeamsForMatch myTeams) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        teamACount = 0;
        teamBCount = 0;
        myContestUpcomingPresenter.setSwapFieldData(myTeams.getPoolTeamDetails());
        Glide.with(this).load(PreferenceManager.getFanFightManager().getString("ground_image", "https://images.sample-app.example/ground-images/cricket.jpg")).into(fieldback);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);


    }


    /**
     * Request code for the storage permission. onRequestPermissionsResult does not compare it; it
     * only checks the first grant result.
     */
    static final Integer WRITE_EXST = 3;

    /**
     * Saves the current pool ID as the contest data and clears stored match players from the local
     * database. It saves the match again and empties the "event" preference, then opens team
     * creation.
     */
    public void onCrateNewTeamClick(View view) {
        CricGetPoolsForMatch cricGetPoolsForMatch = new CricGetPoolsForMatch();
        cricGetPoolsForMatch.setPoolID(meMatchPool.getPoolID());
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), cricGetPoolsForMatch).save();

        DatabaseHelper dbh = new DatabaseHelper(SwapTeamActivity.this);
        dbh.clearMatchPlayer();
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), matchData).save();
        PreferenceManager.getFanFightManager().addString("event", "").save();
        startActivity(new Intent(this, CreateTeamElevenPlayerActivity.class));
    }


    /**
     * When the first result is a grant, it runs the same share as onShareButtonClick. The preview
     * is hidden, cricketField is captured, and the returned path is parsed as the image Uri. The
     * share intent is limited to the WhatsApp package and carries the presenter's share link text.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            hideteamPreview(null);

            String path = Screenshot.takescreenshot(cricketField);
            Uri imageUri = Uri.parse(path);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_TEXT, myContestUpcomingPresenter.generateShareTeamUrlSwitch(matchData.getMatchFeedID()));
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        }
    }


    /**
     * There are three outcomes: if WhatsApp is missing, a message is shown. If storage permission
     * is missing, it is requested, but only on Android M and above; below M nothing happens. If it
     * is already granted, the field is captured and shared at once.
     */
    public void onShareButtonClick(View view) {
        if (Others.appInstalledOrNot("com.whatsapp", this)) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_EXST);
                }
            } else {

                hideteamPreview(null);

                String path = Screenshot.takescreenshot(cricketField);
                Uri imageUri = Uri.parse(path);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_TEXT, myContestUpcomingPresenter.generateShareTeamUrlSwitch(matchData.getMatchFeedID()));
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setPackage("com.whatsapp");
                startActivity(Intent.createChooser(shareIntent, "Share Image"));

            }

        } else
            ShowMessages.showErrorMessage("WhatsApp is not currently installed on your phone", this);
    }


    /**
     * Both rationale branches make the same request, so no rationale is shown. If the permission
     * is already held, it only logs.
     */
    private void askForPermission(String permission, Integer requestCode) {

        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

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
     * Runs only on Lollipop and above. The window needs the system-bar-backgrounds flag before
     * setStatusBarColor has any effect.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#256F1B"));
        }
    }

    /**
     * Stops the countdown so its ticks no longer update the timer text or open the deadline dialog
     * after the activity is destroyed.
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
