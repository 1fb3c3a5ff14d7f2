/*
 * Provides the match data and screen actions that the team tests share. The JSON builders compose
 * the composition and squad replies the scripted game server returns. storeMatch writes the
 * session and match to preferences and queues those replies, so it must run before a team screen
 * is built. The view helpers select a role tab as a user would, wait until its list is fully laid
 * out, then find, tap and inspect player rows. They also collect every visible text so tests can
 * match messages.
 */
package fight.fan.com.fanfight.create_team;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.create_team.adapter.ViewPagerAdapter;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import static org.robolectric.Shadows.shadowOf;

/** Shared match data and screen actions for the team tests (not a test). */
public final class TeamFixtures {

    /** Cricket: WK 1-2, BAT 1-2, BOWL 1-2; 4 players; at most 3 from one club. */
    public static final String COMPOSITION = "{\"data\":{\"getSelectionComposition\":{\"gameType\":\"cricket\","
            + "\"totalPlayersCount\":\"4\",\"groundImage\":\"\",\"teams\":{\"min\":\"1\",\"max\":\"3\"},\"players\":["
            + "{\"role\":\"KEEPER\",\"roleName\":\"Wicket-Keeper\",\"roleShortName\":\"WK\",\"min\":\"1\",\"max\":\"2\"},"
            + "{\"role\":\"BATSMAN\",\"roleName\":\"Batsman\",\"roleShortName\":\"BAT\",\"min\":\"1\",\"max\":\"2\"},"
            + "{\"role\":\"BOWLER\",\"roleName\":\"Bowler\",\"roleShortName\":\"BOWL\",\"min\":\"1\",\"max\":\"2\"}]}}}";

    private TeamFixtures() {
    }

    /** A player of the squad reply: feed ID, name, club, role, credits. */
    public static String player(String id, String club, String role, String credits) {
        // The display name is P plus the feed ID, so feed ID b1 shows as Pb1, the name tests look
        // rows up by; points, selection share and the last-match flag are the same for every
        // player.
        return "{\"playerFeedID\":\"" + id + "\",\"playerName\":\"P" + id + "\",\"playerClubName\":\"" + club
                + "\",\"playerRole\":\"" + role + "\",\"playerImage\":\"https://images.example/" + id + ".png\",\"playerCredits\":\"" + credits
                + "\",\"playerPoints\":\"10\",\"playerInStarting11\":\"false\",\"playerSelectionPercentage\":\"20\","
                + "\"lastMatchPlayed\":\"true\",\"last5MatchesData\":[]}";
    }

    /** The squad reply of match 101 (home AAA, away BBB) holding the given players. */
    public static String squad(String... players) {
        // All players go into one squad entry; CDCIconStatus and CDCUrl feed the team-code icon,
        // and the lineup flag is off.
        return "{\"data\":{\"getTeamsDetails\":{\"matchFeedID\":\"101\",\"matchTeamHomeShort\":\"AAA\","
                + "\"matchTeamAwayShort\":\"BBB\",\"matchTeamHomeFlag\":\"\",\"matchTeamAwayFlag\":\"\","
                + "\"matchLineUpStatus\":\"false\",\"CDCIconStatus\":true,\"CDCUrl\":\"https://codes.example/101\","
                + "\"matchSquad\":[{\"matchFeedID\":\"101\",\"playersArray\":[" + String.join(",", players) + "]}]}}}";
    }

    /** The default squad: 2 keepers, 3 batsmen, 2 bowlers. */
    public static String squad() {
        // Credits are 9, 8.5, 9.5, 8, 10, 9 and 8; AAA has k1, b1, b3 and w2, so any three of them
        // reach the club limit.
        return squad(player("k1", "AAA", "KEEPER", "9"), player("k2", "BBB", "KEEPER", "8.5"),
                player("b1", "AAA", "BATSMAN", "9.5"), player("b2", "BBB", "BATSMAN", "8"),
                player("b3", "AAA", "BATSMAN", "10"), player("w1", "BBB", "BOWLER", "9"),
                player("w2", "AAA", "BOWLER", "8"));
    }

    /** The session and the match as the app stores them before the team screens open. */
    public static void storeMatch() {
        // Stores token tok, the sport type and a match parsed by Gson into the app's match model,
        // all saved in one call.
        PreferenceManager.getFanFightManager()
                .addString(PreferenceKeys.getUsertoken(), "tok")
                .addString(PreferenceKeys.getSporttype(), "Cricket")
                .addObject(PreferenceKeys.getMatchdata(), new Gson().fromJson("{\"matchFeedID\":\"101\","
                        + "\"matchTeamHomeShort\":\"AAA\",\"matchTeamAwayShort\":\"BBB\",\"matchTeamHomeFlag\":\"\","
                        + "\"matchTeamAwayFlag\":\"\",\"matchMomentDate\":\"Fri Dec 31 2027 10:00:00\"}", CricGetUpcomingMatch.class))
                .save();
        // Queues the default composition, squad and wallet replies; a test replaces one by calling
        // reply for the same field before the screen opens.
        TestGameServer.reply("getSelectionComposition", COMPOSITION);
        TestGameServer.reply("getTeamsDetails", squad());
        TestGameServer.reply("me", "{\"data\":{\"me\":{\"walletTotal\":\"50\"}}}");
    }

    public static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due, letting work
        // posted after a click finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The player rows of a role tab, after selecting that tab as a user does. */
    public static List<View> rows(Activity activity, int tab) throws Exception {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Tabs exist only after the composition arrives, so wait until the requested index is
        // present.
        TestGameServer.idleUntil(() -> tabs.getTabCount() > tab);
        // Selects the tab only when it is not already selected.
        if (tabs.getSelectedTabPosition() != tab) {
            tabs.getTabAt(tab).select();
        }
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The list is looked up in the fragment that the pager adapter holds for that tab.
        RecyclerView list = ((ViewPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_player);
        // Waits until the adapter has items and every one has a laid-out child; a role tab with no
        // players never meets this wait, so it cannot be read through rows().
        TestGameServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.getChildCount() == list.getAdapter().getItemCount());
        // A further 200 ms lets queued row updates run before the views are read.
        idle(200);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The row of the named player in a role tab. */
    public static View row(Activity activity, int tab, String name) throws Exception {
        // Each lookup re-reads the tab's rows, so it also selects that tab first.
        for (View row : rows(activity, tab)) {
            if (((TextView) row.findViewById(R.id.playerName)).getText().toString().equals(name)) {
                return row;
            }
        }
        // An unknown name fails the test, naming the row that was not found.
        throw new AssertionError("no row " + name);
    }

    /** Taps the named player's row in a role tab. */
    public static void tap(Activity activity, int tab, String name) throws Exception {
        // Clicking the row makes the pick, and 300 ms of idle lets counters and overlays update
        // before the next check.
        row(activity, tab, name).performClick();
        idle(300);
    }

    /** Whether a row is blocked (its overlay shown). */
    public static boolean blocked(View row) {
        // The overlay covers a row the screen will not let the user pick; clicking it shows the
        // reason.
        return row.findViewById(R.id.hideview).getVisibility() == View.VISIBLE;
    }

    /** Every text the window shows, messages included. */
    public static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** Every text a view and its children show. */
    public static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /**
     * Walks the tree depth-first over visible views only: a GONE or INVISIBLE view and all its
     * children are skipped, and every TextView, buttons included, adds its text followed by '|'.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
