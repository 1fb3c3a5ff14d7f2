/*
 * Robolectric tests for the screen where the captain and vice-captain of a freshly built team are
 * chosen before the team is saved, or saved and used to join a contest. setUp stores the login
 * token, sport, player roles, match and contest in preferences, sets server replies and fills the
 * local players table with four players and no captain. open() launches the screen as the team
 * builder does and waits until the list is drawn and the blocked-state info has loaded. Tests tap
 * toggles in player rows, then read back the recorded createUserTeam, checkWalletV2 and joinPool
 * requests; in the join flow the teamID t9 returned by createUserTeam becomes the teamID sent to
 * joinPool.
 */
package fight.fan.com.fanfight.select_cap_vice_cap;

import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.betalning.BetalningList;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectCapViceCapActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * The three roles are KEEPER, BATSMAN and BOWLER, the same roles the inserted players carry;
     * they are stored under "player_role".
     */
    private static final String ROLES = "{\"playersRole\":[{\"role\":\"KEEPER\",\"roleName\":\"Wicket-Keeper\",\"roleShortName\":\"WK\"},"
            + "{\"role\":\"BATSMAN\",\"roleName\":\"Batsmen\",\"roleShortName\":\"BAT\"},{\"role\":\"BOWLER\",\"roleName\":\"Bowlers\",\"roleShortName\":\"BOWL\"}]}";
    private static final String MATCH = "{\"matchFeedID\":\"101\",\"matchMomentDate\":\"Sat Dec 31 2039 20:00:00\",\"matchTeamHomeShort\":\"IND\","
            + "\"matchTeamAwayShort\":\"AUS\",\"matchType\":\"T20\",\"matchCompetitionID\":\"5\"}";
    /**
     * The entry fee of 25 is the amount the wallet replies echo and the join popup shows as "₹
     * 25".
     */
    private static final String POOL = "{\"poolID\":\"p1\",\"poolName\":\"Mega\",\"poolMatchFeedID\":101,\"poolEntryFee\":25,\"poolType\":\"multi\","
            + "\"rankSystem\":[],\"poolPaymentSplitType\":\"multi_team\"}";

    private GameServer server;
    /**
     * Kept as a field so the short-balance test can pause and resume the same screen.
     */
    private ActivityController<SelectCapViceCapActivity> controller;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // open() waits for this static to become non-null, so a value left by an earlier test
        // would end that wait before the screen has loaded.
        BlockStateSingleton.userStateInfo = null;
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok")
                .addString(PreferenceKeys.getSporttype(), "Cricket").addString("player_role", ROLES).save();
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), new Gson().fromJson(MATCH, CricGetUpcomingMatch.class)).save();
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), new Gson().fromJson(POOL, CricGetPoolsForMatch.class)).save();
        // These replies are set before open() so they are in place for any request the screen
        // makes while it loads.
        TestGameServer.reply("me", "{\"data\":{\"me\":{\"walletTotal\":\"150\",\"state\":\"KA\",\"stateupdatedBy\":\"user\"}}}");
        TestGameServer.reply("getBlockedStates", "{\"data\":{\"getBlockedStates\":{\"bStates\":[\"XX\"]}}}");
        TestGameServer.reply("getMeCoupon", "{\"data\":{\"getMeCoupon\":[]}}");
        // The returned teamID t9 is what the join tests expect joinPool to carry.
        TestGameServer.reply("createUserTeam", "{\"data\":{\"createUserTeam\":{\"teamID\":\"t9\",\"poolTeamDetails\":[],\"poolUserID\":\"u1\",\"poolMatchFeedID\":101}}}");
        // the team picked on the team builder, as it keeps it in the players table
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Cleared first so rows inserted by an earlier test do not show up in the list. The last
        // two arguments are the captain and vice-captain flags, all zero here, so no captain is
        // chosen at the start.
        db.clearMatchPlayer();
        db.insertALLMatchPlayer("1", "Dhoni", "IND", "9", "", "KEEPER", "home", "10", "0", "0");
        db.insertALLMatchPlayer("2", "Kohli", "IND", "10", "", "BATSMAN", "home", "20", "0", "0");
        db.insertALLMatchPlayer("3", "Smith", "AUS", "9.5", "", "BATSMAN", "away", "15", "0", "0");
        db.insertALLMatchPlayer("4", "Bumrah", "IND", "9", "", "BOWLER", "home", "12", "0", "0");
    }

    /** Opened as CreateTeamElevenPlayerActivity opens it for a new team. */
    private SelectCapViceCapActivity open(String event) throws Exception {
        // "myteam" shows the save button and hides the join button, while an empty value shows the
        // join button, as the first and third tests check.
        PreferenceManager.getFanFightManager().addString("event", event).save();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCapViceCapActivity.class)
                .putExtra("matchFeedID", "101").putExtra("poolID", "p1").putExtra("teamName", "").putExtra("teamID", "")
                .putExtra("activityName", "").putExtra("teamNUmber", "11");
        controller = Robolectric.buildActivity(SelectCapViceCapActivity.class, intent).setup();
        SelectCapViceCapActivity activity = controller.get();
        // Feed ID 4 is the last player inserted; waiting for its row and for the block-state info
        // keeps a test from tapping before the screen is ready.
        TestGameServer.idleUntil(() -> row(activity, "Bumrah") != null && BlockStateSingleton.userStateInfo != null);
        return activity;
    }

    /** The player row showing this name. */
    private static View row(SelectCapViceCapActivity activity, String name) {
        // Looks only inside the role list, so the captain and vice-captain labels at the top never
        // match.
        return find(activity.findViewById(R.id.rv_role_data), name);
    }

    private static View find(View view, String name) {
        // Only views with the playerLayout id count, and the player name must equal the given name
        // exactly, not just contain it. The first match in depth-first order is returned, or null.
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

    /**
     * The row is looked up again on every call rather than kept; after the click the wait ends
     * once a row with that name can be found in the list again.
     */
    private static void tap(SelectCapViceCapActivity activity, String name, int toggle) throws Exception {
        row(activity, name).findViewById(toggle).performClick();
        TestGameServer.idleUntil(() -> row(activity, name) != null);
    }

    private static String text(SelectCapViceCapActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the latest request for the field without waiting or clearing, so it is null when
     * none has been sent yet, which the assertNull checks rely on.
     */
    private GameServer.Request sent(String field) {
        return server.requests().stream().filter(r -> field.equals(r.field)).reduce((a, b) -> b).orElse(null);
    }

    /**
     * Returns the entry whose playerFeedID equals feedID, or null if the team has none.
     */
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
    public void pickedCaptainAndViceCaptainAreSavedWithTheTeam() throws Exception {
        SelectCapViceCapActivity activity = open("myteam");
        assertEquals(View.GONE, activity.findViewById(R.id.joinContestLayout).getVisibility());
        // With no captain picked, the captain label shows "2X Points" instead of a name.
        assertEquals("2X Points", text(activity, R.id.tv_captain_name));

        tap(activity, "Kohli", R.id.playerCaption);
        tap(activity, "Bumrah", R.id.playerViceCaption);
        assertEquals("Kohli", text(activity, R.id.tv_captain_name));
        assertEquals("Bumrah", text(activity, R.id.tv_vice_captain));

        activity.findViewById(R.id.saveTeamLayout).performClick();
        View screen = activity.getWindow().getDecorView();
        TestGameServer.idleUntil(() -> TestGameServer.shows(screen, "Team Saved Successfully"));
        GameServer.Request save = sent("createUserTeam");
        // The preference sport "Cricket" is sent as "cricket", the string match id "101" as the
        // number 101, and all four players go with the team.
        assertEquals("teams", save.path);
        assertEquals(101, save.variables.get("poolMatchFeedID").getAsInt());
        assertEquals("cricket", save.variables.get("gameType").getAsString());
        assertEquals(4, save.variables.getAsJsonArray("poolTeamDetails").size());
        assertTrue(player(save, "2").get("playerCaptain").getAsBoolean());
        assertFalse(player(save, "2").get("playerViceCaptain").getAsBoolean());
        assertTrue(player(save, "4").get("playerViceCaptain").getAsBoolean());
        assertFalse(player(save, "1").get("playerCaptain").getAsBoolean());
        assertTrue(TestGameServer.shows(screen, "Team Saved Successfully"));
        // After the success message the screen finishes.
        TestGameServer.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bothRolesMustBePickedAndOnePlayerCannotHoldBoth() throws Exception {
        SelectCapViceCapActivity activity = open("myteam");
        View screen = activity.getWindow().getDecorView();
        // Saving with no captain only shows a prompt; with a captain but no vice-captain the
        // second save shows the other prompt.
        activity.findViewById(R.id.saveTeamLayout).performClick();
        TestGameServer.idleUntil(() -> TestGameServer.shows(screen, "Select Captain"));
        assertTrue(TestGameServer.shows(screen, "Select Captain"));

        tap(activity, "Kohli", R.id.playerCaption);
        TestGameServer.idleUntil(() -> activity.findViewById(R.id.saveTeamLayout).isEnabled());
        activity.findViewById(R.id.saveTeamLayout).performClick();
        TestGameServer.idleUntil(() -> TestGameServer.shows(screen, "Select Vice-Captain"));
        assertTrue(TestGameServer.shows(screen, "Select Vice-Captain"));

        // making the captain vice-captain takes the captaincy away from him
        tap(activity, "Kohli", R.id.playerViceCaption);
        // The players table then counts no captain and one vice-captain, and the captain label is
        // hidden with INVISIBLE, not GONE.
        assertEquals(0, (int) new DatabaseHelper(activity).getCaptionAvailableInTeam());
        assertEquals(1, (int) new DatabaseHelper(activity).getViceCaptionAvailableInTeam());
        assertEquals("Kohli", text(activity, R.id.tv_vice_captain));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_captain_name).getVisibility());
        // No team was ever sent, since every save attempt stopped at a prompt.
        assertNull(sent("createUserTeam"));
    }

    @Test
    public void joinSavesTheTeamChecksTheWalletAndJoinsWithTheSavedTeam() throws Exception {
        // isAbleToJoin is true, and tnxD of 25 covers the entry fee of 25.
        TestGameServer.reply("checkWalletV2", "{\"data\":{\"checkWalletV2\":{\"bonD\":\"0\",\"tnxMin\":\"10\",\"tnxMax\":\"10000\",\"tnxD\":\"25\",\"winD\":\"0\","
                + "\"extraCashD\":\"0\",\"isAbleToJoin\":true,\"howMuchToAdd\":\"0\",\"entryFee\":\"25\",\"information\":[]}}}");
        TestGameServer.reply("joinPool", "{\"data\":{\"joinPool\":{\"poolID\":\"p1\",\"poolEntryFee\":25,\"poolType\":\"multi\"}}}");
        SelectCapViceCapActivity activity = open("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.joinContestLayout).getVisibility());
        tap(activity, "Dhoni", R.id.playerCaption);
        tap(activity, "Smith", R.id.playerViceCaption);

        // One click on join sends createUserTeam and checks the wallet for pool p1, then shows a
        // popup; the wait needs both the popup and the team request.
        activity.findViewById(R.id.joinContestLayout).performClick();
        TestGameServer.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.joinContestPopupButton) != null && sent("createUserTeam") != null;
        });
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("p1", sent("checkWalletV2").variables.get("poolID").getAsString());
        assertEquals("p1", sent("createUserTeam").variables.get("poolID").getAsString());
        assertEquals("₹ 25", ((TextView) popup.findViewById(R.id.entryfee)).getText().toString());
        // Nothing goes to joinPool until the popup's button is pressed.
        assertNull(sent("joinPool"));

        popup.findViewById(R.id.joinContestPopupButton).performClick();
        TestGameServer.idleUntil(() -> sent("joinPool") != null);
        GameServer.Request join = sent("joinPool");
        assertEquals("join", join.path);
        // The join uses t9, the teamID returned by createUserTeam, not the empty teamID the screen
        // was opened with.
        assertEquals("t9", join.variables.get("teamID").getAsString());
        assertEquals("p1", join.variables.get("poolID").getAsString());
        assertEquals(101, join.variables.get("poolMatchFeedID").getAsInt());
    }

    @Test
    public void shortBalanceGoesToPaymentAndTheJoinResumesOnReturn() throws Exception {
        // isAbleToJoin is false, howMuchToAdd is 37.2 and the minimum deposit tnxMin is 50.
        TestGameServer.reply("checkWalletV2", "{\"data\":{\"checkWalletV2\":{\"bonD\":\"0\",\"tnxMin\":\"50\",\"tnxMax\":\"10000\",\"tnxD\":\"0\",\"winD\":\"0\","
                + "\"extraCashD\":\"0\",\"isAbleToJoin\":false,\"howMuchToAdd\":\"37.2\",\"entryFee\":\"25\",\"information\":[]}}}");
        SelectCapViceCapActivity activity = open("");
        tap(activity, "Dhoni", R.id.playerCaption);
        tap(activity, "Smith", R.id.playerViceCaption);
        activity.findViewById(R.id.joinContestLayout).performClick();
        TestGameServer.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.addMoney_popup_button) != null && sent("createUserTeam") != null;
        });
        Dialog popup = ShadowDialog.getLatestDialog();
        // 37.2 rounds up to 38, below the 50 minimum deposit
        assertEquals("₹ 50.0", ((TextView) popup.findViewById(R.id.amountNeeded)).getText().toString());
        // With too little balance the popup hides its join button and offers only adding money.
        assertEquals(View.GONE, popup.findViewById(R.id.joinContestPopupButton).getVisibility());
        popup.findViewById(R.id.addMoney_popup_button).performClick();
        assertEquals(BetalningList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Adding money opens the payment screen and sets is_auto_join, still without joining.
        assertTrue(PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false));
        assertNull(sent("joinPool"));

        // Replaced before the screen resumes so any wallet check made on return sees a balance
        // that allows joining.
        TestGameServer.reply("checkWalletV2", "{\"data\":{\"checkWalletV2\":{\"bonD\":\"0\",\"tnxMin\":\"50\",\"tnxMax\":\"10000\",\"tnxD\":\"25\",\"winD\":\"0\","
                + "\"extraCashD\":\"0\",\"isAbleToJoin\":true,\"howMuchToAdd\":\"0\",\"entryFee\":\"25\",\"information\":[]}}}");
        TestGameServer.reply("joinPool", "{\"data\":{\"joinPool\":{\"poolID\":\"p1\",\"poolEntryFee\":25,\"poolType\":\"multi\"}}}");
        // Marks the payment as done; with is_auto_join also set, the test expects the resume below
        // to finish the join without another click.
        PreferenceManager.getFanFightManager().addString("payment_success", "true").save();
        // Pausing and resuming the screen is what happens on coming back from the payment screen.
        controller.pause().resume();
        TestGameServer.idleUntil(() -> sent("joinPool") != null);
        GameServer.Request join = sent("joinPool");
        // The resumed join still uses t9, the team saved before leaving for payment.
        assertEquals("t9", join.variables.get("teamID").getAsString());
        assertEquals("p1", join.variables.get("poolID").getAsString());
    }
}
