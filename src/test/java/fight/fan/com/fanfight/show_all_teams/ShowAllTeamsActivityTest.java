/*
 * Checks the contest leaderboard screen. setUp stores everything the screen reads at launch:
 * token, sport, role list, tab title, and the match and pool objects. It also queues replies for
 * banner details and the team pages. The test expects two paged getAllTeamsInPool requests and the
 * own team listed before the others under different section titles. It then taps another team and
 * checks both the preview request and the total in which captain and vice-captain points are
 * boosted. The stored preferences must be saved before buildActivity, because the screen reads
 * them during setup.
 */
package fight.fan.com.fanfight.show_all_teams;

import android.content.Intent;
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

import java.util.List;
import java.util.stream.Collectors;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.MeMatchPool;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ShowAllTeamsActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * Role list under the "player_role" key; every player in the team-preview reply names one of
     * these three role values.
     */
    private static final String ROLES = "{\"playersRole\":[{\"role\":\"KEEPER\",\"roleName\":\"Wicket-Keeper\",\"roleShortName\":\"WK\"},"
            + "{\"role\":\"BATSMAN\",\"roleName\":\"Batsmen\",\"roleShortName\":\"BAT\"},{\"role\":\"BOWLER\",\"roleName\":\"Bowlers\",\"roleShortName\":\"BOWL\"}]}";
    /**
     * The match id 101 equals the pool's poolMatchFeedID stored below, so match and pool refer to
     * the same fixture.
     */
    private static final String MATCH = "{\"matchFeedID\":\"101\",\"matchMomentDate\":\"Sat Dec 31 2039 20:00:00\",\"matchTeamHomeShort\":\"IND\","
            + "\"matchTeamAwayShort\":\"AUS\"}";

    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // what a joined contest of the my-contests list stores before opening its leaderboard
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok")
                .addString(PreferenceKeys.getSporttype(), "Cricket").addString("player_role", ROLES).addString("tittle", "Upcoming").save();
        // Each addObject chain ends with save(); without it the screen would not find the stored
        // model at launch.
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchDetails(), new Gson().fromJson(MATCH, CricGetUpcomingMatch.class)).save();
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getPoolDetails(), new Gson().fromJson(
                "{\"poolID\":\"p1\",\"poolName\":\"Mega\",\"poolMatchFeedID\":101,\"iospoolAmount\":\"1000\",\"rankSystem\":[]}", MeMatchPool.class)).save();
        // A null banner reply gives the screen nothing to show in its banner area.
        TestGameServer.reply("getleaderboardBannerDetails", "{\"data\":{\"getleaderboardBannerDetails\":null}}");
        // One own team whose teamWinnings is the string "null" and one rival with winnings "100";
        // lastEvaluatedKey is null.
        TestGameServer.reply("getAllTeamsInPool", "{\"data\":{\"getAllTeamsInPool\":{\"poolID\":\"p1\","
                + "\"meTeamsForPool\":[{\"_id\":\"u1\",\"userDetails\":{\"username\":\"me\",\"avatar\":\"\"},\"teamID\":\"t1\",\"teamName\":\"My XI\","
                + "\"teamPoints\":\"10\",\"teamRank\":\"2\",\"teamWinnings\":\"null\"}],"
                + "\"teamsArray\":[{\"_id\":\"u2\",\"userDetails\":{\"username\":\"rival\",\"avatar\":\"\"},\"teamID\":\"t2\",\"teamName\":\"Top XI\","
                + "\"teamPoints\":\"120\",\"teamRank\":\"1\",\"teamWinnings\":\"100\"}],\"lastEvaluatedKey\":null}}}");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void leaderboardListsOwnThenOtherTeamsAndAPreviewCountsCaptainDoubleAndViceCaptainOneAndAHalf() throws Exception {
        ShowAllTeamsActivity activity = Robolectric.buildActivity(ShowAllTeamsActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_contest_listview);
        // Exactly two rows are expected: one own team and one other team.
        TestGameServer.idleUntil(() -> list.getChildCount() == 2);

        // Two page requests are expected: the first without a rank variable and the second with
        // rank "0", both under the "lobby" path.
        List<GameServer.Request> pages = server.requests().stream().filter(r -> "getAllTeamsInPool".equals(r.field)).collect(Collectors.toList());
        assertEquals(2, pages.size());
        assertEquals("lobby", pages.get(0).path);
        assertEquals("p1", pages.get(0).variables.get("poolID").getAsString());
        assertFalse(pages.get(0).variables.has("rank"));
        assertEquals("0", pages.get(1).variables.get("rank").getAsString());

        View mine = list.getChildAt(0);
        assertEquals("My XI", text(mine, R.id.teamUsername));
        assertEquals("Points : 10", text(mine, R.id.teamPoints));
        assertEquals("#2", text(mine, R.id.teamRank));
        // A teamWinnings of "null" is shown as "---" instead of an amount.
        assertEquals("---", text(mine, R.id.teamWinnings));
        assertEquals("My Team(s)", text(mine, R.id.tv_my_teams_title));
        View other = list.getChildAt(1);
        assertEquals("Top XI", text(other, R.id.teamUsername));
        assertEquals("#1", text(other, R.id.teamRank));
        // Winnings are formatted with the rupee sign and two decimals, so "100" reads "₹100.00".
        assertEquals("₹100.00", text(other, R.id.teamWinnings));
        // The section title differs by list: "My Team(s)" for own teams, "All Teams" for the rest.
        assertEquals("All Teams", text(other, R.id.tv_my_teams_title));

        // captain 40 -> 80, vice-captain 20 -> 30, others as they are: 80 + 30 + 10 = 120
        TestGameServer.reply("userTeamWithID", "{\"data\":{\"userTeamWithID\":{\"poolTeamDetails\":["
                + "{\"playerFeedID\":\"1\",\"playerName\":\"Dhoni\",\"playerRole\":\"KEEPER\",\"playerClubName\":\"IND\",\"playerMatchPoints\":\"10\",\"playerCaptain\":false,\"playerViceCaptain\":false},"
                + "{\"playerFeedID\":\"2\",\"playerName\":\"Kohli\",\"playerRole\":\"BATSMAN\",\"playerClubName\":\"IND\",\"playerMatchPoints\":\"40\",\"playerCaptain\":true,\"playerViceCaptain\":false},"
                + "{\"playerFeedID\":\"3\",\"playerName\":\"Bumrah\",\"playerRole\":\"BOWLER\",\"playerClubName\":\"AUS\",\"playerMatchPoints\":\"20\",\"playerCaptain\":false,\"playerViceCaptain\":true}]}}}");
        // The userTeamWithID reply is already queued, so this tap sends the request and receives
        // that reply.
        other.findViewById(R.id.myTeamLayout).performClick();
        TextView total = activity.findViewById(R.id.total_points);
        // The total text starts empty, so non-empty text means the preview has been filled in.
        TestGameServer.idleUntil(() -> total.getText().length() > 0);
        // findFirst is enough because exactly one team is opened in this test; the request must
        // carry the tapped row's teamID.
        GameServer.Request team = server.requests().stream().filter(r -> "userTeamWithID".equals(r.field)).findFirst().get();
        assertEquals("t2", team.variables.get("teamID").getAsString());
        // The total is shown as a double, so the traced 120 appears as "120.0".
        assertEquals("120.0", total.getText().toString());
        // One preview item per player in the reply: 3 players, 3 items.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_preview)).getAdapter().getItemCount());
    }
}
