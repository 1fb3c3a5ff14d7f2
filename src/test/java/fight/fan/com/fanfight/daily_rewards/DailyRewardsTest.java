/*
 * Drives the daily rewards screen under Robolectric against a scripted game server. Each test
 * queues getMeReward replies (and a claimReward reply where needed), opens DailyRewards, and waits
 * for the reward list to reach a row count. It then checks the rows, the countdown labels,
 * navigation and the requests the screen sent. The reward and rewards helpers build the reply
 * JSON, open builds the activity and waits for the rows, and claimDialog finds the claim result
 * dialog. setUp stores a user token and sets the fanfight.firebase property before any activity is
 * built.
 */
package fight.fan.com.fanfight.daily_rewards;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.daily_rewards.RewardHistory.RewardHistoryFragment;
import fight.fan.com.fanfight.daily_rewards.RewardProgress.RewardProgressFragment;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.splash_screen.SplaseActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DailyRewardsTest {

    /**
     * Obtained from TestGameServer and run by JUnit around every test method in this class.
     */
    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        // Set before any activity is built, so the screen finds the sample file from its first
        // start.
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // Stored so the screen starts signed in; the expired-session test relies on the token
        // being present first and removed afterwards.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
    }

    /**
     * Builds one reward object for the getMeReward reply, where only id, status, type, CTA and one
     * timestamp vary. expiryField names the key that carries the timestamp: rewardExpiry,
     * rewardUsageExpiry or claimMoment. This lets a row get either an expiry the countdown runs on
     * or a key the expiry handling leaves alone, as r3 in the expiry test shows. Every reward
     * shares the tag Deposit 3 times, progress 66.7 and coupon FF50, which the assertions compare
     * against.
     */
    private static String reward(String id, String status, String type, String cta, String expiryField, long expiry) {
        return "{\"rewardID\":\"" + id + "\",\"rewardStatus\":\"" + status + "\",\"rewardType\":\"" + type + "\",\"rewardTypeDisplay\":\"Cash\","
                + "\"rewardAmountString\":\"₹50\",\"tag\":\"Deposit 3 times\",\"description\":\"Deposit on three days\",\"progress\":66.7,"
                + "\"rewardCta\":\"" + cta + "\",\"rewardCtaName\":\"Deposit now\",\"couponCode\":\"FF50\",\"rewardCompletionTag\":\"Completed\","
                + "\"rewardClaimExpiryTag\":\"Claimed on 1 Dec\",\"" + expiryField + "\":" + expiry + "}";
    }

    /**
     * Queues the getMeReward reply with totalClaimedReward 150 and the given rewards joined into
     * rewardList. A later call replaces it, as the history test does after the progress list has
     * loaded.
     */
    private static void rewards(String... list) {
        TestGameServer.reply("getMeReward", "{\"data\":{\"getMeReward\":{\"totalClaimedReward\":\"150\",\"rewardList\":["
                + String.join(",", list) + "]}}}");
    }

    /**
     * Builds and sets up DailyRewards, then idles until rv_rewards exists and holds exactly rows
     * children. It counts laid-out child views, not adapter items, so every expected row must fit
     * on screen.
     */
    private DailyRewards open(int rows) throws Exception {
        DailyRewards activity = Robolectric.buildActivity(DailyRewards.class, new Intent()).setup().get();
        TestGameServer.idleUntil(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_rewards);
            return list != null && list.getChildCount() == rows;
        });
        return activity;
    }

    /**
     * Returns the showing dialog that contains btnplay, which singles out the claim result dialog
     * among all dialogs Robolectric has recorded, or null while none is up; idleUntil polls it
     * after the claim tap.
     */
    private static Dialog claimDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btnplay) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void progressListsRewardsAndClaimingShowsTheCouponThenPlayRestartsTheApp() throws Exception {
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000, computed as a long.
        long day = 24 * 3600 * 1000L;
        // r1 is active with a wallet CTA and expires in two days; r2 is completed with a game CTA
        // and a usage expiry, so its row offers the claim button.
        rewards(reward("r1", "active", "cash", "wallet", "rewardExpiry", System.currentTimeMillis() + 2 * day),
                reward("r2", "completed", "coupon", "game", "rewardUsageExpiry", System.currentTimeMillis() + day));
        // Coupon-type claim reply; the dialog must show its code FF50 in tvClaimedAmount and its
        // message in description.
        TestGameServer.reply("claimReward", "{\"data\":{\"claimReward\":{\"rewardType\":\"coupon\",\"code\":\"FF50\","
                + "\"rewardAmountString\":\"₹50\",\"message\":\"Use it on your next deposit\",\"imageUrl\":\"https://images.example/r.png\"}}}");
        DailyRewards activity = open(2);

        // Every request so far must be a getMeReward on the transaction path; the statuses sent
        // are collected, and both inProgress and expired must appear among them.
        List<String> statuses = new ArrayList<>();
        for (GameServer.Request r : server.requests()) {
            assertEquals("getMeReward", r.field);
            assertEquals("transaction", r.path);
            statuses.add(r.variables.get("rewardStatus").getAsString());
        }
        assertTrue(statuses.contains("inProgress") && statuses.contains("expired"));
        // The total is shown as the raw 150 from the reply with a rupee sign in front.
        assertEquals("₹150", ((TextView) activity.findViewById(R.id.tvTotalClaimedAmount)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.rv_rewards);
        View active = list.getChildAt(0);
        assertEquals("Deposit 3 times", ((TextView) active.findViewById(R.id.tv_reward_title)).getText().toString());
        // The 66.7 from the reply lands on the integer progress bar as 66, so the fraction is
        // dropped rather than rounded up.
        assertEquals(66, ((android.widget.ProgressBar) active.findViewById(R.id.pb_progress)).getProgress());
        // Expiry was set to now plus 48 hours, and some milliseconds pass before the row renders,
        // so just under 48 hours remain and the label reads 1 day and 23 hours.
        assertTrue(((TextView) active.findViewById(R.id.tv_expire_details)).getText().toString().startsWith("Expires in : 1d :23h"));
        // r1 carries the wallet CTA, so its deposit button must open WalletActivity.
        active.findViewById(R.id.btn_deposit_now).performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Row 1 is r2, the completed reward; claiming it sends claimReward and shows the result
        // dialog once the reply is handled.
        list.getChildAt(1).findViewById(R.id.btn_claim_now).performClick();
        TestGameServer.idleUntil(() -> claimDialog() != null);
        // The newest recorded request is the claim, and it carries the id of the tapped reward.
        GameServer.Request claim = server.requests().get(server.requests().size() - 1);
        assertEquals("claimReward", claim.field);
        assertEquals("r2", claim.variables.get("rewardID").getAsString());
        Dialog dialog = claimDialog();
        assertEquals("FF50", ((TextView) dialog.findViewById(R.id.tvClaimedAmount)).getText().toString());
        assertEquals("Use it on your next deposit", ((TextView) dialog.findViewById(R.id.description)).getText().toString());

        ((Button) dialog.findViewById(R.id.btnplay)).performClick();
        // Play must relaunch MainActivity with FLAG_ACTIVITY_CLEAR_TASK set, so the existing task
        // is cleared instead of the new screen stacking on top of it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * The 1200dp tall configuration gives both lists room for every row to be laid out as a child
     * view, which the child-count waits depend on.
     */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void historyShowsClaimedRewardsWithCouponCodesAndGoesBack() throws Exception {
        // Only one active reward for the progress list. The claimed rewards are queued after it
        // has loaded, so only the history request receives them.
        rewards(reward("r1", "active", "cash", "game", "rewardExpiry", System.currentTimeMillis() + 3600000));
        DailyRewards activity = open(1);
        // r3 is a coupon and r4 is cash, both claimed, so the history rows show the two forms of
        // the claimed label.
        rewards(reward("r3", "claimed", "coupon", "game", "claimMoment", 1L), reward("r4", "claimed", "cash", "game", "claimMoment", 1L));
        Button toggle = activity.findViewById(R.id.btnViewHistory);
        toggle.performClick();
        TestGameServer.idleUntil(() -> {
            RecyclerView history = activity.findViewById(R.id.rv_history);
            return history != null && history.getChildCount() == 2;
        });

        // While history is showing, the toggle reads GO BACK, and the latest request asked for the
        // claimed status.
        assertEquals("GO BACK", toggle.getText().toString());
        GameServer.Request sent = server.requests().get(server.requests().size() - 1);
        assertEquals("claimed", sent.variables.get("rewardStatus").getAsString());
        RecyclerView history = activity.findViewById(R.id.rv_history);
        // A coupon reward shows Code: followed by its code, while a cash reward shows Claimed >.
        assertEquals("Code: FF50", ((TextView) history.getChildAt(0).findViewById(R.id.tv_claimed)).getText().toString());
        assertEquals("Claimed >", ((TextView) history.getChildAt(1).findViewById(R.id.tv_claimed)).getText().toString());
        assertEquals("Deposit 3 times", ((TextView) history.getChildAt(0).findViewById(R.id.tv_reward_title)).getText().toString());

        // A second tap returns to progress: the label goes back to VIEW HISTORY and
        // RewardProgressFragment is again in rewardLayout.
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("VIEW HISTORY", toggle.getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.rewardLayout) instanceof RewardProgressFragment);
    }

    @Test
    public void countdownUnderAnHourShowsMinutesAndSecondsEvenOnTheWholeMinute() throws Exception {
        // Expiry is 5m 30.5s ahead, and 40 one-second ticks walk the label from about 5m 30s down
        // to about 4m 50s. It must pass 5m 0s and keep the minutes-and-seconds form at that whole
        // minute, never falling back to the days-and-hours form.
        rewards(reward("r1", "active", "cash", "game", "rewardExpiry", System.currentTimeMillis() + 5 * 60000 + 30500));
        DailyRewards activity = open(1);
        TextView expires = ((RecyclerView) activity.findViewById(R.id.rv_rewards)).getChildAt(0).findViewById(R.id.tv_expire_details);
        List<String> seen = new ArrayList<>();
        // Records the label before each tick, so the first entry is the value shown right after
        // loading.
        for (int i = 0; i < 40; i++) {
            seen.add(expires.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(seen.toString(), seen.contains("Expires in : 5m :0s"));
        assertFalse(seen.toString(), seen.contains("Expires in : 0d :0h"));
    }

    @Test
    public void leavingTheRewardsScreenStopsItsCountdowns() throws Exception {
        rewards(reward("r1", "active", "cash", "game", "rewardExpiry", System.currentTimeMillis() + 5 * 60000));
        ActivityController<DailyRewards> screen = Robolectric.buildActivity(DailyRewards.class, new Intent()).setup();
        TestGameServer.idleUntil(() -> ((RecyclerView) screen.get().findViewById(R.id.rv_rewards)).getChildCount() == 1);
        TextView expires = ((RecyclerView) screen.get().findViewById(R.id.rv_rewards)).getChildAt(0).findViewById(R.id.tv_expire_details);
        // Destroying the screen must stop its countdown: the label read after destroy must be
        // unchanged three idle seconds later.
        screen.pause().stop().destroy();
        String shown = expires.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, expires.getText().toString());
    }

    @Test
    public void expiredRewardsLeaveTheListWithoutTakingTheNextOne() throws Exception {
        long now = System.currentTimeMillis();
        // r1 expired a second ago and r2 expires 1.5s from now. r3 has no rewardExpiry at all,
        // only a claimMoment, plus a wallet CTA.
        rewards(reward("r1", "active", "cash", "game", "rewardExpiry", now - 1000),
                reward("r2", "active", "cash", "game", "rewardExpiry", now + 1500),
                reward("r3", "active", "cash", "wallet", "claimMoment", 1L));
        // Two rows, because r1 is left out from the start.
        DailyRewards activity = open(2);
        // Three idle seconds let r2 run out while r3 stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        RecyclerView list = activity.findViewById(R.id.rv_rewards);
        // Exactly one item remains and its deposit button opens WalletActivity, so the survivor is
        // r3; removing r2 must not also drop the row that followed it.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.btn_deposit_now).performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredSessionSignsOutAndOtherErrorsAreShown() throws Exception {
        // A Token validation error must sign out: SplaseActivity starts and the stored token is
        // removed.
        TestGameServer.reply("getMeReward", "{\"errors\":[{\"message\":\"Token validation error\"}]}");
        DailyRewards activity = Robolectric.buildActivity(DailyRewards.class, new Intent()).setup().get();
        TestGameServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SplaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        // The token is restored for a second screen; any other error message must simply be shown
        // inside its content view.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
        TestGameServer.reply("getMeReward", "{\"errors\":[{\"message\":\"Rewards are paused\"}]}");
        DailyRewards again = Robolectric.buildActivity(DailyRewards.class, new Intent()).setup().get();
        View content = again.findViewById(android.R.id.content);
        TestGameServer.idleUntil(() -> TestGameServer.shows(content, "Rewards are paused"));
        assertTrue(TestGameServer.shows(content, "Rewards are paused"));
    }
}
