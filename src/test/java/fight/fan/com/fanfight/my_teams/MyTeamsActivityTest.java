/*
 * Checks the saved-teams screen against a fake game server: setUp stores a match, role rules and a
 * two-team reply, then opens the screen and waits until both team rows are laid out. Each test
 * then works on those rows through row() and text(), and reads the requests the server logged in
 * the order they were sent. Tests cover the listing, editing, cloning, previewing, sharing and
 * creating a team, and a one-time message left in preferences for the screen.
 */
package fight.fan.com.fanfight.my_teams;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.select_cap_vice_cap_edit.SelectCapViceCapEditActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static fight.fan.com.fanfight.create_team.TeamFixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall window keeps both rows on screen at once, so both are attached children of the list and
 * row(1) and the child-count wait in setUp can see them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class MyTeamsActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * Two teams with four players each; t1 has source "ff" and t2 "cdc", which the first test maps
     * to the hidden and shown ivcdc icon. Player b2 appears in both teams.
     */
    private static final String TEAMS = "{\"data\":{\"userTeamsForMatch\":["
            + team("t1", "T1", "ff", detail("k1", "KEEPER", "AAA", true, false) + "," + detail("b1", "BATSMAN", "AAA", false, true)
            + "," + detail("b2", "BATSMAN", "BBB", false, false) + "," + detail("w1", "BOWLER", "BBB", false, false)) + ","
            + team("t2", "T2", "cdc", detail("k2", "KEEPER", "BBB", true, false) + "," + detail("b3", "BATSMAN", "AAA", false, true)
            + "," + detail("b2", "BATSMAN", "BBB", false, false) + "," + detail("w2", "BOWLER", "AAA", false, false)) + "]}}";

    private GameServer server;
    private MyTeamsActivity screen;

    /**
     * Builds one team object for the reply; every team is tied to match feed 101, the id the tests
     * later expect in request variables and in the share link.
     */
    private static String team(String id, String name, String source, String details) {
        return "{\"teamID\":\"" + id + "\",\"poolTeamName\":\"" + name + "\",\"source\":\"" + source
                + "\",\"poolMatchFeedID\":101,\"poolTeamDetails\":[" + details + "]}";
    }

    /**
     * Builds one player entry; the name is "P" plus the id (k1 becomes "Pk1") and credits are 9,
     * which the preview shows as "Cr: 9.0".
     */
    private static String detail(String id, String role, String club, boolean captain, boolean vice) {
        return "{\"playerFeedID\":\"" + id + "\",\"playerName\":\"P" + id + "\",\"playerRole\":\"" + role
                + "\",\"playerClubName\":\"" + club + "\",\"playerCaptain\":" + captain + ",\"playerViceCaptain\":" + vice
                + ",\"playerImage\":\"https://images.example/" + id + ".png\",\"playerCredits\":9,\"playerPoints\":10,"
                + "\"playerMatchPoints\":\"10\",\"playerInStarting11\":\"true\"}";
    }

    @Before
    public void setUp() throws Exception {
        server = TestGameServer.get();
        // Points the fanfight.firebase system property at a stub file before the screen is built.
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        storeMatch();
        // Role rules give each role's full name and short name: the short names make up the
        // WK/BAT/BOWL counts on each row, and the full names head the groups in the preview. Each
        // role allows 1 to 2 players.
        PreferenceManager.getFanFightManager().addString("player_role", "{\"playersRole\":["
                + "{\"role\":\"KEEPER\",\"roleName\":\"Wicket-Keeper\",\"roleShortName\":\"WK\",\"min\":\"1\",\"max\":\"2\"},"
                + "{\"role\":\"BATSMAN\",\"roleName\":\"Batsman\",\"roleShortName\":\"BAT\",\"min\":\"1\",\"max\":\"2\"},"
                + "{\"role\":\"BOWLER\",\"roleName\":\"Bowler\",\"roleShortName\":\"BOWL\",\"min\":\"1\",\"max\":\"2\"}]}").save();
        // The reply must be registered before the screen is built, because the screen asks for the
        // teams as it starts.
        TestGameServer.reply("userTeamsForMatch", TEAMS);
        screen = Robolectric.buildActivity(MyTeamsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_my_teams);
        // Blocks until the reply has been bound, so every test begins with both rows present.
        TestGameServer.idleUntil(() -> list.getChildCount() == 2);
    }

    /**
     * Child index equals list position only while the list is scrolled to the top, which holds
     * because no test scrolls it.
     */
    private View row(int i) {
        return ((RecyclerView) screen.findViewById(R.id.rv_my_teams)).getChildAt(i);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheSavedTeamsWithCaptainsAndRoleCounts() {
        // Request 0 is the team fetch made during setUp.
        GameServer.Request sent = server.requests().get(0);
        assertEquals("userTeamsForMatch", sent.field);
        assertEquals("101", sent.variables.get("matchFeedID").getAsString());
        assertEquals("tok", sent.variables.get("token").getAsString());
        assertEquals("cricket", sent.variables.get("gameType").getAsString());

        assertEquals("T1", text(row(0), R.id.tv_team_name));
        assertEquals("Pk1", text(row(0), R.id.tv_captain));
        assertEquals("Pb1", text(row(0), R.id.tv_vice_captain));
        // t1 has one KEEPER, two BATSMAN and one BOWLER, so the counts read WK-1, BAT-2 and
        // BOWL-1.
        assertEquals("WK-1|BAT-2|BOWL-1", text(row(0), R.id.tv_wk) + "|" + text(row(0), R.id.tv_bat) + "|" + text(row(0), R.id.tv_bowl));
        // Only the "cdc" team (row 1) shows the ivcdc icon; the "ff" team hides it.
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.ivcdc).getVisibility());
        assertEquals("Pk2", text(row(1), R.id.tv_captain));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.ivcdc).getVisibility());
    }

    @Test
    public void editingASavedTeamReopensTheBuilderWithItsPlayersAndGoesToTheEditCaptainScreen() throws Exception {
        // Editing starts the builder with the team's id and name and sets the edit_event
        // preference to "true".
        row(0).findViewById(R.id.edit_team_layout).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateTeamElevenPlayerActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("t1", edit.getStringExtra("teamID"));
        assertEquals("T1", edit.getStringExtra("teamName"));
        assertEquals("true", PreferenceManager.getFanFightManager().getString("edit_event", null));

        // The builder is started from the same intent the list screen sent, so it sees the team id
        // and name.
        CreateTeamElevenPlayerActivity builder = Robolectric.buildActivity(CreateTeamElevenPlayerActivity.class, edit).setup().get();
        rows(builder, 0);
        // All four players of t1 count as already picked, and the batsman tab reads BAT(2).
        assertEquals("4", ((TextView) builder.findViewById(R.id.player_count)).getText().toString());
        assertTrue(shown(builder).contains("BAT(2)"));
        // Continuing from an edited team goes to the edit-captain screen, still carrying t1.
        builder.findViewById(R.id.continueButton).performClick();
        Intent next = shadowOf(builder).getNextStartedActivity();
        assertEquals(SelectCapViceCapEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t1", next.getStringExtra("teamID"));
    }

    @Test
    public void cloningATeamSendsItsIdAndShowsTheResult() throws Exception {
        // A successful clone reply must be registered before the click so the first clone call
        // gets it.
        TestGameServer.reply("cloneUserTeam", "{\"data\":{\"cloneUserTeam\":{\"teamID\":\"t3\",\"poolTeamName\":\"T3\"}}}");
        row(0).findViewById(R.id.clone_team_layout).performClick();
        TestGameServer.idleUntil(() -> shown(screen).contains("Team cloned successfully"));

        // Request 1 is the clone call, after the fetch from setUp.
        GameServer.Request clone = server.requests().get(1);
        assertEquals("cloneUserTeam", clone.field);
        assertEquals("teams", clone.path);
        assertEquals("t1", clone.variables.get("teamID").getAsString());
        assertEquals("tok", clone.variables.get("token").getAsString());
        assertEquals("101", clone.variables.get("poolMatchFeedID").getAsString());
        assertTrue(shown(screen).contains("Team cloned successfully"));
        // After a successful clone the screen fetches the teams again, which becomes request 2.
        TestGameServer.idleUntil(() -> server.requests().size() == 3);
        assertEquals("userTeamsForMatch", server.requests().get(2).field);

        // Replacing the reply makes the next clone fail, and the server's message is shown to the
        // user.
        TestGameServer.reply("cloneUserTeam", "{\"errors\":[{\"message\":\"Team limit reached\"}]}");
        row(1).findViewById(R.id.clone_team_layout).performClick();
        TestGameServer.idleUntil(() -> shown(screen).contains("Team limit reached"));
        assertTrue(shown(screen).contains("Team limit reached"));
    }

    @Test
    public void tappingATeamPreviewsItOnTheGround() {
        // Tapping a row opens the ground preview overlay for that team.
        row(0).performClick();
        idle(300);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.overlay).getVisibility());
        assertEquals("T1", ((TextView) screen.findViewById(R.id.team_name)).getText().toString());
        // The preview groups players under each role's full name in KEEPER, BATSMAN, BOWLER order;
        // C and VC come before the captain and vice-captain, and each player is followed by "Cr:
        // 9.0".
        assertEquals("Wicket-Keeper|C|Pk1|Cr: 9.0|Batsman|VC|Pb1|Cr: 9.0|Pb2|Cr: 9.0|Bowler|Pw1|Cr: 9.0|",
                shown(screen.findViewById(R.id.rv_preview)));
    }

    @Test
    public void sharingASavedTeamSendsItsLinkToWhatsApp() {
        row(0).performClick();
        idle(300);
        View share = null;
        // The share control is found by its content description; if several match, the last one
        // found is used.
        for (View v : screen.getWindow().getDecorView().getTouchables()) {
            if ("Share team".contentEquals(String.valueOf(v.getContentDescription()))) {
                share = v;
            }
        }
        // With the messaging app's package not installed, sharing only shows a message.
        share.performClick();
        assertTrue(shown(screen).contains("WhatsApp is not currently installed on your phone"));

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installs the package and grants storage permission, so the second click starts a chooser
        // instead of showing the message.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        // The link holds match 101 and t1's player ids in team order, each followed by a comma, so
        // the list ends with a trailing comma.
        assertEquals("https://sample-sports.example/Cricket/createteam/?match-id=101&source=ffandroid&players=k1,b1,b2,w1,",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void createNewTeamOpensAnEmptyBuilder() {
        // A stored player is added first, so a count of 0 afterwards shows the create button
        // cleared the stored match players.
        new DatabaseHelper(screen).insertALLMatchPlayer("k1", "Pk1", "AAA", "9", "", "KEEPER", "home", "0", "0", "0");
        screen.findViewById(R.id.btn_create_new_team).performClick();
        assertEquals(CreateTeamElevenPlayerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The event preference "myteam" tells the builder it was opened from this screen.
        assertEquals("myteam", PreferenceManager.getFanFightManager().getString("event", null));
        assertEquals(0, new DatabaseHelper(screen).getPlayerCountAllPlayer());
    }

    @Test
    public void aTeamCodeMessageLeftForTheScreenIsShownOnce() {
        // The message is saved before a second screen is built, since the screen reads it while
        // starting.
        PreferenceManager.getFanFightManager().addString("MessageCdc", "Team imported successfully").save();
        MyTeamsActivity next = Robolectric.buildActivity(MyTeamsActivity.class).setup().get();
        assertTrue(shown(next).contains("Done!|Team imported successfully"));
        // The screen removes the message after showing it, so it is not shown again.
        assertEquals(null, PreferenceManager.getFanFightManager().getString("MessageCdc", null));
    }
}
