/*
 * Drives the points breakdown screen against the test game server. setUp stores a user token, the
 * sport type, a title and the current match. The activity sends allPlayerStatsForMatch with that
 * match's feed id and sport, fills the list and colours the rows of players in the user's team.
 * Clicking a row sends singlePlayerStats for that player and shows a sheet of their point lines,
 * while a reply carrying errors is shown as text on screen.
 */
package fight.fan.com.fanfight.points_breakdown;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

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
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PointsBreakdownTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * Two players: the first is in the user's team (playerIsSelected true) and so gets the
     * highlight, the second is not; a selection percentage of 42.5 is shown as "42.5 %".
     */
    private static final String PLAYERS = "{\"data\":{\"allPlayerStatsForMatch\":["
            + "{\"playerFeedID\":\"11\",\"playerName\":\"A Keeper\",\"playerRole\":\"WK\",\"playerTeam\":\"IND\",\"playerMatchPoints\":\"88\",\"playerIsSelected\":true,\"playerSelectionPercentage\":\"42.5\"},"
            + "{\"playerFeedID\":\"22\",\"playerName\":\"B Bat\",\"playerRole\":\"BAT\",\"playerTeam\":\"AUS\",\"playerMatchPoints\":\"12\",\"playerIsSelected\":false,\"playerSelectionPercentage\":\"7\"}]}}";

    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // The title Live is what the timer shows, upper-cased as LIVE.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok")
                .addString(PreferenceKeys.getSporttype(), "cricket").addString("tittle", "Live").save();
        // Match feed id 1001 becomes the matchFeedID variable of the list request.
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchDetails(), new Gson().fromJson(
                "{\"matchFeedID\":\"1001\",\"matchMomentDate\":\"Tue Jan 01 2030 10:00:00\",\"matchTeamHomeShort\":\"IND\",\"matchTeamAwayShort\":\"AUS\"}",
                CricGetUpcomingMatch.class)).save();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsPlayerPointsHighlightsMyPicksAndOpensOnePlayersBreakdown() throws Exception {
        TestGameServer.reply("allPlayerStatsForMatch", PLAYERS);
        TestGameServer.reply("singlePlayerStats", "{\"data\":{\"singlePlayerStats\":{\"playerImage\":\"https://images.example/p11.png\",\"playerStats\":["
                + "{\"name\":\"Runs\",\"points\":\"40\"},{\"name\":\"Catch\",\"points\":\"8\"},{\"name\":\"Starting 11\",\"points\":\"4\"}]}}}");
        PointsBreakdown activity = Robolectric.buildActivity(PointsBreakdown.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_contest_listview);
        // The reply arrives asynchronously, so wait until the adapter is set and both rows are
        // laid out before reading children by position.
        TestGameServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);

        // The list request is expected to be the first one the screen sends, so it sits at index
        // 0.
        GameServer.Request sent = server.requests().get(0);
        assertEquals("allPlayerStatsForMatch", sent.field);
        assertEquals("1001", sent.variables.get("matchFeedID").getAsString());
        assertEquals("cricket", sent.variables.get("gameType").getAsString());
        assertEquals("LIVE", ((TextView) activity.findViewById(R.id.tv_timer)).getText().toString());

        View first = list.getChildAt(0);
        assertEquals("A Keeper", text(first, R.id.player_name));
        assertEquals("88", text(first, R.id.playerPoints));
        assertEquals("42.5 %", text(first, R.id.playerSelectPercentage));
        // rows of players in my team are highlighted
        assertEquals(0xFFFFFDED, ((ColorDrawable) first.findViewById(R.id.pointsbreakdown_layout).getBackground()).getColor());
        // The unselected second row keeps an opaque white background.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) list.getChildAt(1).findViewById(R.id.pointsbreakdown_layout).getBackground()).getColor());

        first.findViewById(R.id.pointsbreakdown_layout).performClick();
        // The row click fetches the player's stats before the sheet appears, so wait for a showing
        // dialog.
        TestGameServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        GameServer.Request single = server.requests().get(1);
        assertEquals("singlePlayerStats", single.field);
        // Feed id 11 comes from the clicked first row, not from the match.
        assertEquals("11", single.variables.get("playerFeedID").getAsString());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("A Keeper", text(sheet.getWindow().getDecorView(), R.id.player_name));
        // The three stat entries in the reply give three rows in the sheet's list.
        assertEquals(3, ((RecyclerView) sheet.findViewById(R.id.rv_points)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadIsShownToTheUser() throws Exception {
        // A reply with only an errors array; its message is expected on screen in place of a list.
        TestGameServer.reply("allPlayerStatsForMatch", "{\"errors\":[{\"message\":\"Stats not ready\"}]}");
        PointsBreakdown activity = Robolectric.buildActivity(PointsBreakdown.class, new Intent()).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // Searches the whole content view for the message text, since this test does not fix where
        // it appears.
        TestGameServer.idleUntil(() -> TestGameServer.shows(content, "Stats not ready"));
        assertTrue(TestGameServer.shows(content, "Stats not ready"));
    }
}
