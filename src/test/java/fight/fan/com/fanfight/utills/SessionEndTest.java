/*
 * Checks that a token-error reply to a screen's call ends the session. The stored login values
 * must be removed, the start screen opened and the current screen finished. Setup stores a full
 * session, the fake server answers the profile query with the token error, and the test waits
 * until an activity start is recorded.
 */
package fight.fan.com.fanfight.utills;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.gameCenter.profile.ProfileDetails.UserDetailsActivity;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.splash_screen.SplaseActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Others.onTokenError: a screen whose call is refused for the token ends the session and returns to the start. */
@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();

    @Before
    public void setUp() {
        // The returned server is not kept; this test checks no requests, only the outcome.
        TestGameServer.get();
        UserDetails user = new UserDetails();
        user.setName("Ravi");
        // Four separate values are stored so the assertions below can show that each one is
        // cleared, not only the token.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "expired")
                .addObject(PreferenceKeys.getUserdetails(), user)
                .addString(PreferenceKeys.getUserMobile(), "9876543210")
                .addString(PreferenceKeys.getGoogleId(), "g-1").save();
    }

    @Test
    public void tokenErrorClearsTheSessionAndOpensTheStartScreen() throws Exception {
        // Set before the screen is built so that its first getProfile request gets this reply.
        TestGameServer.reply("getProfile", "{\"errors\":[{\"message\":\"Token validation Error\"}]}");
        UserDetailsActivity profile = Robolectric.buildActivity(UserDetailsActivity.class).setup().get();
        // peek leaves the intent in place for getNextStartedActivity below, which removes it.
        TestGameServer.idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);

        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(SplaseActivity.class.getName(), next.getComponent().getClassName());
        // The screen must close itself, not only open the start screen.
        assertTrue(profile.isFinishing());
        PreferenceManager prefs = PreferenceManager.getFanFightManager();
        assertNull(prefs.getString(PreferenceKeys.getUsertoken(), null));
        assertNull(prefs.getObject(PreferenceKeys.getUserdetails(), UserDetails.class));
        assertNull(prefs.getString(PreferenceKeys.getUserMobile(), null));
        assertNull(prefs.getString(PreferenceKeys.getGoogleId(), null));
    }
}
