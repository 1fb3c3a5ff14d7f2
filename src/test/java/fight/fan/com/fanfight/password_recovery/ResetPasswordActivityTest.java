/*
 * Checks the reset-password screen, started with the token "reset-1", against a fake game server.
 * Local rules reject empty fields, passwords shorter than six characters and a confirmation that
 * does not match, and none of these sends a request. A valid pair is sent with the token and opens
 * login. submit() fills both fields and presses the button.
 */
package fight.fan.com.fanfight.password_recovery;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.login.LoginActivity;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;
    private ResetPasswordActivity reset;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        // The token extra is needed because the screen sends it with the new password.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class).putExtra("token", "reset-1");
        reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
    }

    /**
     * Searches the whole view tree, including hidden views, for text containing the given string.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private boolean shows(String text) {
        return shows(reset.getWindow().getDecorView(), text);
    }

    private void submit(String password, String confirm) {
        ((EditText) reset.findViewById(R.id.user_password)).setText(password);
        ((EditText) reset.findViewById(R.id.user_confirm_password)).setText(confirm);
        reset.findViewById(R.id.reset_password_button).performClick();
    }

    @Test
    public void newPasswordIsSentWithTheTokenThenLoginOpens() throws Exception {
        TestGameServer.reply("resetPassword", "{\"data\":{\"resetPassword\":{\"name\":\"Ravi\"}}}");
        submit("newpass1", "newpass1");
        // Waits until the next screen starts, which happens only after the server has replied.
        TestGameServer.idleUntil(() -> shadowOf(reset).peekNextStartedActivity() != null);

        GameServer.Request req = server.requests().get(0);
        assertEquals("resetPassword", req.field);
        assertEquals("reset-1", req.variables.get("token").getAsString());
        assertEquals("newpass1", req.variables.get("password").getAsString());
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordRulesAndServerErrorsAreShown() throws Exception {
        submit("", "");
        assertTrue(shows("Please enter all fields"));
        // Five characters is one below the minimum length.
        submit("abc12", "abc12");
        assertTrue(shows("Password must be at least 6 characters"));
        submit("newpass1", "newpass2");
        assertTrue(shows("Confirm Password Not Match"));
        // None of the three local failures reached the server.
        assertTrue(server.requests().isEmpty());

        TestGameServer.reply("resetPassword", "{\"errors\":[{\"message\":\"Reset link expired\"}]}");
        submit("newpass1", "newpass1");
        TestGameServer.idleUntil(() -> shows("Reset link expired"));
        assertTrue(shows("Reset link expired"));
        // A server error keeps the user on this screen, so no screen is started.
        assertEquals(null, shadowOf(reset).getNextStartedActivity());
    }
}
