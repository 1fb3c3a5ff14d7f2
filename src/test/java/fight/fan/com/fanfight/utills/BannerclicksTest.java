/*
 * Checks the routing in Bannerclicks.onBannerClick. tap parses a banner from JSON, adds the two
 * "no" flags and calls onBannerClick with a bare activity as host and a proxy presenter that
 * records its calls. It returns the next activity the host started, or null if none was started.
 * Banner types either start screens, store preferences or call the presenter. Each tap pops its
 * intent, so one tap's intent never shows up in the next.
 */
package fight.fan.com.fanfight.utills;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListPresenterInterface;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.series_leaderboard.SeriesLeaderboard;
import fight.fan.com.fanfight.static_pages.WebViewForStaticPages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.GetBanners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Bannerclicks.onBannerClick: a tapped banner opens the target its dltype names. */
@RunWith(RobolectricTestRunner.class)
public class BannerclicksTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private Activity host;
    /**
     * Records each presenter call as the method name followed by its arguments, in call order; it
     * is cleared between taps when a test checks calls one tap at a time.
     */
    private final List<String> presenterCalls = new ArrayList<>();
    private UpcomingMatchListPresenterInterface presenter;

    @Before
    public void setUp() {
        TestGameServer.get();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // A dynamic proxy implements the presenter interface: every method records its call and
        // returns null.
        presenter = (UpcomingMatchListPresenterInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{UpcomingMatchListPresenterInterface.class}, (p, m, a) -> {
                    presenterCalls.add(m.getName() + (a == null ? "" : Arrays.toString(a)));
                    return null;
                });
    }

    private Intent tap(String banner) {
        // replace("}", ...) adds the flags before every closing brace; the banners here are flat
        // objects with one brace, so the flags are added exactly once.
        GetBanners data = new Gson().fromJson(banner.replace("}", ",\"userSpecific\":\"no\",\"sportSpecific\":\"no\"}"), GetBanners.class);
        Bannerclicks.onBannerClick(host, data, presenter, "home");
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void bannerTypesOpenTheirScreens() {
        // REFER and LEADERBOARD banners start their screens directly.
        assertEquals(ReferAFriendActivity.class.getName(), tap("{\"_id\":\"b1\",\"dltype\":\"REFER\"}").getComponent().getClassName());
        assertEquals(SeriesLeaderboard.class.getName(), tap("{\"_id\":\"b2\",\"dltype\":\"LEADERBOARD\"}").getComponent().getClassName());

        Intent page = tap("{\"_id\":\"b3\",\"dltype\":\"INTERNAL URL\",\"url\":\"https://portal.example/offers/\"}");
        assertEquals(WebViewForStaticPages.class.getName(), page.getComponent().getClassName());
        // An internal URL is passed through the same preference keys that WebViewForStaticPages
        // reads, not through the intent.
        assertEquals("internalUrl", PreferenceManager.getFanFightManager().getString("static_page", null));
        assertEquals("https://portal.example/offers/", PreferenceManager.getFanFightManager().getString("internal_url", null));

        Intent web = tap("{\"_id\":\"b4\",\"dltype\":\"WEB\",\"url\":\"https://news.example/story\",\"video\":false}");
        // A WEB banner whose video flag is false starts an ACTION_VIEW intent with the banner URL
        // as its data.
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://news.example/story"), web.getData());

        // A DEFAULT banner starts nothing, so the popped intent is null.
        assertNull(tap("{\"_id\":\"b5\",\"dltype\":\"DEFAULT\"}"));
    }

    @Test
    public void matchBannerSetsTheSportAndLoadsTheMatch() {
        // A MATCH banner first stores its subtype as the sport, then asks the presenter to load
        // the match by id and sport.
        tap("{\"_id\":\"b6\",\"dltype\":\"MATCH\",\"subtype\":\"Football\",\"matchFeedID\":\"7001\"}");
        assertEquals("Football", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null));
        assertEquals(Arrays.asList("getCricketForID[7001, Football]"), presenterCalls);

        presenterCalls.clear();
        // With subtype "quiz" the presenter's quiz method is called with only the id.
        tap("{\"_id\":\"b7\",\"dltype\":\"MATCH\",\"subtype\":\"quiz\",\"matchFeedID\":\"q-9\"}");
        assertEquals(Arrays.asList("getQuizForid[q-9]"), presenterCalls);
    }
}
