/*
 * Drives LoginActivity under Robolectric through several flows: mobile OTP, email and password,
 * Google and Facebook sign-in, input checks, error replies, the maintenance flag, and an OTP read
 * from an incoming SMS. setUp writes a device id and builds a fresh LoginActivity before each
 * test, and tearDown clears the Google and Facebook test accounts. Tests queue replies and act on
 * the screen. They then use next to take the activity it started, sent to get the newest request
 * for a field, and token to read the stored session. shows and button search the view tree for
 * text, and smsPdu builds the raw message the SMS broadcast carries.
 */
package fight.fan.com.fanfight.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.mobile_number_verification.MobileVerificationActivity;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * User returned by successful logins; status true marks an active account, while the
     * blocked-account case sends status false.
     */
    private static final String USER = "{\"_id\":\"u1\",\"name\":\"Ravi\",\"email\":\"ravi@mail.example\",\"mobile\":\"+919876543210\",\"status\":true}";

    private GameServer server;
    private LoginActivity login;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // ANDROID_ID is written before the activity is built, so the screen sees dev-1 from its
        // first start.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        // A fresh LoginActivity for each test; the maintenance test builds further instances of
        // its own.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Clears the accounts set by the sign-in tests so a later test starts without one.
        GoogleSignIn.setTestAccount(null);
        LoginManager.setTestAccount(null, null, null);
    }

    private String token() {
        return PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
    }

    /**
     * Waits until the activity has started another one, then takes that intent off the queue, so
     * each started activity is returned only once.
     */
    private Intent next() throws Exception {
        TestGameServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Waits until any request with the field is recorded, then returns the last match, since the
     * reduce keeps the later of each pair.
     */
    private GameServer.Request sent(String field) throws Exception {
        TestGameServer.idleUntil(() -> server.requests().stream().anyMatch(r -> field.equals(r.field)));
        return server.requests().stream().filter(r -> field.equals(r.field)).reduce((a, b) -> b).get();
    }

    /**
     * Searches the activity's window from its decor view down.
     */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search for a TextView whose text contains the string. A partial match is enough,
     * and since Button extends TextView, button labels match too.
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

    /**
     * Depth-first search for the first Button whose label equals the text exactly, or null when
     * there is none.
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

    @Test
    public void mobileOtpLoginStoresTheSessionAndOpensMain() throws Exception {
        // An empty token in the first reply makes the screen move to the code entry step instead
        // of logging in.
        TestGameServer.reply("loginByOtp", "{\"data\":{\"loginByOtp\":{\"token\":\"\"}}}");
        ((EditText) login.findViewById(R.id.user_mobile)).setText("9876543210");
        login.findViewById(R.id.iv_sent_mobile).performClick();
        TestGameServer.idleUntil(() -> login.findViewById(R.id.second_screen).getVisibility() == View.VISIBLE);

        GameServer.Request ask = sent("loginByOtp");
        // The ten-digit number goes out with +91 in front, and this first request's query declares
        // no $otp variable.
        assertEquals("+919876543210", ask.variables.get("mobile").getAsString());
        assertFalse(ask.query.contains("$otp"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.second_screen).getVisibility());
        assertTrue(((TextView) login.findViewById(R.id.tvmobile)).getText().toString().contains("9876543210"));

        // The second reply carries a real token; clearing the recorded requests makes sent pick up
        // only the verify request.
        TestGameServer.reply("loginByOtp", "{\"data\":{\"loginByOtp\":{\"token\":\"tok-m\",\"tokenForA23\":\"a23\",\"user\":" + USER + "}}}");
        server.clearRequests();
        ((EditText) login.findViewById(R.id.pinview)).setText("123456");
        button(login.findViewById(R.id.second_screen), "Verify OTP").performClick();
        Intent main = next();

        assertEquals("123456", sent("loginByOtp").variables.get("otp").getAsString());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The session token, the tokenForA23 value and the user object are all stored.
        assertEquals("tok-m", token());
        assertEquals("a23", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getAce23Token(), null));
        assertEquals("u1", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).get_id());
    }

    @Test
    public void emailPasswordLoginStoresTheSessionAndOpensMain() throws Exception {
        TestGameServer.reply("login", "{\"data\":{\"login\":{\"token\":\"tok-e\",\"tokenForA23\":\"a23e\",\"user\":" + USER + "}}}");
        // tv_email switches input to email; the arrow then reveals the password step at once,
        // without a request.
        login.findViewById(R.id.tv_email).performClick();
        ((EditText) login.findViewById(R.id.user_email)).setText("ravi@mail.example");
        login.findViewById(R.id.iv_sent_mobile).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.third_screen).getVisibility());
        ((EditText) login.findViewById(R.id.user_password)).setText("secret1");
        login.findViewById(R.id.login_Button).performClick();
        Intent main = next();

        GameServer.Request req = sent("login");
        assertEquals("ravi@mail.example", req.variables.get("identity").getAsString());
        assertEquals("secret1", req.variables.get("password").getAsString());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("tok-e", token());
        assertEquals("ravi@mail.example", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getEmail());
        // After login, a me request is sent with the new token.
        assertEquals("tok-e", sent("me").variables.get("token").getAsString());
    }

    @Test
    public void googleAccountWithoutMobileGoesToMobileVerification() throws Exception {
        // The Google login fails with a message asking for a mobile number. The screen must then
        // open MobileVerificationActivity with the Google id and loginBy google, and store no
        // token.
        TestGameServer.reply("loginRegisterWithGoogleV1", "{\"errors\":[{\"message\":\"Please Provide Valid Mobile Number. #2\"}]}");
        GoogleSignIn.setTestAccount(GoogleSignInAccount.forTest("g-1", "g@mail.example", "Gita", "idt", null));
        login.findViewById(R.id.btn_google_sign_in).performClick();
        // Google sign-in starts an activity; receiveResult hands back RESULT_OK, which continues
        // the flow with the test account.
        Intent signIn = shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        Intent verify = next();

        GameServer.Request req = sent("loginRegisterWithGoogleV1");
        assertEquals("g-1", req.variables.get("googleId").getAsString());
        assertEquals("g@mail.example", req.variables.get("email").getAsString());
        assertEquals(MobileVerificationActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("g-1", verify.getStringExtra("googleid"));
        assertEquals("google", verify.getStringExtra("loginBy"));
        assertNull(token());
    }

    @Test
    public void failedGoogleLoginRequestShowsItsError() throws Exception {
        // A body that is not JSON; its raw text must be shown and no activity started.
        TestGameServer.reply("loginRegisterWithGoogleV1", "Bad gateway");
        GoogleSignIn.setTestAccount(GoogleSignInAccount.forTest("g-1", "g@mail.example", "Gita", "idt", null));
        login.findViewById(R.id.btn_google_sign_in).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        TestGameServer.idleUntil(() -> shows(login, "Bad gateway"));
        assertTrue(shows(login, "Bad gateway"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void facebookAccountWithTokenLogsIn() throws Exception {
        TestGameServer.reply("loginRegisterWithFBV1", "{\"data\":{\"loginRegisterWithFBV1\":{\"token\":\"tok-f\",\"tokenForA23\":\"a\",\"user\":" + USER + "}}}");
        // A Facebook account with id, name, email and picture; the request must carry the id and
        // the name.
        LoginManager.setTestAccount("fb-1", "fbtok", new JSONObject("{\"id\":\"fb-1\",\"name\":\"Farah\",\"email\":\"f@mail.example\",\"picture\":{\"data\":{\"url\":\"https://img.example/f.png\"}}}"));
        login.findViewById(R.id.fb).performClick();
        Intent main = next();

        GameServer.Request req = sent("loginRegisterWithFBV1");
        assertEquals("fb-1", req.variables.get("facebookId").getAsString());
        assertEquals("Farah", req.variables.get("name").getAsString());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("tok-f", token());
    }

    @Test
    public void invalidInputIsRefusedBeforeAnythingIsSent() throws Exception {
        ((EditText) login.findViewById(R.id.user_mobile)).setText("5876543210");
        // A ten-digit number starting with 5 is refused with a message.
        login.findViewById(R.id.iv_sent_mobile).performClick();
        assertTrue(shows(login, "Please enter valid mobile number."));

        login.findViewById(R.id.tv_email).performClick();
        ((EditText) login.findViewById(R.id.user_email)).setText("ravi.mail.example");
        // An email without an @ is refused and the password step stays hidden; neither check may
        // send a request.
        login.findViewById(R.id.iv_sent_mobile).performClick();
        assertTrue(shows(login, "Please enter a valid email-id"));
        assertEquals(View.GONE, login.findViewById(R.id.third_screen).getVisibility());

        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void errorRepliesAreShownAndNothingIsStored() throws Exception {
        // Three failures in turn: a body that is not JSON, an errors reply, and a success whose
        // user has status false. The login button must be enabled again after each, and the
        // blocked account stores no token and starts nothing.
        TestGameServer.reply("login", "Bad gateway");
        login.findViewById(R.id.tv_email).performClick();
        ((EditText) login.findViewById(R.id.user_email)).setText("ravi@mail.example");
        login.findViewById(R.id.iv_sent_mobile).performClick();
        ((EditText) login.findViewById(R.id.user_password)).setText("wrong1");
        login.findViewById(R.id.login_Button).performClick();
        TestGameServer.idleUntil(() -> shows(login, "Bad gateway"));
        assertTrue(login.findViewById(R.id.login_Button).isEnabled());

        TestGameServer.reply("login", "{\"errors\":[{\"message\":\"Invalid password\"}]}");
        login.findViewById(R.id.login_Button).performClick();
        TestGameServer.idleUntil(() -> shows(login, "Invalid password"));
        assertTrue(shows(login, "Invalid password"));
        assertTrue(login.findViewById(R.id.login_Button).isEnabled());

        TestGameServer.reply("login", "{\"data\":{\"login\":{\"token\":\"tok-b\",\"user\":{\"_id\":\"u2\",\"status\":false}}}}");
        login.findViewById(R.id.login_Button).performClick();
        TestGameServer.idleUntil(() -> shows(login, "Your Account has been Blocked"));
        assertTrue(shows(login, "Sorry, Your Account has been Blocked."));
        assertNull(token());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void maintenanceFlagBlocksTheScreenWithAMessage() throws Exception {
        // A temporary file is written and named by fanfight.firebase. The finally block restores
        // the sample path so later tests read it again.
        File down = File.createTempFile("firebase", ".json");
        Files.write(down.toPath(), "{\"database\":{}}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("fanfight.firebase", down.getPath());
        try {
            // no flag at all is no maintenance
            Robolectric.buildActivity(LoginActivity.class).setup();
            // Idles so any dialog the screen would post has appeared before checking that there is
            // none.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertNull(ShadowDialog.getLatestDialog());

            // With serverDownNew true, the next screen must show a Maintenance dialog that cannot
            // be cancelled.
            Files.write(down.toPath(), "{\"database\":{\"serverDownNew\":true}}".getBytes(StandardCharsets.UTF_8));
            Robolectric.buildActivity(LoginActivity.class).setup();
            TestGameServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Maintenance", ((TextView) dialog.findViewById(R.id.fanfight_text)).getText().toString());
            assertFalse(shadowOf(dialog).isCancelable());
        } finally {
            System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        }
    }

    /** A GSM SMS-DELIVER PDU with the text in the 7-bit default alphabet, as the radio hands it over. */
    private static byte[] smsPdu(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A fixed 16-byte header written ahead of the text; the array literal holds exactly 16
        // bytes.
        out.write(new byte[]{0x00, 0x04, 0x05, (byte) 0x81, 0x21, 0x43, (byte) 0xF5, 0x00, 0x00,
                0x62, 0x21, 0x51, 0x21, 0x00, 0x00, 0x00}, 0, 16);
        // The length byte counts characters, not packed bytes, and write keeps only the low 8
        // bits, so a text over 255 characters would wrap.
        out.write(text.length());
        // Packs each 7-bit character least significant bit first. acc holds the pending bits, bits
        // counts them, and a byte is written whenever eight are ready. For O (0x4F) then T (0x54):
        // after O, bits is 7 and nothing is written. T shifted by 7 adds 0x2A00, so the byte 0x4F
        // goes out and acc keeps 0x2A with 6 bits.
        int bits = 0;
        int acc = 0;
        for (char c : text.toCharArray()) {
            // Masking with 0x7F keeps the low seven bits, so a character above that range loses
            // its high bits.
            acc |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                out.write(acc & 0xFF);
                acc >>= 8;
                bits -= 8;
            }
        }
        // Leftover bits short of a full byte go out as one final byte. For example, three
        // characters give 21 bits: two full bytes in the loop, then a third holding the last 5
        // bits.
        if (bits > 0) out.write(acc & 0xFF);
        return out.toByteArray();
    }

    @Test
    public void otpSmsIsReadAndVerifiedWithoutTyping() throws Exception {
        // Reaches the code entry step as the typed OTP test does, then queues the verifying reply
        // before any code arrives.
        TestGameServer.reply("loginByOtp", "{\"data\":{\"loginByOtp\":{\"token\":\"\"}}}");
        ((EditText) login.findViewById(R.id.user_mobile)).setText("9876543210");
        login.findViewById(R.id.iv_sent_mobile).performClick();
        TestGameServer.idleUntil(() -> login.findViewById(R.id.second_screen).getVisibility() == View.VISIBLE);
        TestGameServer.reply("loginByOtp", "{\"data\":{\"loginByOtp\":{\"token\":\"tok-s\",\"user\":" + USER + "}}}");
        server.clearRequests();

        // Delivers an SMS_RECEIVED broadcast carrying one 3gpp PDU. The screen must take the
        // six-digit code from the message text, send it as otp and log in with nothing typed.
        login.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{smsPdu("OTP: Your login code is 482913. Do not share")})
                .putExtra("format", "3gpp"));
        Intent main = next();

        assertEquals("482913", sent("loginByOtp").variables.get("otp").getAsString());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("tok-s", token());
    }
}
