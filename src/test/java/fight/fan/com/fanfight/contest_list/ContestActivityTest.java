/*
 * Drives the contest lobby screen under Robolectric against a scripted game server. Each test
 * registers canned replies per query field, builds ContestActivity, and waits until those replies
 * show up in the views. It then taps rows, cards and code dialogs and checks both the requests the
 * screen sent and what it stored or started. setUp saves a login token, the sport and a match
 * whose feed ID 101 recurs in every request assertion, and scripts active and inactive categories,
 * one listing and two saved teams. Helpers find views by walking the pager's fragments or by
 * visible text, and sent() reads the server's request log back.
 */
package fight.fan.com.fanfight.contest_list;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.my_teams.MyTeamsActivity;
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
public class ContestActivityTest {

    /**
     * Declared as a rule field, so JUnit applies whatever settle() returns around each test, setUp
     * included.
     */
    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * Saved as the current match. Feed ID 101 is what the lobby must send as matchFeedID, and its
     * team short names also appear in POOL's vs-details.
     */
    static final String MATCH = "{\"matchFeedID\":\"101\",\"matchMomentDate\":\"Sat Dec 31 2039 20:00:00\",\"matchTeamHomeShort\":\"IND\","
            + "\"matchTeamAwayShort\":\"AUS\",\"CDCcode\":\"true\",\"matchSettings\":\"0\",\"matchPoolMessageStatus\":\"false\"}";
    /**
     * One open pool for match 101 whose counts feed the row checks: 10 participating of 100 total
     * gives "10/100 Joined", iospoolAmount 1000 gives the winnings and topPrice 500 the first
     * prize. The fee is written as ":25," so a test can derive a cheaper copy by text replacement.
     */
    static final String POOL = "{\"_id\":\"x1\",\"poolID\":\"p1\",\"poolName\":\"Mega\",\"poolMatchFeedID\":101,\"poolEntryFee\":25,"
            + "\"poolTotalUsersCount\":100,\"poolUsersParticipatingCount\":10,\"iospoolAmount\":\"1000\",\"maxTeamsV2\":\"6\",\"winnerPercentageV2\":\"50%\","
            + "\"topPrice\":\"500\",\"poolType\":\"multi\",\"poolStatus\":\"open\",\"rankSystem\":[{\"rank\":\"1\",\"poolReward\":\"500\"}],"
            + "\"poolPaymentSplitType\":\"multi_team\",\"poolCode\":\"\",\"poolCreatedByUserType\":\"admin\",\"poolMatchVsDetails\":\"IND vs AUS\"}";

