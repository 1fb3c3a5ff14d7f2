/*
 * Checks DatabaseHelper's team-composition counts in Robolectric's application context. Role
 * limits come from Players parsed by Gson, and picks are counted per role. The helper then reports
 * how many picks and which roles are still owed to reach each minimum, plus the total credits of
 * the stored match players.
 */
package fight.fan.com.fanfight.database;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fight.fan.com.fanfight.web_services.model.Players;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private static Players role(String json) {
        return new Gson().fromJson(json, Players.class);
    }

    @Test
    public void teamCompositionCountsPicksOwedAndCreditsSpent() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Start with no roles, so the sums below depend only on the two rows added next.
        db.clearTeamComposition();
        db.addMinMaxPlayer(role("{\"min\":\"1\",\"max\":\"4\",\"role\":\"WK\",\"roleName\":\"Wicket-Keeper\"}"));
        db.addMinMaxPlayer(role("{\"min\":\"3\",\"max\":\"5\",\"role\":\"BAT\",\"roleName\":\"Batsman\"}"));

        db.updateSelectedRoleCount("BAT", true);
        assertEquals(1, db.getPlayerSelectedCount("BAT"));
        assertEquals(5, db.getMaxLimit("BAT"));
        assertEquals(1, db.getMinLimit("WK"));
        // WK still owes its minimum of 1, and BAT owes 3 minus its one pick; 1 + 2 = 3, spread
        // over both roles.
        assertEquals(1 + 2, db.getMinmumPlayerSum());
        assertEquals(2, db.getMinmumPlayerRoles().size());

        db.updateSelectedRoleCount("WK", true);
        // After the WK pick, WK owes nothing and drops out, leaving only BAT's 2.
        assertEquals(2, db.getMinmumPlayerSum());
        assertEquals(1, db.getMinmumPlayerRoles().size());

        db.insertALLMatchPlayer("p1", "A", "X", "9.5", "", "BAT", "X", "0", "0", "0");
        db.insertALLMatchPlayer("p2", "B", "Y", "8", "", "WK", "Y", "0", "0", "0");
        // Credits are summed from the fourth argument: 9.5 + 8 = 17.5.
        assertEquals(17.5f, db.getAllPlayerCredits(), 0.001f);
        assertEquals(1, db.getPlayerCountBYPlayerRole("BAT"));
    }
}
