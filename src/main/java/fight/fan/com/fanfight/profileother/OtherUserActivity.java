/*
 * Shows another player's profile: the name, the avatar, animated counters for contests, entries,
 * wins and series, and a list of recent matches. onCreate colours the status bar, sets up the
 * toolbar and then calls init. init reads the "id" extra, binds the views, starts a shimmer
 * placeholder and then asks the presenter for the player's statistics. The presenter reports back
 * through OtherUserActivityInterface. setComparePlayerStatsResponse fills the header and replaces
 * the shimmer with OtherLastPerformanceAdpater. getplayerstatsResponce parses the same kind of
 * data from raw JSON into perform_list instead.
 */
package fight.fan.com.fanfight.profileother;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.daasuu.cat.CountAnimationTextView;
import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.ComparePlayerStats;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherUserActivity extends AppCompatActivity implements OtherUserActivityInterface {

    private ImageView profile_background_image;
    private ImageView user_avatar;
    private TextView user_name;
    private CountAnimationTextView total_contest;
    private CountAnimationTextView total_teams;
    private CountAnimationTextView total_wins;
    private CountAnimationTextView meSeriesJoined;
    private Toolbar toolbar;

    String AvatarUrl;


    private ImageView back_arrow;
    private CardView performanceLayout;


    String userID;
    String sport_type;
    Intent i;
    SharedPreferences prefs;
    /**
     * Filled by getplayerstatsResponce with one string map per recent match; it is never cleared,
     * so repeated responses add to it.
     */
    ArrayList<HashMap<String, String>> perform_list = new ArrayList<>();
    String userToken;
    ServerURL serverURL;
    private ShimmerRecyclerView shimmerRecycler;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is set before setContentView.
        changeStatusBarColor();
        setContentView(R.layout.user_profile_other);
        toolbar = findViewById(R.id.header_toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just ran, so the action bar is present for the calls below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arroww);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        init();


    }

    private void changeStatusBarColor() {
        // setStatusBarColor exists only from API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
        // set, or the window does not draw the colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#256F1B"));
        }
    }

    private void init() {
        // userID is null when the starting Intent has no "id" extra, and it is passed on as is.
        userID = getIntent().getStringExtra("id");
        // Views are bound and the shimmer is started before any request is made, so the response
        // handlers find their views already set.
        generateID();
        registerEvent();


        getAllSharePreference();
    }

    @Override
    public void onBackPressed() {
        // Calls finish() directly, which closes the screen without the default back handling.
        finish();
    }

    private void getAllSharePreference() {
        prefs = getSharedPreferences("USER_TOKEN", MODE_PRIVATE);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        prefs = getSharedPreferences("SPORT_TYPE", MODE_PRIVATE);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        // The request is skipped when the token is null, empty or the literal text "null"; in that
        // case the shimmer placeholder stays on screen. With a token but no network, an error
        // message is shown instead.
        if ((userToken != null) && (!userToken.isEmpty()) && (!userToken.equals("null"))) {
            if (CheckNetwork.isInternetAvailable(this)) {

                new OtherUserActivityPresenter(this, this).getPlayerStats(userID);

            } else {
                ShowMessages.showErrorMessage("No internet connection detected.", this);
            }
        }
    }

    private void getOtherUserData(String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("userID", userID);
            Log.i("USER_ID", userID);
            // sport_type must have been set to a non-null value by getAllSharePreference;
            // otherwise toLowerCase throws before the request is built.
            jsonObject.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new OtherUserActivityPresenter(this, this).getOtherUserData(jsonObject);
    }


    private void registerEvent() {


    }

    private void generateID() {
        profile_background_image = findViewById(R.id.profile_background_image);
        user_avatar = findViewById(R.id.user_avatar);
        user_name = findViewById(R.id.user_name);
        total_contest = findViewById(R.id.total_contest);
        total_teams = findViewById(R.id.total_teams);
        total_wins = findViewById(R.id.total_wins);
        meSeriesJoined = findViewById(R.id.meSeriesJoined);
        shimmerRecycler = findViewById(R.id.shimmer_recycler_view);
        shimmerRecycler.setNestedScrollingEnabled(false);
        // reverseLayout is true, so the first list item is laid out at the bottom and later items
        // stack above it.
        LinearLayoutManager layoutManagermy = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true);
        shimmerRecycler.setLayoutManager(layoutManagermy);
        // The placeholder rows stay until setComparePlayerStatsResponse swaps in the real adapter.
        shimmerRecycler.showShimmerAdapter();

    }

    @Override
    public void getplayerstatsResponce(JSONObject jsonObject) {
        try {
            // When the response carries "errors", each message is read and nothing on screen
            // changes.
            if (jsonObject.has("errors")) {
                JSONArray ErrorsArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < ErrorsArray.length(); i++) {
                    JSONObject errorsobject = ErrorsArray.getJSONObject(i);
                    String message = errorsobject.getString("message");
                }
            } else {
                // getString returns each nested object as JSON text, which is parsed again; the
                // path walks data, then comparePlayerStats, then userStats.
                JSONObject jsonObject1 = new JSONObject(new JSONObject(jsonObject.getString("data")).toString());
                JSONObject jsonObject2 = new JSONObject(jsonObject1.getString("comparePlayerStats"));
                JSONObject jsonObject3 = new JSONObject(jsonObject2.getString("userStats"));
                // The counts arrive as strings and are parsed to int. Text that is not a number
                // throws NumberFormatException, which the JSONException handler below does not
                // catch.
                total_contest.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(jsonObject3.getString("contests")));
                total_teams.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(jsonObject3.getString("entries")));
                // Wins are set as plain text at once, while the other three counters animate up
                // from zero over 2000 ms.
                total_wins.setText(jsonObject3.getString("wins"));
                meSeriesJoined.setAnimationDuration(2000).countAnimation(0, Integer.parseInt(jsonObject3.getString("seriesJoined")));
                JSONObject jsonObject4 = new JSONObject(jsonObject3.getString("userInfo"));
                user_name.setText(jsonObject4.getString("name"));

                if (jsonObject4.getString("avatar") == null || !jsonObject4.getString("avatar").isEmpty()) {
                    Picasso.with(getApplicationContext()).load(jsonObject4.getString("avatar")).into(user_avatar);
                }


                // Each recent performance is flattened into a map of strings: both point totals
                // plus the short team names, flags and match time from its matchInfo.
                JSONArray jsonObject5 = new JSONArray(jsonObject3.getString("recentPerformances"));
                for (int i = 0; i < jsonObject5.length(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject object = new JSONObject(jsonObject5.get(i).toString());
                    map.put("mePoints", object.getString("mePoints"));
                    map.put("userPoints", object.getString("userPoints"));
                    JSONObject object1 = new JSONObject(object.getString("matchInfo"));
                    map.put("matchTeamHomeShort", object1.getString("matchTeamHomeShort"));
                    map.put("matchTeamAwayShort", object1.getString("matchTeamAwayShort"));
                    map.put("matchTeamHomeFlag", object1.getString("matchTeamHomeFlag"));
                    map.put("matchTeamAwayFlag", object1.getString("matchTeamAwayFlag"));
                    map.put("matchTime", object1.getString("matchMomentDate"));
                    perform_list.add(map);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setComparePlayerStatsResponse(ComparePlayerStats comparePlayerStats) {
        // Every value here comes from the opponent fields of the user stats. Picasso loads the
        // avatar in the background and sets it on user_avatar once it arrives.
        Picasso.with(this).load(comparePlayerStats.getUserStats().getOpponentUserInfo().getAvatar()).into(user_avatar);
        user_name.setText(comparePlayerStats.getUserStats().getOpponentUserInfo().getName());
        // Each counter animates from 0 to its total over 2000 ms.
        total_contest.setAnimationDuration(2000).countAnimation(0, comparePlayerStats.getUserStats().getOpponentContest());
        total_teams.setAnimationDuration(2000).countAnimation(0, comparePlayerStats.getUserStats().getOpponentEntries());
        total_wins.setAnimationDuration(2000).countAnimation(0, comparePlayerStats.getUserStats().getOpponentWins());
        meSeriesJoined.setAnimationDuration(2000).countAnimation(0, comparePlayerStats.getUserStats().getOpponentSeriesJoined());

        // The shimmer is hidden before the real adapter is set, so the placeholder rows are not
        // left showing.
        shimmerRecycler.hideShimmerAdapter();

        OtherLastPerformanceAdpater otherLastPerformanceAdpater;
        // The adapter holds the model's recent-performance list directly and builds one row per
        // entry.
        otherLastPerformanceAdpater = new OtherLastPerformanceAdpater(this, comparePlayerStats.getUserStats().getRecentPerformances());

        shimmerRecycler.setAdapter(otherLastPerformanceAdpater);
    }
}
