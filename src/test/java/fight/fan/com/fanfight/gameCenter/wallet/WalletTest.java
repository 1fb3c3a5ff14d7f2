/*
 * Drives the wallet screen under Robolectric against the scripted test server. It covers the
 * balance breakdown, add-cash range checks, quick-add, manual and listed coupons, the expiry
 * sheet, withdrawal, closing after a payment, and the blocked-state refusal. setUp seeds the
 * stored token and flags, clears the static blocked-state cache and queues default replies by
 * field name. A test may queue its own replies before calling open, which builds the activity and
 * waits until both the profile and the blocked-state reply have landed. Assertions read views by
 * id and inspect recorded requests through last.
 */
package fight.fan.com.fanfight.gameCenter.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.betalning.BetalningList;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * JUnit only applies rule fields that are public, so the field cannot be made private.
     */
    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * Profile reply shared by every test. Its tnxMin 10 and tnxMax 10000 give the hint range
     * "₹10.0 to ₹10000.0" and the add-cash bounds, and walletTotal 250.0 is the value open waits
     * for. The blocked-state test rewrites the state/ipState segment with a plain string replace,
     * so that segment must stay byte-for-byte as written.
     */
    static final String ME = "{\"data\":{\"me\":{\"_id\":\"u-1\",\"name\":\"Ravi Kumar\",\"state\":\"Karnataka\",\"ipState\":\"Karnataka\","
            + "\"stateupdatedBy\":\"user\",\"walletTotal\":\"250.0\",\"extraCash\":\"20.0\",\"userTotalDeposit\":200,"
            + "\"userTotalWinnings\":\"50.0\",\"tnxMin\":\"10\",\"tnxMax\":\"10000\",\"level\":1,\"totalDepositsCount\":2}}}";

    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // The token "tok" is what balanceShowsTheWalletBreakdown expects to find in the me
        // request's token variable.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
        PreferenceManager.getFanFightManager().addBoolean("showFTT", true).save();
        // a fresh process: the blocked states are fetched again (they are kept in a static)
        fight.fan.com.fanfight.utills.BlockStateSingleton.blockStateData = null;
        TestGameServer.reply("me", ME);
        // The exUserBlockState template carries a <states> placeholder. The blocked-state test
        // expects it filled with the three bStates joined as "A, B or C".
        TestGameServer.reply("getBlockedStates", "{\"data\":{\"getBlockedStates\":{\"bStates\":[\"Assam\",\"Odisha\",\"Telangana\"],"
                + "\"blockStateJoinOrAddCashMsg\":\"Not allowed in <states>\",\"exUserBlockState\":\"Paid play is not allowed in <states>.\"}}}");
        // The default coupon list is empty, so only tests that queue their own getMeCoupon reply
        // see coupon cards.
        TestGameServer.reply("getMeCoupon", "{\"data\":{\"getMeCoupon\":[]}}");
        // Two recommendations, 100 and 500, both with the same information line.
        // quickAddFillsTheAmountAndShowsItsInformationOnce checks that this line is not repeated.
        TestGameServer.reply("getQuickAddRecommendations", "{\"data\":{\"getQuickAddRecommendations\":["
                + "{\"amount\":\"100\",\"bestValue\":\"false\",\"visible\":\"true\",\"information\":[\"Extra cash on 500\"]},"
                + "{\"amount\":\"500\",\"bestValue\":\"true\",\"visible\":\"true\",\"information\":[\"Extra cash on 500\"]}]}}");
    }

    /** Opens the wallet as the contest screens do (a plain intent). */
    private WalletActivity open() throws Exception {
        // setup() takes the activity through create, start and resume. The server calls it starts
        // are answered asynchronously, hence the wait that follows.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent()).setup().get();
        // add cash checks the user's state against the blocked states, which arrive in a reply of their own
        TestGameServer.idleUntil(() -> text(wallet, R.id.tv_wallet_total).equals("\u20B9 250.0")
                && fight.fan.com.fanfight.utills.BlockStateSingleton.blockStateData != null);
        return wallet;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is absent from the current layout.
     */
    private static String text(WalletActivity wallet, int id) {
        return ((TextView) wallet.findViewById(id)).getText().toString();
    }

    /**
     * Walks every recorded request and keeps overwriting found, so the newest match wins. Returns
     * null when none was sent, which manualCouponIsVerifiedAndApplied relies on.
     */
    private GameServer.Request last(String field) {
        GameServer.Request found = null;
        for (GameServer.Request r : server.requests()) {
            if (field.equals(r.field)) {
                found = r;
            }
        }
        return found;
    }

    @Test
    public void balanceShowsTheWalletBreakdown() throws Exception {
        WalletActivity wallet = open();
        assertEquals("tok", last("me").variables.get("token").getAsString());
        assertEquals("\u20B9 250.0", text(wallet, R.id.tv_wallet_total));
        assertEquals("\u20B9 20.0", text(wallet, R.id.extra_amount));
        assertEquals("\u20B9 50.0", text(wallet, R.id.winnigs_amount));
        assertEquals("Enter amount (\u20B910.0 to \u20B910000.0)", ((EditText) wallet.findViewById(R.id.et_amount)).getHint().toString());
    }

    @Test
    public void addCashChecksTheAllowedRangeThenOpensPayment() throws Exception {
        WalletActivity wallet = open();
        EditText amount = wallet.findViewById(R.id.et_amount);

        // 5 is below tnxMin 10, so the range hint appears as the error. 20000 is above tnxMax
        // 10000 and must start no activity.
        amount.setText("5");
        wallet.findViewById(R.id.tv_addcash).performClick();
        assertTrue(TestGameServer.shows(wallet.getWindow().getDecorView(), "Enter amount (\u20B910.0 to \u20B910000.0)"));
        amount.setText("20000");
        wallet.findViewById(R.id.tv_addcash).performClick();
        assertNull(shadowOf(wallet).getNextStartedActivity());

        // 500 lies inside 10..10000, so add cash stores the amount in two preference entries and
        // opens the payment list.
        amount.setText("500");
        wallet.findViewById(R.id.tv_addcash).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(BetalningList.class.getName(), next.getComponent().getClassName());
        assertEquals("500", PreferenceManager.getFanFightManager().getString("last_added_amount", null));
        AddMoneyDetails details = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class);
        assertEquals("500", details.getAmount());
    }

    @Test
    public void quickAddFillsTheAmountAndShowsItsInformationOnce() throws Exception {
        WalletActivity wallet = open();
        RecyclerView quick = wallet.findViewById(R.id.rv_quick_add);
        // The rows are bound only after the recommendations reply arrives, so the test waits for
        // both children before clicking.
        TestGameServer.idleUntil(() -> quick.getAdapter() != null && quick.getChildCount() == 2);

        // Child 1 is the 500 recommendation, whose amount is copied into the amount field.
        quick.getChildAt(1).performClick();
        assertEquals("500", ((EditText) wallet.findViewById(R.id.et_amount)).getText().toString());
        ((EditText) wallet.findViewById(R.id.et_amount)).setText("50");
        // The information text holds the shared line once, with a trailing newline. It is still
        // shown after the amount is changed to 50.
        assertEquals("Extra cash on 500\n", text(wallet, R.id.tvExtracashInfo));
    }

    @Test
    public void manualCouponIsVerifiedAndApplied() throws Exception {
        WalletActivity wallet = open();
        wallet.findViewById(R.id.tv_apply).performClick();
        // With an empty code field, apply only shows a message and sends no verifyCoupon request.
        assertTrue(TestGameServer.shows(wallet.getWindow().getDecorView(), "Please enter valid coupon code."));
        assertNull(last("verifyCoupon"));

        // A reply carrying only errors makes the screen show the server's message text.
        TestGameServer.reply("verifyCoupon", "{\"errors\":[{\"message\":\"Coupon expired\"}]}");
        ((EditText) wallet.findViewById(R.id.et_coupon_code)).setText("OLD10");
        wallet.findViewById(R.id.tv_apply).performClick();
        TestGameServer.idleUntil(() -> TestGameServer.shows(wallet.getWindow().getDecorView(), "Coupon expired"));
        assertTrue(TestGameServer.shows(wallet.getWindow().getDecorView(), "Coupon expired"));

        // WELCOME50 gives 50% with bonusMax 250. For the 500 amount, 500 × 50% = 250, which does
        // not exceed the cap, so tv_bonus reads 250.0.
        TestGameServer.reply("verifyCoupon", "{\"data\":{\"verifyCoupon\":{\"codeID\":\"c1\",\"code\":\"WELCOME50\","
                + "\"codeDescription\":\"50% bonus\",\"amount\":100,\"amountMin\":\"100\",\"amountMax\":\"5000\",\"amountType\":\"MORETHAN\","
                + "\"bonusType\":\"PERCENTAGE\",\"bonus\":50,\"extraCash\":0,\"bonusMax\":\"250\",\"extraCashMax\":0,\"couponVisibilty\":\"true\"}}}");
        ((EditText) wallet.findViewById(R.id.et_amount)).setText("500");
        ((EditText) wallet.findViewById(R.id.et_coupon_code)).setText("WELCOME50");
        wallet.findViewById(R.id.tv_apply).performClick();
        // The apply button's label changes to "APPLIED X" once the coupon is accepted, and that
        // change marks the end of the round trip.
        TestGameServer.idleUntil(() -> text(wallet, R.id.tv_apply).equals("APPLIED X"));
        assertEquals("WELCOME50", last("verifyCoupon").variables.get("code").getAsString());
        assertEquals("WELCOME50 : 50% bonus", text(wallet, R.id.tv_description));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.manual_layout).getVisibility());
        assertEquals("250.0", text(wallet, R.id.tv_bonus));

        // without a cap the percentage is still applied to the amount
        wallet.findViewById(R.id.tv_apply).performClick();
        // DOUBLE has no bonusMax, so the bonus is 100% of 500, giving 500.0.
        TestGameServer.reply("verifyCoupon", "{\"data\":{\"verifyCoupon\":{\"codeID\":\"c2\",\"code\":\"DOUBLE\","
                + "\"codeDescription\":\"100% bonus\",\"amount\":100,\"amountMin\":\"100\",\"amountMax\":\"5000\",\"amountType\":\"MORETHAN\","
                + "\"bonusType\":\"PERCENTAGE\",\"bonus\":100,\"extraCash\":0,\"extraCashMax\":0,\"couponVisibilty\":\"true\"}}}");
        ((EditText) wallet.findViewById(R.id.et_coupon_code)).setText("DOUBLE");
        wallet.findViewById(R.id.tv_apply).performClick();
        TestGameServer.idleUntil(() -> text(wallet, R.id.tv_description).startsWith("DOUBLE"));
        assertEquals("500.0", text(wallet, R.id.tv_bonus));
    }

    @Test
    public void expirySheetListsBonusAndExtraCashAboutToExpire() throws Exception {
        // Queued before open so the initial expiry request gets it: one bonus entry and two
        // extra-cash entries.
        TestGameServer.reply("getExpiryAmountList", "{\"data\":{\"getExpiryAmountList\":{"
                + "\"bonus\":[{\"amountLeft\":\"30\",\"daysLeft\":5,\"timeLeftToExpiry\":\"5 days\"}],"
                + "\"extraCash\":[{\"amountLeft\":\"15\",\"daysLeft\":2,\"timeLeftToExpiry\":\"2 days\"},"
                + "{\"amountLeft\":\"5\",\"daysLeft\":9,\"timeLeftToExpiry\":\"9 days\"}]}}}");
        WalletActivity wallet = open();
        TestGameServer.idleUntil(() -> wallet.findViewById(R.id.top_expiry_layout).getVisibility() == View.VISIBLE
                && text(wallet, R.id.tv_extra_exp).length() > 0);
        // The top line shows the first extra-cash entry, ₹15 in 2 days.
        assertEquals("\u20B915 expiring in 2 day(s)", text(wallet, R.id.tv_extra_exp));

        RecyclerView list = wallet.findViewById(R.id.bottom_expiry_list);
        // Tapping the top line opens the sheet on the bonus list, which has one item. The
        // extra-cash tab switches it to the two extra-cash items.
        wallet.findViewById(R.id.top_expiry_layout).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        wallet.findViewById(R.id.tv_bottom_extra_cash).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void withdrawOpensWithdrawalsAndAPaidWalletCloses() throws Exception {
        // The controller is kept so the test can drive pause and resume later.
        org.robolectric.android.controller.ActivityController<WalletActivity> controller =
                Robolectric.buildActivity(WalletActivity.class, new Intent()).setup();
        WalletActivity wallet = controller.get();
        // Only the balance is awaited, because this test never adds cash and so does not need the
        // blocked states.
        TestGameServer.idleUntil(() -> text(wallet, R.id.tv_wallet_total).equals("\u20B9 250.0"));
        wallet.findViewById(R.id.btn_withdraw).performClick();
        assertEquals(fight.fan.com.fanfight.withdrawal.Withrawals.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        // Returning without the payment_success flag leaves the wallet open.
        controller.pause().resume();
        assertTrue(!wallet.isFinishing());

        // back from a successful payment, the wallet (opened from a contest) closes itself
        PreferenceManager.getFanFightManager().addString("payment_success", "true").save();
        // With payment_success set to "true", the next resume makes the wallet finish itself.
        controller.pause().resume();
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void visibleCouponsAreListedAndAPickedCouponGoesWithTheDeposit() throws Exception {
        // Shared amount and bonus fields, spliced into both coupon objects below.
        String coupon = "\"amount\":100,\"amountMin\":\"100\",\"amountMax\":\"5000\",\"amountType\":\"MORETHAN\","
                + "\"bonusType\":\"PERCENTAGE\",\"bonus\":50,\"extraCash\":0,\"bonusMax\":\"250\",\"extraCashMax\":0";
        // HIDDEN has couponVisibilty "false", so only WELCOME50 reaches the list and a single
        // child is expected.
        TestGameServer.reply("getMeCoupon", "{\"data\":{\"getMeCoupon\":["
                + "{\"codeID\":\"c1\",\"code\":\"WELCOME50\",\"codeDescription\":\"50% bonus\",\"couponVisibilty\":\"true\"," + coupon + "},"
                + "{\"codeID\":\"c2\",\"code\":\"HIDDEN\",\"codeDescription\":\"staff only\",\"couponVisibilty\":\"false\"," + coupon + "}]}}");
        WalletActivity wallet = open();
        RecyclerView coupons = wallet.findViewById(R.id.ultra_viewpager);
        TestGameServer.idleUntil(() -> coupons.getAdapter() != null && coupons.getChildCount() == 1);
        // The coupon request carries versionCheck "true".
        assertEquals("true", last("getMeCoupon").variables.get("versionCheck").getAsString());
        assertEquals(1, coupons.getAdapter().getItemCount());
        assertEquals("WELCOME50 : 50% bonus", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_description)).getText().toString());

        ((EditText) wallet.findViewById(R.id.et_amount)).setText("500");
        // Applying from a card relabels the use-coupon button. The next add cash then stores that
        // coupon's code and codeID in AddMoneyDetails.
        coupons.getChildAt(0).findViewById(R.id.tv_apply).performClick();
        assertEquals("USE COUPON : WELCOME50", text(wallet, R.id.btn_use_coupon));
        wallet.findViewById(R.id.tv_addcash).performClick();
        AddMoneyDetails details = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class);
        assertEquals("WELCOME50", details.getCouponCode());
        assertEquals("c1", details.getCouponID());
    }

    @Test
    public void userFromABlockedStateCannotAddCashAndIsSentToUpdateTheState() throws Exception {
        // Drops ipState and sets a blocked state. If the replaced substring no longer matched ME,
        // the replace would do nothing and the user would stay unblocked.
        TestGameServer.reply("me", ME.replace("\"state\":\"Karnataka\",\"ipState\":\"Karnataka\",", "\"state\":\"Assam\","));
        WalletActivity wallet = open();
        ((EditText) wallet.findViewById(R.id.et_amount)).setText("500");
        // Waits until the stored user state reports the blocked state, so the click below is
        // judged against it.
        TestGameServer.idleUntil(() -> fight.fan.com.fanfight.utills.BlockStateSingleton.blockStateData != null
                && "Assam".equals(fight.fan.com.fanfight.utills.BlockStateSingleton.userStateInfo.getState()));
        wallet.findViewById(R.id.tv_addcash).performClick();

        android.app.Dialog alert = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The <states> placeholder in exUserBlockState is replaced by the bStates list, with
        // commas and a final "or".
        assertEquals("Paid play is not allowed in Assam, Odisha or Telangana.",
                ((TextView) alert.findViewById(R.id.alert_message)).getText().toString());
        assertNull(shadowOf(wallet).getNextStartedActivity());
        // The alert's update button sends the user to the profile details screen to change the
        // state.
        alert.findViewById(R.id.update_button).performClick();
        assertEquals(fight.fan.com.fanfight.gameCenter.profile.ProfileDetails.UserDetailsActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
