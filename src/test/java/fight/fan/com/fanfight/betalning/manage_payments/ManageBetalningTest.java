/*
 * Drives the ManageBetalning screen under Robolectric against a GameServer that answers each query
 * field with a reply registered beforehand, then checks both the requests the screen logged and
 * what it drew. Each test registers its replies, builds the activity, and calls
 * TestGameServer.idleUntil until the asynchronous reply reaches the views. tearDown drains late
 * replies and swaps the getAllTXNList reply for an error. Small helpers count logged requests by
 * field, force a RecyclerView row to be laid out, and search a view tree for text.
 */
package fight.fan.com.fanfight.betalning.manage_payments;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import static org.junit.Assert.assertTrue;

/** Manage payments: the user's wallets, and delinking a linked one. */
@RunWith(RobolectricTestRunner.class)
public class ManageBetalningTest {

    /**
     * JUnit applies a rule only through a public field, so this stays public and final.
     */
    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // The screen reads the user token from preferences; the wallet test expects this same
        // value as the token variable of the first request.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
    }

    /** The stand-in keeps replies for the whole run: leave the payment options unset-like, not an error, for the tests after these. */
    @After
    public void tearDown() throws Exception {
        // replies still on their way land in this test, not in the next one
        long end = System.currentTimeMillis() + 700;
        // idleUntil keeps running queued work until its condition holds, and here the condition
        // depends only on the clock, so this is a fixed drain of about 700 ms.
        TestGameServer.idleUntil(() -> System.currentTimeMillis() > end);
        // Overwrites the wallet list registered by the first test, so a later screen asking for
        // getAllTXNList takes the error path instead of receiving these wallets.
        TestGameServer.reply("getAllTXNList", "{\"errors\":[{\"message\":\"no sample reply for getAllTXNList\"}]}");
    }

    /**
     * Counts every logged request whose field matches; the wallet test uses it to tell when the
     * list has been fetched a second time after the delink.
     */
    private int count(String field) {
        int n = 0;
        for (GameServer.Request r : server.requests()) {
            if (field.equals(r.field)) n++;
        }
        return n;
    }

    /**
     * Measuring at a fixed 1080 px width with unspecified height, then laying out at the measured
     * height, makes the list bind every row. Without this, findViewHolderForAdapterPosition can
     * find no holder for the position.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search that returns true as soon as any TextView under root contains text as a
     * substring, so a message anywhere in the window is found.
     */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void listsWalletsAndDelinksALinkedOne() throws Exception {
        // The first wallet is linked and carries a mobile number, the second is not linked; the
        // row text asserted below is derived from these fields.
        TestGameServer.reply("getAllTXNList", "{\"data\":{\"getAllTXNList\":{\"wList\":["
                + "{\"w_type\":\"MOBIKWIK\",\"w_name\":\"Mobikwik\",\"w_id\":\"w-1\",\"mobile_number\":\"9876543210\",\"current_balance\":\"10\",\"linked\":true},"
                + "{\"w_type\":\"FREECHARGE\",\"w_name\":\"Freecharge\",\"w_id\":\"w-2\",\"current_balance\":\"0\",\"linked\":false}]}}}");
        TestGameServer.reply("linkWalletDelink", "{\"data\":{\"linkWalletDelink\":{\"wId\":\"w-1\"}}}");
        // setup() runs the activity through create, start and resume, and by then the screen has
        // sent getAllTXNList with the stored token.
        ManageBetalning screen = Robolectric.buildActivity(ManageBetalning.class, new Intent()).setup().get();
        RecyclerView wallets = screen.findViewById(R.id.rv_wallets);
        TestGameServer.idleUntil(() -> wallets.getAdapter().getItemCount() == 2);

        assertEquals("tok", server.requests().get(0).variables.get("token").getAsString());
        assertEquals("Linked to 9876543210", ((TextView) row(wallets, 0).findViewById(R.id.tv_link_account)).getText().toString());
        assertEquals("Not linked", ((TextView) row(wallets, 1).findViewById(R.id.tv_link_account)).getText().toString());
        // Only a linked wallet shows the action button, so the unlinked row cannot be delinked.
        assertEquals(View.GONE, row(wallets, 1).findViewById(R.id.btn_wallet_selected_payment).getVisibility());

        row(wallets, 0).findViewById(R.id.btn_wallet_selected_payment).performClick();
        // The second getAllTXNList is the refresh that follows the delink reply. By the time it is
        // logged, the delink request sits at index 1 and the success text is on screen.
        TestGameServer.idleUntil(() -> count("getAllTXNList") == 2);
        GameServer.Request delink = server.requests().get(1);
        assertEquals("linkWalletDelink", delink.field);
        assertEquals("w-1", delink.variables.get("w_id").getAsString());
        assertTrue(shows(screen.getWindow().getDecorView(), "Mobikwik wallet delinked"));
        // Exactly two fetches: the first load plus one refresh, with no repeated refresh.
        assertEquals(2, count("getAllTXNList"));
    }

    @Test
    public void anErrorReplyIsShown() throws Exception {
        // An errors array instead of data: the screen must show the message it carries.
        TestGameServer.reply("getAllTXNList", "{\"errors\":[{\"message\":\"Wallets unavailable\"}]}");
        ManageBetalning screen = Robolectric.buildActivity(ManageBetalning.class, new Intent()).setup().get();
        TestGameServer.idleUntil(() -> shows(screen.getWindow().getDecorView(), "Wallets unavailable"));
        assertTrue(shows(screen.getWindow().getDecorView(), "Wallets unavailable"));
        // The progress bar is hidden on the error path as well, not only after a successful list.
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
    }
}
