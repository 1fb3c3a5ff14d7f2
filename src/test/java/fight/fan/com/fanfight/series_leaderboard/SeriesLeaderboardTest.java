/*
 * Drives the series leaderboard screen against scripted server replies: setUp queues replies for
 * game types, active series, weekly details and the leaderboard, then launches the activity and
 * waits until the board holds at least two rows. The first test checks that each request carries a
 * value taken from the reply before it (the competition id from active series, the current week
 * from weekly details). It then checks the row order, the prize dialog and the per-user matches
 * dialog. The second test taps an earlier week with an error reply queued and expects the board to
 * give way to the empty layout. A reply must be queued before the action that sends its request.
 */
package fight.fan.com.fanfight.series_leaderboard;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SeriesLeaderboardTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * Builds one weekly-details entry for competition 7 with two prizes. Only week 2 is marked
     * current, and the leaderboard request is expected to carry week 2, so the screen picks the
     * entry whose currentweek is true rather than relying on its position.
     */
    private static String week(int week, boolean current) {
        return "{\"competitionID\":\"7\",\"week\":\"" + week + "\",\"week_StartDate\":\"1600000000000\",\"week_EndDate\":\"1600500000000\","
                + "\"currentweek\":" + current + ",\"prize_image\":\"\",\"prizes\":[{\"rank\":\"1\",\"prize\":\"iPhone\"},{\"rank\":\"2\",\"prize\":\"Watch\"}],\"banner_app\":[]}";
    }

    private GameServer server;
    private SeriesLeaderboard activity;
    private RecyclerView board;

    @Before
    public void setUp() throws Exception {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // The screen needs a stored user token before launch; the value itself is arbitrary.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
        TestGameServer.reply("fetchAllGameTypes", "{\"data\":{\"fetchAllGameTypes\":[{\"gameType\":\"Cricket\",\"image\":\"\"}]}}");
        TestGameServer.reply("activeseries", "{\"data\":{\"activeseries\":[{\"competitionID\":\"7\",\"competitionName\":\"IPL\"}]}}");
        TestGameServer.reply("getWeeklyleaderboarddetails", "{\"data\":{\"getWeeklyleaderboarddetails\":[" + week(1, false) + "," + week(2, true) + "]}}");
        // One meStats entry and two otherstats entries, so the adapter is expected to hold 1 + 2 =
        // 3 rows, with the user's own row placed first.
        TestGameServer.reply("seriesleaderboard", "{\"data\":{\"seriesleaderboard\":{"
                + "\"meStats\":[{\"name\":\"Me\",\"rank\":\"5\",\"totalpoints\":\"40\",\"competitionid\":7,\"week\":2,\"userid\":\"u0\"}],"
                + "\"otherstats\":[{\"name\":\"Ann\",\"rank\":\"1\",\"totalpoints\":\"90\",\"competitionid\":7,\"week\":2,\"userid\":\"u1\"},"
                + "{\"name\":\"Bob\",\"rank\":\"2\",\"totalpoints\":\"80\",\"competitionid\":7,\"week\":2,\"userid\":\"u2\"}]}}}");
        // opened from the home screen with no extras
        activity = Robolectric.buildActivity(SeriesLeaderboard.class, new Intent()).setup().get();
        board = activity.findViewById(R.id.rvleaderboard);
        // Waits for only two children because the assertions read children 0 and 1; the third row
        // is checked through the adapter count, not through laid-out views.
        TestGameServer.idleUntil(() -> board.getChildCount() >= 2);
    }

    /**
     * Keeps the last matching request, because reduce((a, b) -> b) discards earlier ones, so a
     * field sent twice yields its latest variables. It returns null when the field was never sent,
     * and the wait on the matches dialog relies on that.
     */
    private GameServer.Request sent(String field) {
        return server.requests().stream().filter(r -> field.equals(r.field)).reduce((a, b) -> b).orElse(null);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void currentWeekRanksTheUserFirstThenTheLeadersAndATapShowsTheirMatches() throws Exception {
        assertTrue(sent("fetchAllGameTypes").variables.get("leaderboard").getAsBoolean());
        // The game type is sent in lower case: the reply's "Cricket" must arrive as "cricket".
        assertEquals("cricket", sent("activeseries").variables.get("gameType").getAsString());
        // The competition id sent here is the one returned by activeseries, which shows the calls
        // are chained in this order.
        assertEquals("7", sent("getWeeklyleaderboarddetails").variables.get("competitionID").getAsString());
        GameServer.Request leaderboard = sent("seriesleaderboard");
        assertEquals(7, leaderboard.variables.get("competitionid").getAsInt());
        assertEquals(2, leaderboard.variables.get("week").getAsInt());

        // The rank is shown with a leading '#', so rank "5" reads "#5".
        assertEquals("Me", text(board.getChildAt(0), R.id.tv_user_name));
        assertEquals("#5", text(board.getChildAt(0), R.id.tv_rank));
        assertEquals("Ann", text(board.getChildAt(1), R.id.tv_user_name));
        assertEquals("#1", text(board.getChildAt(1), R.id.tv_rank));
        assertEquals("Points: 90", text(board.getChildAt(1), R.id.tv_points));
        assertEquals(3, board.getAdapter().getItemCount());

        // Rank 1 fills the dedicated heading and prize fields, so the breakup list is expected to
        // hold only the rest: 2 prizes − 1 = 1 item.
        activity.findViewById(R.id.btnPrizeBreakup).performClick();
        Dialog prizes = ShadowDialog.getLatestDialog();
        assertEquals("Rank 1", ((TextView) prizes.findViewById(R.id.tvFirstPrizeHeading)).getText().toString());
        assertEquals("iPhone", ((TextView) prizes.findViewById(R.id.tvFirstPrize)).getText().toString());
        assertEquals(1, ((RecyclerView) prizes.findViewById(R.id.rvPrizeBreakup)).getAdapter().getItemCount());
        prizes.dismiss();

        // Queued before the tap, because the tap itself sends the userweekmatches request.
        TestGameServer.reply("userweekmatches", "{\"data\":{\"userweekmatches\":[{\"matchdetails\":\"CSK vs MI\",\"points\":\"50\"},"
                + "{\"matchdetails\":\"RCB vs KKR\",\"points\":\"40\"}]}}");
        board.getChildAt(1).performClick();
        // Both checks are needed because until the profile dialog opens, the latest dialog is
        // still the dismissed prize dialog, which has no rvPoints view.
        TestGameServer.idleUntil(() -> sent("userweekmatches") != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvPoints) != null);
        GameServer.Request matches = sent("userweekmatches");
        // The user id comes from the tapped row (the second row, u1), and the week is still the
        // current week, 2.
        assertEquals("u1", matches.variables.get("userid").getAsString());
        assertEquals(2, matches.variables.get("week").getAsInt());
        Dialog profile = ShadowDialog.getLatestDialog();
        assertEquals("Ann", ((TextView) profile.findViewById(R.id.tvUserName)).getText().toString());
        // The profile shows the bare points value, without the "Points: " prefix used in the rows.
        assertEquals("90", ((TextView) profile.findViewById(R.id.tvPoint)).getText().toString());
        assertEquals(2, ((RecyclerView) profile.findViewById(R.id.rvPoints)).getAdapter().getItemCount());
    }

    @Test
    public void anotherWeekIsRequestedAndItsErrorHidesTheBoardWithTheMessage() throws Exception {
        // Replaces the earlier successful leaderboard reply, so the next seriesleaderboard request
        // receives an error.
        TestGameServer.reply("seriesleaderboard", "{\"errors\":[{\"message\":\"Leaderboard not ready\"}]}");
        // Week rows follow the reply's order, so child 0 is week 1 even though week 2 is the
        // current week.
        View firstWeek = ((RecyclerView) activity.findViewById(R.id.rv_weeks)).getChildAt(0);
        assertEquals("Week 1", text(firstWeek, R.id.heading));
        firstWeek.performClick();
        View screen = activity.getWindow().getDecorView();
        TestGameServer.idleUntil(() -> TestGameServer.shows(screen, "Leaderboard not ready"));

        // Week 1 in the request shows that the tapped week, not the current one, is asked for.
        assertEquals(1, sent("seriesleaderboard").variables.get("week").getAsInt());
        assertTrue(TestGameServer.shows(screen, "Leaderboard not ready"));
        // On an error, the board is hidden with GONE and the empty layout is shown in its place.
        assertEquals(View.GONE, board.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nullLayout).getVisibility());
    }
}
