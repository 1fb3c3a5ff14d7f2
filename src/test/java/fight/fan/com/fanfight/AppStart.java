/*
 * Runs the app end to end under Robolectric against the local GameServer loaded with sample reply
 * files. It walks from the launcher screen through each screen the app opens, printing their
 * visible texts and then every request sent. The walk is a chain: each activity is built, the main
 * looper is idled until the activity starts another, and that intent becomes the next one built.
 * Settings come from a sample file named by a system property, and an optional token is stored
 * before the first screen reads it.
 */
package fight.fan.com.fanfight;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import fight.fan.com.fanfight.splash_screen.SplaseActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the host's part of the README's start command. Starts the game-server stand-in with the sample data in
 * stubs/, points the app at it, launches the launcher activity, follows each activity that the app starts, and prints
 * what each screen shows. -Dstart.token=T starts with a stored session, as a login stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // get() must come first: it starts the server and sets its address property before any
        // screen reads it. useData then swaps the emptied reply folder for the sample one.
        gameserver.GameServer server = TestGameServer.get();
        server.useData(new File("stubs/gameserver/sample"));
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        String token = System.getProperty("start.token");
        if (token != null) {
            PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), token).save();
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Class<? extends Activity> screen = SplaseActivity.class;
        // At most five screens, so a chain of screens cannot run on forever. The walk also ends
        // when a screen starts nothing within idleUntil's 10 s, because the next intent is then
        // null.
        for (int i = 0; i < 5 && screen != null; i++) {
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            TestGameServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            System.out.println("== " + screen.getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
            // getNextStartedActivity consumes the intent, and its component names the class to
            // build in the next round.
            intent = shadowOf(activity).getNextStartedActivity();
            screen = intent == null ? null : Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        }
        for (gameserver.GameServer.Request r : server.requests()) {
            System.out.println("   sent " + r.path + " " + (r.field != null ? r.field : ""));
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // An invisible view hides its whole subtree, so nothing under it is collected, even a
        // child that is itself visible.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
