/*
 * Checks the view-all lists reached from the contest lobby: the full pool list for the match, and
 * the private-contest category's own list. setUp saves the same token, sport and match 101 as the
 * lobby tests, and gives the lobby one active category, an empty listing and one saved team. It
 * also scripts getPoolsForMatch with a filled cheap pool ahead of an open large one, so any order
 * the screen shows comes from its own sorting. pool() builds these pool JSONs, and privateBlock()
 * finds the private block once the pager page shows it.
 */
package fight.fan.com.fanfight.contest_list.view_all;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewAllFragmentTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private static final String MATCH = "{\"matchFeedID\":\"101\",\"matchMomentDate\":\"Sat Dec 31 2039 20:00:00\",\"matchTeamHomeShort\":\"IND\","
            + "\"matchTeamAwayShort\":\"AUS\",\"CDCcode\":\"false\",\"matchSettings\":\"0\",\"matchPoolMessageStatus\":\"false\"}";

    /**
     * Builds a pool JSON for match 101. The id fills poolID and, prefixed "x", _id; amount fills
     * both poolAmount and iospoolAmount; status "filled" yields a FULL row.
     */
    private static String pool(String id, String name, int amount, int fee, String status) {
        return "{\"_id\":\"x" + id + "\",\"poolID\":\"" + id + "\",\"poolName\":\"" + name + "\",\"poolMatchFeedID\":101,\"poolEntryFee\":" + fee
                + ",\"poolAmount\":" + amount + ",\"poolTotalUsersCount\":100,\"poolUsersParticipatingCount\":10,\"poolNumberOfWinners\":3,"
                + "\"iospoolAmount\":\"" + amount + "\",\"poolType\":\"multi\",\"poolStatus\":\"" + status + "\",\"rankSystem\":[{\"rank\":\"1\",\"poolReward\":\"50\"}],"
                + "\"poolPaymentSplitType\":\"multi_team\",\"poolCode\":\"\",\"poolCreatedByUserType\":\"admin\",\"poolMatchVsDetails\":\"IND vs AUS\"}";
    }

    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok")
                .addString(PreferenceKeys.getSporttype(), "Cricket").save();
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), new Gson().fromJson(MATCH, CricGetUpcomingMatch.class)).save();
        TestGameServer.reply("poolCategories", "{\"data\":{\"poolCategories\":[{\"_id\":\"c1\",\"poolCategory\":\"Hot\",\"status\":\"active\"}]}}");
        // An empty listing leaves the lobby with no pool cards unless a test overrides it.
        TestGameServer.reply("poolsListingByCategoriesV1", "{\"data\":{\"poolsListingByCategoriesV1\":[]}}");
        TestGameServer.reply("userTeamsForMatch", "{\"data\":{\"userTeamsForMatch\":[{\"teamID\":\"t1\"}]}}");
        // Server order is Small (prize 100, fee 5, filled) then Mega (prize 1000, fee 25, open),
        // the reverse of the prize order asserted later.
        TestGameServer.reply("getPoolsForMatch", "{\"data\":{\"getPoolsForMatch\":[" + pool("p1", "Small", 100, 5, "filled") + ","
                + pool("p2", "Mega", 1000, 25, "open") + "]}}");
    }

    /**
     * Throws when fewer rows are laid out, so callers check the child count first.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.contest_type)).getText().toString();
    }

    /** The private-contest block of the category tab shown in the pager. */
    private static View privateBlock(ContestActivity activity) {
        // Returns the block only once it is visible on a page attached to the pager, else null, so
        // idleUntil can poll it.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            View v = f.getView();
            if (v != null && v.getParent() != null && ((View) v.getParent()).getId() == R.id.viewpager
                    && v.findViewById(R.id.privatepool).getVisibility() == View.VISIBLE) {
                return v.findViewById(R.id.privatepool);
            }
        }
        return null;
    }

    @Test
    public void privateContestsViewAllListsThatCategoryWithTheirCodes() throws Exception {
        // A user-created pool carrying code ABC, made by swapping the creator type and the empty
        // code.
        String mine = pool("pp9", "Friends", 100, 20, "open").replace("\"admin\"", "\"user\"").replace("\"poolCode\":\"\"", "\"poolCode\":\"ABC\"");
        // The lobby lists it under category cp, and the single-category query returns the same
        // pool.
        TestGameServer.reply("poolsListingByCategoriesV1", "{\"data\":{\"poolsListingByCategoriesV1\":[{\"categoryID\":\"cp\",\"moreContest\":false,"
                + "\"poolCategory\":{\"categoryName\":\"PrivateContest\",\"categoryTag\":\"yours\",\"count\":\"1\",\"pools\":[" + mine + "]}}]}}");
        TestGameServer.reply("poolsForSingleCategory", "{\"data\":{\"poolsForSingleCategory\":{\"categoryID\":\"cp\",\"poolCategory\":{"
                + "\"categoryName\":\"PrivateContest\",\"count\":\"1\",\"pools\":[" + mine + "]}}}}");
        ContestActivity activity = Robolectric.buildActivity(ContestActivity.class, new Intent()).setup().get();
        TestGameServer.idleUntil(() -> privateBlock(activity) != null);
        View block = privateBlock(activity);
        // count "1" is shown as "1 Contests".
        assertEquals("1 Contests", ((TextView) block.findViewById(R.id.tv_contest_count)).getText().toString());

        // View all on the block asks for that one category, cp, for match 101, and lists its pools
        // with their codes.
        block.findViewById(R.id.villall).performClick();
        TestGameServer.idleUntil(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_allmatch);
            return list != null && list.getChildCount() == 1;
        });
        GameServer.Request sent = server.requests().stream().filter(r -> "poolsForSingleCategory".equals(r.field)).findFirst().get();
        assertEquals("cp", sent.variables.get("categoryID").getAsString());
        assertEquals("101", sent.variables.get("matchFeedID").getAsString());
        View row = ((RecyclerView) activity.findViewById(R.id.rv_allmatch)).getChildAt(0);
        assertEquals("Friends", ((TextView) row.findViewById(R.id.contest_type)).getText().toString());
        assertEquals("ABC", ((TextView) row.findViewById(R.id.pool_code)).getText().toString());
    }

    @Test
    public void viewAllListsEveryPoolByPrizeSortsByEntryAndOpensAContest() throws Exception {
        ContestActivity activity = Robolectric.buildActivity(ContestActivity.class, new Intent()).setup().get();
        // The "(1)" counter from the one saved team shows the lobby has loaded before view all is
        // tapped.
        TestGameServer.idleUntil(() -> "(1)".equals(((TextView) activity.findViewById(R.id.team_text_count)).getText().toString()));
        activity.findViewById(R.id.viewAllCard).performClick();
        TestGameServer.idleUntil(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_allmatch);
            return list != null && list.getChildCount() == 2;
        });
        RecyclerView list = activity.findViewById(R.id.rv_allmatch);

        // The full list goes to the lobby path with match, sport and token.
        GameServer.Request sent = server.requests().stream().filter(r -> "getPoolsForMatch".equals(r.field)).findFirst().get();
        assertEquals("lobby", sent.path);
        assertEquals("101", sent.variables.get("matchFeedID").getAsString());
        assertEquals("cricket", sent.variables.get("gameType").getAsString());
        assertEquals("tok", sent.variables.get("token").getAsString());
        // largest prize first; a filled pool can't be joined
        assertEquals("Mega", name(list, 0));
        assertEquals("Small", name(list, 1));
        // Small's status "filled" turns its join control into a disabled FULL.
        TextView fullJoin = list.getChildAt(1).findViewById(R.id.join);
        assertEquals("FULL", fullJoin.getText().toString());
        assertFalse(fullJoin.isEnabled());

        TextView entry = activity.findViewById(R.id.entry);
        // The first Entry tap puts the fee-5 pool first and shows ▼; the second reverses to fee 25
        // first and shows ▲. Each wait also checks the count so name() never reads a missing row.
        entry.performClick();
        TestGameServer.idleUntil(() -> list.getChildCount() == 2 && "Small".equals(name(list, 0)));
        assertEquals("Entry▼", entry.getText().toString());
        assertEquals("Small", name(list, 0));
        entry.performClick();
        TestGameServer.idleUntil(() -> list.getChildCount() == 2 && "Mega".equals(name(list, 0)));
        assertEquals("Entry▲", entry.getText().toString());
        assertEquals("Mega", name(list, 0));

        // The top row is now Mega, so tapping it stores p2 as the contest data and opens details.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContestDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class).getPoolID());
    }
}
