/*
 * Shows one player's points for the current match. It reads the player id and name from the
 * launching Intent, the match header from the "Match_Details" shared preferences and the user
 * token from PreferenceManager, then asks PointsBreakdownByPlayerPresenter for the player's stats.
 * The presenter answers through getPlayerStatsResponce, which either toasts the returned errors or
 * parses the player image and a list of name/points pairs into points_list for
 * PointsBreakdownByPlayerAdapter. A shimmer placeholder fills the list from view setup until that
 * response is handled. Both the back arrow and the hardware back button open PointsBreakdown and
 * finish this screen.
 */
package fight.fan.com.fanfight.points_breakdown_player;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.points_breakdown.PointsBreakdown;
import fight.fan.com.fanfight.points_breakdown.PointsBreakdownPresenter;
import fight.fan.com.fanfight.utills.CircleTransform;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointsBreakdownByPlayer extends AppCompatActivity implements PointsBreakdownByPlayerInterface {

    private ImageView
            homeTeamFlag,
            awayTeamFlag,
            backscreenarrow,
            wallet_icon,
            playerImageView;

    private TextView
            homeTeamName,
            awayTeamName,
            matchfeedID,
            matchleaugeName,
            playerNameText,
            matchdate,
            pagetitle;

    private RelativeTimeTextView matchtime;

    PointsBreakdownByPlayerPresenter pointsBreakdownByPlayerPresenter;
    private ShimmerRecyclerView shimmerRecycler;

    String
            playerName,
            matchfeedIDString,
            playerID,
            userToken,
            playerImage,
            titlename;


    JSONArray jsonArrayPoints;

    SharedPreferences
            prefs;

    /**
     * Each map holds a "name" and a "points" entry, which are the two keys
     * PointsBreakdownByPlayerAdapter reads.
     */
    ArrayList<HashMap<String, String>> points_list = new ArrayList<HashMap<String, String>>();
    PointsBreakdownPresenter pointsBreakdownPresenter;


    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context lets the ViewPump library intercept view inflation for this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.points_breakdown_player);
        // setContentView must come first, because init looks views up by id.
        init();
    }

    /**
     * Order matters. The views must be looked up before setMatchDetails and registerEvent use
     * them, and the request goes last because it needs the token and matchfeedIDString.
     */
    private void init(){
        Intent intent = getIntent();
        playerID = intent.getStringExtra("playerID");
        playerName = intent.getStringExtra("playerName");
        getAllsharePreference();
        genrateID();
        setMatchDetails();
        registerEvent();
        getPlayerPointsDetails();
    }

    /***
     * Method call from init()
     *  user for hit the getPlayerPointsDetails Api
     *
     * @return: void
     */
    private void getPlayerPointsDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", userToken);
            // The match id is sent as a number. If the stored value is null or not numeric,
            // parseInt throws NumberFormatException, which the JSONException catch does not
            // handle.
            jsonObject.put("matchFeedID", Integer.parseInt(matchfeedIDString));
            // The player id is sent as the string taken from the Intent.
            jsonObject.put("playerFeedID", playerID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The activity is passed twice, as the context and as the interface that receives
        // getPlayerStatsResponce.
        pointsBreakdownByPlayerPresenter = new PointsBreakdownByPlayerPresenter(PointsBreakdownByPlayer.this, PointsBreakdownByPlayer.this);
        pointsBreakdownByPlayerPresenter.getPlayerPointsDetails(jsonObject);

    }

    /***
     * Method call from init()
     *  user for register all event
     *
     * @return: void
     */
    private void registerEvent() {
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This starts a new PointsBreakdown screen rather than returning to an earlier
                // one, and finish then removes this screen from the stack.
                Intent myIntent = new Intent(getApplicationContext(), PointsBreakdown.class);
                startActivity(myIntent);
                finish();

            }
        });
    }

    /***
     *  method is called user for onBackPressed() hardware
     *
     * @return: void
     */
    @Override
    public void onBackPressed() {
        // Behaves the same as the back arrow, so both exits lead to PointsBreakdown.
        Intent myIntent = new Intent(getApplicationContext(), PointsBreakdown.class);
        startActivity(myIntent);
        finish();
    }

    /***
     * Method call from init()
     *  user for generate all id
     *
     * @return: void
     */
    private void genrateID() {

        matchtime = findViewById(R.id.matchtime);
        homeTeamFlag = findViewById(R.id.homeTeamFlag);
        awayTeamFlag = findViewById(R.id.awayTeamFlag);
        backscreenarrow = findViewById(R.id.backscreenarrow);
        wallet_icon = findViewById(R.id.wallet_icon);

        homeTeamName = findViewById(R.id.homeTeamName);
        awayTeamName = findViewById(R.id.awayTeamName);
        matchfeedID = findViewById(R.id.matchfeedID);
        matchleaugeName = findViewById(R.id.matchleaugeName);

        shimmerRecycler = findViewById(R.id.my_contest_listview);
        shimmerRecycler.setNestedScrollingEnabled(false);

        shimmerRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The placeholder stays until getPlayerStatsResponce hides it, which it does for errors,
        // for an empty list, for a filled list and on JSONException.
        shimmerRecycler.showShimmerAdapter();

        playerImageView = findViewById(R.id.playerImageView);
        playerNameText = findViewById(R.id.playerNameText);
        // The name shows at once from the Intent extra, before the stats reply arrives.
        playerNameText.setText(playerName);

    }

    /***
     * Method call from init()
     *  user for setMatchDetails (All MatchDetails of Team )
     *
     * @return: void
     */
    private void setMatchDetails() {
        prefs = getSharedPreferences("Match_Details", MODE_PRIVATE);
        matchfeedIDString = prefs.getString("matchFeedID", null);
        titlename = prefs.getString("title", null);

        matchfeedID.setText(prefs.getString("matchFeedID", null));
        homeTeamName.setText(prefs.getString("matchTeamHomeShort", null));
        awayTeamName.setText(prefs.getString("matchTeamAwayShort", null));

        if (prefs.getString("matchTeamHomeFlag", null) == null || !prefs.getString("matchTeamHomeFlag", null).isEmpty()) {

            Picasso.with(getApplicationContext()).load(prefs.getString("matchTeamHomeFlag", null)).into(homeTeamFlag);
        }
        if (prefs.getString("matchTeamAwayFlag", null) == null || !prefs.getString("matchTeamAwayFlag", null).isEmpty()) {

            Picasso.with(getApplicationContext()).load(prefs.getString("matchTeamAwayFlag", null)).into(awayTeamFlag);
        }

        // The stored match time is expected as a day name, month name, day of month, year and then
        // a 24-hour time.
        DateFormat inputFormatter = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss");

        DateFormat outputFormatterTime = new SimpleDateFormat("dd MMM,");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            String MatchTimeFormat = outputFormatterTime.format(inputFormatter.parse(prefs.getString("matchDateTime", null)));


            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "EEE MMM dd yyyy HH:mm:ss");
            // The stored time is read as UTC, so the relative-time view counts from the right
            // instant whatever the device's time zone.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date date = dateFormat.parse(prefs.getString("matchDateTime", null));


            long timeMilliseconds = date.getTime();

            // The value is milliseconds since the epoch, and RelativeTimeTextView shows it
            // relative to the current time. If parsing fails, the catch leaves matchtime without a
            // reference time.
            matchtime.setReferenceTime(timeMilliseconds);

        } catch (ParseException pe) {
            pe.printStackTrace();
        }

    }

    /***
     * Method call from init(),
     *  user for get all share preference
     *
     * @return: void
     */

    private void getAllsharePreference() {
        prefs = getSharedPreferences("Match_Details", MODE_PRIVATE);
        matchfeedIDString = prefs.getString("matchFeedID", null);

        prefs = getApplicationContext().getSharedPreferences(
                "USER_TOKEN", Context.MODE_PRIVATE);
        // The token is read through PreferenceManager under PreferenceKeys.getUsertoken(), and is
        // null when nothing is stored.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

    }


    @Override
    public void getPlayerStatsResponce(JSONObject jsonObject) {
        try {
            // A response with an "errors" key shows one toast per error message and no list.
            if (jsonObject.has("errors")) {
                JSONArray errorArray = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < errorArray.length(); i++) {
                    JSONObject errorObject = errorArray.getJSONObject(i);
                    String error = errorObject.getString("message");
                    Toast.makeText(PointsBreakdownByPlayer.this, error, Toast.LENGTH_SHORT).show();
                }
                shimmerRecycler.hideShimmerAdapter();
            } else {

                // The payload is nested as data, then singlePlayerStats, then playerImage and
                // playerStats. Each level is read as a string and parsed again.
                JSONObject object = new JSONObject(jsonObject.getString("data"));
                String str = object.toString();

               String getPlayerStats = new JSONObject(str).getString("singlePlayerStats");
                JSONObject json = new JSONObject(getPlayerStats);
                playerImage = json.getString("playerImage");

                if (playerImage == null || !playerImage.isEmpty()) {
                    // CircleTransform reshapes the loaded image before it goes into
                    // playerImageView.
                    Picasso.with(getApplicationContext()).load(playerImage).transform(new CircleTransform()).into(playerImageView);
                }
                jsonArrayPoints = new JSONArray(json.getString("playerStats"));

                // With no stats, the placeholder is only hidden and no adapter is set, so the list
                // stays blank.
                if (jsonArrayPoints.length() == 0) {
                    shimmerRecycler.hideShimmerAdapter();
                } else {
                    // Clearing first means a repeated response replaces the rows instead of adding
                    // to them.
                    points_list.clear();

                    for (int i = 0; i < jsonArrayPoints.length(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();

                        String json_string = jsonArrayPoints.get(i).toString();
                        JSONObject jsonObject2 = new JSONObject(json_string);

                        // A stat with no "name" or "points" key throws JSONException, which drops
                        // the whole list and lands in the catch below.
                        map.put("name", jsonObject2.getString("name"));
                        map.put("points", jsonObject2.getString("points"));

                        points_list.add(map);
                    }
                    shimmerRecycler.hideShimmerAdapter();

                    // A new adapter is built for each response and holds points_list itself, not a
                    // copy.
                    PointsBreakdownByPlayerAdapter pointsBreakdownAdapter = new PointsBreakdownByPlayerAdapter(PointsBreakdownByPlayer.this, points_list);
                    shimmerRecycler.setAdapter(pointsBreakdownAdapter);

                }

            }
        } catch (JSONException e) {
            // On malformed JSON the placeholder is hidden and nothing else is shown.
            shimmerRecycler.hideShimmerAdapter();
            e.printStackTrace();
        }
    }

}
