/*
 * Checks the forgot-password screen with a fake game server. An email entry asks for a reset link
 * and returns to login; a mobile entry asks for an OTP, shows the OTP screen, and opens
 * reset-password with the token from the second call. submit() and verifyOtp() fill in the fields
 * and press buttons, sent() waits for a request and clears the log, and next() waits for the next
 * screen. Bad input and server errors are expected to keep the user on the same screen.
 */
package fight.fan.com.fanfight.password_recovery;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.login.LoginActivity;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;
    private ForgotPasswordActivity forgot;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
    }

    /**
     * Returns the newest request with the given field, then clears the log; this way, when
     * forgotPasswordByOtp is sent twice, each call to sent() sees only the newer request.
     */
    private GameServer.Request sent(String field) throws Exception {
        TestGameServer.idleUntil(() -> server.requests().stream().anyMatch(r -> field.equals(r.field)));
        GameServer.Request last = server.requests().stream().filter(r -> field.equals(r.field)).reduce((a, b) -> b).orElse(null);
        server.clearRequests();
        return last;
    }

    private Intent next() throws Exception {
        TestGameServer.idleUntil(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        return shadowOf(forgot).getNextStartedActivity();
    }

    /**
     * Text is matched even in hidden views, so it checks that text exists, not that it is visible.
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
        return shows(forgot.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search for a button with exactly this text; returns null if none is found, and
     * the caller then fails on the click.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = button(((ViewGroup) view).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /**
     * The same field takes an email or a mobile number, and the screen decides which request to
     * send from what was typed.
     */
    private void submit(String entry) {
        ((EditText) forgot.findViewById(R.id.user_email_mobile)).setText(entry);
        forgot.findViewById(R.id.iv_verify_mobile_email).performClick();
    }

    private void verifyOtp(String otp) {
        ((EditText) forgot.findViewById(R.id.pinview)).setText(otp);
        // The verify button is found by its label inside the OTP screen.
        button(forgot.findViewById(R.id.otp_screen), "Verify OTP").performClick();
    }

    @Test
    public void emailGetsAResetLinkAndReturnsToLogin() throws Exception {
        TestGameServer.reply("forgotPassword", "{\"data\":{\"forgotPassword\":{\"email\":\"ravi@mail.example\"}}}");
        submit("ravi@mail.example");
        GameServer.Request req = sent("forgotPassword");
        assertEquals("ravi@mail.example", req.variables.get("email").getAsString());
        // The site's base address is sent with the email as the url variable.
        assertEquals("https://fantasy-league.example", req.variables.get("url").getAsString());
        TestGameServer.idleUntil(() -> forgot.findViewById(R.id.responce_text).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.responce_text).getVisibility());
        // After the reply is shown, the screen goes on to login by itself.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void mobileOtpLeadsToResetPasswordWithTheToken() throws Exception {
        // An empty token in the first reply means the OTP was sent but is not yet verified.
        TestGameServer.reply("forgotPasswordByOtp", "{\"data\":{\"forgotPasswordByOtp\":{\"token\":\"\"}}}");
        submit("9876543210");
        GameServer.Request ask = sent("forgotPasswordByOtp");
        // A 10-digit number is sent with a +91 prefix as mobile and unchanged as identity. The otp
        // variable is empty because none has been entered yet.
        assertEquals("+919876543210", ask.variables.get("mobile").getAsString());
        assertEquals("9876543210", ask.variables.get("identity").getAsString());
        assertEquals("", ask.variables.get("otp").getAsString());
        TestGameServer.idleUntil(() -> forgot.findViewById(R.id.otp_screen).getVisibility() == View.VISIBLE);
        assertEquals("+91 9876543210", ((TextView) forgot.findViewById(R.id.tvmobile)).getText().toString());

        TestGameServer.reply("forgotPasswordByOtp", "{\"data\":{\"forgotPasswordByOtp\":{\"token\":\"reset-1\"}}}");
        verifyOtp("4444");
        // The new screen is waited for before sent() is called, so the OTP request has been logged
        // by the time it is read.
        Intent reset = next();
        assertEquals("4444", sent("forgotPasswordByOtp").variables.get("otp").getAsString());
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("reset-1", reset.getStringExtra("token"));
    }

    @Test
    public void badEntriesAndRefusalsAreShown() throws Exception {
        // This number differs from the accepted one only in its first digit and is refused on the
        // device, so no request is sent.
        submit("5876543210");
        assertTrue(shows("Please Enter valid mobile number or email"));
        assertTrue(server.requests().isEmpty());

        TestGameServer.reply("forgotPasswordByOtp", "{\"errors\":[{\"message\":\"User not found\"}]}");
        submit("9876543210");
        TestGameServer.idleUntil(() -> shows("User not found"));
        assertTrue(shows("User not found"));
        // A server refusal of the number keeps the entry form showing.
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.first_layout).getVisibility());

        TestGameServer.reply("forgotPasswordByOtp", "{\"data\":{\"forgotPasswordByOtp\":{\"token\":\"\"}}}");
        submit("9876543210");
        TestGameServer.idleUntil(() -> forgot.findViewById(R.id.otp_screen).getVisibility() == View.VISIBLE);
        TestGameServer.reply("forgotPasswordByOtp", "{\"errors\":[{\"message\":\"Invalid OTP\"}]}");
        verifyOtp("1111");
        TestGameServer.idleUntil(() -> shows("Invalid OTP"));
        assertTrue(shows("Invalid OTP"));
        // A wrong OTP leaves the user on the OTP screen with the entry form hidden, and no screen
        // is started.
        assertEquals(View.GONE, forgot.findViewById(R.id.first_layout).getVisibility());
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }
}
