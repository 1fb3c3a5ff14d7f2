/*
 * Robolectric tests drive MobileVerificationActivity through two sign-in flows against a fake game
 * server that records each request and returns scripted replies. Each test opens the activity with
 * login extras, clicks the verify button, and checks three things: the variables sent, the views
 * shown and what is stored afterwards. The Google test follows number picking, OTP dispatch, OTP
 * verification and the launch of the main screen; the Facebook test covers local input checks and
 * server refusals.
 */
package fight.fan.com.fanfight.mobile_number_verification;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.credentials.Credential;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MobileVerificationActivityTest {

    /**
     * Applied to every test; the rule's settling behaviour is defined by TestGameServer.
     */
    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;
    private MobileVerificationActivity verification;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        // Sets a fixed device id in secure settings so any code reading ANDROID_ID gets the same
        // known value in every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
    }

    /**
     * The ID is put under a caller-chosen extra key ("googleid" or "facebook_id") so one helper
     * serves both providers; name, email, avatar and loginBy are the same for every test.
     */
    private void open(String idExtra, String id, String loginBy) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileVerificationActivity.class)
                .putExtra(idExtra, id).putExtra("name", "Gita").putExtra("email", "g@mail.example")
                .putExtra("avatar", "https://img.example/g.png").putExtra("loginBy", loginBy);
        // setup() takes the activity through create, start and resume, so anything launched on
        // startup is already recorded when this returns.
        verification = Robolectric.buildActivity(MobileVerificationActivity.class, intent).setup().get();
    }

    /**
     * Waits until a request for the named operation has arrived, keeps the latest match, then
     * clears every recorded request so the next call only sees requests made after this one.
     */
    private GameServer.Request sent(String field) throws Exception {
        TestGameServer.idleUntil(() -> server.requests().stream().anyMatch(r -> field.equals(r.field)));
        GameServer.Request last = server.requests().stream().filter(r -> field.equals(r.field)).reduce((a, b) -> b).orElse(null);
        server.clearRequests();
        return last;
    }

    /**
     * Searches the whole view tree depth-first for any TextView whose text contains the given
     * substring, which finds error messages without knowing their view ids.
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
        return shows(verification.getWindow().getDecorView(), text);
    }

    private Button verifyButton() {
        return verification.findViewById(R.id.user_mobile_verify_button);
    }

    @Test
    public void googleUserPicksANumberVerifiesTheOtpAndReachesMain() throws Exception {
        open("googleid", "g-1", "google");
        // The first activity started for a result is expected to be the phone number picker, with
        // request code 1001.
        ShadowActivity.IntentForResult picker = shadowOf(verification).getNextStartedActivityForResult();
        assertEquals(1001, picker.requestCode);
        shadowOf(verification).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(Credential.EXTRA_KEY, new Credential("+919876543210")));
        // Discards the next started activity so the later launch check sees only the main screen.
        shadowOf(verification).getNextStartedActivity();
        // The picked "+919876543210" appears as the ten digits "9876543210", without the "+91"
        // prefix.
        assertEquals("9876543210", ((EditText) verification.findViewById(R.id.user_mobile)).getText().toString());

        // A reply with a null token stands for the "OTP sent" stage; with it, the first click must
        // show the OTP field instead of finishing sign-in.
        TestGameServer.reply("loginRegisterWithGoogleV1", "{\"data\":{\"loginRegisterWithGoogleV1\":{\"token\":null,\"message\":\"OTP sent\",\"user\":{}}}}");
        verifyButton().performClick();
        GameServer.Request ask = sent("loginRegisterWithGoogleV1");
        assertEquals("g-1", ask.variables.get("googleId").getAsString());
        assertEquals("+919876543210", ask.variables.get("mobile").getAsString());
        // The first request carries an empty otp, while the mobile value keeps the full "+91"
        // form.
        assertEquals("", ask.variables.get("otp").getAsString());
        assertEquals(View.VISIBLE, verification.findViewById(R.id.otp_container).getVisibility());
        assertEquals("Verify OTP", verifyButton().getText().toString());

        TestGameServer.reply("loginRegisterWithGoogleV1", "{\"data\":{\"loginRegisterWithGoogleV1\":{\"token\":\"tok-v\",\"tokenForA23\":\"a\",\"user\":{\"_id\":\"u5\",\"name\":\"Gita\",\"status\":true}}}}");
        ((EditText) verification.findViewById(R.id.user_otp)).setText("6789");
        verifyButton().performClick();
        // The reply is handled asynchronously, so the test waits until a launch has been recorded
        // before reading it.
        TestGameServer.idleUntil(() -> shadowOf(verification).peekNextStartedActivity() != null);
        Intent main = shadowOf(verification).getNextStartedActivity();

        assertEquals("6789", sent("loginRegisterWithGoogleV1").variables.get("otp").getAsString());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A successful verification opens the main screen flagged as a first registration, then
        // stores the token and the user details.
        assertEquals("YES", main.getStringExtra("first_register"));
        assertEquals("tok-v", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        assertEquals("u5", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).get_id());
    }

    @Test
    public void badInputAndServerRefusalsAreShown() throws Exception {
        open("facebook_id", "fb-1", "facebook");
        // Clears the launch recorded during startup so the null check below only reflects clicks.
        shadowOf(verification).getNextStartedActivity();
        verifyButton().performClick();
        // An empty number is rejected before anything is sent to the server.
        assertTrue(shows("Enter Mobile Number"));
        assertTrue(server.requests().isEmpty());

        // A GraphQL-style errors array is used here, and its message text must appear on screen.
        TestGameServer.reply("loginRegisterWithFBV1", "{\"errors\":[{\"message\":\"Mobile number already registered\"}]}");
        ((EditText) verification.findViewById(R.id.user_mobile)).setText("9876543210");
        verifyButton().performClick();
        assertEquals("fb-1", sent("loginRegisterWithFBV1").variables.get("facebookId").getAsString());
        TestGameServer.idleUntil(() -> shows("Mobile number already registered"));
        assertTrue(shows("Mobile number already registered"));

        // Clicking again with no OTP entered prompts "Enter OTP" and neither stores a token nor
        // starts an activity.
        verifyButton().performClick();
        assertTrue(shows("Enter OTP"));
        assertNull(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        assertNull(shadowOf(verification).getNextStartedActivity());

        // A reply that is plain text rather than JSON still has its body shown to the user.
        TestGameServer.reply("loginRegisterWithFBV1", "Bad gateway");
        ((EditText) verification.findViewById(R.id.user_otp)).setText("6789");
        verifyButton().performClick();
        TestGameServer.idleUntil(() -> shows("Bad gateway"));
        assertTrue(shows("Bad gateway"));
    }
}
