/*
 * Exercises the create-private-contest form against the scripted server. setUp saves token, sport
 * and a match with only its ID and team short names, scripts the wallet query, and waits for the
 * balance "₹ 150" before any test runs. fill() types name, spots and fee and taps create in one
 * step, and created() looks up the resulting createPrivatePool request. One test follows a
 * successful creation into contest details; the other walks the local validation messages and then
 * a server refusal.
 */
package fight.fan.com.fanfight.create_private_contest;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreatePrivateContestTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;
    private CreatePrivateContest activity;

    @Before
    public void setUp() throws Exception {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok")
                .addString(PreferenceKeys.getSporttype(), "Cricket").save();
        // No date is given. The label "IND vs AUS" checked later is built from the two short
        // names.
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), new Gson().fromJson(
                "{\"matchFeedID\":\"101\",\"matchTeamHomeShort\":\"IND\",\"matchTeamAwayShort\":\"AUS\"}", CricGetUpcomingMatch.class)).save();
        TestGameServer.reply("me", "{\"data\":{\"me\":{\"walletTotal\":\"150\"}}}");
        // ContestActivity.onCreatePrivateContest opens it with no extras
        activity = Robolectric.buildActivity(CreatePrivateContest.class, new Intent()).setup().get();
        // The wallet label depends on the me reply, so seeing "₹ 150" means that reply has been
        // applied.
        TestGameServer.idleUntil(() -> text(R.id.tv_private_wallet_amount).equals("₹ 150"));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * All three fields are set before the tap, so each call submits them together. Empty strings
     * exercise the missing-field checks.
     */
    private void fill(String name, String spots, String fee) {
        ((EditText) activity.findViewById(R.id.et_private_pool_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_private_pool_size)).setText(spots);
        ((EditText) activity.findViewById(R.id.et_private_entry_fee)).setText(fee);
        activity.findViewById(R.id.btn_create_private_contest).performClick();
    }

    /**
     * First createPrivatePool request or null; null proves the form refused the input locally.
     */
    private GameServer.Request created() {
        return server.requests().stream().filter(r -> "createPrivatePool".equals(r.field)).findFirst().orElse(null);
    }

    @Test
    public void createdContestOpensItsDetailsAsThePrivateContest() throws Exception {
        TestGameServer.reply("createPrivatePool", "{\"data\":{\"createPrivatePool\":{\"poolID\":\"pp9\",\"poolCode\":\"ABC\",\"poolName\":\"Friends\"}}}");
        assertEquals("IND vs AUS", text(R.id.tv_private_match));
        fill("Friends", "5", "20");
        TestGameServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        GameServer.Request sent = created();
        assertEquals("join", sent.path);
        assertEquals("tok", sent.variables.get("token").getAsString());
        assertEquals("Friends", sent.variables.get("poolName").getAsString());
        // The form converts its text: match "101" goes out as int 101, spots "5" as 5, and fee
        // "20" as 20.0.
        assertEquals(101, sent.variables.get("poolMatchFeedID").getAsInt());
        assertEquals(5, sent.variables.get("poolTotalUsersCount").getAsInt());
        assertEquals(20.0, sent.variables.get("poolEntryFee").getAsDouble(), 0);
        assertEquals("cricket", sent.variables.get("gameType").getAsString());
        assertEquals(ContestDetails.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // On success the new pool ID is stored, the private flag is set, and the form finishes
        // itself.
        assertEquals("pp9", PreferenceManager.getFanFightManager().getString("private_pool_id", null));
        assertTrue(PreferenceManager.getFanFightManager().getBoolean("isPrivateContest", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingFieldsAreRefusedAndAServerErrorIsShown() throws Exception {
        // Checks run in the order name, spots, fee. An empty name, a single spot (under the
        // two-spot minimum) or an empty fee each stops the submit before any request.
        fill("", "5", "20");
        assertEquals("Please enter a contest name.", text(R.id.tv_private_error));
        fill("Friends", "1", "20");
        assertEquals("A contest needs at least 2 spots.", text(R.id.tv_private_error));
        fill("Friends", "5", "");
        assertEquals("Please enter the entry fee.", text(R.id.tv_private_error));
        assertNull(created());

        // An errors reply shows its message in the error label and re-enables the create button,
        // leaving the user on the form.
        TestGameServer.reply("createPrivatePool", "{\"errors\":[{\"message\":\"Entry fee too high\"}]}");
        fill("Friends", "5", "99999");
        TestGameServer.idleUntil(() -> text(R.id.tv_private_error).equals("Entry fee too high"));
        assertEquals("Entry fee too high", text(R.id.tv_private_error));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_private_error).getVisibility());
        assertTrue(activity.findViewById(R.id.btn_create_private_contest).isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
