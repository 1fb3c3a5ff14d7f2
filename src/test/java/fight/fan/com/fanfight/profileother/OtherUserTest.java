/*
 * Opens another user's profile with their id in the intent and checks the head-to-head stats the
 * screen loads from comparePlayerStats. The request carries that id and the stored sport type in
 * lower case. The reply's counts fill the header, and each recent performance becomes a row
 * comparing the user's points with the opponent's.
 */
package fight.fan.com.fanfight.profileother;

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

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OtherUserTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "Cricket").save();
        // Two recent matches: in the first the user scored more (120 to 95), in the second fewer
        // (60 to 88); the points are integers but are shown as decimals such as 120.0.
        TestGameServer.reply("comparePlayerStats", "{\"data\":{\"comparePlayerStats\":{\"userStats\":{\"opponentContest\":14,"
                + "\"opponentEntries\":20,\"opponentWins\":5,\"opponentSeriesJoined\":2,"
                + "\"opponentUserInfo\":{\"avatar\":\"https://images.example/a.png\",\"name\":\"Asha\"},\"recentPerformances\":["
                + "{\"mePoints\":120,\"opponentTeamPoints\":95,\"samePoints\":false,\"matchDetails\":{\"matchDetails\":\"IND vs AUS\",\"iosmatchMomentDate\":1893492000000}},"
                + "{\"mePoints\":60,\"opponentTeamPoints\":88,\"samePoints\":false,\"matchDetails\":{\"matchDetails\":\"ENG vs NZ\",\"iosmatchMomentDate\":1893578400000}}]}}}}");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void otherUsersProfileShowsTheirStatsAndHeadToHeadMatches() throws Exception {
        // opened by the all-teams list with the other user's id
        OtherUserActivity screen = Robolectric.buildActivity(OtherUserActivity.class, new Intent().putExtra("id", "u-77")).setup().get();
        RecyclerView list = screen.findViewById(R.id.shimmer_recycler_view);
        // The name, the two rows and the contest count may fill in at different times, so wait for
        // all three.
        TestGameServer.idleUntil(() -> text(screen.getWindow().getDecorView(), R.id.user_name).equals("Asha") && list.getChildCount() == 2
                && text(screen.getWindow().getDecorView(), R.id.total_contest).equals("14"));

        // Takes the last request sent, so any call made earlier does not change which one is
        // checked.
        GameServer.Request sent = server.requests().get(server.requests().size() - 1);
        assertEquals("comparePlayerStats", sent.field);
        assertEquals("u-77", sent.variables.get("userID").getAsString());
        // Stored as Cricket, sent as cricket.
        assertEquals("cricket", sent.variables.get("gameType").getAsString());
        assertEquals("14", text(screen.getWindow().getDecorView(), R.id.total_contest));
        assertEquals("5", text(screen.getWindow().getDecorView(), R.id.total_wins));

        View won = list.getChildAt(0);
        assertEquals("IND vs AUS", text(won, R.id.tv_match_info));
        assertEquals("120.0", text(won, R.id.mePoints));
        assertEquals("95.0", text(won, R.id.otherPoints));
        // Only the opponent's 88 is checked on the second row, where the user scored less.
        View lost = list.getChildAt(1);
        assertEquals("88.0", text(lost, R.id.otherPoints));
    }
}
