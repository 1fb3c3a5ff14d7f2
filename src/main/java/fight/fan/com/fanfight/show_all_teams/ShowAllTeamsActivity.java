/*
 * Shows a contest pool's leaderboard: the signed-in user's own teams first, then pages of every
 * team, plus a slide-up field preview of one team's players. init reads the match and pool from
 * stored preferences and sends requests through ShowAllTeamsActivityPresenter, whose callbacks
 * (getOwnTeamsInPoolResponce, getAllTeamsInPoolResponce, showTeam and the set* role methods) fill
 * the views. The own-teams response triggers the first all-teams page. The RANK and ID fields then
 * carry the server's last key, so scrolling fetches later pages until the server reports none.
 * Pull-to-refresh resets that cursor and reruns init, and a share button sends a screenshot of the
 * field through a share intent.
 */
package fight.fan.com.fanfight.show_all_teams;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.zenvabex.wcfnkyc.Screenshot;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tooltip.Tooltip;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.contest_details.adapter.ContestWinningBreakdown_Adapter;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListPresenter;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListPresenterInterface;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListViewInterface;
import fight.fan.com.fanfight.my_contest_pool_list.MyContestSavedTeampreviewRoleAdapter;
import fight.fan.com.fanfight.my_teams.control.BottomSheetBehavior;
import fight.fan.com.fanfight.my_teams.control.BottomSheetBehaviorRecyclerManager;
import fight.fan.com.fanfight.team_preview.BatsmanPreviewAdapter;
import fight.fan.com.fanfight.team_preview.SpacesItemDecoration;
import fight.fan.com.fanfight.utills.Bannerclicks;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.NoInternetDialog;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.FetchAllGameTypes;
import fight.fan.com.fanfight.web_services.model.GetBanners;
import fight.fan.com.fanfight.web_services.model.MeMatchPool;
import fight.fan.com.fanfight.web_services.model.MeTeamsForPool;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;
import fight.fan.com.fanfight.web_services.model.QuizCategories;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for two presenters. Of the UpcomingMatchListViewInterface callbacks, only the
 * banner click makes use of upcomingMatchListPresenter; the rest are left empty.
 */
