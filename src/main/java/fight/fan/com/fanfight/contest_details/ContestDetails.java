/*
 * Shows one contest of an upcoming match and lets the user join it with saved teams or go build a
 * new team. The screen reads the match and contest objects from preferences, fills the header,
 * runs a countdown to match start and asks ContestDetailsActivityPresenter for saved teams, wallet
 * and block state. The presenter answers through the ContestDetailsActivityViewInterface callbacks
 * such as setOldTeam, onNoTeam, setWalletDetails and the per-role field setters. Tapping a saved
 * team opens a bottom-sheet cricket field whose role lists are filled by the presenter, while
 * setTeamColor tallies players per side. onResume resumes a pending join after a payment result
 * and reloads the whole screen half a second later.
 */
package fight.fan.com.fanfight.contest_details;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenvabex.wcfnkyc.Screenshot;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.contest_details.adapter.ContestWinningBreakdown_Adapter;
import fight.fan.com.fanfight.contest_details.adapter.OldTeamAdapter;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.TimerHelper;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.my_teams.adapter.SavedTeampreviewRoleAdapter;
import fight.fan.com.fanfight.my_teams.control.BottomSheetBehavior;
import fight.fan.com.fanfight.my_teams.control.BottomSheetBehaviorRecyclerManager;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.team_preview.SwitchPreviewAdapter;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.NoInternetDialog;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;
import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ContestDetails extends AppCompatActivity implements ContestDetailsActivityViewInterface {
    @BindView(R.id.backscreenarrow)
    ImageView backscreenarrow;
    @BindView(R.id.notificationCount_layout)
    LinearLayout notificationCountLayout;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.homeTeamName)
    TextView homeTeamName;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_entry_revised)
    TextView tv_entry_revised;
    @BindView(R.id.awayTeamName)
    TextView awayTeamName;
    @BindView(R.id.pb_team)
    ProgressBar pbTeam;
    @BindView(R.id.team_count)
    TextView teamCount;
    @BindView(R.id.totalplayerratio)
    TextView totalplayerratio;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.tv_entry)
    TextView tvEntry;
    @BindView(R.id.tv_winnigs)
    TextView tvWinnigs;
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    @BindView(R.id.walletrealtive)
    ImageView walletrealtive;
    @BindView(R.id.old_team_recycler_view)
    ShimmerRecyclerView oldTeamRecyclerView;
    @BindView(R.id.overlay)
    LinearLayout overlay;
    @BindView(R.id.poolname)
    TextView poolname;
    @BindView(R.id.cbcheck)
    CheckBox cbcheck;
    @BindView(R.id.SlidingButton)
    ImageView SlidingButton;
    @BindView(R.id.cricket_field)
    CoordinatorLayout cricketField;
    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;
    /**
     * Set once the under-one-second deadline dialog has been shown. It is never cleared, so later
     * ticks or a restarted timer do not show the dialog again for this instance.
     */
    private boolean showingdialog = false;
    @BindView(R.id.tvwklable)
    TextView tvWklable;
    @BindView(R.id.tv_team_a)
    TextView tvTeamA;
    @BindView(R.id.tv_team_b)
    TextView tvTeamB;
    @BindView(R.id.pitch)
    ImageView pitch;
    @BindView(R.id.rv_batsman)
    RecyclerView rvBatsman;
    @BindView(R.id.tvBatsmanlable)
    TextView tvBatlable;
    @BindView(R.id.rv_preview)
    RecyclerView rv_preview;
    public BottomSheetBehavior crickGroundBottomSheet;
    public CoordinatorLayout crickGroundLayout;
    @BindView(R.id.rv_bowelr)
    RecyclerView rvbowelr;
    @BindView(R.id.tvBowlable)
    TextView tvbowlable;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.rv_wkt)
    RecyclerView rv_wkt;
    @BindView(R.id.fieldback)
    ImageView fieldback;
    @BindView(R.id.tvallrounderlabel)
    TextView tvalllable;
    @BindView(R.id.btn_create_team)
    Button btnCreateTeam;
    @BindView(R.id.emptymessage)
    TextView emptymessage;
    private CricGetPoolsForMatch cricGetPoolsForMatch;
    private ContestDetailsActivityPresenter contestDetailsActivityPresenter;
    ContestDetailsActivityViewInterface contestDetailsActivityViewInterface;
    private OldTeamAdapter oldTeamAdapter;
    private CricGetUpcomingMatch matchData;
    View ivNoTeam;
    /**
     * Request code passed to askForPermission for the storage permission needed by the screenshot
     * share.
     */
    static final Integer WRITE_EXST = 0x3;
    NoInternetDialog loader;
    private String USER_TOKEN;
    private String SPORT;
    AlertDialog alertDialog;
    private TextView popWalltetextView;
    private CountDownTimer mCvCountdownView;
    /**
     * Milliseconds left before match start, written on every countdown tick. Being static, the
     * value is shared by all instances and outlives this one.
     */
    public static long remainTime;
    /**
     * Latest wallet total from setWalletDetails, static like remainTime.
     */
    public static String walletAmount;
    /**
     * Set in onCreate and cleared by the first setData, so the pool-join analytics event fires
     * once even though init and onResume both call setData.
     */
    boolean pooljoinCleverTap = false;
    String teamA;
    String teamB;
    ShimmerRecyclerView shimmerRecyclerRank;
    /**
     * Per-side player tallies for the field legend, reset in showCricketField and increased by
     * setTeamColor.
     */
    int teamACount = 0;
    /**
     * Passed to every OldTeamAdapter built here; it starts at 0 until setOldTeam supplies the
     * presenter's value.
     */
    private int size;
    int teamBCount = 0;
    /**
     * Saved teams for this match. setOldTeam replaces it, and the select-all checkbox and
     * onJoinClick both pass it to the presenter.
     */
    private List<UserTeamsForMatch> myTeamsForMatchPool = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that layout inflation for this activity goes through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so this flag must be added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(Color.parseColor("#256F1B"));
        setContentView(R.layout.contest_join_layout);
        ButterKnife.bind(this);
        // init is posted 400 ms later, while setUpCricketField below runs right away. The bottom
        // sheet therefore exists before any saved-team callback can open it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 400);
        pooljoinCleverTap = true;
        setUpCricketField();


    }

    @Override
    public void init() {
        // Clears the auto-join flag on entry, so only a flag set during this screen's life can
        // make onResume call autoJoin after a payment.
        PreferenceManager.getFanFightManager().addBoolean("is_auto_join", false).save();
        contestDetailsActivityViewInterface = this;
        ivNoTeam = findViewById(R.id.iv_no_team);
        contestDetailsActivityPresenter = new ContestDetailsActivityPresenter(this, this);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.COLUMN);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
        rv_preview.setLayoutManager(flexboxLayoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Reverse layout draws the list from the bottom up, which is why setOldTeam scrolls to the
        // last index to reach the top item.
        linearLayoutManager.setReverseLayout(true);
        oldTeamRecyclerView.setLayoutManager(linearLayoutManager);
        oldTeamRecyclerView.setNestedScrollingEnabled(false);
        oldTeamRecyclerView.setAdapter(oldTeamAdapter);
        oldTeamAdapter = new OldTeamAdapter(this, myTeamsForMatchPool, this, size);
        // A private contest is fetched by its stored pool id through the presenter. Otherwise
        // setData reads the contest cached in preferences.
        if (PreferenceManager.getFanFightManager().getBoolean("isPrivateContest", false)) {
            contestDetailsActivityPresenter.getPoolDeatailsForId(PreferenceManager.getFanFightManager().getString("private_pool_id", null), "");
        } else {
            setData();
        }
        // Block state lives in a process-wide singleton, so it is requested only when no earlier
        // screen has loaded it.
        if (BlockStateSingleton.blockStateData == null)
            contestDetailsActivityPresenter.getBlockStateData();

        // Toggling the checkbox asks the presenter to mark every saved team selected or
        // unselected.
        cbcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    contestDetailsActivityPresenter.selectALLTeam(myTeamsForMatchPool, true);
                } else {
                    contestDetailsActivityPresenter.selectALLTeam(myTeamsForMatchPool, false);
                }
            }
        });
    }


    @Override
    public void setData() {
        // Both objects must already be stored in preferences by the screen that opened this one,
        // because every later step reads them without a null check.
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class);
        cricGetPoolsForMatch = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class);
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());

        // This formatter is never used. Only the Date built from the match moment feeds the
        // analytics call below.
        SimpleDateFormat simpl = new SimpleDateFormat("dd MMM yyyy HH:mm:ss:SSS Z");
        Date date = new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate()));
        Log.e("Pool_join", ": " + pooljoinCleverTap);
        if (pooljoinCleverTap) {
                CleverTapEvents.poolJoinClick(PreferenceManager.getFanFightManager().getString("userID", ""), matchData.getMatchCompetitionID(),
                        matchData.getMatchFeedID(), matchData.getMatchType(), date, cricGetPoolsForMatch.getPoolType(),
                        date, cricGetPoolsForMatch.getPoolEntryFee(), ContestDetails.this, matchData.getMatchTeamHomeShort(),
                        matchData.getMatchTeamAwayShort(), cricGetPoolsForMatch.getPoolName(), String.valueOf(matchData.isFreeEntry()), matchData.isRevisedFreeEntry(), PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class));
            pooljoinCleverTap = false;
        }
        long timer = DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate());
        // setData runs once from init and again from each onResume reload, so any running timer is
        // cancelled before a new one replaces it.
        if (mCvCountdownView != null) mCvCountdownView.cancel();
        // Counts down from match start minus now, ticking every 500 ms. For example, a match 90 s
        // away starts the countdown at 90 000 ms.
        mCvCountdownView = new CountDownTimer(timer - System.currentTimeMillis(), 500) {
            public void onTick(long millisUntilFinished) {
                TimerHelper timerHelper = new TimerHelper(null, ContestDetails.this);
                tvTimer.setText(timerHelper.getTimerText(millisUntilFinished, tvTimer, 0));
                remainTime = millisUntilFinished;
                // The first tick under one second shows the deadline dialog. The flag keeps the
                // ticks every 500 ms from showing it twice.
                if (remainTime < 1000 && !showingdialog) {
                    Log.i("DEADLINE_DIA", "TICK");
                    showingdialog = true;
                    Others.showDeadLinDialog(ContestDetails.this);
                }
            }

            public void onFinish() {
            }
        };
        mCvCountdownView.start();
        poolname.setText(cricGetPoolsForMatch.getPoolName());
        // A total of -1 marks a pool with no user cap. The bar then uses a fixed scale of 100 and
        // the label shows the locale's infinity symbol as the limit.
        if (cricGetPoolsForMatch.getPoolTotalUsersCount() == -1) {
            // Scales the joined count by 100/70 and caps the bar at 70. For example, 21 users give
            // 30, while 63 users give 90 and are shown as 70.
            double progress = ((cricGetPoolsForMatch.getPoolUsersParticipatingCount() * 100) / 70.0);
            pbTeam.setMax(100);
            if (progress > 70) {
                pbTeam.setProgress(70);
            } else {
                pbTeam.setProgress((int) progress);
            }
            totalplayerratio.setText(cricGetPoolsForMatch.getPoolUsersParticipatingCount() + "/" + DecimalFormatSymbols.getInstance().getInfinity() + " Joined");
        } else {
            pbTeam.setMax(cricGetPoolsForMatch.getPoolTotalUsersCount());
            pbTeam.setProgress(cricGetPoolsForMatch.getPoolUsersParticipatingCount());
            totalplayerratio.setText(cricGetPoolsForMatch.getPoolUsersParticipatingCount() + "/" + cricGetPoolsForMatch.getPoolTotalUsersCount() + " Joined");
        }

        tvWinnigs.setText(String.valueOf(cricGetPoolsForMatch.getIospoolAmount()));
        tvEntry.setText(getResources().getString(R.string.Rs) + " " + String.valueOf(cricGetPoolsForMatch.getPoolEntryFee()));
        teamCount.setText(cricGetPoolsForMatch.getMaxTeams());
        // For a free-entry pool the fee stays visible but is struck through.
        if (cricGetPoolsForMatch.isPoolFreeEntry()) {
            tvEntry.setPaintFlags(tvEntry.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (cricGetPoolsForMatch.getPoolWalletEntry()) {
            if (cricGetPoolsForMatch.getPoolBonusPercentage() > 0) {
                tvBonus.setText(String.valueOf(cricGetPoolsForMatch.getPoolBonusPercentage()) + "% Of the entry fee can be used from your bonus amount.");
                tvBonus.setVisibility(View.GONE);
            } else {
                tvBonus.setVisibility(View.GONE);
            }
        } else {
            tvBonus.setVisibility(View.GONE);
        }
        // With no revised fee, the plain fee is shown and the shimmer is hidden. With a revised
        // fee, tvEntry shows the revised amount and tv_entry_revised shows the original fee struck
        // through, with shimmer running.
        if (cricGetPoolsForMatch.getRevisedEntryFee() == null) {
            shimmer_view_container.setVisibility(View.GONE);
            tvEntry.setText(getResources().getString(R.string.Rs) + " " + String.valueOf(cricGetPoolsForMatch.getPoolEntryFee()));
            tv_entry_revised.setVisibility(View.GONE);
        } else {
            shimmer_view_container.startShimmer();
            shimmer_view_container.setVisibility(View.VISIBLE);
            tv_entry_revised.setVisibility(View.VISIBLE);
            tv_entry_revised.setPaintFlags(tvEntry.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvEntry.setText(getResources().getString(R.string.Rs) + " " + cricGetPoolsForMatch.getRevisedEntryFee());
            tv_entry_revised.setText(getResources().getString(R.string.Rs) + " " + String.valueOf(cricGetPoolsForMatch.getPoolEntryFee()));
        }

        USER_TOKEN = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        SPORT = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        // Requires a sport type in preferences, because toLowerCase is called on it directly. The
        // presenter replies with setOldTeam or onNoTeam.
        contestDetailsActivityPresenter.getOldTeams(USER_TOKEN, cricGetPoolsForMatch.getPoolID(), matchData.getMatchFeedID(), SPORT.toLowerCase(), false);
        walletrealtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onwalletClick(null);
            }
        });
    }


    @Override
    public void setOldTeam(List<UserTeamsForMatch> myTeamsForMatchPool, int size) {
        // Stores the presenter's list and size so onJoinClick, the checkbox and later adapters
        // work on the same teams.
        this.myTeamsForMatchPool = myTeamsForMatchPool;
        this.size = size;

        // refreshData updates the adapter held in the field. The RecyclerView is then given a
        // fresh adapter built with the new size, which becomes the field that autoJoin and
        // onCouponSelect use.
        oldTeamAdapter.refreshData(this.myTeamsForMatchPool);
        ivNoTeam.setVisibility(View.GONE);
        emptymessage.setVisibility(View.GONE);
        oldTeamRecyclerView.setVisibility(View.VISIBLE);
        btnCreateTeam.setVisibility(View.GONE);
        oldTeamRecyclerView.hideShimmerAdapter();
        oldTeamRecyclerView.setAdapter(oldTeamAdapter = new OldTeamAdapter(this, myTeamsForMatchPool, this, size));
        // Scrolls to the last index, which under the reversed layout from init is the item drawn
        // at the top.
        oldTeamRecyclerView.smoothScrollToPosition(myTeamsForMatchPool.size() - 1);
    }

    public void onJoinClick(View view) {
        // Passes the whole saved-team list to the presenter, which works out the join from it.
        contestDetailsActivityPresenter.joinWithMultiple(myTeamsForMatchPool);
    }

    //no_team_event_handler
    @Override
    public void onNoTeam() {
        // Stops the loading shimmer and shows the empty-state image and message. The create-team
        // button stays hidden here as well.
        oldTeamRecyclerView.hideShimmerAdapter();
        ivNoTeam.setVisibility(View.VISIBLE);
        emptymessage.setVisibility(View.VISIBLE);
        oldTeamRecyclerView.setVisibility(View.GONE);
        btnCreateTeam.setVisibility(View.GONE);
    }

    @Override
    public void onJoinWithNewTeamClick(View view) {
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
            // Clears stored match players before the new-team flow, so the builder starts with no
            // leftover picks.
            new DatabaseHelper(this).clearMatchPlayer();//clear data message of players
            CleverTapEvents.joinWithTeamClick(PreferenceManager.getFanFightManager().getString("userID", ""), matchData.getMatchCompetitionID(),
                    matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolType(),
                    new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(), ContestDetails.this, matchData.getMatchTeamHomeShort(),
                    matchData.getMatchTeamAwayShort(), "new", cricGetPoolsForMatch.getPoolName(), String.valueOf(matchData.isFreeEntry()), cricGetPoolsForMatch);


            PreferenceManager.getFanFightManager().addString("event", "").save();
            if (matchData != null) {
                // The team builder opens only when the match settings value is not "1". Otherwise
                // the tap does nothing beyond the analytics event.
                if (!matchData.getMatchSettings().equalsIgnoreCase("1")) {
                    // Both branches open the same activity. For kabaddi the edit_event preference
                    // is first set to "false".
                    if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("kabaddi")) {
                        PreferenceManager.getFanFightManager().addString("edit_event", "false").save();
                        startActivity(new Intent(this, CreateTeamElevenPlayerActivity.class));
                    } else {
                        startActivity(new Intent(this, CreateTeamElevenPlayerActivity.class));
                    }
                }
            }

        } else {
            ShowMessages.showErrorMessage("No internet connection detected.", ContestDetails.this);
        }
    }

    //Get Old teams
    @Override
    public void getOldTeams(boolean is_refresh) {
        // Reloads saved teams with the token, pool, match and sport cached by setData. is_refresh
        // is handed straight to the presenter.
        contestDetailsActivityPresenter.getOldTeams(USER_TOKEN, cricGetPoolsForMatch.getPoolID(), matchData.getMatchFeedID(), SPORT.toLowerCase(), is_refresh);
    }


    //old team zoom event
    @Override
    public void showCricketField(UserTeamsForMatch data) {
        teamA = matchData.getMatchTeamHomeShort();
        teamB = matchData.getMatchTeamAwayShort();
        tvTeamA.setText("● " + teamA);
        tvTeamB.setText("● " + teamB);
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        teamName.setText(data.getPoolTeamName());
        // Tallies are reset before setFieldData, because the role adapters call setTeamColor once
        // per player while the lists bind.
        teamACount = 0;
        teamBCount = 0;
        contestDetailsActivityPresenter.setFieldData(data);
        // Loads the field background from the stored ground image preference, falling back to a
        // built-in default address.
        Glide.with(this).load(PreferenceManager.getFanFightManager().getString("ground_image", "https://images.sportsapp.example/ground-images/cricket.jpg")).into(fieldback);
        // Opening the sheet fully pairs with the overlay made visible above. Closing goes through
        // hideteamPreview or the hidden-state callback.
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

  @Override
    public void setBatsMann(List<PoolTeamDetail> data) {

        // Each role list gets its own centred row FlexboxLayoutManager. The four role setters
        // differ only in the target RecyclerView.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);
        rvBatsman.setLayoutManager(layoutManager);
        rvBatsman.setAdapter(new SwitchPreviewAdapter(this, data, teamA, teamB));
    }

    @Override
    public void setBowlerr(List<PoolTeamDetail> data) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);
        rvbowelr.setLayoutManager(layoutManager);
        rvbowelr.setAdapter(new SwitchPreviewAdapter(this, data, teamA, teamB));
    }

    @Override
    public void setAllRounderr(List<PoolTeamDetail> data) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);
        rv_all.setLayoutManager(layoutManager);
        rv_all.setAdapter(new SwitchPreviewAdapter(this, data, teamA, teamB));
    }

    @Override
    public void setWicketKeeperr(List<PoolTeamDetail> data) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);
        rv_wkt.setLayoutManager(layoutManager);
        rv_wkt.setAdapter(new SwitchPreviewAdapter(this, data, teamA, teamB));
    }


    @Override
    public void setUpCricketField() {
        crickGroundLayout = (CoordinatorLayout) findViewById(R.id.cricket_field);
        crickGroundBottomSheet = BottomSheetBehavior.from(crickGroundLayout);
        // The sheet starts hidden and hideable, so it shows only when showCricketField expands it.
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        crickGroundBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding the sheet by swipe also removes the dimming overlay, matching what
                // hideteamPreview does for the back button.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    findViewById(R.id.overlay).setVisibility(View.GONE);
                    crickGroundBottomSheet.setHideable(true);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    crickGroundBottomSheet.setHideable(true);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Any collapse is turned back into expanded, so the sheet is only ever fully
                    // open or hidden.
                    crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);//keep the sheet expanded instead of collapsed
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // Registers rv_preview with the manager built over the par layout and this sheet, so that
        // list's scrolling is coordinated with the sheet.
        BottomSheetBehaviorRecyclerManager bottomSheetBehaviorFavouriteLeage = new BottomSheetBehaviorRecyclerManager((CoordinatorLayout) findViewById(R.id.par), crickGroundBottomSheet, findViewById(R.id.cricket_field));
        bottomSheetBehaviorFavouriteLeage.addControl(rv_preview);
        bottomSheetBehaviorFavouriteLeage.create();
    }


    @Override
    public void hideteamPreview(View view) {
        // Re-enables hiding before setting STATE_HIDDEN, since the behaviour only accepts the
        // hidden state while hideable.
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        findViewById(R.id.overlay).setVisibility(View.GONE);
    }


    @Override
    public void poolJoinWithTeamEvent() {
        CleverTapEvents.joinWithTeamClick(PreferenceManager.getFanFightManager().getString("userID", ""), matchData.getMatchCompetitionID(),
                matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolType(),
                new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(), ContestDetails.this, matchData.getMatchTeamHomeShort(),
                matchData.getMatchTeamAwayShort(), "old", cricGetPoolsForMatch.getPoolName(), String.valueOf(matchData.isFreeEntry()), cricGetPoolsForMatch);
    }

    @Override
    public void setWalletDetails(Me me) {
        // Keeps the total in the static field, and also writes it into the popup text view if
        // updateWalletAmount has registered one.
        walletAmount = me.getWalletTotal();
        if (popWalltetextView != null)
            popWalltetextView.setText(me.getWalletTotal());
    }

    @Override
    public void joinClevertapEventStatusSuccess() {
        // Success and failure report the same match and pool fields. They differ only in the
        // status and message arguments.
        CleverTapEvents.joinContestSuccess(matchData.getMatchCompetitionID(),
                matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolType(),
                new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(),
                cricGetPoolsForMatch.getPoolID(), "yes", "NO", getApplicationContext(), matchData, cricGetPoolsForMatch.getPoolName(), matchData.isRevisedFreeEntry());
    }

    @Override
    public void joinClevertapEventStatusFailure(String errormessage) {
        CleverTapEvents.joinContestFailure(matchData.getMatchCompetitionID(),
                matchData.getMatchFeedID(), matchData.getMatchType(), new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolType(),
                new Date(DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate())), cricGetPoolsForMatch.getPoolEntryFee(),
                cricGetPoolsForMatch.getPoolID(), "NO", errormessage, getApplicationContext(), matchData, cricGetPoolsForMatch.getPoolName(), matchData.isRevisedFreeEntry());
    }

    @Override
    public void getWallet() {
        contestDetailsActivityPresenter.getWallet();
    }

    @Override
    public void updateWalletAmount(TextView tvWallet) {
        // Remembers the popup's text view, then fetches the wallet. The presenter's reply reaches
        // it through setWalletDetails.
        popWalltetextView = tvWallet;
        contestDetailsActivityPresenter.getWallet();
    }

    public void onbackArrow(View view) {
        finish();
    }

    public void onwalletClick(View view) {
        startActivity(new Intent(this, WalletActivity.class));
    }

    public void setTeamColor(String data, TextView holderTextViewTeamColour) {
        // Case-insensitive match against the home short name. Any other value counts as the away
        // side, so a team with 6 home and 5 away players shows "(6)" and "(5)".
        if (data.equalsIgnoreCase(teamA)) {
            holderTextViewTeamColour.setBackgroundColor(getResources().getColor(R.color.field_yellow));
            teamACount++;
        } else {
            holderTextViewTeamColour.setBackgroundColor(getResources().getColor(R.color.white));
            teamBCount++;
        }
        tvTeamA.setText("● " + teamA + " (" + String.valueOf(teamACount) + ")");
        tvTeamB.setText("● " + teamB + " (" + String.valueOf(teamBCount) + ")");
    }

    public void viewRanking(View view) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(ContestDetails.this);
        View mView = LayoutInflater.from(this).inflate(R.layout.wining_breakdown_layout, null);
        shimmerRecyclerRank = mView.findViewById(R.id.ranksystem_recycler_view);
        ImageView ivgadget = mView.findViewById(R.id.ivgadget);
        LinearLayout heading = mView.findViewById(R.id.heading);
        TextView info = mView.findViewById(R.id.info);
        shimmerRecyclerRank.setNestedScrollingEnabled(false);
        LinearLayoutManager LayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true);
        shimmerRecyclerRank.setLayoutManager(LayoutManager);
        info.setText(cricGetPoolsForMatch.getPoolInfo());
        // Without a gadget image preference, the dialog shows the prize breakdown from the pool's
        // rank system. With one, it shows only that image.
        if (PreferenceManager.getFanFightManager().getString("gadgetImage", null) == null) {
            heading.setVisibility(View.VISIBLE);
            ivgadget.setVisibility(View.GONE);
            shimmerRecyclerRank.showShimmerAdapter();

            ContestWinningBreakdown_Adapter adapter = new ContestWinningBreakdown_Adapter(this, cricGetPoolsForMatch.getRankSystem());
            shimmerRecyclerRank.setAdapter(adapter);
        } else {
            heading.setVisibility(View.GONE);
            shimmerRecyclerRank.setVisibility(View.GONE);
            ivgadget.setVisibility(View.VISIBLE);
            Glide.with(this).load(PreferenceManager.getFanFightManager().getString("gadgetImage", null)).into(ivgadget);
        }
        mBuilder.setView(mView);
        ImageView crossclose = mView.findViewById(R.id.close_dialog_box);
        crossclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses through the field, which holds the dialog created below before the
                // button can be tapped.
                alertDialog.dismiss();
            }
        });
        mBuilder.setCancelable(true);
        alertDialog = mBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open team preview and only leaves the screen when the sheet is not
        // expanded.
        if (crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideteamPreview(null);
        } else super.onBackPressed();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored payment result drives auto-join. "true" together with the auto-join flag calls
        // autoJoin and leaves the result stored.
        if (PreferenceManager.getFanFightManager().getString("payment_success", null) != null) {
            if (PreferenceManager.getFanFightManager().getString("payment_success", null).equalsIgnoreCase("true") && PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false)) {
                if(oldTeamAdapter!=null)
                oldTeamAdapter.autoJoin();
            } else if (PreferenceManager.getFanFightManager().getString("payment_success", null).equalsIgnoreCase("false")) {
                // In this branch the result is "false", so the second test always holds. The
                // auto-join flag is cleared, the result is reset to null, and autoJoin is still
                // called.
                if (PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false) && !PreferenceManager.getFanFightManager().getString("payment_success", null).equalsIgnoreCase("true")) {
                    PreferenceManager.getFanFightManager().addBoolean("is_auto_join", false).save();
                }
                PreferenceManager.getFanFightManager().addString("payment_success", null).save();
                if(oldTeamAdapter!=null)
                oldTeamAdapter.autoJoin();
            }
        }
        // The reload is posted 500 ms after resume. On first launch it runs after the 400 ms init,
        // so setData runs twice, and the event flag and timer cancel prevent duplicate events and
        // timers.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fresh presenter is built on each resume and refetches the wallet. The list
                // gets a plain non-reversed layout manager here.
                contestDetailsActivityPresenter = new ContestDetailsActivityPresenter(ContestDetails.this, contestDetailsActivityViewInterface);
                contestDetailsActivityPresenter.getWallet();
                oldTeamRecyclerView.setLayoutManager(new LinearLayoutManager(ContestDetails.this));
                oldTeamRecyclerView.setAdapter(oldTeamAdapter);
                oldTeamAdapter = new OldTeamAdapter(ContestDetails.this, myTeamsForMatchPool, contestDetailsActivityViewInterface, size);
                if (PreferenceManager.getFanFightManager().getBoolean("isPrivateContest", false)) {
                    contestDetailsActivityPresenter.getPoolDeatailsForId(PreferenceManager.getFanFightManager().getString("private_pool_id", null), "");
                } else {
                    setData();
                }
            }
        }, 500);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked and requestCode is ignored. A granted permission
        // shares a screenshot of the field without the team link text.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            hideteamPreview(null);
            Uri fileimage = Uri.parse(Screenshot.takescreenshot(cricketField));
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            // The share intent is pinned to the messaging app package checked in
            // onShareButtonClick, so the chooser targets only that app.
            share.setPackage("com.whatsapp");
            share.putExtra(Intent.EXTRA_STREAM, fileimage);
            startActivity(Intent.createChooser(share, "Share Image"));
        }
    }


    public void onShareButtonClick(View view) {
        // Sharing needs that app installed. Without storage permission the first tap only requests
        // it, and the share then happens in onRequestPermissionsResult.
        if (Others.appInstalledOrNot("com.whatsapp", this)) {
            if (ContextCompat.checkSelfPermission(ContestDetails.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_EXST);
                }
            } else {
                hideteamPreview(null);
                Uri fileimage = Uri.parse(Screenshot.takescreenshot(cricketField));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                // Adds a share link for this match built by the presenter alongside the
                // screenshot.
                share.putExtra(Intent.EXTRA_TEXT, contestDetailsActivityPresenter.generateShareTeamUrl(matchData.getMatchFeedID()));
                share.putExtra(Intent.EXTRA_STREAM, fileimage);
                share.setPackage("com.whatsapp");
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        } else {
            ShowMessages.showErrorMessage("WhatsApp is not currently installed on your phone", this);
        }
    }

    private void askForPermission(String permission, Integer requestCode) {
        // The request is made the same way whether or not a rationale should be shown. An already
        // granted permission only logs.
        if (ContextCompat.checkSelfPermission(ContestDetails.this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(ContestDetails.this, permission)) {
                ActivityCompat.requestPermissions(ContestDetails.this,
                        new String[]{permission},
                        requestCode);
            } else {
                ActivityCompat.requestPermissions(ContestDetails.this,
                        new String[]{permission},
                        requestCode);
            }
        } else {
            Log.e("permisstion", ": ");
        }
    }


    @Override
    public void onCouponSelect(GetMeCoupons data, boolean isSelect, List<GetMeCoupons> couponList, View parentView, String coupon, String contestId, float amount, String feedId, String clevertap, AddMoneyDetails addAmountDetail) {
        // Forwards the coupon choice to the current saved-team adapter, the one most recently
        // built by setOldTeam or onResume.
        oldTeamAdapter.onCouponSelect(data, isSelect, couponList, parentView, coupon, contestId, amount, feedId, clevertap, addAmountDetail);
    }

    @Override
    public void setPreviewOrder(List<PreviewModifieyedData> previewData) {
        // Fills the preview list with role groups for the shown team, coloured by side using teamA
        // and teamB.
        rv_preview.setAdapter(new SavedTeampreviewRoleAdapter(this, previewData, teamA, teamB));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching views or opening the deadline dialog after
        // the activity is destroyed.
        if (mCvCountdownView != null) {
            mCvCountdownView.cancel();
            mCvCountdownView = null;
        }
    }

    @Override
    public void setCouponFragment(int viewpot) {
    }
}
