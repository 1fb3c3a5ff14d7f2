/*
 * Checks the notifications screen against a fake game server: a signed-in user's messages are
 * fetched and listed, and then cleared on the server. A signed-out user sees the empty notice and
 * no calls are made. setUp registers the clear reply for every test, and open() builds a new
 * screen that reads the token from preferences at start. The shows() helpers search the view tree
 * for visible text.
 */
package fight.fan.com.fanfight.notifications;

import android.view.View;
import android.view.ViewGroup;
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
import fight.fan.com.fanfight.notifications.adapter.NotificationAdapter;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;
    private NotificationActivity notifications;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        // Registered before any screen opens, because a signed-in screen sends the clear call by
        // itself after loading.
        TestGameServer.reply("clearMessagesForUser", "{\"data\":{\"clearMessagesForUser\":true}}");
    }

    /**
     * Unlike the helpers in the password tests, this one counts only views that are shown, so
     * hidden placeholder text cannot satisfy a check.
     */
    private static boolean shows(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private boolean shows(String text) {
        return shows(notifications.getWindow().getDecorView(), text);
    }

    private void open() {
        notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
    }

    @Test
    public void unreadMessagesAreListedThenMarkedRead() throws Exception {
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok-1").save();
        // One unread and one read message; both are listed, so the list holds every message in the
        // reply, not only unread ones.
        TestGameServer.reply("getUnreadMessagesForUser", "{\"data\":{\"getUnreadMessagesForUser\":{\"messagesArray\":["
                + "{\"messageText\":\"Your team won Rs 50\",\"messageStatus\":\"unread\"},"
                + "{\"messageText\":\"Match starts soon\",\"messageStatus\":\"read\"}]}}}");
        open();
        RecyclerView list = notifications.findViewById(R.id.notification_recycler_view);
        // Waits for both the adapter and the clear call, since the list can be filled before the
        // clear request is logged.
        TestGameServer.idleUntil(() -> list.getAdapter() instanceof NotificationAdapter
                && server.requests().stream().anyMatch(r -> "clearMessagesForUser".equals(r.field)));

        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shows("Your team won Rs 50"));
        assertTrue(shows("Match starts soon"));
        // The fetch comes first and the clear call second, and both carry the saved token.
        GameServer.Request unread = server.requests().get(0);
        assertEquals("getUnreadMessagesForUser", unread.field);
        assertEquals("tok-1", unread.variables.get("token").getAsString());
        GameServer.Request clear = server.requests().get(1);
        assertEquals("clearMessagesForUser", clear.field);
        assertEquals("tok-1", clear.variables.get("token").getAsString());
    }

    @Test
    public void signedOutUserSeesNoNotificationsAndErrorsAreShown() throws Exception {
        // With no token saved, the empty notice is visible and no request is sent.
        open();
        assertEquals(View.VISIBLE, notifications.findViewById(R.id.noNotificationTextView).getVisibility());
        assertTrue(server.requests().isEmpty());

        // A token is saved only to reach the server, whose error reply must be shown on the
        // screen.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "bad").save();
        TestGameServer.reply("getUnreadMessagesForUser", "{\"errors\":[{\"message\":\"Session expired\"}]}");
        open();
        TestGameServer.idleUntil(() -> shows("Session expired"));
        assertTrue(shows("Session expired"));
    }
}
