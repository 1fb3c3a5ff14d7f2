/*
 * Drives MainActivity in Robolectric against the scripted game server from TestGameServer. It
 * checks that startup sends the me request and stores the user, and that the bottom bar and side
 * drawer open the right screens. It also covers logout, an expired token, the update, maintenance
 * and bonus dialogs, deep-linked tabs and back presses. setUp stores a token and sport in
 * preferences and scripts default replies before each activity is built, because the activity
 * sends its requests during setup. Helpers idle until replies have landed, then read the shown
 * fragment, the next started activity or a showing dialog.
 */
package fight.fan.com.fanfight.gameCenter;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.daily_rewards.DailyRewards;
import fight.fan.com.fanfight.gameCenter.my_contest.MyContestFragment;
import fight.fan.com.fanfight.gameCenter.profile.ProfileDetails.UserDetailsActivity;
import fight.fan.com.fanfight.gameCenter.profile.UserProfileFragment;
import fight.fan.com.fanfight.gameCenter.wallet.WalletFragment;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.splash_screen.SplaseActivity;
import fight.fan.com.fanfight.static_pages.WebViewForStaticPages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit only applies rules held in public fields; this one comes from TestGameServer.settle()
     * and wraps every test.
     */
    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * Default reply for the me query. The name, code, _id and kyc.kycStatus are what the bootstrap
     * test checks on screen and in preferences, and walletTotal 250.0 is what the sign-up bonus
     * popup shows.
     */
    static final String ME = "{\"data\":{\"me\":{\"_id\":\"u-1\",\"name\":\"Ravi Kumar\",\"email\":\"ravi@example.com\",\"code\":\"RAVI100\","
            + "\"avatar\":\"\",\"state\":\"Karnataka\",\"ipState\":\"Karnataka\",\"stateupdatedBy\":\"user\",\"status\":true,"
            + "\"onesignalID\":\"os-1\",\"userWinningsPending\":0,\"userTotalWinnings\":\"50.0\",\"mobile\":\"9800000001\",\"userWithdrawlHistory\":{},\"walletTotal\":\"250.0\",\"Sidedrawerbanner\":[],"
            + "\"kyc\":{\"kycStatus\":\"pending\",\"dob\":\"1995-04-12\"}}}}";

    private GameServer server;

    @Before
    public void setUp() {
        // Shared server that records every request the app sends, read back through
        // server.requests().
        server = TestGameServer.get();
        // Default Firebase config file. Tests that need a version entry or the maintenance flag
        // replace it with a temp file from firebase() before opening the activity.
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // The token that the me request must carry, asserted later as "tok".
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "cricket").save();
        TestGameServer.reply("me", ME);
        // An entry whose visibility flag is "false" keeps the bar at four tabs, with the dynamic
        // fifth tab hidden.
        TestGameServer.reply("bottomNavigation", "{\"data\":{\"bottomNavigation\":[{\"iconVisibiilty\":\"false\",\"type\":\"\"}]}}");
        // An empty rewardID with showTicker false keeps the reward ticker hidden unless a test
        // overrides this reply.
        TestGameServer.reply("checkCompletedReward", "{\"data\":{\"checkCompletedReward\":{\"rewardID\":\"\",\"showTicker\":false}}}");
        TestGameServer.reply("getUpcomingMatches", "{\"data\":{\"getUpcomingMatches\":[]}}");
    }

    private MainActivity open(Intent intent) throws Exception {
        // setup() drives create, start and resume, but the replies arrive asynchronously, so the
        // views are filled only later.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The four tabs and the user name come from two different replies (bottomNavigation and
        // me), so both must have landed. Using ">= 4" also lets the five-tab case pass.
        TestGameServer.idleUntil(() -> ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildCount() >= 4
                && ((TextView) main.findViewById(R.id.tvUserName)).getText().length() > 0);
        return main;
    }

    private static Fragment shown(MainActivity main) {
        // The fragment currently in fragment_container, which each bottom-bar tap replaces.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String startedClass(MainActivity main) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so
        // successive calls see successive launches; null means nothing else was started.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void sessionBootstrapSendsMeAndShowsAndStoresTheUser() throws Exception {
        MainActivity main = open(new Intent());
        // the reward check is sent after the me request, and may reach the server after the name is shown
        TestGameServer.idleUntil(() -> server.requests().stream().anyMatch(r -> "checkCompletedReward".equals(r.field)));

        // The activity may send more than one me request. Only those with a deviceType variable
        // are the session bootstrap, and the loop keeps the last of them.
        GameServer.Request me = null;
        for (GameServer.Request r : server.requests()) {
            if ("me".equals(r.field) && r.variables != null && r.variables.has("deviceType")) {
                me = r;
            }
        }
        assertNotNull(me);
        assertEquals("tok", me.variables.get("token").getAsString());
        assertEquals("android", me.variables.get("deviceType").getAsString());
        assertTrue(server.requests().stream().anyMatch(r -> "bottomNavigation".equals(r.field)));
        assertTrue(server.requests().stream().anyMatch(r -> "checkCompletedReward".equals(r.field)));

        // The name comes from the me reply; the code, _id and kyc status are saved under userCode,
        // userID and KycStatus.
        assertEquals("Ravi Kumar", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("RAVI100", PreferenceManager.getFanFightManager().getString("userCode", null));
        assertEquals("u-1", PreferenceManager.getFanFightManager().getString("userID", null));
        assertEquals("pending", PreferenceManager.getFanFightManager().getString("KycStatus", null));
    }

    @Test
    public void bottomTabsSwapTheTabScreens() throws Exception {
        MainActivity main = open(new Intent());
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        assertEquals(4, bar.getChildCount());
        // iv_dynamic_view stays GONE because the default bottomNavigation entry has its visibility
        // flag off.
        assertEquals(View.GONE, main.findViewById(R.id.iv_dynamic_view).getVisibility());

        // Children 1, 2 and 3 are the My Contest, Wallet and Profile tabs. The main looper is
        // idled after each tap so the fragment transaction is applied before shown() reads the
        // container.
        bar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof MyContestFragment);
        bar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof WalletFragment);
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof UserProfileFragment);
    }

    @Test
    public void serverDrivenFifthTabOpensItsScreen() throws Exception {
        // With the visibility flag "true", the server entry adds a fifth child to the bar,
        // labelled by iconText; its type "REFER & EARN" selects the referral screen.
        TestGameServer.reply("bottomNavigation", "{\"data\":{\"bottomNavigation\":[{\"iconVisibiilty\":\"true\","
                + "\"iconText\":\"Refer\",\"icon\":\"\",\"type\":\"REFER & EARN\"}]}}");
        MainActivity main = open(new Intent());
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildCount());
        assertEquals("Refer", ((TextView) main.findViewById(R.id.tv_dynamic_text)).getText().toString());

        main.findViewById(R.id.iv_dynamic_view).performClick();
        assertEquals(ReferAFriendActivity.class.getName(), startedClass(main));
        // The tap also records dynamic_tab as true in preferences.
        assertTrue(PreferenceManager.getFanFightManager().getBoolean("dynamic_tab", false));
    }

    @Test
    public void sideDrawerRowsOpenTheirScreens() throws Exception {
        MainActivity main = open(new Intent());
        // Opens the side drawer before its rows are tapped.
        main.findViewById(R.id.menu).performClick();

        // Each startedClass call consumes one intent, so every assertion sees the launch caused by
        // the tap just before it.
        main.findViewById(R.id.llProfile).performClick();
        assertEquals(UserDetailsActivity.class.getName(), startedClass(main));
        main.findViewById(R.id.tvFAQ).performClick();
        assertEquals(WebViewForStaticPages.class.getName(), startedClass(main));
        // The FAQ row also stores "faq" under static_page when it starts the web view activity.
        assertEquals("faq", PreferenceManager.getFanFightManager().getString("static_page", null));
        main.findViewById(R.id.llRefer).performClick();
        assertEquals(ReferAFriendActivity.class.getName(), startedClass(main));
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToSplash() throws Exception {
        MainActivity main = open(new Intent());
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        // Child 3 is the Profile tab; its logout row exists only after that fragment's view is
        // inflated, hence the wait.
        bar.getChildAt(3).performClick();
        TestGameServer.idleUntil(() -> main.findViewById(R.id.logoutLayout) != null);

        main.findViewById(R.id.logoutLayout).performClick();
        // Logout removes the stored token, starts the splash screen and finishes the main screen.
        assertNull(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        assertEquals(SplaseActivity.class.getName(), startedClass(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredTokenInTheMeReplyLogsOut() throws Exception {
        // An errors reply with the message "Token validation error" takes the logout path instead
        // of filling in the user.
        TestGameServer.reply("me", "{\"errors\":[{\"message\":\"Token validation error\"}]}");
        // open() is not used here because the user name never appears, so the wait is on
        // isFinishing instead.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestGameServer.idleUntil(main::isFinishing);
        assertEquals(SplaseActivity.class.getName(), startedClass(main));
        assertNull(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
    }

    @Test
    public void rewardTickerShowsTheCompletedRewardAndOpensDailyRewards() throws Exception {
        // A non-empty rewardID with showTicker true makes the ticker show rewardMessage behind a
        // "Reward Completed: " prefix.
        TestGameServer.reply("checkCompletedReward", "{\"data\":{\"checkCompletedReward\":{\"rewardID\":\"r1\",\"showTicker\":true,"
                + "\"rewardMessage\":\"5 contests joined\"}}}");
        MainActivity main = open(new Intent());
        TestGameServer.idleUntil(() -> main.findViewById(R.id.daily_reward_layout).getVisibility() == View.VISIBLE);
        assertEquals("Reward Completed: 5 contests joined",
                ((TextView) main.findViewById(R.id.tv_reward_completed)).getText().toString());
        // The ticker's claim area opens DailyRewards.
        main.findViewById(R.id.claim_layout).performClick();
        assertEquals(DailyRewards.class.getName(), startedClass(main));
    }

    /**
     * Finds a showing dialog by a view id unique to its layout, or returns null when none matches.
     * getShownDialogs keeps every dialog shown in the test, including dismissed ones, hence the
     * isShowing check.
     */
    private static Dialog dialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Writes a Firebase config to a temp file and returns its path for the fanfight.firebase
     * property. versionEntry is pasted verbatim inside the android version array, and serverDown
     * becomes database.serverDownNew; for example, firebase("", true) yields an empty version
     * array with serverDownNew true.
     */
    private static String firebase(String versionEntry, boolean serverDown) throws Exception {
        File file = File.createTempFile("firebase", ".json");
        String json = "{\"firestore\":{\"versionControl\":{\"android\":{\"version\":[" + versionEntry + "]}}},"
                + "\"database\":{\"serverDownNew\":" + serverDown + "}}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    @Test
    public void mandatoryUpdateForTheInstalledVersionCannotBeDismissed() throws Exception {
        // An entry for the installed version with check and isMandatory "true" forces the update
        // dialog. isFromWeb "true" selects the web download button, and description fills
        // dtv_description.
        System.setProperty("fanfight.firebase", firebase("{\"version\":\"2.8.8\",\"check\":\"true\",\"topBuild\":\"false\","
                + "\"isMandatory\":\"true\",\"isFromWeb\":\"true\",\"webUrl\":\"https://downloads.example/new.apk\","
                + "\"bannerUrl\":\"\",\"description\":\"Faster lobby\"}", false));
        MainActivity main = open(new Intent());
        TestGameServer.idleUntil(() -> dialogWith(R.id.dtv_description) != null);
        Dialog update = dialogWith(R.id.dtv_description);
        assertTrue(update.isShowing());
        assertEquals("Faster lobby", ((TextView) update.findViewById(R.id.dtv_description)).getText().toString());
        // Mandatory means no Later button and a dialog that back presses or outside taps cannot
        // cancel.
        assertEquals(View.GONE, update.findViewById(R.id.btn_later).getVisibility());
        assertEquals(View.VISIBLE, update.findViewById(R.id.btn_web).getVisibility());
        assertFalse(shadowOf(update).isCancelable());
    }

    @Test
    public void allowOnThePermissionPromptStoresTheSharedDeviceId() throws Exception {
        // a checked entry for another version leads to the storage-permission prompt
        System.setProperty("fanfight.firebase", firebase("{\"version\":\"0.0.1\",\"check\":\"true\",\"topBuild\":\"false\"}", false));
        MainActivity main = open(new Intent());
        // ANDROID_ID is set before the dialog is answered, because that value is what gets written
        // to the file checked below.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-42");
        // Both storage permissions are granted up front so the allow path can write to external
        // storage.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestGameServer.idleUntil(() -> dialogWith(R.id.close) != null);
        // In this layout delete_team_button is the allow button; the close id only serves to
        // identify the dialog.
        dialogWith(R.id.close).findViewById(R.id.delete_team_button).performClick();

        // Allowing records market_permission and writes the device id to DevApps/devapps.txt under
        // external storage.
        assertTrue(PreferenceManager.getFanFightManager().getBoolean("market_permission", false));
        File stored = new File(Environment.getExternalStorageDirectory(), "DevApps/devapps.txt");
        assertEquals("dev-42", new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void serverDownShowsTheMaintenanceLock() throws Exception {
        // There are no version entries, only serverDownNew true, so the maintenance lock is the
        // only dialog expected.
        System.setProperty("fanfight.firebase", firebase("", true));
        MainActivity main = open(new Intent());
        TestGameServer.idleUntil(() -> dialogWith(R.id.fanfight_text) != null);
        Dialog lock = dialogWith(R.id.fanfight_text);
        assertTrue(lock.isShowing());
        assertEquals("Maintenance", ((TextView) lock.findViewById(R.id.fanfight_text)).getText().toString());
        // Its OK button is hidden and it cannot be cancelled, so the user cannot get past it.
        assertEquals(View.GONE, lock.findViewById(R.id.ok_button).getVisibility());
        assertFalse(shadowOf(lock).isCancelable());
    }

    @Test
    public void firstRegisterShowsTheBonusPopupWithTheWalletTotal() throws Exception {
        // MobileVerificationActivity starts the main screen this way after a sign-up
        MainActivity main = open(new Intent().putExtra("first_register", "YES"));
        // The bonus popup is identified by its walletTotal_amount view.
        TestGameServer.idleUntil(() -> dialogWith(R.id.walletTotal_amount) != null);
        Dialog bonus = dialogWith(R.id.walletTotal_amount);
        // The amount is the me reply's walletTotal behind a rupee sign and a space.
        assertEquals("\u20b9 250.0", ((TextView) bonus.findViewById(R.id.walletTotal_amount)).getText().toString());
        assertFalse(shadowOf(bonus).isCancelable());
        // Only close_dialog_box dismisses it, since it is not cancelable.
        bonus.findViewById(R.id.close_dialog_box).performClick();
        assertFalse(bonus.isShowing());
    }

    @Test
    public void deepLinkedTabIsSelectedOnceTheTabsAreUp() throws Exception {
        // LinkActivity stores the tab of a wallet or account link before it starts the main screen
        PreferenceManager.getFanFightManager().addInt("currenttab", 3).save();
        MainActivity main = open(new Intent());
        // The stored tab is applied only once the tabs are built, so the test waits for the
        // profile fragment.
        TestGameServer.idleUntil(() -> shown(main) instanceof UserProfileFragment);
        assertTrue(shown(main) instanceof UserProfileFragment);
        // The stored tab is reset to 0 after it has been used.
        assertEquals(0, PreferenceManager.getFanFightManager().getInt("currenttab", -1));
    }

    @Test
    public void backReturnsToHomeThenAsksBeforeExit() throws Exception {
        MainActivity main = open(new Intent());
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        // From the Wallet tab, the first back press returns to the home lobby rather than leaving.
        bar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListFragment);

        // On the home lobby, a back press shows an exit confirmation found by its
        // delete_team_button, and confirming finishes the activity.
        main.onBackPressed();
        Dialog exit = dialogWith(R.id.delete_team_button);
        assertNotNull(exit);
        exit.findViewById(R.id.delete_team_button).performClick();
        assertTrue(main.isFinishing());
    }
}