public class ShowAllTeamsActivity extends AppCompatActivity implements ShowAllTeamsActivityViewInterface, SwipeRefreshLayout.OnRefreshListener, UpcomingMatchListViewInterface {
    /**
     * RANK and ID form the paging cursor sent with each all-teams request. RANK "0" means no next
     * page is known yet, and null means the server reported no further key. temp_sport holds the
     * sport type saved at a banner click; onResume writes it back while it is non-null.
     */
    String sport_type, userToken, teamA, teamB, matchFeedID = "", poolID = "", poolName = "", RANK = "0", ID = "asd", temp_sport = null;
    private CricGetUpcomingMatch matchData;
    private MeMatchPool meMatchPool;
    ShowAllTeamsActivityPresenter showAllTeamsActivityPresenter;
    UpcomingMatchListPresenterInterface upcomingMatchListPresenter;
    /**
     * Scratch array, overwritten by each response handler with the array it is parsing.
     */
    JSONArray jsonArrayCric;
    /**
     * Team id of the last preview requested, kept so onPreviewRefresh can request the same team's
     * players again.
     */
    private String steamID;
    ShowAllTeamsAdapter show_all_teams_adapter, show_team_adapter;
    /**
     * Request code passed to askForPermission when storage access is asked for before sharing.
     */
    static final Integer WRITE_EXST = 3;
    @BindView(R.id.fieldback)
    ImageView fieldback;
    /**
     * Per-side player counts shown beside the team labels; showTeam resets them to zero and
     * setTeamColor increments them.
     */
    int teamACount = 0, teamBCount = 0;
    @BindView(R.id.my_contest_listview)
    RecyclerView myContestListview;
    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.teamUsername)
    TextView teamUsername;
    @BindView(R.id.teamRank)
    TextView teamRank;
    @BindView(R.id.teamWinnings)
    TextView teamWinnings;
    @BindView(R.id.homeTeamName)
    TextView homeTeamName;
    @BindView(R.id.awayTeamName)
    TextView awayTeamName;
    @BindView(R.id.matchtime)
    RelativeTimeTextView matchtime;
    @BindView(R.id.pitch)
    ImageView pitch;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;
    @BindView(R.id.rv_batsman)
    RecyclerView rvBatsman;
    @BindView(R.id.rv_preview)
    RecyclerView rvPreview;
    @BindView(R.id.rv_bowelr)
    RecyclerView rvbowelr;
    @BindView(R.id.rv_my_teams)
    RecyclerView rvMyTeams;
    @BindView(R.id.tvBatsmanlable)
    TextView tvBatsmanlable;
    @BindView(R.id.tv_my_teams_title)
    TextView tvMyTeamsTitle;
    @BindView(R.id.tv_all_teams_title)
    TextView tvAllTeamsTitle;
    @BindView(R.id.tvBowlable)
    TextView tvBowlable;
    @BindView(R.id.tvallrounderlabel)
    TextView tvallrounderlabel;
    @BindView(R.id.tvwklable)
    TextView tvwklable;
    @BindView(R.id.rv_wkt)
    RecyclerView rv_wkt;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.total_points)
    TextView totalPoints;
    @BindView(R.id.card_total_points)
    CardView card_total_points;
    @BindView(R.id.tv_winnigs)
    TextView tv_winnings;
    @BindView(R.id.swipeReferesh)
    SwipeRefreshLayout swipeReferesh;
    @BindView(R.id.tv_team_a)
    TextView tvTeamA;
    @BindView(R.id.tv_team_b)
    TextView tvTeamB;
    @BindView(R.id.overlay)
    LinearLayout overlay;
    @BindView(R.id.tv_pool_name)
    TextView tvPoolName;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.header_toolbar)
    Toolbar header_toolbar;
    @BindView(R.id.all_teams_layout)
    RelativeLayout allTeamsLayout;
    @BindView(R.id.cricket_field)
    CoordinatorLayout cricketField;
    @BindView(R.id.banner_layout)
    View banner_layout;
    /**
     * Set in setUpCricketField; the layout is the bottom sheet holding the field preview, and the
     * behavior's state decides whether back closes the preview or the screen.
     */
    public CoordinatorLayout crickGroundLayout;
    public BottomSheetBehavior crickGroundBottomSheet;

    Handler handler;

    /**
     * Kept as a field because the close button's listener is created before builder.create()
     * assigns the dialog it must dismiss.
     */
    AlertDialog alertDialog;

    NoInternetDialog loaderr;
    ArrayList<HashMap<String, String>> team_list = new ArrayList<>();
    private boolean loading = false;
    private static final int TOTAL_PAGES = 10;
    int page = 0;
    private static final long DELAY = 1000;
    private static final int ITEMS_ON_PAGE = 8; // amount of items on one page
    /**
     * Rows of the most recent all-teams page. getAllTeamsInPoolResponce replaces it with a new
     * list per page, while the football handler appends to it.
     */
    private ArrayList<AllTeamModels> allTeamModelsArrayList = new ArrayList<>();
    /**
     * Own teams accumulated across responses; only onRefresh clears it, so without that clear a
     * refresh would add each own team a second time.
     */
    private List<AllTeamModels> myTeamsList = new ArrayList<>();

    SharedPreferences prefs;
    /**
     * Stays null until the first startRefreshTeamAnimation call; stopRefreshAnimation guards for
     * that.
     */
    private RotateAnimation rotateAnimation;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so this activity's view inflation goes through that
        // library's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window flags are set before any content is attached.
        changeStatusBarColor();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_all_teams_layout);
        // Binds every @BindView field; it must come before the toolbar setup and init, which
        // dereference those fields.
        ButterKnife.bind(this);
        setSupportActionBar(header_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arroww);
        header_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        loaderr = new NoInternetDialog(this, "Please wait...");
        // init holds all per-load setup because onRefresh calls it again to rebuild the screen.
        init();
    }


    @Override
    public void init() {
        // Shows the rotating refresh icon that onPreviewRefresh animates inside the preview.
        iv_refresh.setVisibility(View.VISIBLE);
        upcomingMatchListPresenter = new UpcomingMatchListPresenter(this, this);
        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(this);
        flexboxLayoutManager1.setFlexDirection(FlexDirection.COLUMN);
        flexboxLayoutManager1.setJustifyContent(JustifyContent.CENTER);
        flexboxLayoutManager1.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager1.setFlexWrap(FlexWrap.NOWRAP);
        rvPreview.setLayoutManager(flexboxLayoutManager1);

        // The "tittle" preference selects live or upcoming mode. In live mode the winnings header
        // reads as an estimate, gets an icon on its right, and shows an explanatory tooltip when
        // tapped.
        if (PreferenceManager.getFanFightManager().getString("tittle","").equalsIgnoreCase("Live")){
            teamWinnings.setText("Est. Winnings");
            teamWinnings.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_est_winning_icon, 0);   //left,top,right, bottom

            teamWinnings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new Tooltip.Builder(teamWinnings)
                            .setText("These are estimated winnings, based on your current rank")
                            .setCancelable(true)
                            .setBackgroundColor(Color.parseColor("#7C7C7C"))
                            .setTextColor(Color.parseColor("#FFFFFF"))
                            .setGravity(Gravity.BOTTOM)
                            .setCornerRadius(8f)
                            .setPadding(20f)
                            .setTextSize(12f)
                            .show();
                }
            });
        }
        else {
            // For non-live mode the header text is plain, and passing 0 for every side removes any
            // compound drawable.
            teamWinnings.setText("WINNINGS");
            teamWinnings.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);   //left,top,right, bottom

        }


        allTeamModelsArrayList = new ArrayList<>();
        // Match and pool details are read from preferences and used directly below, so both must
        // have been stored before this screen opens. sport_type is lower-cased in every request
        // body.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        meMatchPool = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getPoolDetails(), MeMatchPool.class);
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchDetails(), CricGetUpcomingMatch.class);
        swipeReferesh.setOnRefreshListener(this);

        // The download button appears only when the match flags a PDF; onDownloadPDf builds its
        // link.
        if (matchData.getMatchPDF()) {
            findViewById(R.id.btn_download_teams).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_download_teams).setVisibility(View.GONE);
        }

        setUpCricketField();
        setMatchDetails();
        team_list.clear();

        // Kept final so the endless scroll listener below measures position against the same
        // manager the list uses.
        final LinearLayoutManager contest_LayoutManager = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        myContestListview.setLayoutManager(contest_LayoutManager);
        handler = new Handler();

        // The adapter starts on the fresh empty list; later responses swap their rows in through
        // refreshData or notify it of appended rows.
        show_all_teams_adapter = new ShowAllTeamsAdapter(ShowAllTeamsActivity.this, allTeamModelsArrayList, this);
        myContestListview.setAdapter(show_all_teams_adapter);

        //Calling Own teams
        GetOwnTeamsInPool(meMatchPool.getPoolID(), 0, meMatchPool.getPoolMatchFeedID());

        // Earlier listeners are removed first because onRefresh reruns init; otherwise each
        // refresh would stack another listener, and one scroll would fire several page requests.
        myContestListview.clearOnScrollListeners();
        myContestListview.addOnScrollListener(new EndlessRecyclerOnScrollListener(contest_LayoutManager) {


            @Override
            public void onLoadMore(int current_page) {
                // Loads more only when a cursor is known. Before the first all-teams response RANK
                // is "0", and after the last page it is null, so both cases skip the request.
                // Example: after a key with rank "25", scrolling sends rank 25 with that key's id.
                if(RANK!=null && !RANK.equalsIgnoreCase("0")) {

                    GetAllTeamsInPool(meMatchPool.getPoolID(), current_page, RANK, ID);
                }
            }
        });
    }

    /**
     * Opens the pool's prize dialog. With no gadget image it lists the rank breakdown; otherwise
     * it shows only the gadget picture. poolInfo fills the text in both cases.
     */
    public void viewRanking(List<RankSystem> rankSystem, String gadget, String poolInfo) {

        LayoutInflater inflater = LayoutInflater.from(this);
        View view2 = inflater.inflate(R.layout.wining_breakdown_layout, null);

        ShimmerRecyclerView ranksystem_recycler_view = view2.findViewById(R.id.ranksystem_recycler_view);
        ImageView ivGadget = view2.findViewById(R.id.ivgadget);
        LinearLayout heading = view2.findViewById(R.id.heading);
        TextView info = view2.findViewById(R.id.info);
        ranksystem_recycler_view.setNestedScrollingEnabled(false);

        // The third argument (true) turns on reverse layout, so the breakdown rows are laid out
        // starting from the bottom of the list.
        ranksystem_recycler_view.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, true));
        info.setText(poolInfo);
        // A null gadget selects the rank list and hides the image. A non-null gadget hides both
        // the heading and the list and loads the image with Glide.
        if (gadget == null) {
            heading.setVisibility(View.VISIBLE);
            ivGadget.setVisibility(View.GONE);
            ranksystem_recycler_view.showShimmerAdapter();
            ContestWinningBreakdown_Adapter contestWinningBreakdown_adapter = new ContestWinningBreakdown_Adapter(this, rankSystem);

            ranksystem_recycler_view.setAdapter(contestWinningBreakdown_adapter);
        } else {
            heading.setVisibility(View.GONE);
            ranksystem_recycler_view.setVisibility(View.GONE);
            ivGadget.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(gadget).into(ivGadget);

        }


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view2);

        ImageView close = (ImageView) view2.findViewById(R.id.close_dialog_box);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        builder.setCancelable(true);
        // Assigned before show so the close listener above can dismiss this dialog.
        alertDialog = builder.create();
        alertDialog.show();


    }

    //Own Teams

    private void GetOwnTeamsInPool(String poolID, int page, double matchFeed) {
        // Builds the own-teams request body from the pool id, page, lower-cased sport type and
        // stored token (empty when absent). It then asks for the own teams and for the leaderboard
        // banner of the match feed.
        JSONObject jbody = new JSONObject();
        try {
            jbody.put("poolID", poolID);
            jbody.put("page", page);
            jbody.put("gameType", sport_type.toLowerCase());
            jbody.put("token", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new presenter is made for each request. The field ends up pointing at the latest one,
        // which showTeam, getPLayerById and sharing then use.
        showAllTeamsActivityPresenter = new ShowAllTeamsActivityPresenter(this, this);
        showAllTeamsActivityPresenter.GetOwnTeamsInPool(jbody);
        // The match feed id arrives as a double and is cast to int, which drops any fraction; for
        // example 1234.0 becomes 1234.
        showAllTeamsActivityPresenter.getLeaderboardBanners((int) matchFeed, sport_type.toLowerCase());
    }

    /**
     * Parses the own-teams reply, data → getAllTeamsInPool → meTeamsForPool, into rows for the
     * shared list adapter. When the array is non-empty, it then requests the first all-teams page.
     * An "errors" reply only stops the spinner and leaves the list unchanged.
     */
    @Override
    public void getOwnTeamsInPoolResponce(JSONObject response) {


        try {
            if (response.has("errors")) {
                swipeReferesh.setRefreshing(false);
                JSONArray errors = new JSONArray(response.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    JSONObject errorObj = errors.getJSONObject(i);
                    String errorMessage = errorObj.getString("message");
                }

            } else {
                // Each level is read with getString and parsed again into a new JSON object. A
                // missing key throws JSONException, which the catch below logs, and no rows are
                // changed.
                JSONObject jsonObject = new JSONObject(response.getString("data"));
                JSONObject getAllMatchUpcomingGames = new JSONObject(jsonObject.getString("getAllTeamsInPool"));
                jsonArrayCric = new JSONArray(getAllMatchUpcomingGames.getString("meTeamsForPool"));

                // An empty own-teams array hides the separate own-teams title and list and stops
                // here, so no all-teams page is requested from this path.
                if (jsonArrayCric.length() == 0) {
                    tvMyTeamsTitle.setVisibility(View.GONE);
                    rvMyTeams.setVisibility(View.GONE);
                } else {
                    for (int j = 0; j < jsonArrayCric.length(); j++) {
                        HashMap<String, String> listMap = new HashMap<>();

                        String sChannelObject = jsonArrayCric.get(j).toString();
                        JSONObject jsonTeamFeed = new JSONObject(sChannelObject);
                        JSONObject userDetailsjason = new JSONObject(jsonTeamFeed.getJSONObject("userDetails").toString());

                        // Own-team rows pass true as the first argument, while all-teams rows pass
                        // false. The empty string fills the ninth argument in both.
                        AllTeamModels obj = new AllTeamModels(true,
                                jsonTeamFeed.getString("_id"),
                                getAllMatchUpcomingGames.getString("poolID"),
                                userDetailsjason.getString("username"),
                                jsonTeamFeed.getString("teamName"),
                                jsonTeamFeed.getString("teamPoints"),
                                jsonTeamFeed.getString("teamRank"),
                                jsonTeamFeed.getString("teamWinnings"),
                                "",
                                jsonTeamFeed.getString("teamID"),
                                userDetailsjason.getString("avatar")//avatar
                        );
                        // Rows are appended to myTeamsList, so earlier own teams stay until
                        // onRefresh clears it.
                        myTeamsList.add(obj);

                    }
                    // The adapter receives the own teams before the all-teams page is requested.
                    // The separate own-teams views stay hidden because these rows appear in the
                    // main list.
                    show_all_teams_adapter.refreshData(myTeamsList);
                    tvMyTeamsTitle.setVisibility(View.GONE);
                    rvMyTeams.setVisibility(View.GONE);
                    // Sends the current cursor; after init or onRefresh this is RANK "0" with the
                    // starting ID value, which asks for the first page.
                    GetAllTeamsInPool(meMatchPool.getPoolID(), 0, RANK, ID);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setTeam(String team) {
        teamName.setText(team);
    }


    /**
     * Copies match and pool details into the header. It also stores the short team names in teamA
     * and teamB, which setTeamColor and the preview adapters compare player teams against.
     */
    private void setMatchDetails() {
        matchFeedID = matchData.getMatchFeedID();
        tvPoolName.setText(meMatchPool.getPoolName());

        // Tapping the prize amount opens viewRanking with this pool's rank system, icon and info
        // text.
        tv_winnings.setText(meMatchPool.getIospoolAmount());
        tv_winnings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewRanking(meMatchPool.getRankSystem(), meMatchPool.getIcon(), meMatchPool.getPoolInfo());
            }
        });
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());
        teamA = matchData.getMatchTeamHomeShort();
        teamB = matchData.getMatchTeamAwayShort();
        // Starts each label with a bullet and no count; setTeamColor later rewrites both labels
        // with counts in brackets.
        tvTeamA.setText("\u25CF " + teamA);
        tvTeamB.setText("\u25CF " + teamB);

        // In live mode a fixed "LIVE" label replaces the relative time. Otherwise the match start
        // is turned into a timestamp for the relative-time view.
        if (PreferenceManager.getFanFightManager().getString("tittle","").equalsIgnoreCase("Live")) {

            tvTimer.setText("LIVE");

            tvTimer.setTextColor(Color.parseColor("#FFFFFF"));
            tvTimer.setVisibility(View.VISIBLE);
            matchtime.setVisibility(View.GONE);
        } else {
            long timeStamp = DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate());
            tvTimer.setVisibility(View.GONE);
            matchtime.setReferenceTime(timeStamp);
            matchtime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds an all-teams request from the pool id, page number, cursor rank and id, lower-cased
     * sport type and stored token, and sends it through a new presenter.
     */
    private void GetAllTeamsInPool(String poolId, int lastPage, String rank, String id) {

        Log.e("Page no", ": " + lastPage);
        JSONObject jbody = new JSONObject();
        try {
            jbody.put("poolID", poolId);
            jbody.put("page", lastPage);
            jbody.put("rank", rank);
            jbody.put("ID", id);
            jbody.put("gameType", sport_type.toLowerCase());
            jbody.put("token", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), ""));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        showAllTeamsActivityPresenter = new ShowAllTeamsActivityPresenter(this, this);
        showAllTeamsActivityPresenter.getAllTeamsInPool(jbody);
    }

    /**
     * Handles one all-teams page. It first updates the RANK and ID cursor from lastEvaluatedKey,
     * then replaces the visible rows with this page's teams.
     */
    @Override
    public void getAllTeamsInPoolResponce(JSONObject response) {



        // The spinner stops before parsing, so it ends on errors, on success and on a parse
        // failure alike.
        swipeReferesh.setRefreshing(false);
        try {
            if (response.has("errors")) {
                JSONArray errors = new JSONArray(response.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    JSONObject errorObj = errors.getJSONObject(i);
                    String errorMessage = errorObj.getString("message");
                }

            } else {
                JSONObject jsonObject = new JSONObject(response.getString("data"));
                JSONObject getAllMatchUpcomingGames = new JSONObject(jsonObject.getString("getAllTeamsInPool"));
                jsonArrayCric = new JSONArray(getAllMatchUpcomingGames.getString("teamsArray"));





                // A JSON null key reads back through getString as the text "null", which ends
                // paging. Example: {"rank":"25","_id":"k1"} sets RANK "25" and ID "k1", and the
                // next scroll sends those.
                if (getAllMatchUpcomingGames.getString("lastEvaluatedKey") != null && !getAllMatchUpcomingGames.getString("lastEvaluatedKey").equals("null")) {
                    JSONObject jsonObject1 = getAllMatchUpcomingGames.getJSONObject("lastEvaluatedKey");
                    ID = getAllMatchUpcomingGames.getJSONObject("lastEvaluatedKey").getString("_id");
                    Log.d("Leadeboard", getAllMatchUpcomingGames.toString());
                    try {
                        RANK = jsonObject1.getString("rank");
                        ID = getAllMatchUpcomingGames.getJSONObject("lastEvaluatedKey").getString("_id");
                        Log.e("Leadeboard", "Rank" + RANK);
                    } catch (NullPointerException e) {
                        RANK = "0";
                        Log.e("Leadeboard", "ExcepRank" + RANK);
                    }
                } else {
                    // A null RANK makes the scroll listener's guard skip every later load until
                    // onRefresh resets it to "0".
                    RANK = null;
                }
                // An empty page updates the cursor above but leaves the adapter's current rows as
                // they are.
                if (jsonArrayCric.length() != 0) {
                    // A new list is built for each page, so the adapter gets only this page's rows
                    // and not earlier pages appended.
                    allTeamModelsArrayList = new ArrayList<>();
                    for (int j = 0; j < jsonArrayCric.length(); j++) {
                        String sChannelObject = jsonArrayCric.get(j).toString();
                        JSONObject jsonTeamFeed = new JSONObject(sChannelObject);
                        JSONObject userDetailsjason = new JSONObject(jsonTeamFeed.getJSONObject("userDetails").toString());

                        AllTeamModels obj = new AllTeamModels(false,
                                jsonTeamFeed.getString("_id"),
                                getAllMatchUpcomingGames.getString("poolID"),
                                userDetailsjason.getString("username"),
                                jsonTeamFeed.getString("teamName"),
                                jsonTeamFeed.getString("teamPoints"),
                                jsonTeamFeed.getString("teamRank"),
                                jsonTeamFeed.getString("teamWinnings"),
                                "",
                                jsonTeamFeed.getString("teamID"),
                                userDetailsjason.getString("avatar")//avatar
                        );
                        allTeamModelsArrayList.add(obj);
                    }
                    // The new page goes to the adapter through refreshData; how it merges with the
                    // rows already shown depends on the adapter.
                    show_all_teams_adapter.refreshData(allTeamModelsArrayList);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Parses the same reply shape as getAllTeamsInPoolResponce but does not touch the cursor. It
     * appends rows to allTeamModelsArrayList in place and tells the adapter the data changed.
     */
    @Override
    public void getFootballGetAllTeamsInPoolResponce(JSONObject response) {
        swipeReferesh.setRefreshing(false);
        try {
            if (response.has("errors")) {
                JSONArray errors = new JSONArray(response.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    JSONObject errorObj = errors.getJSONObject(i);
                    String errorMessage = errorObj.getString("message");
                }

            } else {
                JSONObject jsonObject = new JSONObject(response.getString("data"));
                jsonObject = new JSONObject(jsonObject.toString());
                JSONObject getAllMatchUpcomingGames = new JSONObject(jsonObject.getString("getAllTeamsInPool"));
                jsonArrayCric = new JSONArray(getAllMatchUpcomingGames.getString("teamsArray"));

                if (jsonArrayCric.length() != 0) {
                    for (int j = 0; j < jsonArrayCric.length(); j++) {
                        HashMap<String, String> listMap = new HashMap<>();

                        String sChannelObject = jsonArrayCric.get(j).toString();
                        JSONObject jsonTeamFeed = new JSONObject(sChannelObject);
                        JSONObject userDetailsjason = new JSONObject(jsonTeamFeed.getJSONObject("userDetails").toString());

                        AllTeamModels obj = new AllTeamModels(false,
                                jsonTeamFeed.getString("_id"),
                                getAllMatchUpcomingGames.getString("poolID"),
                                userDetailsjason.getString("username"),
                                jsonTeamFeed.getString("teamName"),
                                jsonTeamFeed.getString("teamPoints"),
                                jsonTeamFeed.getString("teamRank"),
                                jsonTeamFeed.getString("teamWinnings"),
                                "",
                                jsonTeamFeed.getString("teamID"),
                                userDetailsjason.getString("avatar")//avatar
                        );
                        allTeamModelsArrayList.add(obj);
                    }
                    show_all_teams_adapter.notifyDataSetChanged();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the preview for one team. It stops the refresh spin, shows the dimming overlay, zeroes
     * the side counts, loads the ground background and expands the sheet. The players then go to
     * the presenter to be laid out.
     */
    @Override
    public void showTeam(List<PoolTeamAllPlayer> playerData, String totalPoint) {
        stopRefreshAnimation();
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        clearPlayer();
        teamACount = 0;
        teamBCount = 0;
        // The ground image comes from the "ground_image" preference; the fixed address is used
        // only when that key is absent.
        Glide.with(getApplicationContext()).load(PreferenceManager.getFanFightManager().getString("ground_image", "https://images.sportsapp.example/ground-images/cricket.jpg")).into(fieldback);
        crickGroundBottomSheet.setState(3); // expanded

        // The presenter receives the players after the counts are reset, so any setTeamColor calls
        // made while filling the field start from zero.
        showAllTeamsActivityPresenter.setFieldData(playerData);

    }

    /**
     * Finds the field layout, wraps it in the project's BottomSheetBehavior and starts it hidden.
     * It also registers rvPreview with a recycler manager over the par layout so that list can
     * scroll inside the sheet.
     */
    @Override
    public void setUpCricketField() {
        crickGroundLayout = findViewById(R.id.cricket_field);
        crickGroundBottomSheet = fight.fan.com.fanfight.my_teams.control.BottomSheetBehavior.from(crickGroundLayout);
        crickGroundBottomSheet.setHideable(true);
        crickGroundBottomSheet.setState(5); // hidden

        // Hiding the sheet by any route, including a swipe, also removes the overlay that showTeam
        // made visible.
        crickGroundBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // hidden
                if (newState == 5) {

                    findViewById(R.id.overlay).setVisibility(View.GONE);

                }


            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        BottomSheetBehaviorRecyclerManager manager = new BottomSheetBehaviorRecyclerManager<>((CoordinatorLayout) findViewById(R.id.par), crickGroundBottomSheet, findViewById(R.id.cricket_field));
        manager.addControl(rvPreview);

        manager.create();

    }

    /**
     * While the preview is expanded, back closes the preview instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        // expanded
        if (crickGroundBottomSheet.getState() == 3)
            hideteamPreview(null);
        else
            super.onBackPressed();
    }

    /**
     * Takes a View so it can act as a click handler; the calls in this class pass null. The
     * overlay is hidden directly as well as through the sheet callback.
     */
    @Override
    public void hideteamPreview(View view) {
        crickGroundBottomSheet.setState(5); // hidden
        findViewById(R.id.overlay).setVisibility(View.GONE);
    }

    /**
     * Lays out batsmen in one row whose column count equals the list size. Sizes 2 to 5 are
     * handled; any other size keeps the previous layout and adapter.
     */
    @Override
    public void setBatsMan(List<PoolTeamAllPlayer> selectPlayer) {

        // Old spacing decorations are removed first; otherwise each preview would add another one
        // and widen the gaps.
        while (rvBatsman.getItemDecorationCount() > 0) {
            rvBatsman.removeItemDecorationAt(0);
        }

        if (selectPlayer.size() == 3) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 3));

            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(this, selectPlayer, teamA, teamB, false));
        } else if (selectPlayer.size() == 2) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 2));

            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(this, selectPlayer, teamA, teamB, false));
        } else if (selectPlayer.size() == 4) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 4));

            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(this, selectPlayer, teamA, teamB, false));
        } else if (selectPlayer.size() == 5) {
            rvBatsman.setLayoutManager(new GridLayoutManager(this, 5));

            // Five players use the smaller tooltip padding dimension instead of the button
            // padding, so the row keeps tighter gaps.
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvBatsman.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvBatsman.setAdapter(new BatsmanPreviewAdapter(this, selectPlayer, teamA, teamB, false));
        }
    }

    /**
     * Same one-row grid rule as setBatsMan, covering 1 to 5 bowlers. Five again use the smaller
     * spacing, and other sizes keep the previous layout.
     */
    @Override
    public void setBowler(List<PoolTeamAllPlayer> selectPlayer) {
        while (rvbowelr.getItemDecorationCount() > 0) {
            rvbowelr.removeItemDecorationAt(0);
        }
        if (selectPlayer.size() == 3) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 3));

            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(this, selectPlayer, teamA, teamB, false));
        } else if (selectPlayer.size() == 4) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 4));

            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(this, selectPlayer, teamA, teamB, false));
        } else if (selectPlayer.size() == 5) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 5));

            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(this, selectPlayer, teamA, teamB, false));
        } else if (selectPlayer.size() == 2) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 2));

            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(this, selectPlayer, teamA, teamB, false));
        } else if (selectPlayer.size() == 1) {
            rvbowelr.setLayoutManager(new GridLayoutManager(this, 1));

            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rvbowelr.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rvbowelr.setAdapter(new BatsmanPreviewAdapter(this, selectPlayer, teamA, teamB, false));
        }
    }

    /**
     * Wicket keepers always get a single column with no spacing decoration, so no old decorations
     * need removing here.
     */
    @Override
    public void setWicketKeeper(List<PoolTeamAllPlayer> selectPlayer) {
        rv_wkt.setLayoutManager(new GridLayoutManager(this, 1));
        rv_wkt.setAdapter(new BatsmanPreviewAdapter(this, selectPlayer, teamA, teamB, false));
    }

    /**
     * One-row grid for all-rounders, sized from 1 to 5 columns. A single player gets no spacing
     * decoration, and five use the smaller spacing.
     */
    @Override
    public void setAllRounder(List<PoolTeamAllPlayer> selectPlayer) {
        while (rv_all.getItemDecorationCount() > 0) {
            rv_all.removeItemDecorationAt(0);
        }
        if (selectPlayer.size() == 1) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 1));
            rv_all.setAdapter(new BatsmanPreviewAdapter(this, selectPlayer, teamA, teamB, false));
        } else if (selectPlayer.size() == 2) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 2));

            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new BatsmanPreviewAdapter(this, selectPlayer, teamA, teamB, false));
        } else if (selectPlayer.size() == 3) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 3));

            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new BatsmanPreviewAdapter(this, selectPlayer, teamA, teamB, false));
        } else if (selectPlayer.size() == 4) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 4));

            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new BatsmanPreviewAdapter(this, selectPlayer, teamA, teamB, false));
        } else if (selectPlayer.size() == 5) {
            rv_all.setLayoutManager(new GridLayoutManager(this, 5));

            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
            rv_all.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            rv_all.setAdapter(new BatsmanPreviewAdapter(this, selectPlayer, teamA, teamB, false));
        }
    }

    /**
     * Stores the team id before requesting its players so the preview's refresh button can repeat
     * the same request.
     */
    @Override
    public void getPLayerById(String steamID) {
        this.steamID = steamID;
        showAllTeamsActivityPresenter.getPlayersById(steamID);
    }

    public void clearPlayer() {
    }

    public void getScrollCount(int count, String id, String rnk) {
    }

    @Override
    public void forceReferesh() {

    }

    private void addItems() {
        show_team_adapter.setCount(show_team_adapter.getItemCount() + ITEMS_ON_PAGE);
    }

    /**
     * Colours a player tag and counts it toward a side. Only a case-insensitive match with teamA
     * counts as side A; null or any other name counts as side B. Example: calls with teamA, null
     * and teamB give "(1)" and "(2)".
     */
    public void setTeamColor(final String t, TextView image) {

        if (t == null) {
            image.setBackgroundColor(getResources().getColor(R.color.white));
            teamBCount++;

        } else if (t.equalsIgnoreCase(teamA)) {
            image.setBackgroundColor(getResources().getColor(R.color.field_yellow));
            teamACount++;

        } else {
            image.setBackgroundColor(getResources().getColor(R.color.white));
            teamBCount++;

        }
        // Both labels are rewritten on every call, so they show running totals while the field
        // fills.
        tvTeamA.setText("\u25CF " + teamA + " (" + String.valueOf(teamACount) + ")");
        tvTeamB.setText("\u25CF " + teamB + " (" + String.valueOf(teamBCount) + ")");
    }

    /**
     * Finishes directly, skipping the sheet check in onBackPressed.
     */
    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Opens the pool's PDF in a viewer. The path is the lower-cased sport type (default
     * "cricket"), then the match feed id, then the pool id with ".pdf". Example: sport "Cricket",
     * feed 77, pool p9 gives …/cricket/77/p9.pdf.
     */
    public void onDownloadPDf(View view) {
        String url = "https://pdf.sportsapp.example/" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").toLowerCase() + "/" + matchFeedID + "/" + meMatchPool.getPoolID() + ".pdf";
        Intent intentdownlod = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intentdownlod.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is first pinned to one browser package; the catch below drops that pin and
        // retries.
        intentdownlod.setPackage("com.android.chrome");
        try {
            startActivity(intentdownlod);
        } catch (ActivityNotFoundException ex) {
            // Chrome browser presumably not installed so allow user to choose instead
            intentdownlod.setPackage(null);
            // With no package set, the system resolves the view intent against any app that
            // handles it.
            startActivity(intentdownlod);
        }
    }


    /**
     * Resets the paging cursor to its starting values and empties all three row lists, then reruns
     * init. init fetches own teams again, and that response requests page 0.
     */
    @Override
    public void onRefresh() {
        RANK = "0";
        Log.i("RANK_NUM", RANK);
        ID = "asd";
        Log.i("ID_NUM", ID);
        team_list.clear();
        allTeamModelsArrayList.clear();
        myTeamsList.clear();
        init();
    }

    /**
     * Spins the refresh icon and requests the same team's players again; showTeam stops the spin
     * when the reply arrives.
     */
    public void onPreviewRefresh(View view) {
        startRefreshTeamAnimation();
        showAllTeamsActivityPresenter.getPlayersById(steamID);
    }

    /**
     * Shares a screenshot of the field view, but only if the target package is installed. Without
     * storage permission it only asks for it, and the share then happens in
     * onRequestPermissionsResult.
     */
    public void onShareButtonClick(View view) {

        if (Others.appInstalledOrNot("com.whatsapp", this)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Below API 23 nothing is requested, and the tap ends here.
                if (Build.VERSION.SDK_INT >= 23) {
                    askForPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            WRITE_EXST);
                }
            } else {
                // The preview sheet and overlay are closed before the screenshot is taken.
                hideteamPreview(null);

                // For upcoming matches the share also carries text from generateShareTeamUrl for
                // this match and grants read access to the image URI. Other modes share the image
                // alone.
                if (PreferenceManager.getFanFightManager().getString("tittle","").equalsIgnoreCase("Upcoming")){
                    Uri myUri = Uri.parse(Screenshot.takescreenshot(cricketField));
                    Intent intent2 = new Intent(Intent.ACTION_SEND);


                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Intent.EXTRA_STREAM, myUri);
                    intent.putExtra(Intent.EXTRA_TEXT, showAllTeamsActivityPresenter.generateShareTeamUrl(matchData.getMatchFeedID()));
                    intent.setType("image/jpeg");
                    intent.setPackage("com.whatsapp");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Share Image"));
                }else {
                    Uri myUri = Uri.parse(Screenshot.takescreenshot(cricketField));
                    Intent intent2 = new Intent(Intent.ACTION_SEND);
                intent2.setType("image/jpeg");
                intent2.setPackage("com.whatsapp");
                intent2.putExtra(Intent.EXTRA_STREAM, myUri);
                startActivity(Intent.createChooser(intent2,"Share Image"));



                }
            }
        } else {
            ShowMessages.showErrorMessage("WhatsApp is not currently installed on your phone", this);
        }
    }

    /**
     * Requests the permission only if it isn't already granted; both rationale branches ask again
     * in the same way.
     */
    private void askForPermission(String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                //This is called if user has denied the permission before
                //In this case I am just asking the permission again
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        } else {
            Log.e("permisstion", ": ");
        }
    }

    @Override
    public void setupPermission() {

    }

    @Override
    public void showPermisssion(String rational, boolean isDenied) {

    }

    @Override
    public void hidePermisssion() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setUpcomingMatchesResponce(List<CricGetUpcomingMatch> matchModelArrayList) {

    }

    @Override
    public void FootballGetUpcomingMatchesResponce(List<CricGetUpcomingMatch> matchModelArrayList) {

    }

    /**
     * Reveals the points card, which stays visible once any team has been shown.
     */
    @Override
    public void setTotalPlayerPoint(String response) {
        card_total_points.setVisibility(View.VISIBLE);
        totalPoints.setText(response);
    }

    /**
     * The preview list receives the role-ordered players, with the team names needed to mark each
     * player's side.
     */
    @Override
    public void setPreviewOrder(List<PreviewModifieyedData> collectionTeamModels) {
        rvPreview.setAdapter(new MyContestSavedTeampreviewRoleAdapter(this, collectionTeamModels, teamA, teamB));
    }

    @Override
    public void setQuizzCategory(List<QuizCategories> body) {

    }

    @Override
    public void setBannerTransform(int type) {

    }

    /**
     * Shows the leaderboard banner. On tap it saves the current sport type (default "cricket")
     * before Bannerclicks handles the click with the "contestleaderboard" source.
     */
    @Override
    public void setLeaderboardBanner(GetBanners body) {
        banner_layout.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(body.getImage()).into(banner);
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving here lets onResume write this sport type back to preferences when the
                // user returns from wherever the banner led.
                temp_sport = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket");

                Bannerclicks.onBannerClick(ShowAllTeamsActivity.this, body, upcomingMatchListPresenter, "contestleaderboard");
            }
        });


    }

    @Override
    public void getBannersDataResponce(List<GetBanners> body) {

    }

    @Override
    public void getBannersDataResponce(DefaultSliderView body, String url) {

    }

    /**
     * Hides the whole banner area, image included.
     */
    @Override
    public void hideBanner() {
        banner_layout.setVisibility(View.GONE);
    }

    @Override
    public void aceRedirection(String gameCategory) {

    }

    @Override
    public void allSportsTypes(List<FetchAllGameTypes> body) {

    }

    @Override
    public void showCricketField(MeTeamsForPool pool) {

    }

    /**
     * Checks only the first result and does not compare requestCode; the only request this class
     * makes is the storage one from sharing. On a grant it closes the preview and shares the
     * screenshot image-only.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            hideteamPreview(null);
            Uri myUri = Uri.parse(Screenshot.takescreenshot(cricketField));
            Intent intent2 = new Intent(Intent.ACTION_SEND);
            intent2.setType("image/jpeg");
            intent2.setPackage("com.whatsapp");
            intent2.putExtra(Intent.EXTRA_STREAM, myUri);
            startActivity(Intent.createChooser(intent2,"Share Image"));
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // A denial shows a message and shares nothing; an empty result array does neither.
            ShowMessages.showErrorMessage("SportsApp app need Storage permission to proceed.",this);
        }
    }

    /**
     * Spins the refresh icon about its centre, one full turn every 500 ms, with a linear
     * interpolator and no repeat limit, until stopRefreshAnimation cancels it.
     */
    public void startRefreshTeamAnimation() {
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        iv_refresh.startAnimation(rotateAnimation);
    }

    /**
     * Cancels the spin; the catch covers showTeam arriving before any refresh started, when
     * rotateAnimation is still null.
     */
    public void stopRefreshAnimation() {
        try {
            rotateAnimation.cancel();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a fixed status bar colour on API 21 and above. Drawing the system bar background must
     * be enabled for setStatusBarColor to take effect.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#256F1B"));
        }
    }

    /**
     * After a banner click, writes the saved sport type back to preferences and reloads the player
     * composition; before any click temp_sport is null and nothing happens.
     */
    @Override
    protected void onResume() {
        super.onResume();


        if (temp_sport != null) {

            PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(),temp_sport).save();
            MyApplication.getPlayerComposition(this, null);


        }

    }

}
