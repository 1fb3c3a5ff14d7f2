/*
 * Checks the quiz contest list, opened with a category already chosen in preferences. On start it
 * loads the wallet with me, the category tabs with quizCategories, the blocked states, and the
 * pools of the chosen category, shown as cards. Tapping a card's play button first checks the
 * user's state against the blocked list, then asks checkWalletV2. With enough balance, a join
 * popup leads to joinPool and the quiz web view; otherwise an add-money popup leads to the payment
 * list. Each test shares the replies set in setUp and adds the wallet and join replies its path
 * needs.
 */
package fight.fan.com.fanfight.quizz.contest_list;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.betalning.BetalningList;
import fight.fan.com.fanfight.gameCenter.profile.ProfileDetails.UserDetailsActivity;
import fight.fan.com.fanfight.quizz.QuizzWebView;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.utills.UserStateInfo;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.Pools;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class QuizzContestActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * The first category allows extra cash and has active users; the second has neither, which is
     * what hides the extra-cash strip when its tab is chosen.
     */
    private static final String CATEGORIES = "{\"data\":{\"quizCategories\":["
            + "{\"_id\":\"type-gk\",\"categoryID\":\"gk\",\"poolCategory\":\"General\",\"extraCashUsage\":\"true\",\"activeUserFlag\":true,\"noOfActiveUser\":\"120\"},"
            + "{\"_id\":\"type-cr\",\"categoryID\":\"cr\",\"poolCategory\":\"Cricket\",\"extraCashUsage\":\"false\",\"activeUserFlag\":false,\"noOfActiveUser\":\"0\"}]}}";
    /**
     * q1 is paid with a discount, entry fee 10 revised to 8, so its card shows 8; q2 is free with
     * no prize, so its card shows SKILL and Play For Free.
     */
    private static final String POOLS = "{\"data\":{\"poolsListingByQuizCategories\":[{\"categoryID\":\"gk\",\"poolCategory\":{\"pools\":["
            + "{\"poolID\":\"q1\",\"poolMatchFeedID\":\"77\",\"maxUsers\":\"2\",\"totalQuestions\":\"10\",\"topPrice\":\"₹18\",\"poolAmount\":\"20\","
            + "\"maxWinnings\":\"18\",\"poolEntryFee\":\"10\",\"revisedEntryFee\":\"8\",\"hasDiscount\":\"true\",\"hasFreeEntry\":\"false\",\"extraCashUsage\":\"true\"},"
            + "{\"poolID\":\"q2\",\"poolMatchFeedID\":\"78\",\"maxUsers\":\"4\",\"totalQuestions\":\"5\",\"topPrice\":\"-\",\"poolAmount\":\"0\","
            + "\"maxWinnings\":\"0\",\"poolEntryFee\":\"0\",\"hasDiscount\":\"false\",\"hasFreeEntry\":\"true\",\"extraCashUsage\":\"false\"}]}}]}}";

    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // what the quiz list on the home screen stores before it opens this screen
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").addString(PreferenceKeys.getSporttype(), "Quiz")
                .addInt("quizz_pos", 0).addString("quiz_type", "type-gk").addString("quiz_cat_id", "gk")
                .addString("extra_cash", "true").addBoolean("active_user_flag", true).addString("active_user", "120").save();
        // the signed-in user's state, as the main screen keeps it
        BlockStateSingleton.blockStateData = null;
        // Karnataka is not in the blocked list the server returns, so the default user may join
        // paid pools.
        UserStateInfo user = new UserStateInfo();
        user.setState("Karnataka");
        user.setIpState("Karnataka");
        BlockStateSingleton.userStateInit(user);
        // A total deposit of 100 plus winnings of 50.5 is what gets stored as totalDepamount,
        // 150.5.
        TestGameServer.reply("me", "{\"data\":{\"me\":{\"walletTotal\":\"250\",\"userTotalDeposit\":100,\"userTotalWinnings\":\"50.5\"}}}");
        TestGameServer.reply("quizCategories", CATEGORIES);
        // The template's <states> placeholder is filled with the blocked names, giving Assam or
        // Odisha.
        TestGameServer.reply("getBlockedStates", "{\"data\":{\"getBlockedStates\":{\"bStates\":[\"Assam\",\"Odisha\"],"
                + "\"blockStateJoinOrAddCashMsg\":\"Paid contests are not allowed in <states>.\",\"exUserBlockState\":\"Update your state\"}}}");
        TestGameServer.reply("poolsListingByQuizCategories", POOLS);
    }

    private QuizzContestActivity open() throws Exception {
        QuizzContestActivity activity = Robolectric.buildActivity(QuizzContestActivity.class, new Intent()).setup().get();
        TestGameServer.idleUntil(() -> {
            RecyclerView pools = activity.findViewById(R.id.rv_pool_list);
            // blockStateData was cleared in setUp, so a non-null value shows the getBlockedStates
            // reply has been handled; both it and the cards must be ready before a play tap.
            return pools != null && pools.getChildCount() == 2 && BlockStateSingleton.blockStateData != null;
        });
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private List<GameServer.Request> sent(String field) {
        return server.requests().stream().filter(r -> field.equals(r.field)).collect(Collectors.toList());
    }

    private static Dialog shownWith(int id) {
        // Several dialogs can be open at once, so a dialog is picked by a view id only it
        // contains.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null).findFirst().orElse(null);
    }

    /**
     * Returns the play button of the card at that position; the card must already be laid out.
     */
    private View play(QuizzContestActivity activity, int card) {
        return ((RecyclerView) activity.findViewById(R.id.rv_pool_list)).getChildAt(card).findViewById(R.id.btn_play);
    }

    @Test
    public void opensWithWalletCategoryTabsAndTheFirstCategorysPools() throws Exception {
        QuizzContestActivity activity = open();
        assertEquals("250", text(activity.findViewById(R.id.header), R.id.wallet_amount));
        assertEquals("150.5", PreferenceManager.getFanFightManager().getString("totalDepamount", null));
        GameServer.Request wallet = sent("me").get(0);
        assertEquals("users", wallet.path);
        assertEquals("2.8.8", wallet.variables.get("appVersion").getAsString());
        TabLayout tabs = activity.findViewById(R.id.category_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("General", tabs.getTabAt(0).getText().toString());

        GameServer.Request pools = sent("poolsListingByQuizCategories").get(0);
        assertEquals("quiz", pools.variables.get("gameType").getAsString());
        assertEquals("gk", pools.variables.get("categoryID").getAsString());
        // The pool request carries the category id and the type id stored in setUp.
        assertEquals("type-gk", pools.variables.get("type").getAsString());
        RecyclerView grid = activity.findViewById(R.id.rv_pool_list);
        assertEquals("10 Questions", text(grid.getChildAt(0), R.id.tv_question));
        assertEquals("₹ 18", text(grid.getChildAt(0), R.id.tv_winnigs));
        assertEquals("₹ 8", text(grid.getChildAt(0), R.id.tv_third));
        assertEquals("SKILL", text(grid.getChildAt(1), R.id.tv_winnigs));
        assertEquals("Play For Free", text(grid.getChildAt(1), R.id.tv_third));

        // choosing another category stores it for its pool list and hides the extra-cash strip
        tabs.getTabAt(1).select();
        assertEquals("cr", PreferenceManager.getFanFightManager().getString("quiz_cat_id", null));
        assertEquals("type-cr", PreferenceManager.getFanFightManager().getString("quiz_type", null));
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_view).getVisibility());
    }

    @Test
    public void playingWithEnoughBalanceJoinsAndOpensTheQuiz() throws Exception {
        // Enough balance: entry fee 10 revised to 8 and isAbleToJoin true, so the join popup
        // appears rather than add money.
        TestGameServer.reply("checkWalletV2", "{\"data\":{\"checkWalletV2\":{\"entryFee\":\"10\",\"revisedEntryFee\":\"8\",\"bonD\":\"1\",\"winD\":\"2\","
                + "\"tnxD\":\"5\",\"extraCashD\":\"0\",\"tnxMin\":\"25\",\"isAbleToJoin\":\"true\",\"howMuchToAdd\":\"0\"}}}");
        TestGameServer.reply("joinPool", "{\"data\":{\"joinPool\":{\"poolID\":\"q1\",\"quizUrl\":\"https%3A%2F%2Fquiz.example%2Fplay%3Fid%3D1\"}}}");
        QuizzContestActivity activity = open();
        play(activity, 0).performClick();
        TestGameServer.idleUntil(() -> shownWith(R.id.joinContestPopupButton) != null);

        GameServer.Request check = sent("checkWalletV2").get(0);
        // The wallet check goes to the join path with the tapped card's pool id.
        assertEquals("join", check.path);
        assertEquals("q1", check.variables.get("poolID").getAsString());
        Dialog popup = shownWith(R.id.joinContestPopupButton);
        // The popup puts the revised fee of 8 in the main fee field and the original 10 beside it.
        assertEquals("₹ 8", text(popup.getWindow().getDecorView(), R.id.entryfee));
        assertEquals("₹ 10", text(popup.getWindow().getDecorView(), R.id.tv_entry_revised));

        popup.findViewById(R.id.joinContestPopupButton).performClick();
        // The join runs after the popup button is clicked, so wait until an activity start has
        // been recorded.
        TestGameServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        GameServer.Request join = sent("joinPool").get(0);
        assertEquals("q1", join.variables.get("poolID").getAsString());
        assertEquals("77", join.variables.get("poolMatchFeedID").getAsString());
        assertEquals("quiz", join.variables.get("gameType").getAsString());
        assertEquals(QuizzWebView.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The quiz URL is stored still percent-encoded; the web view decodes it when it loads.
        assertEquals("https%3A%2F%2Fquiz.example%2Fplay%3Fid%3D1", PreferenceManager.getFanFightManager().getString("quiz_u", null));
        assertEquals("q1", PreferenceManager.getFanFightManager().getObject("pool_quiz", Pools.class).getPoolID());
    }

    @Test
    public void aShortBalanceAsksToAddTheLargerOfShortfallAndMinimumThenGoesToPayment() throws Exception {
        // Short balance: the shortfall is 12.3 but the minimum transaction is 25, so the popup
        // asks for 25.0, the larger of the two.
        TestGameServer.reply("checkWalletV2", "{\"data\":{\"checkWalletV2\":{\"entryFee\":\"10\",\"bonD\":\"0\",\"winD\":\"0\",\"tnxD\":\"0\","
                + "\"extraCashD\":\"0\",\"tnxMin\":\"25\",\"isAbleToJoin\":\"false\",\"howMuchToAdd\":\"12.3\"}}}");
        TestGameServer.reply("getMeCoupon", "{\"data\":{\"getMeCoupon\":[]}}");
        QuizzContestActivity activity = open();
        play(activity, 0).performClick();
        // The coupon request goes out as part of showing the add-money popup here, so wait for it
        // too before reading the popup.
        TestGameServer.idleUntil(() -> shownWith(R.id.addMoney_popup_button) != null && !sent("getMeCoupon").isEmpty());
        Dialog popup = shownWith(R.id.addMoney_popup_button);
        View content = popup.getWindow().getDecorView();
        assertEquals("₹ 25.0", text(content, R.id.amountNeeded));
        assertEquals("25.0", ((EditText) popup.findViewById(R.id.et_amount)).getText().toString());
        assertEquals(View.GONE, popup.findViewById(R.id.joinContestPopupButton).getVisibility());

        // less than the minimum cannot be added
        ((EditText) popup.findViewById(R.id.et_amount)).setText("20");
        assertTrue(!popup.findViewById(R.id.addMoney_popup_button).isEnabled());
        ((EditText) popup.findViewById(R.id.et_amount)).setText("40");
        popup.findViewById(R.id.addMoney_popup_button).performClick();

        // Adding 40 opens the payment list and leaves the entered amount, the auto-join flag and
        // pool q1 in preferences.
        assertEquals(BetalningList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AddMoneyDetails money = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class);
        assertEquals("40", money.getAmount());
        assertTrue(PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false));
        assertEquals("q1", PreferenceManager.getFanFightManager().getObject("pool_quiz", Pools.class).getPoolID());
    }

    @Test
    public void aUserPlayingFromABlockedStateIsSentToTheirProfileInsteadOfJoining() throws Exception {
        UserStateInfo blocked = new UserStateInfo();
        // Only the IP state is set, and it is in the blocked list, which is enough to block.
        blocked.setIpState("Assam");
        BlockStateSingleton.userStateInit(blocked);
        QuizzContestActivity activity = open();
        play(activity, 0).performClick();

        // The block check needs no server call at tap time, so the dialog is there without idling.
        Dialog dialog = shownWith(R.id.update_button);
        assertTrue(TestGameServer.shows(dialog.getWindow().getDecorView(), "Paid contests are not allowed in Assam or Odisha."));
        // Blocking happens before the wallet check, so no wallet check is sent.
        assertTrue(sent("checkWalletV2").isEmpty());
        dialog.findViewById(R.id.update_button).performClick();
        assertEquals(UserDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
