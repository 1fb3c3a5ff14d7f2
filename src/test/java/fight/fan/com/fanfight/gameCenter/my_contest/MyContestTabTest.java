/*
 * Checks the My Contest tab of MainActivity under Robolectric. setUp stores a token and the
 * cricket sport and queues replies for the bottom bar, upcoming matches, game types and
 * userJoinedMatches; openMyContest then taps the second bottom bar item. Each test waits for the
 * joined-match list to reach a row count, reads the newest userJoinedMatches request through last,
 * and switches between the upcoming, live and completed headers or the sport tabs. JOINED holds
 * one IND v AUS match and NONE an empty list. Tests that need something else queue a new reply
 * before opening, or before the tap that triggers the next request.
 */
package fight.fan.com.fanfight.gameCenter.my_contest;

import android.content.Intent;
import android.os.Looper;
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
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.my_contest_pool_list.MyContest;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyContestTabTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * One joined match between IND and AUS. matchMomentDate is a fixed future date in the EEE MMM
     * dd yyyy HH:mm:ss form, which the countdown test rewrites by plain string replacement.
     */
    static final String JOINED = "{\"data\":{\"userJoinedMatches\":[{\"matchFeedID\":\"3001\",\"matchTeamHomeShort\":\"IND\","
            + "\"matchTeamAwayShort\":\"AUS\",\"matchTeamHomeFlag\":\"https://images.example/ind.png\",\"matchTeamAwayFlag\":\"https://images.example/aus.png\","
            + "\"matchCompetitionName\":\"T20 Series\",\"matchMomentDate\":\"Tue Jan 01 2030 10:00:00\",\"iosmatchMomentDate\":1893492000000,"
            + "\"matchLineUpStatus\":\"false\",\"partialLineups\":\"false\",\"matchInfoMessageStatus\":\"false\",\"matchLiveMessageStatus\":\"false\","
            + "\"contestJoined\":\"2\",\"teamsCreated\":\"1\",\"matchUsersCount\":\"100\",\"matchPoolsCount\":\"2\"}]}}";
    static final String NONE = "{\"data\":{\"userJoinedMatches\":[]}}";

    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
        // Cricket is the starting sport; the sport tab test expects this stored value to become
        // Football.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "cricket").save();
        // The main screen's other requests are answered here. Only one game type, Cricket, is
        // offered unless a test queues more.
        TestGameServer.reply("bottomNavigation", "{\"data\":{\"bottomNavigation\":[{\"iconVisibiilty\":\"false\"}]}}");
        TestGameServer.reply("getUpcomingMatches", "{\"data\":{\"getUpcomingMatches\":[]}}");
        TestGameServer.reply("fetchAllGameTypes", "{\"data\":{\"fetchAllGameTypes\":[{\"status\":true,\"gameType\":\"Cricket\","
                + "\"image\":\"https://images.example/c.png\"}]}}");
        // Default reply for the joined-match list; tests needing an empty or rewritten list queue
        // another before opening.
        TestGameServer.reply("userJoinedMatches", JOINED);
    }

    /** Opens the main screen and taps the My Contest tab, as a user does. */
    private MainActivity openMyContest() throws Exception {
        // Waits for the bottom bar to hold four children before tapping index 1, then idles so the
        // tab's content is attached before returning.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestGameServer.idleUntil(() -> ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildCount() == 4);
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Looks the list up only inside mycontestContainerBody and returns null until that body
     * exists, which the waits treat as not ready yet.
     */
    private static RecyclerView list(MainActivity main) {
        View body = main.findViewById(R.id.mycontestContainerBody);
        return body == null ? null : body.findViewById(R.id.shimmer_recycler_view);
    }

    /**
     * Waits until the adapter holds rows items and the RecyclerView has laid out as many children,
     * so both the data and its views are in place. With rows 0, it waits for an attached adapter
     * that is empty.
     */
    private void waitForRows(MainActivity main, int rows) throws Exception {
        TestGameServer.idleUntil(() -> list(main) != null && list(main).getAdapter() != null
                && list(main).getAdapter().getItemCount() == rows && list(main).getChildCount() == rows);
    }

    /**
     * Scans every recorded request and keeps the last whose field matches, giving the newest one.
     * Returns null when none was recorded since the last clearRequests.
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

    /**
     * Taps the first row and expects MyContest to start, with the header title such as UPCOMING,
     * Live or Completed stored under the tittle preference key.
     */
    private void openRowAndExpect(MainActivity main, String title) {
        list(main).getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyContest.class.getName(), next.getComponent().getClassName());
        assertEquals(title, PreferenceManager.getFanFightManager().getString("tittle", null));
    }

    @Test
    public void upcomingListsMyJoinedMatchesThatOpenMyContests() throws Exception {
        MainActivity main = openMyContest();
        waitForRows(main, 1);
        GameServer.Request sent = last("userJoinedMatches");
        // The default header asks for upcoming matches and sends the stored token.
        assertEquals("upcoming", sent.variables.get("status").getAsString());
        assertEquals("tok", sent.variables.get("token").getAsString());
        assertEquals("IND", ((TextView) list(main).getChildAt(0).findViewById(R.id.homeTeamName)).getText().toString());
        openRowAndExpect(main, "UPCOMING");
    }

    @Test
    public void leavingTheUpcomingListStopsItsCountdowns() throws Exception {
        // Formats a moment 30 minutes ahead in IST, in the same pattern as matchMomentDate, so the
        // row gets a running countdown instead of the far-off date.
        java.text.SimpleDateFormat moment = new java.text.SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", java.util.Locale.ENGLISH);
        moment.setTimeZone(java.util.TimeZone.getTimeZone("IST"));
        TestGameServer.reply("userJoinedMatches", JOINED.replace("Tue Jan 01 2030 10:00:00",
                moment.format(new java.util.Date(System.currentTimeMillis() + 30 * 60 * 1000))));
        MainActivity main = openMyContest();
        waitForRows(main, 1);
        TextView timer = list(main).getChildAt(0).findViewById(R.id.tv_timer);
        // Switching to the live header leaves the upcoming list; the timer text read afterwards
        // must stay the same through three idle seconds.
        main.findViewById(R.id.my_live_count_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = timer.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(shown, timer.getText().toString());
    }

    @Test
    public void liveAndCompletedHeadersListThoseMatches() throws Exception {
        MainActivity main = openMyContest();
        waitForRows(main, 1);

        // Clearing first makes last see only the request sent by the header tap, not the earlier
        // upcoming one.
        server.clearRequests();
        main.findViewById(R.id.my_live_count_layout).performClick();
        TestGameServer.idleUntil(() -> last("userJoinedMatches") != null);
        waitForRows(main, 1);
        // The live header requests status live and its row opens MyContest titled Live; the
        // completed header then does the same with completed.
        assertEquals("live", last("userJoinedMatches").variables.get("status").getAsString());
        openRowAndExpect(main, "Live");

        server.clearRequests();
        main.findViewById(R.id.my_completed_count_layout).performClick();
        TestGameServer.idleUntil(() -> last("userJoinedMatches") != null);
        waitForRows(main, 1);
        assertEquals("completed", last("userJoinedMatches").variables.get("status").getAsString());
        openRowAndExpect(main, "Completed");
    }

    @Test
    public void userWithNoContestsSeesTheEmptyStateOnEveryList() throws Exception {
        TestGameServer.reply("userJoinedMatches", NONE);
        MainActivity main = openMyContest();
        // With the NONE reply, the list ends with an adapter of zero items and the empty view
        // shows the upcoming text.
        TestGameServer.idleUntil(() -> last("userJoinedMatches") != null && list(main) != null && list(main).getAdapter() != null);
        waitForRows(main, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view_linear).getVisibility());
        assertEquals("NO UPCOMING MATCHES", ((TextView) main.findViewById(R.id.text_empty_mateches)).getText().toString());

        // Each of the live and completed headers must also send a new request and end with zero
        // items.
        for (int header : new int[]{R.id.my_live_count_layout, R.id.my_completed_count_layout}) {
            server.clearRequests();
            main.findViewById(header).performClick();
            TestGameServer.idleUntil(() -> last("userJoinedMatches") != null);
            shadowOf(Looper.getMainLooper()).idle();
            waitForRows(main, 0);
            assertEquals(0, list(main).getAdapter().getItemCount());
        }
    }

    @Test
    public void joinOnTheEmptyUpcomingListGoesBackToTheMatchLobby() throws Exception {
        TestGameServer.reply("userJoinedMatches", NONE);
        MainActivity main = openMyContest();
        TestGameServer.idleUntil(() -> list(main) != null && list(main).getAdapter() != null);
        // The empty state's join button must put UpcomingMatchListFragment back into the main
        // fragment_container.
        main.findViewById(R.id.empty_join).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListFragment);
    }

    @Test
    public void sportTabsSwitchTheJoinedMatchesToThatSport() throws Exception {
        // Three enabled game types are offered (Cricket, Football and Quiz), yet only two tabs are
        // expected.
        TestGameServer.reply("fetchAllGameTypes", "{\"data\":{\"fetchAllGameTypes\":[{\"status\":true,\"gameType\":\"Cricket\","
                + "\"image\":\"https://images.example/c.png\"},{\"status\":true,\"gameType\":\"Football\",\"image\":\"https://images.example/f.png\"},"
                + "{\"status\":true,\"gameType\":\"Quiz\",\"image\":\"https://images.example/q.png\"}]}}");
        MainActivity main = openMyContest();
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.myContestGameCategoriesTab);
        TestGameServer.idleUntil(() -> tabs.getTabCount() == 2);
        waitForRows(main, 1);
        assertEquals(2, tabs.getTabCount());

        server.clearRequests();
        // Selecting the second tab stores Football as the sport and requests the joined matches
        // with the lower-case gameType football.
        tabs.getTabAt(1).select();
        TestGameServer.idleUntil(() -> last("userJoinedMatches") != null);
        assertEquals("Football", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null));
        assertEquals("football", last("userJoinedMatches").variables.get("gameType").getAsString());
    }
}
