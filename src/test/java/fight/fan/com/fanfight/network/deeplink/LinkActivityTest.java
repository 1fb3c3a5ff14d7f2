/*
 * Opens LinkActivity with view intents for different link paths and checks which screens it starts
 * and which calls it makes to the fake game server. Being signed in means a user token is saved in
 * preferences, and this changes where links lead. open() builds the activity from a link; opened()
 * and first() then read the activities it started. Those helpers must run after open(), because
 * they read the link field that open() sets.
 */
package fight.fan.com.fanfight.network.deeplink;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.daily_rewards.DailyRewards;
import fight.fan.com.fanfight.gameCenter.profile.ProfileDetails.UserDetailsActivity;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.password_recovery.ResetPasswordActivity;
import fight.fan.com.fanfight.splash_screen.SplaseActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinkActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;
    private LinkActivity link;

    @Before
    public void setUp() {
        server = TestGameServer.get();
    }

    /**
     * Saves a user token, which the link screen treats as signed in; it stays saved for any later
     * open() in the same test.
     */
    private void signIn() {
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok-1").save();
    }

    /**
     * Only the path changes between tests; the host stays the same.
     */
    private void open(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://fantasy-league.example" + path));
        link = Robolectric.buildActivity(LinkActivity.class, intent).setup().get();
    }

    /** The screens the link opened, once the given one is among them. */
    private List<String> opened(Class<?> until) throws Exception {
        // Collects every activity started so far, polling until the wanted one appears. Tests that
        // compare the whole list can therefore check that nothing else was started.
        List<String> screens = new ArrayList<>();
        TestGameServer.idleUntil(() -> {
            Intent next;
            while ((next = shadowOf(link).getNextStartedActivity()) != null) {
                screens.add(next.getComponent().getClassName());
            }
            // Drained intents are kept in screens across polls, so a screen started before the
            // wanted one still shows up in the result.
            return screens.contains(until.getName());
        });
        return screens;
    }

    /**
     * Waits for any started activity, then requires the first one to be the expected screen and
     * returns its intent for checking extras.
     */
    private Intent first(Class<?> screen) throws Exception {
        TestGameServer.idleUntil(() -> shadowOf(link).peekNextStartedActivity() != null);
        Intent next = shadowOf(link).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void contestListLinkLoadsTheMatchAndOpensItsContests() throws Exception {
        signIn();
        // The far-future match time is part of the stored match data that the test then reads
        // back.
        TestGameServer.reply("getMatchDetails", "{\"data\":{\"getMatchDetails\":{\"matchFeedID\":\"5001\",\"matchTeamHome\":\"IND\",\"matchMomentDate\":\"Fri Dec 31 2060 19:30:00\"}}}");
        // Path segments give the match feed id (5001) and the game type (cricket), and both are
        // sent as variables of getMatchDetails.
        open("/contestlist/5001/cricket");
        List<String> screens = opened(ContestActivity.class);

        // Looks the request up by field instead of by index, so other calls made on the way do not
        // matter.
        GameServer.Request req = server.requests().stream().filter(r -> "getMatchDetails".equals(r.field)).findFirst().get();
        assertEquals("5001", req.variables.get("matchFeedID").getAsString());
        assertEquals("cricket", req.variables.get("gameType").getAsString());
        assertTrue(screens.contains(ContestActivity.class.getName()));
        // The loaded match is saved in preferences, and IND is read back as its home team.
        assertEquals("IND", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHome());
        assertEquals("cricket", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null));
    }

    @Test
    public void emailVerificationLinkVerifiesTheTokenThenShowsTheProfile() throws Exception {
        signIn();
        TestGameServer.reply("verifyUserEmailToken", "{\"data\":{\"verifyUserEmailToken\":{\"message\":\"verified\",\"user\":{\"email\":\"r@mail.example\"}}}}");
        // The last path segment is the email token, and it is sent to the kyc path.
        open("/verifyuseremail/mail-tok");
        assertTrue(opened(UserDetailsActivity.class).contains(UserDetailsActivity.class.getName()));

        GameServer.Request req = server.requests().get(0);
        assertEquals("kyc", req.path);
        assertEquals("verifyUserEmailToken", req.field);
        assertEquals("mail-tok", req.variables.get("token").getAsString());
    }

    @Test
    public void aScreenLinkOpensItsScreenOnceWhenSignedInAndOnlyTheStartOtherwise() throws Exception {
        // Signed out, a screen link only starts the splash screen; the single-item list shows that
        // nothing else was started.
        open("/leaderboard");
        assertEquals(Collections.singletonList(SplaseActivity.class.getName()), opened(SplaseActivity.class));

        signIn();
        // Once signed in, the link starts its own screen exactly once.
        open("/dailyReward");
        assertEquals(Collections.singletonList(DailyRewards.class.getName()), opened(DailyRewards.class));
    }

    @Test
    public void resetPasswordLinkOpensResetWithItsToken() throws Exception {
        // Reset links work without a token, and the path segment becomes the token extra.
        open("/resetpassword/reset-9");
        assertEquals("reset-9", first(ResetPasswordActivity.class).getStringExtra("token"));
    }

    @Test
    public void signedOutAndUnknownLinksFallBackToLoginOrStart() throws Exception {
        // Signed out, email verification goes to login without contacting the server.
        open("/verifyuseremail/mail-tok");
        assertTrue(opened(LoginActivity.class).contains(LoginActivity.class.getName()));
        assertTrue(server.requests().isEmpty());

        signIn();
        // A path no link matches falls back to the splash screen even when signed in.
        open("/no-such-page");
        first(SplaseActivity.class);
    }
}
