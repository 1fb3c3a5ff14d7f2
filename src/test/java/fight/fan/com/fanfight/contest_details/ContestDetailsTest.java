/*
 * Tests the join flow of the ContestDetails screen for a cricket pool under Robolectric, with a
 * GameServer that answers by field. setUp stores in preferences everything the screen reads:
 * token, sport, role list, and the selected match and pool as Gson-parsed models. It also
 * registers replies for me, blocked states, the user's teams and coupons. openAndJoin builds the
 * activity, waits for the team row and both BlockStateSingleton fields, then taps JOIN. The
 * checkWalletV2 reply each test registers decides what follows: a fee breakdown popup, an
 * add-money popup that hands off to BetalningList and later resumes the join, or an error. A
 * blocked state stops the flow before any wallet check.
 */
package fight.fan.com.fanfight.contest_details;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.betalning.BetalningList;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContestDetailsTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * Match model saved under the match-data key; its matchFeedID 101 is the poolMatchFeedID used
     * in POOL and TEAMS, and the join request sends it back as an int.
     */
    private static final String MATCH = "{\"matchFeedID\":\"101\",\"matchMomentDate\":\"Sat Dec 31 2039 20:00:00\",\"matchTeamHomeShort\":\"IND\","
            + "\"matchTeamAwayShort\":\"AUS\",\"matchSettings\":\"0\",\"matchType\":\"T20\",\"matchCompetitionID\":\"5\"}";
    /**
     * Pool p1 named Mega with entry fee 25; the private-contest test reuses it with replace to
     * produce pool pp9 named Friends.
     */
    private static final String POOL = "{\"_id\":\"x1\",\"poolID\":\"p1\",\"poolName\":\"Mega\",\"poolMatchFeedID\":101,\"poolEntryFee\":25,"
            + "\"poolTotalUsersCount\":100,\"poolUsersParticipatingCount\":10,\"iospoolAmount\":\"1000\",\"maxTeamsV2\":\"6\",\"topPrice\":\"500\","
            + "\"poolType\":\"multi\",\"poolStatus\":\"open\",\"rankSystem\":[{\"rank\":\"1\",\"poolReward\":\"500\"}],\"poolPaymentSplitType\":\"multi_team\"}";
    /**
     * One saved team t1 that has not joined; the first player is captain and the second
     * vice-captain, which the team row shows in its captain and vice-captain views.
     */
    private static final String TEAMS = "{\"data\":{\"userTeamsForMatchPool\":[{\"teamID\":\"t1\",\"poolTeamName\":\"T1\",\"poolMatchFeedID\":101,\"isJoined\":\"false\","
            + "\"poolTeamDetails\":[{\"playerFeedID\":\"1\",\"playerName\":\"Kohli\",\"playerRole\":\"BATSMAN\",\"playerCaptain\":true,\"playerViceCaptain\":false},"
            + "{\"playerFeedID\":\"2\",\"playerName\":\"Smith\",\"playerRole\":\"BATSMAN\",\"playerCaptain\":false,\"playerViceCaptain\":true}]}]}}";

    // the role list the app keeps under "player_role" (MyApplication.getPlayerComposition)
    private static final String ROLES = "{\"playersRole\":[{\"role\":\"KEEPER\",\"roleName\":\"Wicket-Keeper\",\"roleShortName\":\"WK\"},"
            + "{\"role\":\"BATSMAN\",\"roleName\":\"Batsmen\",\"roleShortName\":\"BAT\"},{\"role\":\"ALL_ROUNDER\",\"roleName\":\"All-Rounders\",\"roleShortName\":\"AR\"},"
            + "{\"role\":\"BOWLER\",\"roleName\":\"Bowlers\",\"roleShortName\":\"BOWL\"}]}";

    private GameServer server;
    /**
     * Kept so the short-balance test can pause and resume the same activity instance after the
     * payment hand-off.
     */
    private ActivityController<ContestDetails> controller;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // Both singletons are cleared so that openAndJoin waits for values filled by this screen's
        // own requests, not values left by an earlier test.
        BlockStateSingleton.blockStateData = null;
        BlockStateSingleton.userStateInfo = null;
        // isPrivateContest false makes the screen use the saved pool; the private-contest test
        // switches it on and adds a pool id.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok")
                .addString(PreferenceKeys.getSporttype(), "Cricket").addBoolean("isPrivateContest", false).addString("player_role", ROLES).save();
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), new Gson().fromJson(MATCH, CricGetUpcomingMatch.class)).save();
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), new Gson().fromJson(POOL, CricGetPoolsForMatch.class)).save();
        // The user's state KA is absent from the blocked list, which holds only XX, so the join
        // may go on; the blocked test switches the state to XX.
        TestGameServer.reply("me", "{\"data\":{\"me\":{\"walletTotal\":\"150\",\"state\":\"KA\",\"stateupdatedBy\":\"user\"}}}");
        TestGameServer.reply("getBlockedStates", "{\"data\":{\"getBlockedStates\":{\"bStates\":[\"XX\"],\"exUserBlockState\":\"Not allowed in <states>\"}}}");
        TestGameServer.reply("userTeamsForMatchPool", TEAMS);
        TestGameServer.reply("getMeCoupon", "{\"data\":{\"getMeCoupon\":[]}}");
    }

    /** Opens the screen as a pool row does (prefs only) and taps JOIN on the saved team. */
    private ContestDetails openAndJoin() throws Exception {
        controller = Robolectric.buildActivity(ContestDetails.class, new Intent()).setup();
        ContestDetails details = controller.get();
        RecyclerView teams = details.findViewById(R.id.old_team_recycler_view);
        // The team row, the blocked-state data and the user's state must all be in place before
        // JOIN, because the tap checks the state before anything else.
        TestGameServer.idleUntil(() -> teams.getChildCount() == 1 && BlockStateSingleton.blockStateData != null
                && BlockStateSingleton.userStateInfo != null);
        assertEquals("Mega", ((TextView) details.findViewById(R.id.poolname)).getText().toString());
        View row = teams.getChildAt(0);
        assertEquals("Kohli", ((TextView) row.findViewById(R.id.tv_captain)).getText().toString());
        assertEquals("Smith", ((TextView) row.findViewById(R.id.tv_vice_captain)).getText().toString());
        row.findViewById(R.id.join_contest_button).performClick();
        return details;
    }

    private GameServer.Request sent(String field) {
        // reduce((a, b) -> b) keeps the last matching request, so a field sent twice in one test
        // yields the newer one. It gives null when none was sent, which assertNull uses to prove a
        // request never went out.
        return server.requests().stream().filter(r -> field.equals(r.field)).reduce((a, b) -> b).orElse(null);
    }

    private static Dialog shownDialogWith(int id) {
        // Looks only at the most recent dialog and returns null until it is showing and holds the
        // view with the given id, so idleUntil keeps waiting until the wanted popup has been
        // built.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void savedTeamJoinsAfterTheWalletBreakdownIsConfirmed() throws Exception {
        // Breakdown for fee 25: bonus 5, deposit 15 and winnings 5 add up to 25, and isAbleToJoin
        // true means the popup offers the join button.
        TestGameServer.reply("checkWalletV2", "{\"data\":{\"checkWalletV2\":{\"bonD\":\"5\",\"tnxMin\":\"10\",\"tnxMax\":\"10000\",\"tnxD\":\"15\",\"winD\":\"5\","
                + "\"extraCashD\":\"0\",\"isAbleToJoin\":true,\"howMuchToAdd\":\"0\",\"entryFee\":\"25\",\"information\":[]}}}");
        TestGameServer.reply("joinPool", "{\"data\":{\"joinPool\":{\"poolID\":\"p1\",\"poolEntryFee\":25,\"poolType\":\"multi\"}}}");
        ContestDetails details = openAndJoin();
        TestGameServer.idleUntil(() -> shownDialogWith(R.id.joinContestPopupButton) != null);
        Dialog popup = shownDialogWith(R.id.joinContestPopupButton);

        GameServer.Request check = sent("checkWalletV2");
        assertEquals("join", check.path);
        assertEquals("p1", check.variables.get("poolID").getAsString());
        assertEquals("tok", check.variables.get("token").getAsString());
        // The popup shows the fee plainly and each deduction with a leading minus.
        assertEquals("₹ 25", text(popup, R.id.entryfee));
        assertEquals("- ₹ 5", text(popup, R.id.bonus_amount));
        assertEquals("- ₹ 15", text(popup, R.id.deposite_amount));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.joinContestPopupButton).getVisibility());
        // Opening the popup only checks the wallet; the join waits for the confirm tap.
        assertNull(sent("joinPool"));

        popup.findViewById(R.id.joinContestPopupButton).performClick();
        View screen = details.getWindow().getDecorView();
        TestGameServer.idleUntil(() -> TestGameServer.shows(screen, "You have succesfully joined the pool."));
        GameServer.Request join = sent("joinPool");
        assertEquals("join", join.path);
        assertEquals("t1", join.variables.get("teamID").getAsString());
        assertEquals("p1", join.variables.get("poolID").getAsString());
        assertEquals(101, join.variables.get("poolMatchFeedID").getAsInt());
        assertTrue(TestGameServer.shows(screen, "You have succesfully joined the pool."));
        // The popup is dismissed once the join succeeds.
        assertFalse(popup.isShowing());
    }

    @Test
    public void shortBalanceAsksForAtLeastTheMissingAmountAndJoinsOnReturnFromPayment() throws Exception {
        // Short balance: howMuchToAdd 40.2 is shown as 41.0, rounded up to the next whole rupee.
        // tnxMin 25 is lower than that, yet the minimum enforced below is 41.0.
        TestGameServer.reply("checkWalletV2", "{\"data\":{\"checkWalletV2\":{\"bonD\":\"0\",\"tnxMin\":\"25\",\"tnxMax\":\"10000\",\"tnxD\":\"0\",\"winD\":\"0\","
                + "\"extraCashD\":\"0\",\"isAbleToJoin\":false,\"howMuchToAdd\":\"40.2\",\"entryFee\":\"50\",\"information\":[]}}}");
        ContestDetails details = openAndJoin();
        TestGameServer.idleUntil(() -> shownDialogWith(R.id.addMoney_popup_button) != null);
        Dialog popup = shownDialogWith(R.id.addMoney_popup_button);

        assertEquals(View.GONE, popup.findViewById(R.id.joinContestPopupButton).getVisibility());
        assertEquals("₹ 41.0", text(popup, R.id.amountNeeded));
        assertEquals("ADD CASH & JOIN", text(popup, R.id.addMoney_popup_button));
        EditText amount = popup.findViewById(R.id.et_amount);
        assertEquals("41.0", amount.getText().toString());
        // Typing below the needed amount disables the button and shows the minimum; 60 is enough
        // and enables it again.
        amount.setText("30");
        assertFalse(popup.findViewById(R.id.addMoney_popup_button).isEnabled());
        assertEquals("You need to add minimum ₹ 41.0", text(popup, R.id.tv_coupon_error));
        amount.setText("60");
        assertTrue(popup.findViewById(R.id.addMoney_popup_button).isEnabled());

        popup.findViewById(R.id.addMoney_popup_button).performClick();
        // The tap opens BetalningList and leaves the join pending in preferences: the auto-join
        // flag, the team and pool as JSON, and the entered amount 60 as AddMoneyDetails.
        assertEquals(BetalningList.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false));
        JSONObject pending = new JSONObject(PreferenceManager.getFanFightManager().getString("auto_join_pool_team", null));
        assertEquals("t1", pending.getString("teamID"));
        assertEquals("p1", pending.getString("poolID"));
        AddMoneyDetails addMoney = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class);
        assertEquals("60", addMoney.getAmount());
        // No join is sent before the payment comes back.
        assertNull(sent("joinPool"));

        // the payment screen marks success and the user comes back: the join goes out without a popup
        TestGameServer.reply("checkWalletV2", "{\"data\":{\"checkWalletV2\":{\"bonD\":\"0\",\"tnxMin\":\"25\",\"tnxMax\":\"10000\",\"tnxD\":\"50\",\"winD\":\"0\","
                + "\"extraCashD\":\"0\",\"isAbleToJoin\":true,\"howMuchToAdd\":\"0\",\"entryFee\":\"50\",\"information\":[]}}}");
        TestGameServer.reply("joinPool", "{\"data\":{\"joinPool\":{\"poolID\":\"p1\",\"poolEntryFee\":50,\"poolType\":\"multi\"}}}");
        // Together with the pending auto-join data, this flag is what the screen checks on resume.
        PreferenceManager.getFanFightManager().addString("payment_success", "true").save();
        // Pausing and resuming runs onResume on the same activity, which sees the flags and sends
        // the join directly, with no popup.
        controller.pause().resume();
        View screen = details.getWindow().getDecorView();
        TestGameServer.idleUntil(() -> TestGameServer.shows(screen, "You have succesfully joined the pool."));
        GameServer.Request join = sent("joinPool");
        assertEquals("t1", join.variables.get("teamID").getAsString());
        assertEquals("p1", join.variables.get("poolID").getAsString());
        // The default passed is true, so reading false proves the screen stored false and the
        // auto-join will not run again.
        assertFalse(PreferenceManager.getFanFightManager().getBoolean("is_auto_join", true));
    }

    @Test
    public void aPrivateContestIsLoadedByItsIdWithTheTeamsForIt() throws Exception {
        // as ContestActivity's code lookup and CreatePrivateContest leave it
        PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", true).addString("private_pool_id", "pp9").save();
        // The pool details come only from this reply, since the saved pool still says p1 and Mega.
        TestGameServer.reply("getPoolDetails", "{\"data\":{\"getPoolDetails\":" + POOL.replace("\"p1\"", "\"pp9\"").replace("Mega", "Friends") + "}}");
        ContestDetails details = Robolectric.buildActivity(ContestDetails.class, new Intent()).setup().get();
        TextView name = details.findViewById(R.id.poolname);
        // Waits for the fetched name and for the team query, which is sent only after the pool is
        // known.
        TestGameServer.idleUntil(() -> "Friends".equals(name.getText().toString()) && sent("userTeamsForMatchPool") != null);

        assertEquals("pp9", sent("getPoolDetails").variables.get("poolID").getAsString());
        assertEquals("Friends", name.getText().toString());
        assertEquals("pp9", sent("userTeamsForMatchPool").variables.get("poolID").getAsString());
        // The fetched pool replaces the saved contest data, so later steps use pp9.
        assertEquals("pp9", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class).getPoolID());
    }

    @Test
    public void blockedStateStopsTheJoinAndWalletErrorsAreShown() throws Exception {
        // XX is in the blocked list, so the blocked-state check fails.
        TestGameServer.reply("me", "{\"data\":{\"me\":{\"walletTotal\":\"150\",\"state\":\"XX\",\"stateupdatedBy\":\"user\"}}}");
        openAndJoin();
        TestGameServer.idleUntil(() -> shownDialogWith(R.id.alert_message) != null);
        // The <states> placeholder in exUserBlockState is replaced by the user's state: "Not
        // allowed in <states>" becomes "Not allowed in XX".
        assertEquals("Not allowed in XX", text(shownDialogWith(R.id.alert_message), R.id.alert_message));
        assertNull(sent("checkWalletV2"));

        TestGameServer.reply("me", "{\"data\":{\"me\":{\"walletTotal\":\"150\",\"state\":\"KA\",\"stateupdatedBy\":\"user\"}}}");
        TestGameServer.reply("checkWalletV2", "{\"errors\":[{\"message\":\"Contest is full\"}]}");
        // Clearing only userStateInfo makes the second openAndJoin wait for the new me reply with
        // state KA; blockStateData stays from the first run.
        BlockStateSingleton.userStateInfo = null;
        ContestDetails details = openAndJoin();
        View screen = details.getWindow().getDecorView();
        // An errors reply to the wallet check is shown on the screen, and no join follows.
        TestGameServer.idleUntil(() -> TestGameServer.shows(screen, "Contest is full"));
        assertTrue(TestGameServer.shows(screen, "Contest is full"));
        assertNull(sent("joinPool"));
    }
}
