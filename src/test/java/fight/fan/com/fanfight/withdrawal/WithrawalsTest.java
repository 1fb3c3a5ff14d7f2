/*
 * Tests the withdrawal screen against the fake game server: the history list, the amount checks,
 * the blocks on a method, cancelling a pending request, unlocking pending winnings with PAN
 * details and the minimum-deposit strip. Each test stores a token, answers the "me" query with a
 * profile built by me(), opens the screen with open() and waits until the list has an adapter.
 * Actions then click views directly, and the tests read both what the screen shows and the
 * requests the server logged. A successful action is expected to reload the profile, which the
 * tests detect as a second "me" request.
 */
package fight.fan.com.fanfight.withdrawal;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.kyc.AutoKyc;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdraw winnings: the history, a new request within the limits, cancelling the pending one. */
@RunWith(RobolectricTestRunner.class)
public class WithrawalsTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        // Points the fanfight.firebase property at a sample JSON file before any screen is
        // created.
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // "tok" is the token the tests later expect as the token variable of the me request.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
        // Stored under a literal key rather than through PreferenceKeys.
        PreferenceManager.getFanFightManager().addString("userID", "u-1").save();
    }

    /** The stand-in keeps replies for the whole run: leave "me" unset-like, not the token error, for the tests after these. */
    @After
    public void tearDown() throws Exception {
        // replies still on their way land in this test, not in the next one
        long end = System.currentTimeMillis() + 700;
        // The condition turns true only as time passes, so this keeps the loopers working for
        // about 700 ms.
        TestGameServer.idleUntil(() -> System.currentTimeMillis() > end);
        TestGameServer.reply("me", "{\"errors\":[{\"message\":\"no sample reply for me\"}]}");
    }

    /** The me reply: the latest request's type, the bank KYC flag, the access fields (JSON members) and pending winnings. */
    private static String me(String latestType, String kyc3, String access, String pending) {
        // Fixed values the tests check against: total winnings 800, limits 200 to 1000, a total
        // deposit of 500 against a minimum of 100, mobile 9876543210 and account 123456789. access
        // is pasted right after withdrawBank inside withdrawalAccess, so it must begin with a
        // comma. The tests rely on a key repeated there, such as withdrawPaytm, taking over the
        // earlier value. pending is pasted unquoted as a JSON number, while the other arguments
        // land inside quotes. Previous holds one completed and one cancelled withdrawal; Latest is
        // the entry whose type the caller chooses.
        return "{\"data\":{\"me\":{\"mobile\":\"9876543210\",\"accountNumber\":\"123456789\",\"userTotalWinnings\":\"800\","
                + "\"userWinningsPending\":" + pending + ",\"kyc\":{\"kyc3\":\"" + kyc3 + "\"},"
                + "\"withdrawalAccess\":{\"enableWithdrawal\":\"true\",\"withdrawLimit\":\"200\",\"withdrawUpperLimit\":1000,"
                + "\"totalDeposit\":\"500\",\"minDeposit\":\"100\",\"withdrawPaytm\":\"true\",\"withdrawBank\":\"true\"" + access + "},"
                + "\"userWithdrawlHistory\":{\"Previous\":["
                + "{\"_id\":\"wd-1\",\"amount\":\"-300\",\"type\":\"withdraw\",\"withdrawType\":\"BANK\",\"iosUpdatedAt\":\"1765800000000\"},"
                + "{\"_id\":\"wd-2\",\"amount\":\"-150\",\"type\":\"withdraw-cancelled\",\"withdrawType\":\"PAYTM\",\"iosUpdatedAt\":\"1765800000000\"}],"
                + "\"Latest\":{\"_id\":\"wd-9\",\"amount\":\"-250\",\"type\":\"" + latestType + "\",\"withdrawType\":\"PAYTM\",\"iosUpdatedAt\":\"1765800000000\"}}}}}";
    }

    private Withrawals open(String meReply) throws Exception {
        // The reply is set before the activity is built so that its first me request gets it.
        TestGameServer.reply("me", meReply);
        Withrawals screen = Robolectric.buildActivity(Withrawals.class, new Intent()).setup().get();
        // Expects exactly one me request in the log, so a test that opens a second screen clears
        // the log first. The adapter check shows the reply has been applied, not only sent.
        TestGameServer.idleUntil(() -> count("me") == 1 && ((RecyclerView) screen.findViewById(R.id.rv_withdral_histoy)).getAdapter() != null);
        return screen;
    }

    /**
     * Counts logged requests by GraphQL field; a reload after an action shows up as a higher count
     * for "me".
     */
    private int count(String field) {
        int n = 0;
        for (GameServer.Request r : server.requests()) {
            if (field.equals(r.field)) n++;
        }
        return n;
    }

    /**
     * Returns the earliest request for the field, or null if none was sent.
     */
    private GameServer.Request sent(String field) {
        for (GameServer.Request r : server.requests()) {
            if (field.equals(r.field)) return r;
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // The list must be measured and laid out before it creates view holders; without this,
        // findViewHolderForAdapterPosition returns null. The unbounded height lets every row be
        // laid out, not just those that fit a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search for a TextView whose text contains the given part, so messages can be
     * found without knowing their view ids.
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

    /**
     * Throws if the id is missing or is not a TextView, so a wrong id fails the test at once.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Types the amount, then clicks the given method button, as a user would.
     */
    private static void withdraw(Withrawals screen, String amount, int button) {
        ((EditText) screen.findViewById(R.id.et_amount)).setText(amount);
        screen.findViewById(button).performClick();
    }

    @Test
    public void showsHistoryAndSendsAWithdrawalWithinTheLimits() throws Exception {
        // Completed latest request, bank KYC done, no lock and nothing pending, so both methods
        // are open.
        Withrawals screen = open(me("withdraw", "true", "", "0"));
        GameServer.Request load = sent("me");
        // The profile load goes to the users endpoint with the stored token.
        assertEquals("users", load.path);
        assertEquals("tok", load.variables.get("token").getAsString());
        assertEquals("₹ 800", text(screen.getWindow().getDecorView(), R.id.tv_wallet_total));
        assertEquals("To Paytm wallet of 9876543210", text(screen.getWindow().getDecorView(), R.id.tv_paytm_info));
        // Only the last four digits of the account number are shown.
        assertEquals("To Bank account xxxxxxx6789", text(screen.getWindow().getDecorView(), R.id.tv_bank_info));
        RecyclerView history = screen.findViewById(R.id.rv_withdral_histoy);
        // Only the two Previous entries become rows; the Latest entry is not listed.
        assertEquals(2, history.getAdapter().getItemCount());
        // The stored amount -300 is shown without its sign. Type withdraw reads Completed and
        // withdraw-cancelled reads Cancelled.
        assertEquals("Withdraw request of ₹ 300", text(row(history, 0), R.id.tv_withdrawal_request));
        assertEquals("Completed", text(row(history, 0), R.id.tv_status));
        assertEquals("Cancelled", text(row(history, 1), R.id.tv_status));

        TestGameServer.reply("withdrawalRequest", "{\"data\":{\"withdrawalRequest\":{\"transactionMessage\":\"Withdrawal of Rs.500 requested\"}}}");
        withdraw(screen, "500", R.id.btn_bank);
        // A successful request makes the screen load the profile again, so a second me request
        // marks the end of the flow.
        TestGameServer.idleUntil(() -> count("me") == 2);
        GameServer.Request request = sent("withdrawalRequest");
        assertEquals("transaction", request.path);
        // The amount goes out as a number, and btn_bank sets the type BANK.
        assertEquals(500f, request.variables.get("withdrawalAmount").getAsFloat(), 0f);
        assertEquals("BANK", request.variables.get("withdrawType").getAsString());
        assertTrue(shows(screen.getWindow().getDecorView(), "Withdrawal of Rs.500 requested"));
        // Exactly one reload follows the request.
        assertEquals(2, count("me"));
    }

    @Test
    public void amountsOutsideTheLimitsAreRefusedWithAMessage() throws Exception {
        Withrawals screen = open(me("withdraw", "true", "", "0"));
        TextView error = screen.findViewById(R.id.error_text);
        // The hint shows the limits from withdrawLimit "200" and withdrawUpperLimit 1000, printed
        // as floats.
        assertEquals("Enter amount ( Rs.200.0 To Rs.1000.0)", ((EditText) screen.findViewById(R.id.et_amount)).getHint().toString());
        // An empty field gets the minimum message, as 199 does, one below the limit.
        withdraw(screen, "", R.id.btn_paytm);
        assertEquals("Enter amount greater than Rs. 200.0 to withdraw", error.getText().toString());
        withdraw(screen, "199", R.id.btn_paytm);
        assertEquals("Enter amount greater than Rs. 200.0 to withdraw", error.getText().toString());
        // An amount that does not parse, ".", is refused with the minimum message for both
        // methods. The error is cleared first so that each check sees a freshly set message.
        for (int method : new int[]{R.id.btn_paytm, R.id.btn_bank}) {
            error.setText("");
            withdraw(screen, ".", method);
            assertEquals("Enter amount greater than Rs. 200.0 to withdraw", error.getText().toString());
        }
        // 1000.5 is just above the upper limit of 1000 and gets the maximum message.
        withdraw(screen, "1000.5", R.id.btn_bank);
        assertEquals("Maximum withdrawable amount is Rs.1000.0", error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
        // both bounds are allowed
        TestGameServer.reply("withdrawalRequest", "{\"data\":{\"withdrawalRequest\":{\"transactionMessage\":\"ok\"}}}");
        // 200 equals the minimum and is sent. The error view is hidden afterwards, so an accepted
        // amount clears the earlier message.
        withdraw(screen, "200", R.id.btn_paytm);
        TestGameServer.idleUntil(() -> count("me") == 2);
        assertEquals(200f, sent("withdrawalRequest").variables.get("withdrawalAmount").getAsFloat(), 0f);
        // btn_paytm sets the type PAYTM.
        assertEquals("PAYTM", sent("withdrawalRequest").variables.get("withdrawType").getAsString());
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void aPendingRequestMissingBankKycOrAServerLockBlockTheMethod() throws Exception {
        // Latest type withdraw-request marks a pending request, and kyc3 "false" means no bank
        // details.
        Withrawals pending = open(me("withdraw-request", "false", "", "0"));
        // Paytm is refused while the Latest request is still pending.
        withdraw(pending, "500", R.id.btn_paytm);
        assertTrue(shows(pending.getWindow().getDecorView(), "Only one withdraw request allowed at a time. Withdrawal request in process."));
        // Bank is refused for the missing KYC. The bank line then asks for details and opens
        // AutoKyc when tapped.
        withdraw(pending, "500", R.id.btn_bank);
        assertTrue(shows(pending.getWindow().getDecorView(), "Please Enter Bank Details in KYC."));
        assertEquals("Enter Bank Details in KYC", text(pending.getWindow().getDecorView(), R.id.tv_bank_info));
        pending.findViewById(R.id.tv_bank_info).performClick();
        assertEquals(AutoKyc.class.getName(), shadowOf(pending).getNextStartedActivity().getComponent().getClassName());

        // Clears the log so that open() again sees exactly one me request.
        server.clearRequests();
        // The repeated withdrawPaytm "false" locks Paytm, and withdrawPaytmMessage is the text
        // shown when it is tapped.
        Withrawals locked = open(me("withdraw", "true", ",\"withdrawPaytm\":\"false\",\"withdrawPaytmMessage\":\"Paytm withdrawals are paused\"", "0"));
        // A locked method's button label starts with the given character pair.
        assertTrue(text(locked.getWindow().getDecorView(), R.id.btn_paytm).startsWith("\uD83D\uDD12"));
        withdraw(locked, "500", R.id.btn_paytm);
        assertTrue(shows(locked.getWindow().getDecorView(), "Paytm withdrawals are paused"));
        // Waits 500 ms so that any request the click sent would reach the log before the check
        // that none did.
        long end = System.currentTimeMillis() + 500;
        TestGameServer.idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(null, sent("withdrawalRequest"));
    }

    @Test
    public void thePendingRequestIsCancelled() throws Exception {
        // With a pending request the screen shows it as a card with the Latest entry's amount (250
        // from -250) and its source.
        Withrawals screen = open(me("withdraw-request", "true", "", "0"));
        View card = screen.findViewById(R.id.withdraw_request);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Withdraw request of ₹ 250", text(card, R.id.tv_previous_withdraw_request));
        assertEquals("PAYTM", text(card, R.id.tv_withdrwa_source));

        TestGameServer.reply("cancelUserWithdrawalRequest", "{\"data\":{\"cancelUserWithdrawalRequest\":{\"id\":\"wd-9\",\"description\":\"Withdrawal cancelled\"}}}");
        // Cancel first asks for confirmation in a dialog; only btnyes sends the request.
        screen.findViewById(R.id.tv_withdrwa_cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "Do you want to cancel this withdraw request?"));
        dialog.findViewById(R.id.btnyes).performClick();
        // The profile reload marks the end of the cancel.
        TestGameServer.idleUntil(() -> count("me") == 2);

        // tnxId carries the Latest entry's _id.
        assertEquals("wd-9", sent("cancelUserWithdrawalRequest").variables.get("tnxId").getAsString());
        assertTrue(shows(screen.getWindow().getDecorView(), "Withdrawal cancelled"));
    }

    @Test
    public void pendingWinningsAreUnlockedByUploadingAndEnteringThePan() throws Exception {
        // The username "ravi" is stored because the uploaded image's URL is expected to contain
        // it.
        fight.fan.com.fanfight.register.model.UserDetails user = new fight.fan.com.fanfight.register.model.UserDetails();
        user.setUsername("ravi");
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getUserdetails(), user).save();
        // pending is 12000, shown as the float 12000.0.
        Withrawals screen = open(me("withdraw", "true", "", "12000"));
        assertEquals("Your winnings of Rs.12000.0 is pending.", text(screen.getWindow().getDecorView(), R.id.tv_pending_winning));
        // Storage permissions are granted up front so the flow is not stopped at a permission
        // request.
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        java.io.File image = new java.io.File(screen.getCacheDir(), "pan.png");
        // A real 64 by 40 PNG on disk gives the upload a file to read; the picker itself never
        // runs.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", image);
        // This reply uses an "error" object, not an errors array, and its message is still
        // expected on screen.
        TestGameServer.reply("autokyc_verifypancard", "{\"error\":{\"message\":\"Image is not Valid Pan Card\"}}");

        // Tapping the status asks first; yes opens the image picker.
        screen.findViewById(R.id.tv_pending_winning_status).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(shows(ask.getWindow().getDecorView(), "You've a pending winning of Rs.12000.0"));
        ask.findViewById(R.id.btnyes).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.zenvabex.wcfnkyc.ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's result is supplied directly, with the file path in the "data" extra.
        shadowOf(screen).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().putExtra("data", image.getPath()));
        TestGameServer.idleUntil(() -> shows(screen.getWindow().getDecorView(), "Image is not Valid Pan Card"));
        // Index 1 follows the me load at index 0.
        assertEquals("autokyc/verifypancard", server.requests().get(1).path);

        // After the failed check, the latest dialog is the form for typing the PAN by hand.
        Dialog pan = ShadowDialog.getLatestDialog();
        ((EditText) pan.findViewById(R.id.APanCard_editText)).setText("ABCDE1234");
        // Nine characters is one short of the accepted length, so the form shows a message and
        // sends nothing.
        pan.findViewById(R.id.pan_submmit_button).performClick();
        assertEquals("Please enter valid pan card number.", text(pan.getWindow().getDecorView(), R.id.message));
        ((EditText) pan.findViewById(R.id.APanCard_editText)).setText("ABCDE1234F");
        pan.findViewById(R.id.pan_dob_editText).performClick();
        // Tapping the date field opens a date picker. The month is zero-based, so JANUARY with day
        // 15 reads 1990-01-15.
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, java.util.Calendar.JANUARY, 15);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date callback write its text into the field before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1990-01-15", text(pan.getWindow().getDecorView(), R.id.pan_dob_editText));
        ((EditText) pan.findViewById(R.id.PanCardName_editText)).setText("RAVI KUMAR");
        TestGameServer.reply("updateUserPanDetails", "{\"data\":{\"updateUserPanDetails\":{\"name\":\"Ravi\"}}}");
        pan.findViewById(R.id.pan_submmit_button).performClick();
        // The profile reload marks the end of the submit.
        TestGameServer.idleUntil(() -> count("me") == 2);

        GameServer.Request details = sent("updateUserPanDetails");
        assertEquals("kyc", details.path);
        assertEquals("ABCDE1234F", details.variables.get("panNumber").getAsString());
        assertEquals("1990-01-15", details.variables.get("dob").getAsString());
        assertEquals("RAVI KUMAR", details.variables.get("panName").getAsString());
        // The details carry the URL of the uploaded image, whose path contains the stored username
        // "ravi".
        assertTrue(details.variables.get("panImage").getAsString().startsWith("https://s3.ap-south-1.amazonaws.com/fanfightapp/ravi/PAN_"));
        // The form closes after a successful submit.
        assertTrue(!pan.isShowing());
    }

    @Test
    public void withoutTheMinimumDepositTheStripAsksForADeposit() throws Exception {
        // enableWithdrawal "false" with totalDeposit "35.5" brings up the deposit strip.
        Withrawals screen = open(me("withdraw", "true", ",\"enableWithdrawal\":\"false\",\"totalDeposit\":\"35.5\"", "0"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.minmum_deposit_layout).getVisibility());
        // The shortfall is minDeposit minus totalDeposit: 100 - 35.5 = 64.5.
        assertEquals("Deposit Min Rs.64.5 to withdraw", text(screen.getWindow().getDecorView(), R.id.mimimum_deposit_text));
        screen.findViewById(R.id.tv_deposit_now).performClick();
        // Deposit now leads to the wallet screen.
        assertEquals(WalletActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void errorRepliesAreShownAndAnExpiredTokenSignsTheUserOut() throws Exception {
        // The message of an error reply is shown on the screen.
        TestGameServer.reply("me", "{\"errors\":[{\"message\":\"Withdrawals are under maintenance\"}]}");
        Withrawals down = Robolectric.buildActivity(Withrawals.class, new Intent()).setup().get();
        TestGameServer.idleUntil(() -> shows(down.getWindow().getDecorView(), "Withdrawals are under maintenance"));
        assertTrue(shows(down.getWindow().getDecorView(), "Withdrawals are under maintenance"));

        TestGameServer.reply("me", "{\"errors\":[{\"message\":\"Token validation Error\"}]}");
        // This second screen is not kept; the test checks only that the token error removed the
        // stored token.
        Robolectric.buildActivity(Withrawals.class, new Intent()).setup();
        TestGameServer.idleUntil(() -> PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null) == null);
        assertEquals(null, PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
    }
}