    /**
     * Used only by sent(), to read back the requests the screen made.
     */
    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        // Set before any activity is built, because the system property names the file the app
        // loads.
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // Screens read token and sport from preferences. "tok" must come back as the token
        // variable, and "Cricket" as the lower-case gameType "cricket".
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok")
                .addString(PreferenceKeys.getSporttype(), "Cricket").save();
        // Stored as a parsed object, so the MATCH JSON must deserialize into CricGetUpcomingMatch.
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), new Gson().fromJson(MATCH, CricGetUpcomingMatch.class)).save();
        // Two categories, one inactive, so only c1 "Hot" may become a tab. Its isSort true is what
        // the first test expects to bring up the sort bar.
        TestGameServer.reply("poolCategories", "{\"data\":{\"poolCategories\":[{\"_id\":\"c1\",\"poolCategory\":\"Hot\",\"status\":\"active\",\"isSort\":true},"
                + "{\"_id\":\"c2\",\"poolCategory\":\"Old\",\"status\":\"inactive\"}]}}");
        // Listing for c1 only, holding POOL. A test needing other pools re-registers this field
        // before building the activity.
        TestGameServer.reply("poolsListingByCategoriesV1", "{\"data\":{\"poolsListingByCategoriesV1\":[{\"categoryID\":\"c1\",\"moreContest\":false,"
                + "\"poolCategory\":{\"categoryName\":\"Hot\",\"categoryTag\":\"tag\",\"count\":\"1\",\"pools\":[" + POOL + "]}}]}}");
        // Two saved teams make the team counter read "(2)", which open() waits for.
        TestGameServer.reply("userTeamsForMatch", "{\"data\":{\"userTeamsForMatch\":[{\"teamID\":\"t1\"},{\"teamID\":\"t2\"}]}}");
    }

    /**
     * Builds and fully sets up the activity, then waits until the counter reads "(2)". That text
     * depends on the userTeamsForMatch reply, so on return at least that reply has been applied.
     */
    private ContestActivity open() throws Exception {
        ContestActivity activity = Robolectric.buildActivity(ContestActivity.class, new Intent()).setup().get();
        TestGameServer.idleUntil(() -> "(2)".equals(text(activity, R.id.team_text_count)));
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup as above, rooted at the activity. Both fail if the ID is missing or is not a
     * TextView.
     */
    private static String text(ContestActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the last recorded request for a field, or null if none was sent. reduce keeps the
     * later of each pair, so with two poolCategories requests the second wins. Callers use the
     * null to prove a request was never made.
     */
    private GameServer.Request sent(String field) {
        return server.requests().stream().filter(r -> field.equals(r.field)).reduce((a, b) -> b).orElse(null);
    }

    /** The first pool row of the category tab shown in the pager. */
    private static View firstPoolRow(ContestActivity activity) {
        // Only a fragment whose root sits directly in the viewpager counts; other fragments held
        // by the manager are skipped.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            View v = f.getView();
            if (v != null && v.getParent() != null && ((View) v.getParent()).getId() == R.id.viewpager) {
                RecyclerView cards = v.findViewById(R.id.rv_category_list);
                if (cards != null && cards.getChildCount() > 0) {
                    // Takes the first category card and, inside it, the card's nested pool list.
                    RecyclerView pools = cards.getChildAt(0).findViewById(R.id.pool_list);
                    if (pools.getChildCount() > 0) {
                        return pools.getChildAt(0);
                    }
                }
            }
        }
        // Null rather than waiting when nothing is laid out yet, which lets idleUntil poll this
        // method.
        return null;
    }

    /**
     * Gathers every view in the window whose text matches the label and returns the first. get(0)
     * throws, failing the test, when nothing matches.
     */
    private static View button(ContestActivity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void lobbyShowsActiveCategoriesWithTheirPoolsAndARowOpensTheContest() throws Exception {
        // The second pool is POOL with p1→p2, Mega→Small and fee 25→5. The ":25," pattern occurs
        // only at poolEntryFee, so no other field changes.
        TestGameServer.reply("poolsListingByCategoriesV1", "{\"data\":{\"poolsListingByCategoriesV1\":[{\"categoryID\":\"c1\",\"moreContest\":false,"
                + "\"poolCategory\":{\"categoryName\":\"Hot\",\"categoryTag\":\"tag\",\"count\":\"2\",\"pools\":[" + POOL + ","
                + POOL.replace("\"p1\"", "\"p2\"").replace("Mega", "Small").replace(":25,", ":5,") + "]}}]}}");
        ContestActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.category_tab);
        // Pages fill after the listing reply, so the test waits for a laid-out row before reading
        // the tabs.
        TestGameServer.idleUntil(() -> firstPoolRow(activity) != null);

        // A single tab confirms the inactive c2 was dropped.
        assertEquals(1, tabs.getTabCount());
        assertEquals("Hot", tabs.getTabAt(0).getText().toString());
        // Lobby queries go to the "lobby" path with the saved match ID and token.
        GameServer.Request categories = sent("poolCategories");
        assertEquals("lobby", categories.path);
        assertEquals("101", categories.variables.get("matchFeedID").getAsString());
        assertEquals("tok", categories.variables.get("token").getAsString());
        GameServer.Request pools = sent("poolsListingByCategoriesV1");
        assertEquals("c1", pools.variables.get("type").getAsString());
        assertEquals("cricket", pools.variables.get("gameType").getAsString());
        // With saved teams the card reads MY TEAMS rather than CREATE TEAM.
        assertEquals("MY TEAMS", text(activity, R.id.myteamtext));

        View row = firstPoolRow(activity);
        assertEquals("Mega", text(row, R.id.contest_type));
        assertEquals("10/100 Joined", text(row, R.id.totalplayerratio));
        assertEquals("1000", text(row, R.id.tv_winnigs));
        assertEquals("500", text(row, R.id.first_prize));

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContestDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class).getPoolID());
        // The default is true, so this passes only if the tap stored false.
        assertFalse(PreferenceManager.getFanFightManager().getBoolean("isPrivateContest", true));

        // "Hot" is sortable: its bar shows on the first tab, and Entry puts the cheapest pool first
        assertTrue(activity.findViewById(R.id.sorting_layout).isShown());
        // Entry sorting must lift the fee-5 Small pool above the fee-25 Mega pool. The list
        // re-renders later, hence the wait.
        activity.findViewById(R.id.btn_entry_sort).performClick();
        TestGameServer.idleUntil(() -> "Small".equals(text(firstPoolRow(activity), R.id.contest_type)));
        assertEquals("Small", text(firstPoolRow(activity), R.id.contest_type));
    }

    @Test
    public void withoutASavedTeamAPoolRowAndTheTeamsCardOpenTheTeamBuilder() throws Exception {
        // An empty team list switches the card to CREATE TEAM. open() cannot be used because it
        // waits for "(2)".
        TestGameServer.reply("userTeamsForMatch", "{\"data\":{\"userTeamsForMatch\":[]}}");
        ContestActivity activity = Robolectric.buildActivity(ContestActivity.class, new Intent()).setup().get();
        TestGameServer.idleUntil(() -> "CREATE TEAM".equals(text(activity, R.id.myteamtext)) && firstPoolRow(activity) != null);
        assertEquals("CREATE TEAM", text(activity, R.id.myteamtext));

        // With no team, a pool tap opens the team builder instead of details. The null defaults
        // prove both event values were actually written.
        firstPoolRow(activity).performClick();
        assertEquals(CreateTeamElevenPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferenceManager.getFanFightManager().getString("event", null));
        assertEquals("false", PreferenceManager.getFanFightManager().getString("edit_event", null));

        // The teams card also opens the builder, but tags the event "myteam".
        activity.findViewById(R.id.cardMyTeam).performClick();
        assertEquals(CreateTeamElevenPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("myteam", PreferenceManager.getFanFightManager().getString("event", null));
    }

    @Test
    public void privateCodeSheetOpensThePoolOfThisMatch() throws Exception {
        // Registered before the sheet is used, and its feed ID 101 matches the saved match, so the
        // join succeeds.
        TestGameServer.reply("getPrivatePoolDetails", "{\"data\":{\"getPrivatePoolDetails\":{\"poolID\":\"p7\",\"poolMatchFeedID\":\"101\",\"gameType\":\"cricket\"}}}");
        ContestActivity activity = open();
        activity.findViewById(R.id.iv_private_contest).performClick();
        // The private icon's sheet is picked up as the most recently shown dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_contest_code)).setText("CODE7");
        sheet.findViewById(R.id.btn_join).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still finds it.
        TestGameServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals("CODE7", sent("getPrivatePoolDetails").variables.get("poolCode").getAsString());
        assertEquals(ContestDetails.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("p7", PreferenceManager.getFanFightManager().getString("private_pool_id", null));
        // Default false, so passing proves the flag was stored true.
        assertTrue(PreferenceManager.getFanFightManager().getBoolean("isPrivateContest", false));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void privateCodeSheetRejectsEmptySpacedForeignAndUnknownCodes() throws Exception {
        ContestActivity activity = open();
        activity.findViewById(R.id.iv_private_contest).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText code = sheet.findViewById(R.id.et_contest_code);
        TextView error = sheet.findViewById(R.id.tv_error_message);

        // Empty and spaced codes are refused on the device, so no lookup request is recorded.
        sheet.findViewById(R.id.btn_join).performClick();
        assertEquals("Private pool code can not be empty", error.getText().toString());
        code.setText("AB CD");
        sheet.findViewById(R.id.btn_join).performClick();
        assertEquals("Invalid Pool code", error.getText().toString());
        assertNull(sent("getPrivatePoolDetails"));

        // Feed ID 202 differs from the saved 101, so a code valid for another match is still
        // refused.
        TestGameServer.reply("getPrivatePoolDetails", "{\"data\":{\"getPrivatePoolDetails\":{\"poolID\":\"p8\",\"poolMatchFeedID\":\"202\",\"gameType\":\"cricket\"}}}");
        code.setText("OTHER");
        sheet.findViewById(R.id.btn_join).performClick();
        TestGameServer.idleUntil(() -> error.getText().toString().startsWith("This contest"));
        assertEquals("This contest code not belongs to this match.", error.getText().toString());

        // An errors reply: its message is shown as given, the sheet stays open and nothing is
        // started.
        TestGameServer.reply("getPrivatePoolDetails", "{\"errors\":[{\"message\":\"Invalid pool code\"}]}");
        code.setText("NOPE");
        sheet.findViewById(R.id.btn_join).performClick();
        TestGameServer.idleUntil(() -> error.getText().toString().equals("Invalid pool code"));
        assertEquals("Invalid pool code", error.getText().toString());
        assertTrue(sheet.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void enterCodePopupShowsAnErrorReplyThenOpensThePoolOfThisMatch() throws Exception {
        // The first lookup is scripted to fail, so the same popup is used for a failed try and
        // then a successful one.
        TestGameServer.reply("getPrivatePoolDetails", "{\"errors\":[{\"message\":\"Invalid pool code\"}]}");
        ContestActivity activity = open();
        button(activity, "ENTER CODE").performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView error = popup.findViewById(R.id.error_text);
        // Submitting with no text shows a local prompt.
        popup.findViewById(R.id.create_contest_button).performClick();
        assertEquals("Please enter contest code", error.getText().toString());
        ((EditText) popup.findViewById(R.id.contest_code_editText)).setText("CODE9");
        popup.findViewById(R.id.create_contest_button).performClick();
        TestGameServer.idleUntil(() -> error.getText().toString().equals("Invalid pool code"));
        assertEquals("Invalid pool code", error.getText().toString());
        assertTrue(popup.isShowing());

        // Re-registering the field makes the next lookup succeed, for match 101.
        TestGameServer.reply("getPrivatePoolDetails", "{\"data\":{\"getPrivatePoolDetails\":{\"poolID\":\"p9\",\"poolMatchFeedID\":\"101\",\"gameType\":\"cricket\"}}}");
        popup.findViewById(R.id.create_contest_button).performClick();
        TestGameServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        GameServer.Request lookup = sent("getPrivatePoolDetails");
        assertEquals("CODE9", lookup.variables.get("poolCode").getAsString());
        // The popup's lookup also sends the sport as gameType.
        assertEquals("cricket", lookup.variables.get("gameType").getAsString());
        assertEquals(ContestDetails.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("p9", PreferenceManager.getFanFightManager().getString("private_pool_id", null));
        assertFalse(popup.isShowing());
    }

    @Test
    public void teamCodeImportsTheTeamAndAnUnknownCodeShowsTheServerMessage() throws Exception {
        TestGameServer.reply("fetchCdcTeam", "{\"data\":{\"fetchCdcTeam\":{\"status\":\"true\",\"message\":\"Team added\"}}}");
        ContestActivity activity = open();
        activity.findViewById(R.id.codelayout).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cdc_code_layout).getVisibility());
        EditText code = activity.findViewById(R.id.et_cdcCode);
        // "A" leaves the add button disabled and "AB12" enables it.
        code.setText("A");
        assertFalse(activity.findViewById(R.id.addicon).isEnabled());
        code.setText("AB12");
        assertTrue(activity.findViewById(R.id.addicon).isEnabled());

        activity.findViewById(R.id.addicon).performClick();
        TestGameServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        GameServer.Request fetch = sent("fetchCdcTeam");
        // Team imports go to the "teams" path rather than "lobby", carrying the code and match ID.
        assertEquals("teams", fetch.path);
        assertEquals("AB12", fetch.variables.get("code").getAsString());
        assertEquals("101", fetch.variables.get("matchFeedID").getAsString());
        assertEquals(MyTeamsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // On success the server message is stored under MessageCdc and My Teams opens.
        assertEquals("Team added", PreferenceManager.getFanFightManager().getString("MessageCdc", null));

        // Status "false" with the field still holding AB12. The success intent was already
        // consumed above, so the null below means this reply started nothing.
        TestGameServer.reply("fetchCdcTeam", "{\"data\":{\"fetchCdcTeam\":{\"status\":\"false\",\"message\":\"Team code expired\"}}}");
        activity.findViewById(R.id.addicon).performClick();
        View screen = activity.getWindow().getDecorView();
        TestGameServer.idleUntil(() -> TestGameServer.shows(screen, "Team code expired"));
        assertTrue(TestGameServer.shows(screen, "Team code expired"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
