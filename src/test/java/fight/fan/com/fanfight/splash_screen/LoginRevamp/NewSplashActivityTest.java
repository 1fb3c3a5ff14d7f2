/*
 * Checks where the revamped splash sends the user. launch builds the splash, waits until it has
 * started another activity and hands back that intent. Without a stored token the splash goes to
 * the revamped login and writes "Cricket" as the sport. With a stored token it goes to the main
 * screen and leaves the stored sport unchanged.
 */
package fight.fan.com.fanfight.splash_screen.LoginRevamp;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.login.LoginRevamp.NewLoginActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewSplashActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();

    @Before
    public void setUp() {
        TestGameServer.get();
    }

    private Intent launch() throws Exception {
        NewSplashActivity splash = Robolectric.buildActivity(NewSplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below can still take it.
        TestGameServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void newUserIsSentToTheRevampedLogin() throws Exception {
        assertEquals(NewLoginActivity.class.getName(), launch().getComponent().getClassName());
        // No sport was stored beforehand, so "Cricket" here is the default the splash writes
        // itself.
        assertEquals("Cricket", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null));
    }

    @Test
    public void storedSessionGoesToMainAndKeepsTheChosenSport() throws Exception {
        // Token and sport must be saved before launch, because the splash decides its target on
        // start.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok-1")
                .addString(PreferenceKeys.getSporttype(), "Football").save();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("Football", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null));
    }
}
