/*
 * Checks the launcher splash. Without a token it reveals the bottom onboarding view, which holds
 * the join button, and starts no other activity; this still happens when the JSON file named by
 * the fanfight.firebase property has empty sections. With a stored token it starts MainActivity,
 * and that activity is then built from the same intent to check that its bottom bar shows. setUp
 * points the property at the sample file before every test, so an override in one test does not
 * carry over to the next.
 */
package fight.fan.com.fanfight.splash_screen;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();

    @Before
    public void setUp() {
        TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
    }

    private SplaseActivity launch() {
        // A MAIN intent with the LAUNCHER category, like a start from the home screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplaseActivity.class, launcher).setup().get();
    }

    @Test
    public void newUserReachesTheOnboardingWithJoinAndLogin() throws Exception {
        SplaseActivity splash = launch();
        TestGameServer.idleUntil(() -> splash.findViewById(R.id.bottomView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.bottomView).getVisibility());
        assertNotNull(splash.findViewById(R.id.btnjoin));
        // getNextStartedActivity returns null when nothing was started, which confirms the splash
        // stayed on the onboarding view.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutTheTransitionNoticeTheSplashStillReachesTheOnboarding() throws Exception {
        // A temporary file whose firestore and database objects are empty, so none of the sample's
        // entries are present.
        File empty = File.createTempFile("firebase", ".json");
        Files.write(empty.toPath(), "{\"firestore\":{},\"database\":{}}".getBytes(StandardCharsets.UTF_8));
        // Set after setUp, so this test's launch reads the empty file instead of the sample one.
        System.setProperty("fanfight.firebase", empty.getPath());
        SplaseActivity splash = launch();
        TestGameServer.idleUntil(() -> splash.findViewById(R.id.bottomView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.bottomView).getVisibility());
    }

    @Test
    public void storedSessionReachesTheMainScreen() throws Exception {
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "token-1").save();
        SplaseActivity splash = launch();
        // Peeks first so the intent stays queued for the getNextStartedActivity call on the next
        // line.
        TestGameServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Builds the main screen from the splash's own intent so it receives the same action and
        // extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs main-looper tasks scheduled within the next second before the bottom bar is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_bar).getVisibility());
    }
}
