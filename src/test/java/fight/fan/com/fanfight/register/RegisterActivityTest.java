/*
 * Robolectric tests that drive the registration screen through its form checks, the two-step OTP
 * sign-up, Facebook sign-up, the referral code check and the account hint pickers. Each test sets
 * the reply the game server gives for a request field, acts on the views, then checks the recorded
 * requests, the activity started next, the text on screen and what was saved in preferences. setUp
 * builds the activity and empties its queue of started activities, so next() sees only starts
 * caused by a test. sent, next and otpDialog wait with idleUntil because replies and screen
 * changes arrive after the click that causes them has returned.
 */
package fight.fan.com.fanfight.register;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.credentials.Credential;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.mobile_number_verification.MobileVerificationActivity;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;
    private RegisterActivity register;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        // Set before the activity is built, so anything that reads it while the activity starts
        // already sees it; the same holds for the device id set next.
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // getNextStartedActivity removes the intent it returns, so this loop empties the queue;
        // without it next() could return a start made during setup instead of one caused by the
        // test.
        while (shadowOf(register).getNextStartedActivity() != null) {
            // the hint picker opened on start
        }
    }

    @After
    public void tearDown() {
        // The Facebook test sets a login test account; clearing it here keeps that account out of
        // later tests.
        LoginManager.setTestAccount(null, null, null);
    }

    /**
     * Waits until a request for this field has been recorded and returns the latest one, then
     * clears every recorded request, not only this field's. So in the email test the call after
     * the verify click returns the second registerV1 request, because the first was cleared when
     * it was read.
     */
    private GameServer.Request sent(String field) throws Exception {
        TestGameServer.idleUntil(() -> server.requests().stream().anyMatch(r -> field.equals(r.field)));
        GameServer.Request last = server.requests().stream().filter(r -> field.equals(r.field)).reduce((a, b) -> b).orElse(null);
        server.clearRequests();
        return last;
    }

    /**
     * Waits until some activity start is queued, then removes and returns it.
     */
    private Intent next() throws Exception {
        TestGameServer.idleUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        return shadowOf(register).getNextStartedActivity();
    }

    /**
     * Depth-first search for any TextView whose text contains the given text, so part of a message
     * is enough; views that are neither TextView nor ViewGroup never match.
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
     * Searches only the activity's own window; views inside a dialog, which has its own window,
     * are not found here.
     */
    private boolean shows(String text) {
        return shows(register.getWindow().getDecorView(), text);
    }

    /**
     * Sets all three fields and clicks register, so every call submits the form again with these
     * values.
     */
    private void fill(String email, String mobile, String password) {
        ((EditText) register.findViewById(R.id.user_email)).setText(email);
        ((EditText) register.findViewById(R.id.user_mobile)).setText(mobile);
        ((EditText) register.findViewById(R.id.user_password)).setText(password);
        register.findViewById(R.id.register_button).performClick();
    }

    /**
     * The latest dialog must be showing and hold the verify button; if the dialog shown last lacks
     * that button, the wait goes on.
     */
    private Dialog otpDialog() throws Exception {
        TestGameServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.verify) != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.verify));
        return dialog;
    }

    @Test
    public void emailRegistrationAsksForTheOtpThenOpensMain() throws Exception {
        // This first reply only reports that the OTP was sent, so the app must ask for the code
        // instead of logging in.
        TestGameServer.reply("registerV1", "{\"data\":{\"registerV1\":{\"token\":\"sent\",\"message\":\"OTP sent\"}}}");
        fill("Ravi@Mail.example", "9876543210", "secret1");
        GameServer.Request ask = sent("registerV1");
        // The mixed-case email typed is sent all in lower case, the mobile gets the +91 prefix,
        // and the otp variable is sent empty on this first step.
        assertEquals("ravi@mail.example", ask.variables.get("identity").getAsString());
        assertEquals("+919876543210", ask.variables.get("mobile").getAsString());
        assertEquals("secret1", ask.variables.get("password").getAsString());
        assertEquals("", ask.variables.get("otp").getAsString());

        Dialog dialog = otpDialog();
        assertEquals("9876543210", ((TextView) dialog.findViewById(R.id.tv_given_number)).getText().toString());
        // Set before the verify click so the second registerV1 request gets the reply carrying the
        // token and user.
        TestGameServer.reply("registerV1", "{\"data\":{\"registerV1\":{\"token\":\"tok-r\",\"tokenForA23\":\"a\",\"user\":{\"_id\":\"u9\",\"name\":\"ravi\",\"status\":true}}}}");
        ((EditText) dialog.findViewById(R.id.pinView)).setText("5555");
        dialog.findViewById(R.id.verify).performClick();
        Intent main = next();

        assertEquals("5555", sent("registerV1").variables.get("otp").getAsString());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A completed sign-up opens the main screen marked as a first registration and stores the
        // token and the user id.
        assertEquals("YES", main.getStringExtra("first_register"));
        assertEquals("tok-r", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        assertEquals("u9", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).get_id());
    }

    @Test
    public void facebookSignUpWithoutMobileGoesToMobileVerification() throws Exception {
        // An error about the mobile number is what sends a Facebook sign-up to mobile verification
        // rather than showing the error.
        TestGameServer.reply("loginRegisterWithFBV1", "{\"errors\":[{\"message\":\"Please Provide Valid Mobile Number. #2\"}]}");
        LoginManager.setTestAccount("fb-2", "fbtok", new JSONObject("{\"id\":\"fb-2\",\"name\":\"Farah\",\"email\":\"f@mail.example\",\"picture\":{\"data\":{\"url\":\"https://img.example/f.png\"}}}"));
        register.findViewById(R.id.fb).performClick();
        Intent verify = next();

        assertEquals("fb-2", sent("loginRegisterWithFBV1").variables.get("facebookId").getAsString());
        assertEquals(MobileVerificationActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("fb-2", verify.getStringExtra("facebook_id"));
        assertEquals("Farah", verify.getStringExtra("name"));
        assertEquals("facebook", verify.getStringExtra("loginBy"));
        // The register screen finishes itself after handing off to mobile verification.
        assertTrue(register.isFinishing());
    }

    @Test
    public void formRulesAreCheckedBeforeSending() throws Exception {
        // shows() looks at the whole window, so a message from an earlier submit still on screen
        // would also pass; each check only proves the text is present. The cases in turn are an
        // empty mobile, a 5-character password, 9 digits, ten zeros and an email with no @.
        fill("ravi@mail.example", "", "secret1");
        assertTrue(shows("Please Enter All Details"));
        fill("ravi@mail.example", "9876543210", "abc12");
        assertTrue(shows("Password must be at least 6 characters"));
        fill("ravi@mail.example", "987654321", "secret1");
        assertTrue(shows("Mobile No. must be 10 digits"));
        fill("ravi@mail.example", "0000000000", "secret1");
        assertTrue(shows("Please enter valid mobile number."));
        fill("ravi.mail.example", "9876543210", "secret1");
        assertTrue(shows("Email Should contain @"));
        // No request at all was recorded, so every one of these rules is checked before anything
        // is sent.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void serverRefusalsAndAWrongOtpAreShown() throws Exception {
        TestGameServer.reply("registerV1", "{\"errors\":[{\"message\":\"Mobile number already registered\"}]}");
        fill("ravi@mail.example", "9876543210", "secret1");
        TestGameServer.idleUntil(() -> shows("Mobile number already registered"));
        assertTrue(shows("Mobile number already registered"));
        // Yields null both when no dialog was shown and when the latest one has no verify button,
        // so the refusal must not open the OTP dialog.
        assertNull(ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.verify));

        TestGameServer.reply("registerV1", "{\"data\":{\"registerV1\":{\"token\":\"sent\"}}}");
        // The fields still hold the values from the first submit, so only the click is needed.
        register.findViewById(R.id.register_button).performClick();
        Dialog dialog = otpDialog();
        TestGameServer.reply("registerV1", "{\"errors\":[{\"message\":\"Invalid OTP\"}]}");
        ((EditText) dialog.findViewById(R.id.pinView)).setText("1234");
        dialog.findViewById(R.id.verify).performClick();
        TestGameServer.idleUntil(() -> "Invalid OTP".equals(((TextView) dialog.findViewById(R.id.error_text)).getText().toString()));
        assertEquals("Invalid OTP", ((TextView) dialog.findViewById(R.id.error_text)).getText().toString());
        // After a wrong code the verify button is enabled again and no user token has been stored.
        assertTrue(dialog.findViewById(R.id.verify).isEnabled());
        assertNull(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
    }

    @Test
    public void referralCodeIsCheckedInCapitals() throws Exception {
        TestGameServer.reply("checkReferralCode", "{\"data\":{\"checkReferralCode\":{\"referralMatched\":true}}}");
        // The referral field stays hidden until its row is tapped.
        register.findViewById(R.id.ll_refferal).performClick();
        EditText referral = register.findViewById(R.id.user_referral);
        assertEquals(View.VISIBLE, referral.getVisibility());
        referral.setText("abc123");
        // Typing alone sends the check, with no submit, and the code goes out in capitals:
        // "abc123" becomes "ABC123".
        assertEquals("ABC123", sent("checkReferralCode").variables.get("referBy").getAsString());
        // Index 2 of getCompoundDrawables is the right-hand drawable; it appears once the server
        // reports a match.
        TestGameServer.idleUntil(() -> referral.getCompoundDrawables()[2] != null);
        assertNotNull(referral.getCompoundDrawables()[2]);
    }

    @Test
    public void hintPickersFillTheEmailThenTheMobile() throws Exception {
        // The email picker is the one opened on start, with request code 1002; the phone picker
        // with 1001 is only opened after the email result comes back.
        ShadowActivity.IntentForResult emailPicker = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(1002, emailPicker.requestCode);
        shadowOf(register).receiveResult(emailPicker.intent, Activity.RESULT_OK,
                new Intent().putExtra(Credential.EXTRA_KEY, new Credential("ravi@mail.example")));
        ShadowActivity.IntentForResult phonePicker = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(1001, phonePicker.requestCode);
        shadowOf(register).receiveResult(phonePicker.intent, Activity.RESULT_OK,
                new Intent().putExtra(Credential.EXTRA_KEY, new Credential("+919876543210")));

        assertEquals("ravi@mail.example", ((EditText) register.findViewById(R.id.user_email)).getText().toString());
        // The "+919876543210" credential is entered without its +91 prefix, leaving the 10 digits.
        assertEquals("9876543210", ((EditText) register.findViewById(R.id.user_mobile)).getText().toString());
    }
}
