/*
 * Robolectric tests that drive the My Account tab of the main screen against a scripted game
 * server and check what it shows and what it sends. Each test registers canned JSON replies by
 * request field, then opens the main screen through openMyAccount, which taps the fourth
 * bottom-bar tab and waits until both the profile and the stats replies have been rendered. The
 * tests then tap rows, buttons and dialogs. They check the screen text, the started activity
 * intents, the saved preferences, and the variables of the last recorded request, read through
 * last(). The server and the preferences are shared state, so setUp seeds the token and the
 * default replies before any activity is built.
 */
package fight.fan.com.fanfight.gameCenter.profile;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyAccountTabTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * Default reply for the me field. userTotalWinnings "50.0" is the withdrawable balance shown,
     * withdrawLimit "250" becomes the minimum withdrawal, mobileVerified "true" and emailVerified
     * "false" drive the KYC ticks, and kycStatus is "pending". Values are quoted JSON strings so
     * tests can rewrite them with String.replace.
     */
    static final String ME = "{\"data\":{\"me\":{\"_id\":\"u-1\",\"name\":\"Ravi Kumar\",\"email\":\"ravi@example.com\",\"mobile\":\"9800000001\","
            + "\"avatar\":\"https://images.example/a1.png\",\"code\":\"RAVI100\",\"onesignalID\":\"o\",\"status\":true,"
            + "\"mobileVerified\":\"true\",\"emailVerified\":\"false\",\"walletTotal\":\"250.0\",\"userTotalWinnings\":\"50.0\","
            + "\"userWinningsPending\":0,\"userTotalDeposit\":200,\"Sidedrawerbanner\":[],\"userWithdrawlHistory\":{},"
            + "\"withdrawalAccess\":{\"enableWithdrawal\":\"true\",\"withdrawLimit\":\"250\",\"minDeposit\":\"0\"},"
            + "\"kyc\":{\"kyc1\":\"true\",\"kycStatus\":\"pending\",\"tdsStatus\":\"false\",\"dob\":\"1995-04-12\"}}}}";
    /**
     * Reply for the userData field. meWinnings "1250" is what the header renders as "₹ 1250.00".
     */
    static final String STATS = "{\"data\":{\"userData\":{\"meRefers\":[],\"meStats\":{\"meWinnings\":\"1250\",\"meSeriesJoined\":\"2\","
            + "\"meContests\":\"14\",\"meEntries\":\"20\",\"meWins\":\"5\",\"mePreviousMatches\":[]}}}}";

    private GameServer server;

    @Before
    public void setUp() {
        // Taken before any reply is registered, so requests() seen by last() includes every call
        // the screen makes during the test.
        server = TestGameServer.get();
        // Set before the activity is built so the code that reads this property at startup finds
        // it.
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // The token "tok" is what tests later expect in the token variable of outgoing requests.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "cricket").save();
        TestGameServer.reply("me", ME);
        TestGameServer.reply("userData", STATS);
        // The bottom navigation, the upcoming matches and the withdrawal history get minimal
        // replies so the main screen can finish loading without a real backend.
        TestGameServer.reply("bottomNavigation", "{\"data\":{\"bottomNavigation\":[{\"iconVisibiilty\":\"false\"}]}}");
        TestGameServer.reply("getUpcomingMatches", "{\"data\":{\"getUpcomingMatches\":[]}}");
        TestGameServer.reply("getWithdrawalRequestForUser", "{\"data\":{\"getWithdrawalRequestForUser\":[]}}");
    }

    /** Opens the main screen and taps My Account, as a user does. */
    private MainActivity openMyAccount() throws Exception {
        // setup() runs the activity through create, start and resume, so its first requests are
        // already issued when this returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // The tabs are added after the bottom navigation reply arrives, so this waits for all four
        // before tapping index 3, the fourth tab.
        TestGameServer.idleUntil(() -> ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildCount() == 4);
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        // Runs the work the click posted to the main looper so the tab's fragment is attached
        // before the next wait.
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for both sources. The name comes from the me reply and the rupee-prefixed total
        // comes from the userData reply, so neither header half can be asserted too early.
        TestGameServer.idleUntil(() -> text(main, R.id.user_name).length() > 0 && text(main, R.id.total_winnings).startsWith("\u20B9"));
        return main;
    }

    /**
     * Returns "" rather than failing when the view is not in the layout yet, which lets the
     * idleUntil condition above poll safely.
     */
    private static String text(MainActivity main, int id) {
        TextView view = main.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Scans the whole log and keeps overwriting, so it returns the most recent request for the
     * field, or null when none was sent.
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
    public void headerShowsTheUserAndTheirStats() throws Exception {
        MainActivity main = openMyAccount();
        assertEquals("Ravi Kumar", text(main, R.id.user_name));
        assertEquals("ravi@example.com", text(main, R.id.user_email));
        assertEquals("9800000001", text(main, R.id.user_mobile));
        // The balance line reflects userTotalWinnings ("50.0"), not walletTotal ("250.0").
        assertEquals("Balance: \u20B9 50.0", text(main, R.id.tv_withdrawal));
        assertEquals("\u20B9 1250.00", text(main, R.id.total_winnings));
        // Checks that the stats request carries the token saved in setUp.
        assertEquals("tok", last("userData").variables.get("token").getAsString());
    }

    @Test
    public void kycRowsMarkOnlyVerifiedDetails() throws Exception {
        MainActivity main = openMyAccount();
        // Ticks are set after the profile binds, so this waits for the phone tick before asserting
        // all three.
        TestGameServer.idleUntil(() -> main.findViewById(R.id.kyc_phone_tick).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.kyc_phone_tick).getVisibility());
        // The email tick stays gone because emailVerified is "false", and the bank tick stays gone
        // while kycStatus is "pending".
        assertEquals(View.GONE, main.findViewById(R.id.kyc_email_tick).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.kyc_bank_tick).getVisibility());
    }

    @Test
    public void avatarPickerSavesTheChosenAvatar() throws Exception {
        // Two avatar URLs give the picker's pager pages to render. The updateProfileImage reply
        // echoes the second URL.
        TestGameServer.reply("userAvatars", "{\"data\":{\"userAvatars\":[\"https://images.example/av1.png\",\"https://images.example/av2.png\"]}}");
        TestGameServer.reply("updateProfileImage", "{\"data\":{\"updateProfileImage\":{\"avatar\":\"https://images.example/av2.png\"}}}");
        MainActivity main = openMyAccount();
        main.findViewById(R.id.user_avatar_icon).performClick();
        TestGameServer.idleUntil(() -> pickerDialog() != null);
        Dialog picker = pickerDialog();
        // The pager is the first child of the avatar_viepager container, not the container view
        // itself.
        ViewPager pages = (ViewPager) ((ViewGroup) picker.findViewById(R.id.avatar_viepager)).getChildAt(0);
        // Pages are inflated after the avatar list reply arrives, so this waits before tapping the
        // first one.
        TestGameServer.idleUntil(() -> pages.getChildCount() > 0);
        // tap an avatar, then Select
        pages.getChildAt(0).findViewById(R.id.avatar).performClick();
        picker.findViewById(R.id.btnSelectAvatar).performClick();
        TestGameServer.idleUntil(() -> last("updateProfileImage") != null);
        GameServer.Request sent = last("updateProfileImage");
        assertNotNull(sent);
        assertEquals("tok", sent.variables.get("token").getAsString());
        // Only the URL prefix is checked, so the test passes whichever of the two avatars the
        // first page holds.
        assertTrue(sent.variables.get("image").getAsString().startsWith("https://images.example/av"));
    }

    /**
     * Finds the showing dialog by a view only the avatar picker contains, since other dialogs may
     * also be in the shown list.
     */
    private static Dialog pickerDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btnSelectAvatar) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Same search keyed on the contest code field. It is called without waiting, so the sheet must
     * already be showing when the row click returns.
     */
    private static Dialog privateContestSheet() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.et_contest_code) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void privateContestCodeOpensThatContest() throws Exception {
        // poolMatchFeedID 2001 is chained into the next request. The screen must read it from this
        // reply and send it as matchFeedID to getMatchDetails.
        TestGameServer.reply("getPrivatePoolDetails", "{\"data\":{\"getPrivatePoolDetails\":{\"_id\":\"x\",\"poolID\":\"p-77\","
                + "\"gameType\":\"cricket\",\"poolMatchFeedID\":2001}}}");
        // matchStarted false is what lets the contest open. The later refusal test flips it to
        // true.
        TestGameServer.reply("getMatchDetails", "{\"data\":{\"getMatchDetails\":{\"matchFeedID\":\"2001\",\"matchStarted\":false,"
                + "\"matchTeamHomeShort\":\"IND\",\"matchTeamAwayShort\":\"AUS\",\"matchMomentDate\":\"Tue Jan 01 2030 10:00:00\"}}}");
        MainActivity main = openMyAccount();
        main.findViewById(R.id.private_pool_join_layout).performClick();
        Dialog sheet = privateContestSheet();
        ((EditText) sheet.findViewById(R.id.et_contest_code)).setText("FRIENDS7");
        sheet.findViewById(R.id.btn_join).performClick();
        // Waits on the started intent because both server calls must finish before the screen
        // navigates.
        TestGameServer.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);

        assertEquals("FRIENDS7", last("getPrivatePoolDetails").variables.get("poolCode").getAsString());
        assertEquals(2001, last("getMatchDetails").variables.get("matchFeedID").getAsInt());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ContestDetails.class.getName(), next.getComponent().getClassName());
        // Besides starting ContestDetails, the flow stores poolID "p-77" and sets the
        // private-contest flag in preferences.
        assertEquals("p-77", PreferenceManager.getFanFightManager().getString("private_pool_id", null));
        assertTrue(PreferenceManager.getFanFightManager().getBoolean("isPrivateContest", false));
    }

    @Test
    public void privateContestCodeIsCheckedAndServerRefusalsShown() throws Exception {
        MainActivity main = openMyAccount();
        main.findViewById(R.id.private_pool_join_layout).performClick();
        Dialog sheet = privateContestSheet();
        TextView error = sheet.findViewById(R.id.tv_error_message);

        // An empty code is rejected locally: the error text is set synchronously and no
        // getPrivatePoolDetails request is recorded.
        sheet.findViewById(R.id.btn_join).performClick();
        assertEquals("Private pool code can not be empty", error.getText().toString());
        assertNull(last("getPrivatePoolDetails"));

        // A GraphQL-style errors array with no data. Its first message is expected verbatim in the
        // sheet's error view.
        TestGameServer.reply("getPrivatePoolDetails", "{\"errors\":[{\"message\":\"Invalid pool code\"}]}");
        ((EditText) sheet.findViewById(R.id.et_contest_code)).setText("NOPE1");
        sheet.findViewById(R.id.btn_join).performClick();
        TestGameServer.idleUntil(() -> error.getVisibility() == View.VISIBLE && error.getText().toString().equals("Invalid pool code"));
        assertEquals("Invalid pool code", error.getText().toString());

        // a match already started does not open
        TestGameServer.reply("getPrivatePoolDetails", "{\"data\":{\"getPrivatePoolDetails\":{\"poolID\":\"p-1\",\"gameType\":\"cricket\",\"poolMatchFeedID\":9}}}");
        // With matchStarted true the screen shows "Match Started" and starts no activity, even
        // though the pool lookup succeeded.
        TestGameServer.reply("getMatchDetails", "{\"data\":{\"getMatchDetails\":{\"matchFeedID\":\"9\",\"matchStarted\":true}}}");
        ((EditText) sheet.findViewById(R.id.et_contest_code)).setText("LATE1");
        sheet.findViewById(R.id.btn_join).performClick();
        TestGameServer.idleUntil(() -> TestGameServer.shows(main.getWindow().getDecorView(), "Match Started"));
        assertTrue(TestGameServer.shows(main.getWindow().getDecorView(), "Match Started"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * General form of the dialog lookups above: the first showing dialog that contains the given
     * view id, or null.
     */
    private static Dialog dialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void withdrawChecksTheMinimumAndSendsTheRequest() throws Exception {
        // Adds a username, marks KYC approved and raises userTotalWinnings to 900.0. The quoted
        // "50.0" pattern does not match inside "250.0", so walletTotal is untouched.
        TestGameServer.reply("me", ME.replace("\"_id\":\"u-1\",", "\"_id\":\"u-1\",\"username\":\"ravik\",")
                .replace("\"pending\"", "\"approved\"").replace("\"50.0\"", "\"900.0\""));
        TestGameServer.reply("withdrawalRequest", "{\"data\":{\"withdrawalRequest\":{\"transactionMessage\":\"Withdrawal request placed\"}}}");
        MainActivity main = openMyAccount();
        main.findViewById(R.id.btn_withdraw).performClick();
        TestGameServer.idleUntil(() -> dialogWith(R.id.et_withdrawal_amount) != null);
        Dialog dialog = dialogWith(R.id.et_withdrawal_amount);
        // The minimum comes from withdrawLimit "250", printed as a double.
        assertEquals("Minimum withdraw amount : Rs 250.0", ((TextView) dialog.findViewById(R.id.tv_minWithAmount)).getText().toString());

        ((EditText) dialog.findViewById(R.id.et_withdrawal_amount)).setText("100");
        // 100 is below 250, so the error is shown synchronously and no withdrawalRequest is sent.
        dialog.findViewById(R.id.btn_bank).performClick();
        assertEquals("Minimum withdrawal amount is 250.0 rs.", ((TextView) dialog.findViewById(R.id.error_text)).getText().toString());
        assertNull(last("withdrawalRequest"));

        ((EditText) dialog.findViewById(R.id.et_withdrawal_amount)).setText("300");
        // 300 meets the minimum. The request carries the amount as a number and withdrawType
        // "BANK", and the reply's transactionMessage is shown on screen.
        dialog.findViewById(R.id.btn_bank).performClick();
        TestGameServer.idleUntil(() -> TestGameServer.shows(main.getWindow().getDecorView(), "Withdrawal request placed"));
        GameServer.Request sent = last("withdrawalRequest");
        assertEquals(300.0, sent.variables.get("withdrawalAmount").getAsDouble(), 0.001);
        assertEquals("BANK", sent.variables.get("withdrawType").getAsString());
        assertTrue(TestGameServer.shows(main.getWindow().getDecorView(), "Withdrawal request placed"));
    }

    @Test
    public void withdrawWithoutKycAndSmallWinningsAsksToWinMore() throws Exception {
        // Keeps kycStatus "pending" and winnings at 50.0, below the 250 minimum. The screen shows
        // the play-more message instead of opening the amount dialog.
        TestGameServer.reply("me", ME.replace("\"_id\":\"u-1\",", "\"_id\":\"u-1\",\"username\":\"ravik\","));
        MainActivity main = openMyAccount();
        main.findViewById(R.id.btn_withdraw).performClick();
        TestGameServer.idleUntil(() -> TestGameServer.shows(main.getWindow().getDecorView(), "Minimum Withdrawal Amount is Rs 250"));
        assertTrue(TestGameServer.shows(main.getWindow().getDecorView(), "Minimum Withdrawal Amount is Rs 250. Play & Win more!"));
        assertNull(dialogWith(R.id.et_withdrawal_amount));
    }

    @Test
    public void accountRowsOpenTheirScreens() throws Exception {
        // Saves stored user details under the user-details key before the screen is built, so the
        // rows find a username and email when clicked.
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), new com.google.gson.Gson().fromJson(
                "{\"username\":\"ravik\",\"email\":\"ravi@example.com\"}", fight.fan.com.fanfight.register.model.UserDetails.class)).save();
        MainActivity main = openMyAccount();
        // rows and screens are parallel arrays: the row at index i must start the activity at
        // index i.
        int[] rows = {R.id.transaction_layout, R.id.refer_a_friend_layout, R.id.help_layout, R.id.iv_editname};
        Class<?>[] screens = {fight.fan.com.fanfight.transaction.TransactionActivity.class,
                fight.fan.com.fanfight.refer_friend.ReferAFriendActivity.class,
                fight.fan.com.fanfight.contactus.ContactUsActivity.class,
                fight.fan.com.fanfight.gameCenter.profile.ProfileDetails.UserDetailsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration checks only
            // the intent started by its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void linkedA23AccountShowsItsBalance() throws Exception {
        // linkedA23 true makes the screen fetch a separate balance. Its reply has no data wrapper
        // and is keyed by the field name shown.
        TestGameServer.reply("me", ME.replace("\"status\":true,", "\"status\":true,\"linkedA23\":true,"));
        TestGameServer.reply("FFA23_getA23UserBalance", "{\"a23Balance\":\"120.50\"}");
        MainActivity main = openMyAccount();
        // The balance "120.50" replaces the connect button's text, prefixed with the rupee sign.
        TestGameServer.idleUntil(() -> text(main, R.id.btn_ace_connect).equals("\u20B9 120.50"));
        assertEquals("\u20B9 120.50", text(main, R.id.btn_ace_connect));
        GameServer.Request sent = null;
        // This call is matched by URL path rather than by field, because it is not looked up
        // through last().
        for (GameServer.Request r : server.requests()) {
            if (r.path.contains("getA23UserBalance")) {
                sent = r;
            }
        }
        assertNotNull(sent);
    }
}
