/*
 * Drives the home lobby inside MainActivity against scripted replies. fetchAllGameTypes builds the
 * sport tabs, getUpcomingMatches fills the match list, getBannersNew fills the banner carousel,
 * and quizCategories replaces the list when the sport is Quiz. Selecting a sport tab reloads the
 * list and refetches banners, so tests wait for those replies before tapping rows, tabs or
 * banners. last() reads the newest recorded request for a field, and clearing requests before a
 * tap ensures that request came after it. The last test checks the GPS gate in front of the rummy
 * entry.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.quizz.contest_list.QuizzContestActivity;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Public so that JUnit applies it; the rule comes from TestGameServer.settle().
     */
    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * Three matches: the first (IND v AUS) is open with lineups announced, the second has a start
     * time in the past and is left out, and the third is locked with a matchLockMessage. With the
     * past match dropped, the adapter holds 2 rows and the locked match sits at position 1.
     */
    static final String MATCHES = "{\"data\":{\"getUpcomingMatches\":["
            + "{\"matchFeedID\":\"2001\",\"matchTeamHomeShort\":\"IND\",\"matchTeamAwayShort\":\"AUS\",\"matchCompetitionName\":\"T20 Series\","
            + "\"matchMomentDate\":\"Tue Jan 01 2030 10:00:00\",\"iosmatchMomentDate\":1893492000000,\"matchUsersCount\":\"1250\",\"matchLineUpStatus\":\"true\"},"
            + "{\"matchFeedID\":\"2002\",\"matchTeamHomeShort\":\"SA\",\"matchTeamAwayShort\":\"WI\",\"matchCompetitionName\":\"Old Cup\","
            + "\"matchMomentDate\":\"Mon Jan 01 2001 10:00:00\",\"iosmatchMomentDate\":978343200000},"
            + "{\"matchFeedID\":\"2003\",\"matchTeamHomeShort\":\"ENG\",\"matchTeamAwayShort\":\"NZ\",\"matchCompetitionName\":\"ODI Cup\","
            + "\"matchMomentDate\":\"Wed Jan 02 2030 10:00:00\",\"iosmatchMomentDate\":1893578400000,\"matchLock\":true,\"matchUsersCount\":\"0\","
            + "\"matchLockMessage\":\"Contests open soon\"}]}}";

    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "cricket").save();
        // Minimal me reply, enough for the main screen to start.
        TestGameServer.reply("me", "{\"data\":{\"me\":{\"_id\":\"u-1\",\"name\":\"Ravi\",\"code\":\"R1\",\"onesignalID\":\"o\","
                + "\"Sidedrawerbanner\":[],\"kyc\":{}}}}");
        TestGameServer.reply("bottomNavigation", "{\"data\":{\"bottomNavigation\":[{\"iconVisibiilty\":\"false\"}]}}");
        // Hockey has status false, so only Cricket and Football become tabs.
        TestGameServer.reply("fetchAllGameTypes", "{\"data\":{\"fetchAllGameTypes\":[{\"status\":true,\"gameType\":\"Cricket\",\"image\":\"https://images.example/i.png\"},"
                + "{\"status\":true,\"gameType\":\"Football\",\"image\":\"https://images.example/i.png\"},{\"status\":false,\"gameType\":\"Hockey\",\"image\":\"https://images.example/i.png\"}]}}");
        TestGameServer.reply("getUpcomingMatches", MATCHES);
        // A banner of type REFER, whose page opens the referral screen.
        TestGameServer.reply("getBannersNew", "{\"data\":{\"getBannersNew\":[{\"_id\":\"b1\",\"image\":\"https://images.example/i.png\",\"type\":\"REFER\"}]}}");
    }

    private MainActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // the lobby is up once it has selected the saved sport's tab, which reloads the list and fetches the banners
        TestGameServer.idleUntil(() -> last("getBannersNew") != null && list(main) != null && list(main).getAdapter() != null
                && list(main).getAdapter().getItemCount() == 2 && list(main).getChildCount() > 0);
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        // The lobby list; the quiz test finds its category list under the same id.
        return main.findViewById(R.id.shimmer_recycler_view);
    }

    private static String startedClass(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Newest recorded request for a field, or null if none has been sent since the last
     * clearRequests().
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
    public void sportTabsComeFromTheServerAndSwitchTheMatchList() throws Exception {
        MainActivity main = open();
        TabLayout tabs = main.findViewById(R.id.gameCategoriesTab);
        assertEquals(2, tabs.getTabCount());
        // Each tab has a custom view whose tv_sport holds the gameType name.
        assertEquals("Football", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_sport)).getText().toString());

        // Clearing first lets last() see only the request that the tab selection triggers.
        server.clearRequests();
        tabs.getTabAt(1).select();
        // a request sent before the tap may still reach the server after it
        TestGameServer.idleUntil(() -> last("getUpcomingMatches") != null
                && "football".equals(last("getUpcomingMatches").variables.get("gameType").getAsString()));
        // The preference keeps the server's spelling "Football", while the request sends it in
        // lower case.
        assertEquals("Football", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null));
        assertEquals("football", last("getUpcomingMatches").variables.get("gameType").getAsString());
    }

    @Test
    public void upcomingMatchesListOnlyFutureMatchesAndOpenTheirContests() throws Exception {
        MainActivity main = open();
        GameServer.Request sent = last("getUpcomingMatches");
        // The list request carries the stored token, status "upcoming" and the stored sport.
        assertEquals("tok", sent.variables.get("token").getAsString());
        assertEquals("upcoming", sent.variables.get("matchStatus").getAsString());
        assertEquals("cricket", sent.variables.get("gameType").getAsString());

        RecyclerView list = list(main);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("IND", ((TextView) first.findViewById(R.id.homeTeamName)).getText().toString());
        assertEquals("AUS", ((TextView) first.findViewById(R.id.awayTeamName)).getText().toString());

        // Tapping stores the whole match under the matchdata key, and "true" under lineups from
        // matchLineUpStatus, before starting ContestActivity.
        first.performClick();
        assertEquals(ContestActivity.class.getName(), startedClass(main));
        CricGetUpcomingMatch stored = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class);
        assertEquals("2001", stored.getMatchFeedID());
        assertEquals("true", PreferenceManager.getFanFightManager().getString("lineups", null));
    }

    @Test
    public void lockedMatchShowsItsLockMessageInsteadOfOpening() throws Exception {
        MainActivity main = open();
        // each reply still landing reloads the list (back at its top), so scroll until the second row is on screen
        TestGameServer.idleUntil(() -> {
            if (list(main).findViewHolderForAdapterPosition(1) == null) {
                list(main).scrollToPosition(1);
            }
            return list(main).findViewHolderForAdapterPosition(1) != null;
        });
        // Position 1 is the locked match once the past match is dropped.
        list(main).findViewHolderForAdapterPosition(1).itemView.performClick();
        // A locked match starts nothing; its lock message appears instead, and the test searches
        // the whole window for it.
        assertNull(shadowOf(main).getNextStartedActivity());
        TestGameServer.idleUntil(() -> TestGameServer.shows(main.getWindow().getDecorView(), "Contests open soon"));
        assertTrue(TestGameServer.shows(main.getWindow().getDecorView(), "Contests open soon"));
    }

    @Test
    public void bannerCarouselShowsServerBannersThatOpenTheirTarget() throws Exception {
        MainActivity main = open();
        GameServer.Request sent = last("getBannersNew");
        // Banners are requested for device "ANDROID" and the current sport.
        assertEquals("ANDROID", sent.variables.get("device").getAsString());
        assertEquals("cricket", sent.variables.get("gameType").getAsString());

        // The slider's first child is the ViewPager, whose pages are added only once the banners
        // arrive.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.slider)).getChildAt(0);
        TestGameServer.idleUntil(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        assertEquals(ReferAFriendActivity.class.getName(), startedClass(main));
    }

    @Test
    public void quizSportListsQuizCategoriesThatOpenTheirContests() throws Exception {
        // With the stored sport set to Quiz, the lobby lists quiz categories instead of matches.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "Quiz").save();
        TestGameServer.reply("quizCategories", "{\"data\":{\"quizCategories\":[{\"_id\":\"q1\",\"categoryID\":\"c7\","
                + "\"poolCategory\":\"General Knowledge\",\"noOfActiveUser\":\"120\",\"messageFlag\":\"false\",\"activeUserFlag\":true,\"extraCashUsage\":\"10\"},"
                + "{\"_id\":\"q2\",\"categoryID\":\"c8\",\"poolCategory\":\"Sports\",\"noOfActiveUser\":\"40\",\"messageFlag\":\"false\",\"activeUserFlag\":false}]}}");
        // open() is not used because it waits for a two-row match list; here the wait is for the
        // quiz adapter with both categories laid out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestGameServer.idleUntil(() -> list(main) != null && list(main).getAdapter() instanceof fight.fan.com.fanfight.gameCenter.all_upcoming_matches.adapter.QuizzListAdpater
                && list(main).getChildCount() == 2);
        assertEquals("tok", last("quizCategories").variables.get("token").getAsString());

        list(main).getChildAt(0).performClick();
        assertEquals(QuizzContestActivity.class.getName(), startedClass(main));
        // The tapped category's categoryID goes to quiz_cat_id and its _id to quiz_type.
        assertEquals("c7", PreferenceManager.getFanFightManager().getString("quiz_cat_id", null));
        assertEquals("q1", PreferenceManager.getFanFightManager().getString("quiz_type", null));
    }

    @Test
    public void rummyEntryNeedsGpsThenOpensA23() throws Exception {
        MainActivity main = open();
        android.location.LocationManager location = (android.location.LocationManager) main.getSystemService(android.content.Context.LOCATION_SERVICE);
        // With GPS off, tapping the rummy logo turns btn_allow into a "Turn gps on" button that
        // opens the system location settings.
        shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        main.findViewById(R.id.iv_acelogo).performClick();
        assertEquals("Turn gps on", ((TextView) main.findViewById(R.id.btn_allow)).getText().toString());
        main.findViewById(R.id.btn_allow).performClick();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // With GPS on and fine location granted, the same tap opens AceToThree. The settings
        // intent was already consumed above, so startedClass sees the new launch.
        shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        main.findViewById(R.id.iv_acelogo).performClick();
        assertEquals(fight.fan.com.fanfight.ace_to_three.AceToThree.class.getName(), startedClass(main));
    }
}
