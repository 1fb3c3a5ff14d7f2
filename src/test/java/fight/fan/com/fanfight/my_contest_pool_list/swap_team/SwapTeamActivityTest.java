/*
 * Robolectric tests for SwapTeamActivity, the screen that replaces a team already joined to a
 * contest with another of the user's teams. setUp stores the session, role list, title and match
 * in PreferenceManager. It also stores what the Swap button of a joined team leaves behind: teamId
 * t1, poolID p1, the selected pool and its list position. The screen loads the user's teams for
 * the pool on start, and open waits until the adapter shows the two teams not yet joined.
 * Switching, previewing, sharing, creating a team and the error paths each run against
 * TestGameServer replies registered before the call that triggers them.
 */
package fight.fan.com.fanfight.my_contest_pool_list.swap_team;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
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

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.MeMatchPool;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SwapTeamActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * Match fixture with feed ID 1001; the team load sends it as a number, while the swap sends it
     * as text.
     */
    private static final String MATCH = "{\"matchFeedID\":\"1001\",\"matchMomentDate\":\"Tue Jan 01 2030 10:00:00\",\"matchCompetitionID\":\"c1\","
            + "\"matchTeamHomeShort\":\"IND\",\"matchTeamAwayShort\":\"AUS\"}";
    private static final String ROLES = "{\"playersRole\":[{\"role\":\"WICKETKEEPER\",\"roleName\":\"Wicket Keeper\",\"roleShortName\":\"WK\"},"
            + "{\"role\":\"BATSMAN\",\"roleName\":\"Batsman\",\"roleShortName\":\"BAT\"},{\"role\":\"BOWLER\",\"roleName\":\"Bowler\",\"roleShortName\":\"BOWL\"}]}";
    /**
     * Players shared by every team: one wicketkeeper and two batsmen, the first captain and the
     * second vice-captain, giving the WK-1 and BAT-2 counts.
     */
    private static final String PLAYERS = "\"poolTeamDetails\":["
            + "{\"playerFeedID\":\"11\",\"playerName\":\"A Keeper\",\"playerRole\":\"WICKETKEEPER\",\"playerClubName\":\"IND\",\"playerMatchPoints\":\"0\",\"playerCaptain\":true},"
            + "{\"playerFeedID\":\"22\",\"playerName\":\"B Bat\",\"playerRole\":\"BATSMAN\",\"playerClubName\":\"AUS\",\"playerMatchPoints\":\"0\",\"playerViceCaptain\":true},"
            + "{\"playerFeedID\":\"33\",\"playerName\":\"C Bat\",\"playerRole\":\"BATSMAN\",\"playerClubName\":\"IND\",\"playerMatchPoints\":\"0\"}]";
    /**
     * Three teams with t1 already joined; the screen lists only t2 and t3, so row 1 is Team 3.
     */
    private static final String TEAMS = "{\"data\":{\"userTeamsForMatchPool\":["
            + "{\"teamID\":\"t1\",\"poolTeamName\":\"Team 1\",\"isJoined\":\"true\"," + PLAYERS + "},"
            + "{\"teamID\":\"t2\",\"poolTeamName\":\"Team 2\",\"isJoined\":\"false\"," + PLAYERS + "},"
            + "{\"teamID\":\"t3\",\"poolTeamName\":\"Team 3\",\"isJoined\":\"false\"," + PLAYERS + "}]}}";

    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        PreferenceManager manager = PreferenceManager.getFanFightManager();
        manager.addString(PreferenceKeys.getUsertoken(), "tok").addString(PreferenceKeys.getSporttype(), "cricket")
                .addString("player_role", ROLES).addString("tittle", "UPCOMING").save();
        manager.addObject(PreferenceKeys.getMatchDetails(), new Gson().fromJson(MATCH, CricGetUpcomingMatch.class)).save();
        // what the Swap button of a joined team stores before it opens this screen
        MeMatchPool pool = new Gson().fromJson("{\"poolID\":\"p1\",\"meTeamsForPool\":[{\"teamID\":\"t1\"}]}", MeMatchPool.class);
        // teamId t1 becomes the swap's oldTeamID, and poolID p1 goes into both the load and the
        // swap requests.
        manager.addString("teamId", "t1").addString("poolID", "p1").addObject("mySelectedTeams", pool).addInt("selectedPosPool", 0).save();
        TestGameServer.reply("userTeamsForMatchPool", TEAMS);
    }

    private SwapTeamActivity open() throws Exception {
        SwapTeamActivity activity = Robolectric.buildActivity(SwapTeamActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_contest_listview);
        // Two rows, because the joined t1 is left out.
        TestGameServer.idleUntil(() -> list.getAdapter() instanceof SwapTeamAdapter && list.getChildCount() == 2);
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void switchingSendsTheOldAndNewTeamThenReloadsAndCloses() throws Exception {
        // The empty joined-pools reply covers the reload that follows a successful switch.
        TestGameServer.reply("swapUserTeam", "{\"data\":{\"swapUserTeam\":{\"teamID\":\"t3\"}}}");
        TestGameServer.reply("userJoinedPools", "{\"data\":{\"userJoinedPools\":[]}}");
        SwapTeamActivity activity = open();

        // The first request is the team load on the lobby path, with matchFeedID as an int.
        GameServer.Request load = server.requests().get(0);
        assertEquals("lobby", load.path);
        assertEquals("userTeamsForMatchPool", load.field);
        assertEquals("p1", load.variables.get("poolID").getAsString());
        assertEquals(1001, load.variables.get("matchFeedID").getAsInt());

        // only the teams not yet in this contest, with captain, vice-captain and role counts
        RecyclerView list = activity.findViewById(R.id.my_contest_listview);
        View second = list.getChildAt(1);
        assertEquals("Team 3", text(second, R.id.tv_team_name));
        assertEquals("A Keeper", text(second, R.id.tv_captain));
        assertEquals("B Bat", text(second, R.id.tv_vice_captain));
        assertEquals("WK-1", text(second, R.id.tv_wk));
        assertEquals("BAT-2", text(second, R.id.tv_bat));

        // Switching row 1 sends oldTeamID t1 and newTeamID t3 on the teams path, shows the success
        // message and then finishes.
        second.findViewById(R.id.switch_button).performClick();
        View content = activity.findViewById(android.R.id.content);
        TestGameServer.idleUntil(() -> TestGameServer.shows(content, "Team switched successfully!!"));
        // Found by field rather than position because the reload adds requests after it.
        GameServer.Request swap = server.requests().stream().filter(r -> "swapUserTeam".equals(r.field)).findFirst().get();
        assertEquals("teams", swap.path);
        assertEquals("t1", swap.variables.get("oldTeamID").getAsString());
        assertEquals("t3", swap.variables.get("newTeamID").getAsString());
        assertEquals("p1", swap.variables.get("poolID").getAsString());
        assertEquals("1001", swap.variables.get("poolMatchFeedID").getAsString());
        TestGameServer.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingATeamPreviewsItsPlayersByRoleAndSharesIt() throws Exception {
        SwapTeamActivity activity = open();
        ((RecyclerView) activity.findViewById(R.id.my_contest_listview)).getChildAt(0).performClick();
        TestGameServer.idleUntil(() -> activity.crickGroundBottomSheet.getState() == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        RecyclerView preview = activity.findViewById(R.id.rv_preview);
        // Three groups although the players cover only two roles, so the group count follows the
        // stored ROLES list.
        assertEquals(3, preview.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.overlay).getVisibility());

        // the previewed team can be shared to WhatsApp with its create-team link
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The started Intent wraps the share under EXTRA_INTENT, and its link lists all three feed
        // IDs, each followed by a comma.
        activity.findViewById(R.id.iv_share_team).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("https://sportsgame.example/cricket/createteam/?match-id=1001&source=ffandroid&players=11,22,33,",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void swapErrorsAndHavingNoOtherTeamAreShownAndTheScreenStays() throws Exception {
        // The swap reply is an error, so the screen shows its message and must stay open.
        TestGameServer.reply("swapUserTeam", "{\"errors\":[{\"message\":\"Contest already started\"}]}");
        SwapTeamActivity activity = open();
        View content = activity.findViewById(android.R.id.content);
        ((RecyclerView) activity.findViewById(R.id.my_contest_listview)).getChildAt(0).findViewById(R.id.switch_button).performClick();
        TestGameServer.idleUntil(() -> TestGameServer.shows(content, "Contest already started"));
        assertTrue(TestGameServer.shows(content, "Contest already started"));
        assertFalse(activity.isFinishing());

        // A list holding only the joined t1 leaves nothing to switch to, so the screen shows a
        // message instead of rows; that is why open is not used.
        TestGameServer.reply("userTeamsForMatchPool", "{\"data\":{\"userTeamsForMatchPool\":[{\"teamID\":\"t1\",\"poolTeamName\":\"Team 1\",\"isJoined\":\"true\"," + PLAYERS + "}]}}");
        SwapTeamActivity alone = Robolectric.buildActivity(SwapTeamActivity.class, new Intent()).setup().get();
        View aloneContent = alone.findViewById(android.R.id.content);
        TestGameServer.idleUntil(() -> TestGameServer.shows(aloneContent, "Create at least two teams for switching"));
        assertTrue(TestGameServer.shows(aloneContent, "Create at least two teams for switching"));
    }

    @Test
    public void createNewTeamOpensAnEmptyEditorForThisContest() throws Exception {
        SwapTeamActivity activity = open();
        // Seeds an edit marker and one stored player so the assertions prove the create button
        // clears both.
        PreferenceManager.getFanFightManager().addString("event", "editEvent").save();
        new DatabaseHelper(activity).insertALLMatchPlayer("11", "A", "IND", "9", "", "BATSMAN", "home", "0", "1", "0");
        ((ViewGroup) activity.findViewById(R.id.bottomView)).getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateTeamElevenPlayerActivity.class.getName(), next.getComponent().getClassName());
        // Before opening the builder, the screen stores the current pool, p1, under the
        // contest-data key.
        assertEquals("p1", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class).getPoolID());
        assertEquals("", PreferenceManager.getFanFightManager().getString("event", null));
        assertEquals(0, new DatabaseHelper(activity).getPlayerCountAllPlayer());
    }
}
