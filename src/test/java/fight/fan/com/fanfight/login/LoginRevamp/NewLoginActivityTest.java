/*
 * Drives NewLoginActivity through its single sign-in flow against the scripted game server: mobile
 * number, then OTP, then an email step for new numbers, plus the Google and Facebook paths.
 * reply() wraps a body in the data envelope under a field name. One field answers every step of a
 * flow, so each test re-queues it before the click that starts the next step. Here sent clears the
 * request log after reading, so each call waits for a fresh request, and waitFor blocks until a
 * view that appears only after an asynchronous reply is shown.
 */
package fight.fan.com.fanfight.login.LoginRevamp;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONObject;
import org.junit.After;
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
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * Starts with the "user" key itself, so tests append it after a comma inside a reply body.
     */
    private static final String USER = "\"user\":{\"_id\":\"u1\",\"name\":\"ravi\",\"email\":\"ravi@mail.example\",\"mobile\":\"+919876543210\",\"status\":true}";

    private GameServer server;
    private NewLoginActivity login;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        // A fixed ANDROID_ID gives the activity the same device id in every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        GoogleSignIn.setTestAccount(null);
        LoginManager.setTestAccount(null, null, null);
    }

    /**
     * Example: reply("x", "\"a\":1") yields {"data":{"x":{"a":1}}}.
     */
    private static String reply(String field, String body) {
        return "{\"data\":{\"" + field + "\":{" + body + "}}}";
    }

    /**
     * Returns the newest request for the field, then clears the log, so a later call for the same
     * field cannot return this request again and must wait for a new one.
     */
    private GameServer.Request sent(String field) throws Exception {
        TestGameServer.idleUntil(() -> server.requests().stream().anyMatch(r -> field.equals(r.field)));
        GameServer.Request last = server.requests().stream().filter(r -> field.equals(r.field)).reduce((a, b) -> b).orElse(null);
        server.clearRequests();
        return last;
    }

    /**
     * isShown also needs every ancestor to be visible, so a view inside a hidden step layout does
     * not count.
     */
    private void waitFor(int id) throws Exception {
        TestGameServer.idleUntil(() -> login.findViewById(id) != null && login.findViewById(id).isShown());
        assertNotNull(login.findViewById(id));
    }

    /**
     * The id must name an EditText; the cast fails otherwise.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Peek waits without removing; the get then consumes the intent so the next call sees a later
     * start.
     */
    private Intent next() throws Exception {
        TestGameServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Depth-first substring search, also matching Buttons and EditTexts because they extend
     * TextView.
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
        return shows(login.getWindow().getDecorView(), text);
    }

    /**
     * Waits for the OTP button first, because the OTP step appears only after the previous reply
     * is handled.
     */
    private void enterOtp(String otp) throws Exception {
        waitFor(R.id.btnProceedOTP);
        type(R.id.pinview, otp);
        login.findViewById(R.id.btnProceedOTP).performClick();
    }

    @Test
    public void newNumberIsVerifiedThenRegisteredWithEmail() throws Exception {
        // isRegistered false marks a new number, which leads to the email step once the OTP is
        // accepted.
        TestGameServer.reply("unifiedLoginRegister", reply("unifiedLoginRegister", "\"isRegistered\":false,\"message\":\"OTP sent\""));
        type(R.id.user_mobile, "+919876543210");
        login.findViewById(R.id.btnProceedMobile).performClick();
        GameServer.Request ask = sent("unifiedLoginRegister");
        assertEquals("+919876543210", ask.variables.get("mobile").getAsString());
        assertEquals("", ask.variables.get("otp").getAsString());

        // Verified but not yet registered, so the activity next asks for an email instead of
        // finishing.
        TestGameServer.reply("unifiedLoginRegister", reply("unifiedLoginRegister", "\"isRegistered\":false,\"isOtpVarified\":true"));
        enterOtp("4321");
        // Clearing inside the previous sent call makes this wait end only on the OTP request.
        assertEquals("4321", sent("unifiedLoginRegister").variables.get("otp").getAsString());

        // Queued before the email click, since that click sends the final request at once.
        TestGameServer.reply("unifiedLoginRegister", reply("unifiedLoginRegister", "\"isRegistered\":true,\"isOtpVarified\":true,\"token\":\"tok-n\"," + USER));
        waitFor(R.id.btnProceedEmail);
        type(R.id.user_email, "ravi@mail.example");
        login.findViewById(R.id.btnProceedEmail).performClick();
        Intent main = next();

        // The final request sends the email as identity, together with a name and the mobile from
        // the first step.
        GameServer.Request register = sent("unifiedLoginRegister");
        assertEquals("ravi@mail.example", register.variables.get("identity").getAsString());
        assertEquals("ravi", register.variables.get("name").getAsString());
        assertEquals("+919876543210", register.variables.get("mobile").getAsString());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("tok-n", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
    }

    @Test
    public void registeredNumberLogsInAfterTheOtp() throws Exception {
        // For a number that is already registered, the verified OTP finishes sign-in directly with
        // no email step.
        TestGameServer.reply("unifiedLoginRegister", reply("unifiedLoginRegister", "\"isRegistered\":true,\"message\":\"OTP sent\""));
        type(R.id.user_mobile, "+919876543210");
        login.findViewById(R.id.btnProceedMobile).performClick();
        // Called only to consume and clear the send-code request before the next step.
        sent("unifiedLoginRegister");
        TestGameServer.reply("unifiedLoginRegister", reply("unifiedLoginRegister", "\"isRegistered\":true,\"isOtpVarified\":true,\"token\":\"tok-r\"," + USER));
        enterOtp("1111");
        Intent main = next();

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("tok-r", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        // The stored user comes from the reply's user object.
        assertEquals("ravi@mail.example", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getEmail());
    }

    @Test
    public void newGoogleUserGivesAMobileAndOtpToSignUp() throws Exception {
        // A new Google user gets no token, so the activity asks for a mobile number next.
        TestGameServer.reply("unifiedLoginRegisterwithGoogle", reply("unifiedLoginRegisterwithGoogle", "\"isRegistered\":false"));
        GoogleSignIn.setTestAccount(GoogleSignInAccount.forTest("g-1", "g@mail.example", "Gita", "id-token-g", null));
        login.findViewById(R.id.btn_google_mobile).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivity();
        // The sign-in screen's RESULT_OK hands back the test account, whose id token is what gets
        // sent.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        assertEquals("id-token-g", sent("unifiedLoginRegisterwithGoogle").variables.get("idToken").getAsString());
        waitFor(R.id.twoStepLayoutMobile);
        // The mobile step shows the Google account's display name.
        assertTrue(shows("Gita"));

        type(R.id.user_mobile, "+919876543210");
        login.findViewById(R.id.btnProceedMobile).performClick();
        // The mobile goes out on the same Google field, not on unifiedLoginRegister.
        assertEquals("+919876543210", sent("unifiedLoginRegisterwithGoogle").variables.get("mobile").getAsString());

        // Queued before the OTP is typed, because enterOtp clicks at once.
        TestGameServer.reply("unifiedLoginRegisterwithGoogle", reply("unifiedLoginRegisterwithGoogle", "\"isRegistered\":true,\"isOtpVarified\":true,\"token\":\"tok-g\"," + USER));
        enterOtp("2222");
        Intent main = next();
        assertEquals("2222", sent("unifiedLoginRegisterwithGoogle").variables.get("otp").getAsString());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("tok-g", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        assertEquals("u1", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).get_id());
    }

    @Test
    public void badNumberAndWrongOtpAreReportedAndNothingIsStored() throws Exception {
        // Nine digits after +91 leave the proceed button disabled, so no click can be made at all.
        type(R.id.user_mobile, "+91987654321");
        assertFalse(login.findViewById(R.id.btnProceedMobile).isEnabled());
        // The right length but a leading 5 passes the length check, yet is refused on click with a
        // message and no request.
        type(R.id.user_mobile, "+915876543210");
        login.findViewById(R.id.btnProceedMobile).performClick();
        assertTrue(shows("Please enter valid mobile number."));
        assertTrue(server.requests().isEmpty());

        // After the refusal, a valid number still proceeds normally.
        TestGameServer.reply("unifiedLoginRegister", reply("unifiedLoginRegister", "\"isRegistered\":true,\"message\":\"OTP sent\""));
        type(R.id.user_mobile, "+919876543210");
        login.findViewById(R.id.btnProceedMobile).performClick();
        sent("unifiedLoginRegister");
        // isOtpVarified false with a message keeps the user on the OTP step and shows that
        // message.
        TestGameServer.reply("unifiedLoginRegister", reply("unifiedLoginRegister", "\"isRegistered\":true,\"isOtpVarified\":false,\"message\":\"Invalid OTP\""));
        enterOtp("9999");
        TestGameServer.idleUntil(() -> shows("Invalid OTP"));
        assertTrue(shows("Invalid OTP"));
        // Nothing is stored and no activity starts after the failed OTP.
        assertNull(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registeredFacebookUserLogsInAndIsStored() throws Exception {
        TestGameServer.reply("unifiedLoginRegisterwithFB", reply("unifiedLoginRegisterwithFB", "\"isRegistered\":true,\"token\":\"tok-f\"," + USER));
        // The Facebook access token, not the user id, is what the request sends as idToken.
        LoginManager.setTestAccount("fb-1", "fb-access", new JSONObject("{\"id\":\"fb-1\",\"name\":\"Farah\",\"email\":\"f@mail.example\"}"));
        login.findViewById(R.id.btn_fb_mobile).performClick();
        Intent main = next();

        GameServer.Request req = sent("unifiedLoginRegisterwithFB");
        assertEquals("fb-access", req.variables.get("idToken").getAsString());
        assertEquals("f@mail.example", req.variables.get("email").getAsString());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("tok-f", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        assertEquals("u1", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).get_id());
    }
}
