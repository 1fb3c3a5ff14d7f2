/*
 * Checks the refer-a-friend screen, which loads the user's code with me, their referred friends
 * with userData, the reward details with getReferDetails and the referral bonus with
 * getBonusPercentages. The friends list starts at three names and grows to all of them after See
 * all. The share button opens a chooser whose invite text includes the bonus amount and the code.
 */
package fight.fan.com.fanfight.refer_friend;

import android.content.Intent;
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

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReferFriendTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "cricket").save();
        TestGameServer.reply("me", "{\"data\":{\"me\":{\"_id\":\"u-1\",\"name\":\"Ravi\",\"code\":\"RAVI100\"}}}");
        // Four referred friends: more than the three the list shows before See all is tapped.
        TestGameServer.reply("userData", "{\"data\":{\"userData\":{\"meRefers\":[{\"name\":\"Asha\",\"avatar\":\"https://images.example/1.png\"},"
                + "{\"name\":\"Bilal\",\"avatar\":\"https://images.example/2.png\"},{\"name\":\"Chen\",\"avatar\":\"https://images.example/3.png\"},"
                + "{\"name\":\"Dev\",\"avatar\":\"https://images.example/4.png\"}]}}}");
        TestGameServer.reply("getBonusPercentages", "{\"data\":{\"getBonusPercentages\":{\"TOTAL_REFERRAL_AMOUNT\":\"50\"}}}");
        // An amount of 100 is shown as ₹100, and totalAmountEarned 300 as 300.0 with its layout
        // visible.
        TestGameServer.reply("getReferDetails", "{\"data\":{\"getReferDetails\":{\"description\":\"Invite friends and earn\","
                + "\"amount\":\"100\",\"totalAmountEarned\":300}}}");
    }

    private static String text(ReferAFriendActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void referScreenShowsCodeFriendsAndEarningsAndSharesTheInvite() throws Exception {
        ReferAFriendActivity screen = Robolectric.buildActivity(ReferAFriendActivity.class, new Intent()).setup().get();
        // The replies land separately, so wait for the code, the friend count and the winning
        // amount, and for the bonus request to have been sent.
        TestGameServer.idleUntil(() -> screen.findViewById(R.id.refer_Code) != null && text(screen, R.id.refer_Code).equals("RAVI100")
                && text(screen, R.id.tv_total_refer_friend).equals("4") && text(screen, R.id.tv_winning_amount).equals("\u20b9100")
                && server.requests().stream().anyMatch(r -> "getBonusPercentages".equals(r.field)));

        assertEquals("Invite friends and earn", text(screen, R.id.tv_refer_info));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.total_money_earned_layout).getVisibility());
        assertEquals("300.0", text(screen, R.id.tv_total_money_earned));
        RecyclerView friends = screen.findViewById(R.id.rv_refer_friends_list);
        // Only three of the four friends are listed until See all is tapped.
        assertEquals(3, friends.getAdapter().getItemCount());
        screen.findViewById(R.id.tv_see_all).performClick();
        assertEquals(4, friends.getAdapter().getItemCount());

        // share again until the bonus reply has come in (it sets the amount in the text)
        String[] invite = new String[1];
        // Each pass taps share again and reads the chooser's inner intent; the array lets the
        // lambda hand out the last text, since lambdas can only capture effectively final locals.
        TestGameServer.idleUntil(() -> {
            screen.findViewById(R.id.otherMethods).performClick();
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            invite[0] = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            // The text names the bonus as Rs.50 once TOTAL_REFERRAL_AMOUNT 50 has been applied.
            return invite[0].contains("Rs.50");
        });
        // The failure message is the invite text itself, so a mismatch shows what was shared.
        assertTrue(invite[0], invite[0].contains("Rs.50") && invite[0].contains("use my code RAVI100"));
    }
}
