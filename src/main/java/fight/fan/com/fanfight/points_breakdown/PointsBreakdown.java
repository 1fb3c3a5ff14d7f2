/*
 * Screen that lists every player's fantasy points for the stored match and opens a bottom sheet
 * with one player's breakdown. onCreate tints the status bar and sets up the toolbar, then init
 * creates the presenter, shows a shimmer placeholder, fills the match header from preferences and,
 * when online, asks the presenter for all player stats. The presenter reports back through
 * setPlayerList, which swaps the shimmer for PointsBreakdownAdapter. showSinglePlayerData builds
 * the sheet and requests that player's scorecard, and setSinglePlayerData fills it and shows it.
 * Those two share playerProfileView, playerProfileDialog, ivPlayer and rvPoints, so
 * showSinglePlayerData must run first.
 */
package fight.fan.com.fanfight.points_breakdown;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.points_breakdown.adapter.PointsBreakdownAdapter;
import fight.fan.com.fanfight.points_breakdown.adapter.SinglePlayerStatAdapter;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AllPlayerStatsWithMatchFeedID;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.SinglePlayerStats;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointsBreakdown extends AppCompatActivity implements PointsBreakdownViewInterface {
    /**
     * One map per player, filled by getAllPlayerStatsResponce with the keys playerFeedID,
     * playerName, playerMatchPoints and playerTeam.
     */
    ArrayList<HashMap<String, String>> points_list = new ArrayList<>();
    JSONArray jsonArrayPoints;
    @BindView(R.id.my_contest_listview)
    ShimmerRecyclerView myContestListview;
    /**
     * A new dialog is created for each player in showSinglePlayerData; it stays null until the
     * first one.
     */
    BottomSheetDialog playerProfileDialog;
    @BindView(R.id.awayTeamName)
    TextView awayTeamName;
    @BindView(R.id.header_toolbar)
    Toolbar header_toolbar;
    @BindView(R.id.homeTeamName)
    TextView homeTeamName;
    @BindView(R.id.matchtime)
    RelativeTimeTextView matchtime;
    SharedPreferences prefs;
    String userToken;

    String matchfeedIDString;
    private CricGetUpcomingMatch matchData;
    View playerProfileView;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    ImageView ivPlayer;
    RecyclerView rvPoints;
    @BindView(R.id.playerTeam)
    TextView playerTeam;
    PointsBreakdownPresenter pointsBreakdownPresenter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump library intercept view inflation for this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar colour is applied before super.onCreate and before the layout is
        // inflated.
        changeStatusBarColor();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.points_breakdown);
        ButterKnife.bind(this);

        setSupportActionBar(header_toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar; the title is cleared so
        // that only the layout's own header shows.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arroww);
        // The toolbar arrow goes through onBackPressed, so an open player sheet is closed before
        // the screen itself.
        header_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        init();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open sheet, and a second press leaves the screen.
        if (playerProfileDialog != null && playerProfileDialog.isShowing()) {
            playerProfileDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    private void init() {
        // The activity is passed twice: as the Activity used for error messages and as the view
        // interface that receives results.
        pointsBreakdownPresenter = new PointsBreakdownPresenter(this, this);
        myContestListview.setNestedScrollingEnabled(false);
        myContestListview.setLayoutManager(new LinearLayoutManager(this));
        // The shimmer placeholder stays until setPlayerList or the JSON error path hides it.
        myContestListview.showShimmerAdapter();
        // setMatchDetails must run before getAllPlayerStats, because that method reads matchData
        // for the feed ID.
        setMatchDetails();
        if (CheckNetwork.isInternetAvailable(this)) {
            getAllPlayerStats();
        } else {
            // When offline, no request is made and the shimmer stays visible behind the error
            // message.
            ShowMessages.showErrorMessage("No internet connection detected.", this);
        }
    }

    private void setMatchDetails() {
        // matchData is read from preferences as a CricGetUpcomingMatch; both presenter requests
        // later take their match feed ID from it.
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchDetails(), CricGetUpcomingMatch.class);
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());
        // A "tittle" preference equal to "Live", ignoring case, shows a white LIVE label; any
        // other value shows a time relative to the match start instead.
        if (PreferenceManager.getFanFightManager().getString("tittle", "").equalsIgnoreCase("Live")) {
            tvTimer.setText("LIVE");
            tvTimer.setTextColor(Color.parseColor("#FFFFFF"));
            tvTimer.setVisibility(View.VISIBLE);
            matchtime.setVisibility(View.GONE);
        } else {
            // The match date string is converted to a long reference time for
            // RelativeTimeTextView, which renders it relative to now.
            long time = DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate());
            tvTimer.setVisibility(View.GONE);
            matchtime.setReferenceTime(time);
            matchtime.setVisibility(View.VISIBLE);
        }
    }

    private void getAllPlayerStats() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", userToken);
            object.put("matchFeedID", Integer.parseInt(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchDetails(), CricGetUpcomingMatch.class).getMatchFeedID()));
            object.put("gameType", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the feed ID is passed on; the presenter reads the token and sport type from
        // preferences itself.
        pointsBreakdownPresenter.getPlayerstatsforMatch(matchData.getMatchFeedID());
    }

    @Override
    public void getAllPlayerStatsResponce(JSONObject jsonResponce) {
        // Parses data.allPlayerStatsForMatch into points_list; an empty array only hides the
        // shimmer, and a response with an errors key leaves the list untouched.
        try {
            if (!jsonResponce.has("errors")) {

                JSONObject jsonObj1 = new JSONObject(jsonResponce.getString("data"));
                // The copy made by re-parsing holds the same keys as jsonObj1.
                JSONObject jsonObj2 = new JSONObject(jsonObj1.toString());
                String str = jsonObj2.getString("allPlayerStatsForMatch");
                jsonArrayPoints = new JSONArray(str);
                if (jsonArrayPoints.length() == 0) {
                    myContestListview.hideShimmerAdapter();
                } else {
                    // Clearing first means a repeated response replaces the list rather than
                    // appending duplicates.
                    points_list.clear();
                    for (int i = 0; i < jsonArrayPoints.length(); i++) {
                        HashMap<String, String> jsonobject = new HashMap<String, String>();
                        JSONObject obj = new JSONObject(jsonArrayPoints.get(i).toString());
                        jsonobject.put("playerFeedID", obj.getString("playerFeedID"));
                        jsonobject.put("playerName", obj.getString("playerName"));
                        jsonobject.put("playerMatchPoints", obj.getString("playerMatchPoints"));
                        jsonobject.put("playerTeam", obj.getString("playerTeam"));
                        points_list.add(jsonobject);
                    }
                }
            } else if (jsonResponce.has("errors")) {
                JSONArray errorArray = new JSONArray(jsonResponce.getString("errors"));
                for (int i = 0; i < errorArray.length(); i++) {
                    JSONObject e1 = errorArray.getJSONObject(i);
                    e1.getString("message");
                }
            }

        } catch (JSONException e) {
            // A missing key or malformed JSON removes the shimmer so the placeholder does not stay
            // on screen.
            myContestListview.hideShimmerAdapter();
            e.printStackTrace();
        }
    }

    @Override
    public void showSinglePlayerData(AllPlayerStatsWithMatchFeedID playerDetail) {
        // The sheet view and dialog are rebuilt for each player; text fields come from the list
        // row, and the sheet is shown only once setSinglePlayerData has added the image and stats.
        playerProfileView = LayoutInflater.from(this).inflate(R.layout.player_profile_bottomsheet, null, false);
        playerProfileDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        ImageView close = playerProfileView.findViewById(R.id.close);
        ivPlayer = playerProfileView.findViewById(R.id.simage);
        TextView player_name = playerProfileView.findViewById(R.id.player_name);
        // This local playerTeam is the view inside the sheet, not the activity's bound field of
        // the same name.
        TextView playerTeam = playerProfileView.findViewById(R.id.playerTeam);
        TextView player_role = playerProfileView.findViewById(R.id.player_role);
        TextView tv_total_point = playerProfileView.findViewById(R.id.tv_total_point);
        TextView tv_selected = playerProfileView.findViewById(R.id.tv_selected);
        rvPoints = playerProfileView.findViewById(R.id.rv_points);
        player_role.setText(playerDetail.getPlayerRole());
        player_name.setText(playerDetail.getPlayerName());
        playerTeam.setText(playerDetail.getPlayerTeam());
        tv_total_point.setText(playerDetail.getPlayerMatchPoints());
        tv_selected.setText(playerDetail.getPlayerSelectionPercentage());
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerProfileDialog.dismiss();
            }
        });
        // The scorecard request uses matchData's feed ID together with this player's feed ID; its
        // result arrives in setSinglePlayerData.
        pointsBreakdownPresenter.getSinglePlayerScoreCard(matchData.getMatchFeedID(), playerDetail.getPlayerFeedID());
    }

    @Override
    public void setUpBottomSheet() {

    }

    @Override
    public void hideBottomSheet(View view) {
        // Precondition: showSinglePlayerData has already created the dialog, because
        // playerProfileDialog is null before that; the view argument is ignored.
        if (playerProfileDialog.isShowing())
            playerProfileDialog.dismiss();
    }

    @Override
    public void setPlayerList(List<AllPlayerStatsWithMatchFeedID> beanList) {
        // The adapter gets the list in server order, which the query sorts by points, highest
        // first. It also gets this activity as the view interface it reports to.
        myContestListview.hideShimmerAdapter();
        PointsBreakdownAdapter myContestAdapter = new PointsBreakdownAdapter(this, beanList, this);
        myContestListview.setAdapter(myContestAdapter);
    }

    @Override
    public void setSinglePlayerData(SinglePlayerStats singleplayerStat) {
        // Uses the ivPlayer and rvPoints created by the most recent showSinglePlayerData.
        Picasso.with(this).load(singleplayerStat.getPlayerImage()).into(ivPlayer);
        rvPoints.setLayoutManager(new LinearLayoutManager(this));
        SinglePlayerStatAdapter singlePlayerStatAdapter = new SinglePlayerStatAdapter(singleplayerStat.getPlayerStats(), this);
        rvPoints.setAdapter(singlePlayerStatAdapter);

        // A view can have only one parent, so the sheet view is detached from any earlier parent
        // before setContentView adds it again; adding it while still attached throws
        // IllegalStateException.
        if (playerProfileView.getParent() != null) {
            ((ViewGroup)playerProfileView.getParent()).removeView(playerProfileView);
        }
        playerProfileDialog.setContentView(playerProfileView);
        playerProfileDialog.setCancelable(true);
        playerProfileDialog.show();
    }

    public void onBackClick(View view) {
        finish();
    }

    private void changeStatusBarColor() {
        // setStatusBarColor exists from API 21 on, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed
        // for the window to paint that colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#256F1B"));
        }
    }

}
