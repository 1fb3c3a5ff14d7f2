/*
 * Robolectric tests for changing the captain and vice-captain of a team that was already saved.
 * setUp stores the login token, sport, roles, match and the "contest" activity name with from_edit
 * false, fills the players table with feed ID 2 as captain and 3 as vice-captain, and opens the
 * screen with team name "Team A" and teamID t1. It then waits for the list and a positive
 * realTime, and runs the main looper past the delay before the save button works. Tests tap
 * toggles and read back the editUserTeam request, which keeps the saved teamID and team name.
 */
package fight.fan.com.fanfight.select_cap_vice_cap_edit;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectCapViceCapEditActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private static final String ROLES = "{\"playersRole\":[{\"role\":\"KEEPER\",\"roleName\":\"Wicket-Keeper\",\"roleShortName\":\"WK\"},"
            + "{\"role\":\"BATSMAN\",\"roleName\":\"Batsmen\",\"roleShortName\":\"BAT\"},{\"role\":\"BOWLER\",\"roleName\":\"Bowlers\",\"roleShortName\":\"BOWL\"}]}";
    private static final String MATCH = "{\"matchFeedID\":\"101\",\"matchMomentDate\":\"Sat Dec 31 2039 20:00:00\",\"matchTeamHomeShort\":\"IND\","
            + "\"matchTeamAwayShort\":\"AUS\",\"matchType\":\"T20\",\"matchCompetitionID\":\"5\"}";

    private GameServer server;
    private SelectCapViceCapEditActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok")
                .addString(PreferenceKeys.getSporttype(), "Cricket").addString("player_role", ROLES)
                .addString("activity_name", "contest").addBoolean("from_edit", false).save();
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), new Gson().fromJson(MATCH, CricGetUpcomingMatch.class)).save();
        TestGameServer.reply("me", "{\"data\":{\"me\":{\"walletTotal\":\"150\"}}}");
        // the saved team as its edit button stores it: Kohli captain, Smith vice-captain
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.clearMatchPlayer();
        db.insertALLMatchPlayer("1", "Dhoni", "IND", "9", "", "KEEPER", "home", "10", "0", "0");
        // The last two arguments are the captain and vice-captain flags: feed ID 2 is captain and
        // feed ID 3 vice-captain.
        db.insertALLMatchPlayer("2", "Kohli", "IND", "10", "", "BATSMAN", "home", "20", "1", "0");
        db.insertALLMatchPlayer("3", "Smith", "AUS", "9.5", "", "BATSMAN", "home", "15", "0", "1");
        db.insertALLMatchPlayer("4", "Bumrah", "IND", "9", "", "BOWLER", "home", "12", "0", "0");
        // opened by the team builder in edit mode
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCapViceCapEditActivity.class)
                .putExtra("matchFeedID", "101").putExtra("poolID", "p1").putExtra("teamName", "Team A").putExtra("teamID", "t1")
                .putExtra("activityName", "").putExtra("teamNUmber", "11");
        activity = Robolectric.buildActivity(SelectCapViceCapEditActivity.class, intent).setup().get();
        TestGameServer.idleUntil(() -> row("Bumrah") != null && activity.realTime > 0);
        // the save button is wired 2 s after opening
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    /**
     * Only rows inside the role list whose player name equals the given name exactly are matched.
     */
    private View row(String name) {
        return find(activity.findViewById(R.id.rv_role_data), name);
    }

    private static View find(View view, String name) {
        if (view.getId() == R.id.playerLayout && name.equals(((TextView) view.findViewById(R.id.playerName)).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tap(String name, int toggle) throws Exception {
        row(name).findViewById(toggle).performClick();
        TestGameServer.idleUntil(() -> row(name) != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Latest editUserTeam request, or null when none was sent; it does not wait.
     */
    private GameServer.Request edit() {
        return server.requests().stream().filter(r -> "editUserTeam".equals(r.field)).reduce((a, b) -> b).orElse(null);
    }

    private static JsonObject player(GameServer.Request request, String feedID) {
        JsonArray players = request.variables.getAsJsonArray("poolTeamDetails");
        for (int i = 0; i < players.size(); i++) {
            if (feedID.equals(players.get(i).getAsJsonObject().get("playerFeedID").getAsString())) {
                return players.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void newCaptainIsSentAsAnEditOfTheSavedTeam() throws Exception {
        TestGameServer.reply("editUserTeam", "{\"data\":{\"editUserTeam\":{\"teamID\":\"t1\",\"poolTeamName\":\"Team A\"}}}");
        // The labels start from the flags stored in the players table.
        assertEquals("Kohli", text(R.id.tv_captain_name));
        assertEquals("Smith", text(R.id.tv_vice_captain));
        assertEquals("Team A", text(R.id.teamName));

        // Picking feed ID 1 as captain takes the captaincy from feed ID 2, as the flags sent below
        // show.
        tap("Dhoni", R.id.playerCaption);
        assertEquals("Dhoni", text(R.id.tv_captain_name));
        activity.findViewById(R.id.saveTeamLayout).performClick();
        View screen = activity.getWindow().getDecorView();
        // The edit flow's message reads "Team Save Successfully", unlike the new-team "Team Saved
        // Successfully", so this wait only ends on that exact wording.
        TestGameServer.idleUntil(() -> TestGameServer.shows(screen, "Team Save Successfully"));

        GameServer.Request sent = edit();
        assertEquals("teams", sent.path);
        // The edit keeps the team's id t1 and name rather than creating a new team.
        assertEquals("t1", sent.variables.get("teamID").getAsString());
        assertEquals("Team A", sent.variables.get("poolTeamName").getAsString());
        assertEquals(101, sent.variables.get("poolMatchFeedID").getAsInt());
        assertTrue(player(sent, "1").get("playerCaptain").getAsBoolean());
        assertFalse(player(sent, "2").get("playerCaptain").getAsBoolean());
        assertTrue(player(sent, "3").get("playerViceCaptain").getAsBoolean());
        TestGameServer.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // A successful edit sets from_edit to true in preferences.
        assertTrue(PreferenceManager.getFanFightManager().getBoolean("from_edit", false));
    }

    @Test
    public void aTeamWithoutCaptainIsNotSentAndAnEditErrorIsShown() throws Exception {
        View screen = activity.getWindow().getDecorView();
        // Tapping the captain toggle on the current captain clears it, so the save that follows
        // stops at the "Select Captain" prompt without sending anything.
        tap("Kohli", R.id.playerCaption);
        activity.findViewById(R.id.saveTeamLayout).performClick();
        TestGameServer.idleUntil(() -> TestGameServer.shows(screen, "Select Captain"));
        assertTrue(TestGameServer.shows(screen, "Select Captain"));
        assertNull(edit());

        TestGameServer.reply("editUserTeam", "{\"errors\":[{\"message\":\"Match already started\"}]}");
        tap("Bumrah", R.id.playerCaption);
        // The save button must be enabled again before the second click.
        TestGameServer.idleUntil(() -> activity.findViewById(R.id.saveTeamLayout).isEnabled());
        activity.findViewById(R.id.saveTeamLayout).performClick();
        TestGameServer.idleUntil(() -> TestGameServer.shows(screen, "Match already started"));
        assertTrue(TestGameServer.shows(screen, "Match already started"));
        // The refused edit was still sent for t1; the server's message is shown and the screen
        // stays open.
        assertEquals("t1", edit().variables.get("teamID").getAsString());
        assertFalse(activity.isFinishing());
    }
}
