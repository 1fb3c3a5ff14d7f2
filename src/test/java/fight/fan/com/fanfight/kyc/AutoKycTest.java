/*
 * Runs the KYC screen against the scripted server. It checks each step's status from the me reply,
 * email verification throttling, a PAN image upload that falls back to manual entry, and bank
 * details with an IFSC lookup and field checks. setUp stores the token and a user with a username,
 * and points the IFSC lookup at the same test server, so IFSC replies are queued under the code
 * itself. open queues the me reply and waits until the mobile field is filled. count and sent
 * match requests by field or by path, and tearDown idles briefly so late replies stay in the test
 * that caused them.
 */
package fight.fan.com.fanfight.kyc;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.zenvabex.wcfnkyc.ImagePickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;

import javax.imageio.ImageIO;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** KYC: the status of each step, email verification, the PAN upload with manual entry, the bank account with its IFSC lookup. */
@RunWith(RobolectricTestRunner.class)
public class AutoKycTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // The IFSC lookup base URL becomes the test server, so a lookup is recorded with the IFSC
        // code as its path.
        System.setProperty("fanfight.ifsc", server.url());
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
        UserDetails user = new UserDetails();
        user.setUsername("ravi");
        // The stored username later appears inside the uploaded PAN image URL checked in
        // panImageRefusedByTheCheckIsEnteredByHand.
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), user).save();
    }

    @After
    public void tearDown() throws Exception {
        // replies still on their way land in this test, not in the next one
        long end = System.currentTimeMillis() + 700;
        // Keeps running queued main-thread work until 700 ms have passed.
        TestGameServer.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * The kyc argument is a comma-separated run of JSON members without braces, spliced inside the
     * kyc object.
     */
    private static String me(boolean emailVerified, String kyc) {
        return "{\"data\":{\"me\":{\"emailVerified\":" + emailVerified + ",\"email\":\"ravi@mail.example\",\"mobileVerified\":true,"
                + "\"mobile\":\"9876543210\",\"kyc\":{" + kyc + "}}}}";
    }

    private AutoKyc open(String meReply) throws Exception {
        TestGameServer.reply("me", meReply);
        AutoKyc screen = Robolectric.buildActivity(AutoKyc.class, new Intent()).setup().get();
        // A non-empty mobile field shows that the me reply has been bound to the screen.
        TestGameServer.idleUntil(() -> !((TextView) screen.findViewById(R.id.et_mobile)).getText().toString().isEmpty());
        return screen;
    }

    /**
     * A request counts if either its field or its path equals the argument, so both the field and
     * path names can be queried.
     */
    private int count(String field) {
        int n = 0;
        for (GameServer.Request r : server.requests()) {
            if (field.equals(r.field) || field.equals(r.path)) n++;
        }
        return n;
    }

    /**
     * Returns the earliest match, or null if none was sent.
     */
    private GameServer.Request sent(String field) {
        for (GameServer.Request r : server.requests()) {
            if (field.equals(r.field) || field.equals(r.path)) return r;
        }
        return null;
    }

    /**
     * Depth-first search for any TextView whose text contains the string, starting from the given
     * view.
     */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean clickText(View root, String text) {
        // Only an exact text match is clicked. performClick returns false when no listener is
        // attached, and the search then goes on to later siblings.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(EditText field, String text) {
        // Appends one character at a time, so text watchers fire once per character as with real
        // typing. The IFSC lookup and the account-number match react to these changes.
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    @Test
    public void showsTheApprovedStepsFromTheServer() throws Exception {
        // Every step is approved, so the PAN label and number, both statuses and the bank fields
        // are filled from the reply, and the account number field is locked.
        AutoKyc screen = open(me(true, "\"kyc1\":\"true\",\"kyc2\":\"true\",\"kyc3\":\"true\",\"kycStatus\":\"approved\","
                + "\"panNumber\":\"ABCDE1234F\",\"panName\":\"RAVI KUMAR\",\"panApproved\":\"true\",\"bankApproved\":\"true\","
                + "\"accountNumber\":\"1234567890\",\"accountName\":\"Ravi Kumar\",\"ifscCode\":\"HDFC0001234\""));
        GameServer.Request load = sent("me");
        assertEquals("users", load.path);
        assertEquals("tok", load.variables.get("token").getAsString());
        assertEquals("ravi@mail.example", text(screen, R.id.et_email));
        assertEquals("9876543210", text(screen, R.id.et_mobile));
        assertEquals("Approved.", text(screen, R.id.tv_id_status));
        assertEquals("PAN Number", text(screen, R.id.doc_name));
        assertEquals("ABCDE1234F", text(screen, R.id.doc_number));
        assertEquals("Approved", text(screen, R.id.tv_bankstatus));
        assertEquals("Ravi Kumar", text(screen, R.id.et_name));
        assertEquals("HDFC0001234", text(screen, R.id.et_ifsc_code));
        assertFalse(screen.findViewById(R.id.et_account_number).isEnabled());
    }

    @Test
    public void idUnderReviewShowsProcessingAndARejectedIdCanBeUploadedAgain() throws Exception {
        // A processing ID that has only an Aadhaar number switches the document label to Aadhaar
        // and hides the PAN upload.
        AutoKyc review = open(me(true, "\"kyc1\":\"true\",\"kyc2\":\"true\",\"kycStatus\":\"processing\",\"aadharNumber\":\"123412341234\""));
        assertEquals("Processing.", text(review, R.id.tv_id_status));
        assertEquals("Aadhaar Number", text(review, R.id.doc_name));
        assertEquals("123412341234", text(review, R.id.doc_number));
        assertEquals(View.GONE, review.findViewById(R.id.linear_upload_pan).getVisibility());
        // the bank step waits for the ID approval
        ((View) review.findViewById(R.id.iv_bank).getParent()).performClick();
        // The bank step refuses to open until the ID step is approved.
        assertTrue(shows(review, "Please complete and verify basic information and Identity proof"));

        // A second screen within the same test: a rejected ID shows the upload section again.
        AutoKyc rejected = open(me(true, "\"kyc1\":\"true\",\"kyc2\":\"false\",\"kycStatus\":\"rejected\""));
        assertEquals("Your KYC has been Rejected.", text(rejected, R.id.tv_id_status));
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.linear_upload_pan).getVisibility());
    }

    @Test
    public void unverifiedEmailIsSentAVerificationMailOnceInFiveMinutes() throws Exception {
        AutoKyc screen = open(me(false, "\"kyc1\":\"false\""));
        TextView verify = screen.findViewById(R.id.tv_resend_email);
        assertEquals("Verify", verify.getText().toString());
        // the ID step stays shut until the email is verified
        ((View) screen.findViewById(R.id.iv_ids).getParent()).performClick();
        assertTrue(shows(screen, "Please verify email id."));
        // Queued before the click so the verification request is answered.
        TestGameServer.reply("verifyUserAccountEmailNew", "{\"data\":{\"verifyUserAccountEmailNew\":{\"_id\":\"u1\",\"email\":\"ravi@mail.example\"}}}");
        verify.performClick();
        TestGameServer.idleUntil(() -> shows(screen, "Verification email sent successfully."));

        GameServer.Request mail = sent("verifyUserAccountEmailNew");
        assertEquals("kyc", mail.path);
        assertEquals("tok", mail.variables.get("token").getAsString());
        assertEquals("ravi@mail.example", mail.variables.get("email").getAsString());
        // The url variable sent with the mail comes from the app's configuration.
        assertEquals("fantasyapp.example", mail.variables.get("url").getAsString());
        assertEquals("Resend", verify.getText().toString());
        // The send time is stored in preferences. The second click below falls within five
        // minutes, so it is refused and no second request is made.
        assertNotEquals(0L, PreferenceManager.getFanFightManager().getLong(PreferenceKeys.getEmailVerificationTime(), 0));
        verify.performClick();
        assertTrue(shows(screen, "Verification mail already sent, check your email Kindly retry after 5 minutes"));
        assertEquals(1, count("verifyUserAccountEmailNew"));
    }

    @Test
    public void panImageRefusedByTheCheckIsEnteredByHand() throws Exception {
        AutoKyc screen = open(me(true, "\"kyc1\":\"true\",\"kyc2\":\"false\",\"kycStatus\":\"pending\""));
        // Storage permissions are granted so the image picker result is accepted.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File image = new File(screen.getCacheDir(), "pan.png");
        // Writes a real 64×40 PNG into the cache directory. Its path is returned to the screen as
        // the picker's "data" extra.
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", image);
        // Queued under an underscore key, although the request is recorded with the path
        // autokyc/verifypancard. The mapping between the two is TestGameServer's.
        TestGameServer.reply("autokyc_verifypancard", "{\"error\":{\"message\":\"Image is not Valid Pan Card\"}}");

        ((View) screen.findViewById(R.id.iv_ids).getParent()).performClick();
        // Lets two seconds of delayed main-thread work run so the ID form finishes setting up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("PAN Card", ((android.widget.Spinner) screen.findViewById(R.id.spinner)).getSelectedItem().toString());
        screen.findViewById(R.id.btn_take_picture).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", image.getPath()));
        TestGameServer.idleUntil(() -> screen.findViewById(R.id.cardmanualbox).getVisibility() == View.VISIBLE);

        assertEquals("autokyc/verifypancard", sent("autokyc/verifypancard").path);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardmanualbox).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.input_layout_pan_name).getVisibility());
        ((EditText) screen.findViewById(R.id.et_adhar)).setText("ABCDE1234FXYZ");
        // The PAN field keeps only the first 10 characters, so "ABCDE1234FXYZ" becomes
        // "ABCDE1234F".
        assertEquals("ABCDE1234F", text(screen, R.id.et_adhar));
        // A birth date 10 years back is under 18, so it is refused and the DOB field stays empty.
        pickBirthDate(screen, Calendar.getInstance().get(Calendar.YEAR) - 10);
        assertTrue(shows(screen, "You're below 18 years of age!"));
        assertEquals("", text(screen, R.id.et_dob));
        // Submitting with no DOB shows "Please enter DOB" and sends nothing.
        clickText(screen.findViewById(R.id.cardmanualbox), "SUBMIT");
        assertTrue(shows(screen, "Please enter DOB"));
        pickBirthDate(screen, 1990);
        // An accepted date is written as yyyy-MM-dd, so 15 January 1990 becomes 1990-01-15.
        assertEquals("1990-01-15", text(screen, R.id.et_dob));
        ((EditText) screen.findViewById(R.id.et_pan_name)).setText("RAVI KUMAR");
        TestGameServer.reply("updateUserPanDetails", "{\"data\":{\"updateUserPanDetails\":{\"name\":\"Ravi\"}}}");
        clickText(screen.findViewById(R.id.cardmanualbox), "SUBMIT");
        // A successful PAN submit reloads the profile, which brings the me count to 2.
        TestGameServer.idleUntil(() -> count("me") == 2);

        GameServer.Request pan = sent("updateUserPanDetails");
        assertEquals("kyc", pan.path);
        assertEquals("ABCDE1234F", pan.variables.get("panNumber").getAsString());
        assertEquals("1990-01-15", pan.variables.get("dob").getAsString());
        assertEquals("RAVI KUMAR", pan.variables.get("panName").getAsString());
        // The image URL embeds the stored username followed by a PAN_ prefix.
        assertTrue(pan.variables.get("panImage").getAsString().startsWith("https://s3.ap-south-1.amazonaws.com/kycuploadsbucket/ravi/PAN_"));
        assertEquals(View.GONE, screen.findViewById(R.id.cardmanualbox).getVisibility());
    }

    private static void pickBirthDate(AutoKyc screen, int year) {
        screen.findViewById(R.id.et_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Always 15 January of the given year, confirmed through the positive button.
        picker.updateDate(year, Calendar.JANUARY, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void bankAccountIsLookedUpByIfscAndSentForVerification() throws Exception {
        AutoKyc screen = open(me(true, "\"kyc1\":\"true\",\"kyc2\":\"true\",\"kycStatus\":\"approved\",\"panNumber\":\"ABCDE1234F\",\"panApproved\":\"true\""));
        // The IFSC reply is queued under the code, matching the lookup path.
        TestGameServer.reply("HDFC0001234", "{\"BANK\":\"HDFC Bank\",\"BRANCH\":\"Fort\",\"IFSC\":\"HDFC0001234\"}");
        TestGameServer.reply("autokyc_verifybankaccount", "{}");
        // The code is typed in lower case, yet the lookup path is upper case. The branch line is
        // built as "BANK, BRANCH".
        type(screen.findViewById(R.id.et_ifsc_code), "hdfc0001234");
        TestGameServer.idleUntil(() -> !text(screen, R.id.tv_ifsc_branch).isEmpty());
        assertEquals("HDFC0001234", sent("HDFC0001234").path);
        assertEquals("HDFC Bank, Fort", text(screen, R.id.tv_ifsc_branch));

        ((EditText) screen.findViewById(R.id.et_name)).setText("Ravi Kumar");
        type(screen.findViewById(R.id.et_account_number), "1234567890");
        type(screen.findViewById(R.id.et_confirm_account_number), "1234567890");
        // The confirm field is compared with the account number as characters are typed.
        assertEquals("Account number confirmed", text(screen, R.id.tv_accountnumber));
        // confirming the account keeps the looked-up bank shown
        assertEquals("HDFC Bank, Fort", text(screen, R.id.tv_ifsc_branch));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_ifsc_branch).getVisibility());

        // Submitting sends the bank verification and then reloads the profile, so the me count
        // goes to 2.
        screen.findViewById(R.id.btn_bank_submit).performClick();
        TestGameServer.idleUntil(() -> count("me") == 2);
        assertEquals("autokyc/verifybankaccount", sent("autokyc/verifybankaccount").path);
        assertEquals(2, count("me"));
    }

    @Test
    public void bankFormRefusesIncompleteDetailsAndAShutBankStep() throws Exception {
        AutoKyc screen = open(me(true, "\"kyc1\":\"true\",\"kyc2\":\"true\",\"kycStatus\":\"approved\",\"panNumber\":\"ABCDE1234F\",\"panApproved\":\"true\""));
        View submit = screen.findViewById(R.id.btn_bank_submit);
        ((EditText) screen.findViewById(R.id.et_name)).setText("Ravi Kumar");
        // The checks run in order: account number present, confirmation matching, then IFSC
        // present. Each click stops at the first failure.
        submit.performClick();
        assertTrue(shows(screen, "Please enter account number"));
        type(screen.findViewById(R.id.et_account_number), "1234567890");
        type(screen.findViewById(R.id.et_confirm_account_number), "1234567899");
        assertEquals("Account number do not matched", text(screen, R.id.tv_accountnumber));
        submit.performClick();
        assertTrue(shows(screen, "Account number not matched"));
        ((EditText) screen.findViewById(R.id.et_confirm_account_number)).setText("1234567890");
        submit.performClick();
        assertTrue(shows(screen, "Please enter IFSC code"));

        // A second screen whose ID step is not approved refuses the bank submit outright.
        AutoKyc shut = open(me(true, "\"kyc1\":\"true\",\"kyc2\":\"false\",\"kycStatus\":\"pending\""));
        shut.findViewById(R.id.btn_bank_submit).performClick();
        assertTrue(shows(shut, "Please complete and verify basic information and Identity proof"));
        // Waits 500 ms so that any request the click might have started would be recorded before
        // the assertion.
        long end = System.currentTimeMillis() + 500;
        TestGameServer.idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(null, sent("autokyc/verifybankaccount"));
    }
}
