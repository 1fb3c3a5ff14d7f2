/*
 * Checks the wallet history screen. The first test queues a "me" reply, launches the screen and
 * waits until the list's adapter becomes TransectionHistoryAdapter, which happens once the data is
 * in. It then checks the request, the signed amounts and the expanding detail rows. The second
 * test expects a token validation error to remove the stored token. tearDown idles briefly and
 * then queues a neutral error for "me", so later tests get neither this file's data nor its
 * sign-out error.
 */
package fight.fan.com.fanfight.transaction;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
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
import static org.junit.Assert.assertNull;

/** Transaction history: the wallet history of the user as expandable rows. */
@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
    }

    /** The stand-in keeps replies for the whole run: leave "me" unset-like, not the token error, for the tests after these. */
    @After
    public void tearDown() throws Exception {
        // replies still on their way land in this test, not in the next one
        long end = System.currentTimeMillis() + 700;
        // Idles on wall-clock time for 700 ms; there is no specific condition to wait for.
        TestGameServer.idleUntil(() -> System.currentTimeMillis() > end);
        TestGameServer.reply("me", "{\"errors\":[{\"message\":\"no sample reply for me\"}]}");
    }

    /**
     * Measures the list at an exact 1080 px width and unbounded height, then lays it out, so every
     * row has a view holder and findViewHolderForAdapterPosition is not null. It is called again
     * after each click because expansion inserts rows and shifts positions.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheWalletHistoryWithSignedAmountsAndDepositIds() throws Exception {
        TestGameServer.reply("me", "{\"data\":{\"me\":{\"walletTotal\":\"75\",\"walletHistory\":["
                + "{\"_id\":\"1\",\"transactionID\":\"T-1\",\"amount\":\"100\",\"type\":\"deposit\",\"header\":\"Deposit\",\"description\":\"Added via UPI\",\"createdAt\":\"Tue Dec 15 2026 10:30:00\"},"
                + "{\"_id\":\"2\",\"transactionID\":\"T-2\",\"amount\":\"-50\",\"type\":\"withdraw-cancelled\",\"header\":\"Withdrawal Cancelled\",\"description\":\"Refund\",\"createdAt\":\"Tue Dec 15 2026 11:00:00\"},"
                + "{\"_id\":\"3\",\"transactionID\":\"T-3\",\"amount\":\"-25\",\"type\":\"join\",\"header\":\"Contest Joined\",\"description\":\"Mega contest\",\"createdAt\":\"Tue Dec 15 2026 12:00:00\"}]}}}");
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.findViewById(R.id.transaction_recycler_view);
        TestGameServer.idleUntil(() -> list.getAdapter() instanceof TransectionHistoryAdapter);

        // The first recorded request is expected to be the me query under the users path, carrying
        // the stored token.
        GameServer.Request sent = server.requests().get(0);
        assertEquals("users", sent.path);
        assertEquals("me", sent.field);
        assertEquals("tok", sent.variables.get("token").getAsString());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("₹ +100", text(row(list, 0), R.id.amount));
        assertEquals("Deposit", text(row(list, 0), R.id.transection_type));
        // The withdraw-cancelled entry has amount "-50" but shows "+50", so the sign follows the
        // transaction type, not the amount's own sign.
        assertEquals("₹ +50", text(row(list, 1), R.id.amount));
        assertEquals("₹ -25", text(row(list, 2), R.id.amount));
        // A join is shown with a minus sign in the red colour #BF0D0D.
        assertEquals(Color.parseColor("#BF0D0D"), ((TextView) row(list, 2).findViewById(R.id.amount)).getCurrentTextColor());

        // a deposit opens to its description and transaction id; other rows keep the id hidden
        row(list, 0).performClick();
        // The click inserts one detail row after position 0: 3 + 1 = 4 items.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(": Added via UPI", text(row(list, 1), R.id.tv_summary));
        assertEquals(": T-1", text(row(list, 1), R.id.tv_transection_id));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_transection_id).getVisibility());
        // After the insertion the join row has moved from position 2 to 3, so its detail row
        // appears at position 4.
        row(list, 3).performClick();
        assertEquals(": Mega contest", text(row(list, 4), R.id.tv_summary));
        // Non-deposit rows keep the transaction id hidden with GONE.
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.tv_transection_id).getVisibility());
    }

    @Test
    public void anExpiredTokenSignsTheUserOut() throws Exception {
        TestGameServer.reply("me", "{\"errors\":[{\"message\":\"token validation error\"}]}");
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class, new Intent()).setup().get();
        // Waits until the token has been removed, which is the sign-out triggered by the error
        // reply.
        TestGameServer.idleUntil(() -> PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null) == null);
        assertNull(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
    }
}
