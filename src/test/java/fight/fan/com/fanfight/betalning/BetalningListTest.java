/*
 * Drives the add-cash screen BetalningList through Robolectric against the shared GameServer, with
 * one test per payment route: saved card, new card, net banking, UPI id and app, wallets, wallet
 * linking, coupons and error replies. setUp stores a token and a pending amount of 500 and sets
 * the option and coupon replies the screen asks for when it opens; open() waits for both. A
 * payment is checked by the variables of the last txnWithToken request and by the intent the
 * screen starts, which juspayAnswers builds and feeds back as a result. tearDown drains late
 * replies and leaves an error reply for later classes.
 */
package fight.fan.com.fanfight.betalning;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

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
import fight.fan.com.fanfight.payment_summary.payment_result_animation.PaymentResult;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import gameserver.GameServer;
import in.juspay.godel.PaymentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add cash: the payment options list (BetalningList), paying through each option, coupons and the wallet link. */
@RunWith(RobolectricTestRunner.class)
public class BetalningListTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * Two saved cards, the second with an empty issuer, and two banks. The two wallets hold 100
     * and 900 against the amount of 500, so the first falls short and the second covers it. There
     * are no offers.
     */
    private static final String TXN_LIST = "{\"data\":{\"getAllTXNList\":{\"justToken\":\"jt\","
            + "\"jpUser\":{\"id\":\"jp1\",\"mobile_number\":\"9876543210\",\"object_reference_id\":\"u1\"},"
            + "\"cardList\":[{\"card_token\":\"ct-1\",\"card_number\":\"4111-XXXX-XXXX-1111\",\"card_issuer\":\"HDFC\",\"card_brand\":\"VISA\",\"card_type\":\"DEBIT\"},"
            + "{\"card_token\":\"ct-2\",\"card_number\":\"5500-XXXX-XXXX-0004\",\"card_issuer\":\"\",\"card_brand\":\"MASTERCARD\",\"card_type\":\"CREDIT\"}],"
            + "\"nbList\":[{\"nb_type\":\"NB_HDFC\",\"nb_name\":\"HDFC Bank\",\"nb_icon\":\"https://img.example/bank.png\"},{\"nb_type\":\"NB_SBI\",\"nb_name\":\"State Bank\",\"nb_icon\":\"https://img.example/bank.png\"}],"
            + "\"wList\":[{\"w_type\":\"MOBIKWIK\",\"w_name\":\"Mobikwik\",\"w_icon\":\"https://img.example/wallet.png\",\"w_id\":\"w-1\",\"mobile_number\":\"9876543210\",\"current_balance\":\"100\",\"linked\":false,\"w_auto\":true,\"offer\":false},"
            + "{\"w_type\":\"FREECHARGE\",\"w_name\":\"Freecharge\",\"w_icon\":\"https://img.example/wallet.png\",\"w_id\":\"w-2\",\"current_balance\":\"900\",\"linked\":false,\"w_auto\":false,\"offer\":false}],"
            + "\"offersList\":[]}}}";
    /**
     * The order reply for a redirect payment. Its non-empty form_action is what tests expect as
     * the url extra of the started intent, along with order id o-1, and firstTransaction is set.
     */
    private static final String REDIRECT = "{\"data\":{\"txnWithToken\":{\"order_id\":\"o-1\",\"txn_amount\":\"500\","
            + "\"form_action\":\"https://pay.example/form\",\"salt\":\"s\",\"firstTransaction\":true}}}";

    /**
     * Set in setUp; sent() and count() read its request record.
     */
    private GameServer server;

    @Before
    public void setUp() {
        // get() clears the request record and every reply file, so each test starts with none.
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // The stored token is what the screen sends as its token variable, checked as tok in the
        // first test.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
        // The pending add-money amount the screen reads when it opens; 500 drives the payment
        // label and the wallet shortfalls.
        AddMoneyDetails addMoney = new AddMoneyDetails();
        addMoney.setAmount("500");
        addMoney.setActivityName("wallet");
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoney).save();
        // The replies must exist before a screen opens, since opening sends both requests.
        TestGameServer.reply("getAllTXNList", TXN_LIST);
        TestGameServer.reply("getMeCoupon", "{\"data\":{\"getMeCoupon\":[]}}");
    }

    /** The stand-in keeps replies for the whole run: leave the payment options unset-like, not an error, for the tests after these. */
    @After
    public void tearDown() throws Exception {
        // replies still on their way land in this test, not in the next one
        long end = System.currentTimeMillis() + 700;
        // With a time-only condition, idleUntil simply runs the looper for about 700 ms.
        TestGameServer.idleUntil(() -> System.currentTimeMillis() > end);
        // A later test that does not set this reply gets an error instead of these payment
        // options.
        TestGameServer.reply("getAllTXNList", "{\"errors\":[{\"message\":\"no sample reply for getAllTXNList\"}]}");
    }

    private BetalningList open() throws Exception {
        // setup() takes the activity through create, start and resume, which is where the startup
        // requests are sent.
        BetalningList screen = Robolectric.buildActivity(BetalningList.class, new Intent()).setup().get();
        RecyclerView banks = screen.findViewById(R.id.rv_banks);
        // Waits for the options reply to be applied (the banks adapter is set) and for the coupon
        // request to be sent. A test that opens the screen a second time must clear the record
        // first, or an old getMeCoupon request would already satisfy this.
        TestGameServer.idleUntil(() -> banks.getAdapter() != null && sent("getMeCoupon") != null);
        return screen;
    }

    private GameServer.Request sent(String field) {
        // Keeps the last match, so after several payments the latest request is the one checked;
        // it returns null when none was sent.
        GameServer.Request last = null;
        for (GameServer.Request r : server.requests()) {
            if (field.equals(r.field)) last = r;
        }
        return last;
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView binds rows only during layout. An exact width of 1080 px and an unspecified
        // height lay out every row, so findViewHolderForAdapterPosition finds any position instead
        // of returning null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shows(View root, String text) {
        // Unlike TestGameServer.shows, this ignores visibility, so text in a hidden view also
        // counts.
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

    /** Answers the Juspay screen the app started (the stand-in: unpaid unless set) back to the app. */
    private static void juspayAnswers(BetalningList screen) {
        // Consumes the started intent, so a later peek sees the next one, such as PaymentResult.
        Intent sdk = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), sdk.getComponent().getClassName());
        // Building the payment activity from the app's own intent produces the result code and
        // data, which receiveResult then delivers to the screen's onActivityResult.
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, sdk).setup().get();
        shadowOf(screen).receiveResult(sdk, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    }

    private static String var(GameServer.Request r, String name) {
        JsonObject v = r.variables;
        // Returns null for a missing or JSON-null variable. Numbers come back in their string
        // form, so amounts compare as "500".
        return v.has(name) && !v.get(name).isJsonNull() ? v.get(name).getAsString() : null;
    }

    @Test
    public void listsSavedCardsBanksAndWalletsForTheAmount() throws Exception {
        BetalningList screen = open();

        // The options query carries the stored token and goes to the transaction path.
        assertEquals("tok", var(sent("getAllTXNList"), "token"));
        assertEquals("transaction", sent("getAllTXNList").path);
        assertEquals("ADD CASH | ₹ 500", ((TextView) screen.findViewById(R.id.tv_payment)).getText().toString());
        RecyclerView cards = screen.findViewById(R.id.rv_cards);
        assertEquals(2, cards.getAdapter().getItemCount());
        // A saved card's row shows its issuer followed by its type.
        assertTrue(shows(row(cards, 0), "HDFC DEBIT"));
        // without an issuer the brand names the card
        assertTrue(shows(row(cards, 1), "MASTERCARD CREDIT"));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_banks)).getAdapter().getItemCount());
        RecyclerView wallets = screen.findViewById(R.id.rv_wallets);
        assertEquals(2, wallets.getAdapter().getItemCount());
        // the wallet's shortfall against the amount, and a rich enough wallet's plain button
        assertEquals("ADD ₹ 400", ((TextView) row(wallets, 0).findViewById(R.id.btn_wallet_selected_payment)).getText().toString());
        assertEquals("ADD via FREECHARGE", ((TextView) row(wallets, 1).findViewById(R.id.btn_wallet_selected_payment)).getText().toString());
    }

    @Test
    public void netBankingGoesThroughJuspayAndAnUnpaidAnswerShowsTheFailedResult() throws Exception {
        BetalningList screen = open();
        TestGameServer.reply("txnWithToken", REDIRECT);
        // Position 1 is the second bank, so its nb_type NB_SBI is sent as mode_value.
        row(screen.findViewById(R.id.rv_banks), 1).performClick();
        // Waits for the payment intent, which the screen starts only after the txnWithToken reply.
        TestGameServer.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        GameServer.Request txn = sent("txnWithToken");
        assertEquals("nb", var(txn, "mode"));
        assertEquals("NB_SBI", var(txn, "mode_value"));
        assertEquals("500", var(txn, "amount"));
        Intent sdk = shadowOf(screen).peekNextStartedActivity();
        // The redirect reply's form_action and order id, and the service name, all go as extras on
        // the intent that starts the payment SDK.
        assertEquals("https://pay.example/form", sdk.getStringExtra("url"));
        assertEquals("in.juspay.godel", sdk.getStringExtra("service"));
        assertEquals("o-1", sdk.getStringExtra("order_id"));
        // the bank is remembered as the preferred mode for the next visit
        assertEquals("nb", PreferenceManager.getFanFightManager().getObject("last_transection_mode",
                fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest.class).getMode());

        // No setTestResult here, so the answer is unpaid: payment_success becomes "false",
        // PaymentResult still opens, and the screen stays open for another try.
        juspayAnswers(screen);
        assertEquals("false", PreferenceManager.getFanFightManager().getString("payment_success", null));
        assertEquals(PaymentResult.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void moreBanksSheetFiltersByNameAndPaysWithTheChosenBank() throws Exception {
        BetalningList screen = open();
        TestGameServer.reply("txnWithToken", REDIRECT);
        // Opens a bottom sheet listing every bank; getLatestDialog returns that sheet.
        screen.findViewById(R.id.ll_more_banks).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView all = sheet.findViewById(R.id.rv_banks_all);
        assertEquals(2, all.getAdapter().getItemCount());
        assertTrue(shows(row(all, 1), "State Bank"));
        EditText search = sheet.findViewById(R.id.et_search);
        // One letter still leaves both rows. The mixed-case "sT" then leaves only the second bank,
        // which neither name contains in that exact case, so the match ignores case.
        search.setText("s");
        assertEquals(2, all.getAdapter().getItemCount());
        search.setText("sT");
        assertEquals(1, all.getAdapter().getItemCount());
        // Position 0 of the filtered list is the second bank, so the filtered position maps back
        // to NB_SBI.
        row(all, 0).performClick();
        TestGameServer.idleUntil(() -> sent("txnWithToken") != null);
        assertEquals("NB_SBI", var(sent("txnWithToken"), "mode_value"));
    }

    @Test
    public void newCardIsPaidThroughJuspayAndAPaidAnswerShowsSuccess() throws Exception {
        BetalningList screen = open();
        TestGameServer.reply("txnWithToken", REDIRECT);
        screen.findViewById(R.id.ll_add_card).performClick();
        EditText number = screen.findViewById(R.id.et_card_number);
        // Typed one digit at a time so that the text watcher formats as it goes: the 16 digits
        // come out as four groups of four.
        for (char c : "4111111111111111".toCharArray()) number.append(String.valueOf(c));
        ((EditText) screen.findViewById(R.id.sprmonth)).setText("12");
        ((EditText) screen.findViewById(R.id.spryear)).setText("39");
        ((EditText) screen.findViewById(R.id.edtCvvNumber)).setText("123");

        assertEquals("4111 1111 1111 1111", number.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_card_icon).getVisibility());
        // The leading digit 4 selects the visa_pay_logo drawable as the card icon.
        assertEquals(R.drawable.visa_pay_logo, shadowOf(((android.widget.ImageView) screen.findViewById(R.id.iv_card_icon)).getDrawable()).getCreatedFromResId());
        View proceed = screen.findViewById(R.id.btn_add_card_and_proceed);
        // Number, month, year and a three-digit CVV are all filled in, so the button is enabled.
        assertTrue(proceed.isEnabled());
        proceed.performClick();
        TestGameServer.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        GameServer.Request txn = sent("txnWithToken");
        assertEquals("card", var(txn, "mode"));
        // The number is sent with its spaces, exactly as formatted, and the CVV goes in
        // mode_value_extra.
        assertEquals("4111 1111 1111 1111", var(txn, "card_number"));
        assertEquals("12", var(txn, "card_exp_month"));
        assertEquals("39", var(txn, "card_exp_year"));
        assertEquals("123", var(txn, "mode_value_extra"));

        // A paid answer: the status text carries success=true, which the screen is expected to
        // read as a successful payment.
        PaymentActivity.setTestResult(Activity.RESULT_OK, "{\"status\":\"https://merchant.example/?staus=checking&success=true\"}");
        juspayAnswers(screen);
        assertEquals("true", PreferenceManager.getFanFightManager().getString("payment_success", null));
        // The REDIRECT reply's firstTransaction of true is expected to set the first-purchase flag
        // once the payment succeeds.
        assertTrue(PreferenceManager.getFanFightManager().getBoolean(PreferenceKeys.getFirstPurchase(), false));
        assertEquals(PaymentResult.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // On success the screen finishes after starting PaymentResult, unlike in the unpaid case.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void savedCardIsPaidWithItsCvvAndOfferedFirstOnTheNextVisit() throws Exception {
        BetalningList screen = open();
        TestGameServer.reply("txnWithToken", REDIRECT);
        RecyclerView cards = screen.findViewById(R.id.rv_cards);
        // The click expands the saved card's payment panel; row() is called again to get the
        // rebound view.
        row(cards, 0).performClick();
        View card = row(cards, 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_make_payment).getVisibility());
        assertEquals("ADD ₹ 500", ((TextView) card.findViewById(R.id.btn_pay)).getText().toString());
        ((EditText) card.findViewById(R.id.et_preffered_cvv)).setText("12");
        // A two-digit CVV is refused with a message, and no payment request is sent.
        card.findViewById(R.id.btn_pay).performClick();
        assertTrue(shows(screen, "Please enter CVV number."));
        ((EditText) card.findViewById(R.id.et_preffered_cvv)).setText("123");
        card.findViewById(R.id.btn_pay).performClick();
        TestGameServer.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        GameServer.Request txn = sent("txnWithToken");
        assertEquals("card", var(txn, "mode"));
        // A saved card pays by its card_token rather than its number, with the CVV as the extra
        // value.
        assertEquals("ct-1", var(txn, "mode_value"));
        assertEquals("123", var(txn, "mode_value_extra"));
        assertEquals(PaymentActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Cleared so that open() waits for this visit's own coupon request rather than the first
        // visit's.
        server.clearRequests();
        BetalningList again = open();
        // The last card payment is offered first on the new screen as the preferred mode, showing
        // that card's masked number and issuer.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_prefferde_payment).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.card_container).getVisibility());
        assertEquals("4111-XXXX-XXXX-1111", ((TextView) again.findViewById(R.id.tv_prefferde_paymnet_card_number)).getText().toString());
        assertEquals("HDFC DEBIT", ((TextView) again.findViewById(R.id.tv_issuer_name)).getText().toString());
        // Tapping the preferred card reveals its CVV field and pay button.
        again.findViewById(R.id.cardla).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.prefercard).getVisibility());
        ((EditText) again.findViewById(R.id.et_preffered_cvv)).setText("456");
        again.findViewById(R.id.btn_prefee_pay).performClick();
        TestGameServer.idleUntil(() -> sent("txnWithToken") != null);
        assertEquals("ct-1", var(sent("txnWithToken"), "mode_value"));
        assertEquals("456", var(sent("txnWithToken"), "mode_value_extra"));
    }

    @Test
    public void addCardFormChecksTheCardBeforeAnyPayment() throws Exception {
        BetalningList screen = open();
        screen.findViewById(R.id.ll_add_card).performClick();
        EditText number = screen.findViewById(R.id.et_card_number);
        EditText month = screen.findViewById(R.id.sprmonth);
        EditText year = screen.findViewById(R.id.spryear);
        View proceed = screen.findViewById(R.id.btn_add_card_and_proceed);

        // the brand is told from the leading digits and shown as the card's icon
        android.widget.ImageView icon = screen.findViewById(R.id.iv_card_icon);
        // Each pair holds a number and the drawable name its prefix must select; a failed lookup
        // reports the number as the assertion message.
        String[][] brands = {{"5500 0000 0000 0004", "ic_mastercard"}, {"3782 8224 6310 005", "americanexpress"},
                {"6011 0000 0000 0004", "discover"}, {"3528 0000 0000 0007", "jcb"}, {"6212 3456 7890 1232", "uninonpay"},
                {"3056 9309 0259 04", "dinersclub"}, {"6080 0000 0000 0001", "rupay"}};
        for (String[] brand : brands) {
            number.setText(brand[0]);
            // getIdentifier turns the name into the resource id that the icon's drawable must have
            // been created from.
            assertEquals(brand[0], screen.getResources().getIdentifier(brand[1], "drawable", screen.getPackageName()),
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // a month above 12 loses its last digit
        month.setText("13");
        assertEquals("1", month.getText().toString());
        // Maestro needs no CVV: the button is enabled without one
        number.setText("6759 6498 2643 8453");
        month.setText("12");
        year.setText("39");
        assertTrue(proceed.isEnabled());
        // Visa needs a CVV of three digits
        number.setText("4111 1111 1111 1112");
        // Only the number changed, to one that needs a CVV, and the CVV field is still empty, so
        // the button is disabled again.
        assertFalse(proceed.isEnabled());
        ((EditText) screen.findViewById(R.id.edtCvvNumber)).setText("123");
        assertTrue(proceed.isEnabled());
        // a number failing the Luhn check, then an expired year, are refused with a message
        proceed.performClick();
        assertTrue(shows(screen, "Enter valid card number"));
        number.setText("4111 1111 1111 1111");
        // A two-digit year of 19 is refused as invalid, with its own message.
        year.setText("19");
        proceed.performClick();
        assertTrue(shows(screen, "Enter valid year"));
        // Waits a second so that a request sent late would still be recorded before the test
        // asserts that none was.
        long end = System.currentTimeMillis() + 1000;
        TestGameServer.idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(sent("txnWithToken"));
    }

    @Test
    public void upiIdIsCheckedRememberedAndPaid() throws Exception {
        BetalningList screen = open();
        TestGameServer.reply("txnWithToken", REDIRECT);
        EditText upi = screen.findViewById(R.id.et_upi);
        // An id with nothing after @ is refused before any request is sent.
        upi.setText("name@");
        screen.findViewById(R.id.btn_add_upi).performClick();
        assertTrue(shows(screen, "Please enter valid VPA id."));

        // Dots and digits before the @ are accepted.
        upi.setText("name.1@okbank");
        screen.findViewById(R.id.btn_add_upi).performClick();
        TestGameServer.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        GameServer.Request txn = sent("txnWithToken");
        assertEquals("upi", var(txn, "mode"));
        assertEquals("name.1@okbank", var(txn, "mode_value"));
        // The id is kept as last_upi for the next visit.
        assertEquals("name.1@okbank", PreferenceManager.getFanFightManager().getString("last_upi", null));
        assertEquals("https://pay.example/form", shadowOf(screen).peekNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void installedUpiAppIsOfferedAndPaysThroughTheJuspayIntent() throws Exception {
        android.content.pm.PackageInfo phonePe = new android.content.pm.PackageInfo();
        phonePe.packageName = "com.phonepe.app";
        phonePe.applicationInfo = new android.content.pm.ApplicationInfo();
        phonePe.applicationInfo.packageName = "com.phonepe.app";
        phonePe.applicationInfo.name = "PhonePe";
        // Installed into the shadow package manager before open(), since the screen checks
        // installed apps as it starts.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(phonePe);
        BetalningList screen = open();
        RecyclerView apps = screen.findViewById(R.id.rv_upi_app);
        // open() waits only for the banks list, so this list gets its own wait.
        TestGameServer.idleUntil(() -> apps.getAdapter() != null);
        // of the UPI apps the settings name, only the installed one is offered
        assertEquals(1, apps.getAdapter().getItemCount());

        // An empty form_action means there is no redirect page; the payment goes through the SDK's
        // intent flow instead.
        TestGameServer.reply("txnWithToken", "{\"data\":{\"txnWithToken\":{\"order_id\":\"o-3\",\"txn_amount\":\"500\",\"form_action\":\"\",\"salt\":\"s\"}}}");
        row(apps, 0).performClick();
        TestGameServer.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        GameServer.Request txn = sent("txnWithToken");
        assertEquals("upi", var(txn, "mode"));
        // A mode_value_extra of "intent" marks a payment through an app rather than through a
        // typed UPI id.
        assertEquals("intent", var(txn, "mode_value_extra"));
        Intent sdk = shadowOf(screen).peekNextStartedActivity();
        assertEquals("in.juspay.ec", sdk.getStringExtra("service"));
        JsonObject payload = com.google.gson.JsonParser.parseString(sdk.getStringExtra("payload")).getAsJsonObject();
        assertEquals("upiTxn", payload.get("opName").getAsString());
        // payWithApp names the package of the chosen app.
        assertEquals("com.phonepe.app", payload.get("payWithApp").getAsString());

        // CHARGED counts as paid here, and the screen finishes.
        PaymentActivity.setTestResult(Activity.RESULT_OK, "{\"status\":\"CHARGED\"}");
        juspayAnswers(screen);
        assertEquals("true", PreferenceManager.getFanFightManager().getString("payment_success", null));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void phonePeWalletIsDroppedWhenTheDeviceIsNotReady() throws Exception {
        // Swaps the second wallet's type and name for a wallet that the screen first checks with
        // the SDK.
        TestGameServer.reply("getAllTXNList", TXN_LIST.replace("\"w_type\":\"FREECHARGE\",\"w_name\":\"Freecharge\"", "\"w_type\":\"PHONEPE\",\"w_name\":\"PhonePe\""));
        BetalningList screen = open();
        RecyclerView wallets = screen.findViewById(R.id.rv_wallets);
        // Lays out the rows; the test then expects an isDeviceReady intent to be waiting.
        row(wallets, 1);
        Intent check = shadowOf(screen).peekNextStartedActivity();
        assertEquals("isDeviceReady", com.google.gson.JsonParser.parseString(check.getStringExtra("payload")).getAsJsonObject().get("opName").getAsString());
        // No result is set, so the check answers not ready and that wallet leaves the list: 2 rows
        // become 1, and the first wallet stays.
        juspayAnswers(screen);
        assertEquals(1, wallets.getAdapter().getItemCount());
        assertEquals("Mobikwik", ((TextView) row(wallets, 0).findViewById(R.id.tv_wallet_name)).getText().toString());
    }

    @Test
    public void paymentDowntimeFromTheSettingsIsShownAsABanner() throws Exception {
        // A settings file of its own: downtime visible with a message, the UPI SDK switched off,
        // and no UPI apps.
        java.io.File settings = java.io.File.createTempFile("firebase", ".json");
        settings.deleteOnExit();
        java.nio.file.Files.write(settings.toPath(), ("{\"firestore\":{\"PaymentDowntime\":{\"downtime\":{\"isVisible\":true,"
                + "\"message\":\"Card payments are slow right now\"}},\"ShowUpiSdk\":{\"upiSdk\":{\"Show\":false}},"
                + "\"UpiApps\":{\"apps\":{\"apps\":[]}}}}").getBytes("UTF-8"));
        // The screen reads its settings from the file this property names, so the property is set
        // before open().
        System.setProperty("fanfight.firebase", settings.getPath());
        BetalningList screen = open();
        TestGameServer.idleUntil(() -> screen.findViewById(R.id.disclaimer_card).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.disclaimer_card).getVisibility());
        assertEquals("Card payments are slow right now", ((TextView) screen.findViewById(R.id.disclamer)).getText().toString());
        // Restored so that later tests read the sample settings again.
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
    }

    @Test
    public void amazonPayIsLinkedThroughJuspayThenPaysTheAmount() throws Exception {
        // The second wallet becomes one that links through the SDK rather than through an OTP.
        TestGameServer.reply("getAllTXNList", TXN_LIST.replace("\"w_type\":\"FREECHARGE\",\"w_name\":\"Freecharge\"", "\"w_type\":\"AMAZONPAY\",\"w_name\":\"Amazon Pay\""));
        BetalningList screen = open();
        RecyclerView wallets = screen.findViewById(R.id.rv_wallets);
        // The link control of this unlinked wallet starts a createWallet intent naming the wallet
        // type.
        row(wallets, 1).findViewById(R.id.tv_link_account).performClick();
        Intent link = shadowOf(screen).peekNextStartedActivity();
        JsonObject linkPayload = com.google.gson.JsonParser.parseString(link.getStringExtra("payload")).getAsJsonObject();
        assertEquals("createWallet", linkPayload.get("opName").getAsString());
        assertEquals("AMAZONPAY", linkPayload.get("walletName").getAsString());
        // The answer reports the wallet linked with a balance of 120.5, so the label then shows
        // that balance and the button the shortfall: 500 − 120.5 = 379.5.
        PaymentActivity.setTestResult(Activity.RESULT_OK, "{\"status\":\"SUCCESS\",\"linked\":true,\"currentBalance\":\"120.5\"}");
        juspayAnswers(screen);

        // A flag preference records that this wallet is now linked.
        assertTrue(PreferenceManager.getFanFightManager().getBoolean("isAmazonpay", false));
        assertEquals("₹ 120.5", ((TextView) row(wallets, 1).findViewById(R.id.tv_link_account)).getText().toString());
        View pay = row(wallets, 1).findViewById(R.id.btn_wallet_selected_payment);
        assertEquals("ADD ₹ 379.5", ((TextView) pay).getText().toString());

        TestGameServer.reply("txnWithToken", REDIRECT);
        pay.performClick();
        TestGameServer.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The payment names the wallet type as mode_value and goes to the SDK as walletTxn.
        assertEquals("AMAZONPAY", var(sent("txnWithToken"), "mode_value"));
        Intent txn = shadowOf(screen).peekNextStartedActivity();
        assertEquals("walletTxn", com.google.gson.JsonParser.parseString(txn.getStringExtra("payload")).getAsJsonObject().get("opName").getAsString());
        PaymentActivity.setTestResult(Activity.RESULT_OK, "{\"status\":\"CHARGED\"}");
        juspayAnswers(screen);
        assertEquals("true", PreferenceManager.getFanFightManager().getString("payment_success", null));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void walletDebitedDirectlyShowsTheSuccessfulResult() throws Exception {
        BetalningList screen = open();
        // With an empty form_action, a wallet payment counts as done without any SDK screen, and
        // PaymentResult opens directly.
        TestGameServer.reply("txnWithToken", "{\"data\":{\"txnWithToken\":{\"order_id\":\"o-2\",\"txn_amount\":\"500\",\"form_action\":\"\",\"salt\":\"s\"}}}");
        // The second wallet holds 900, which covers 500, so a single tap pays.
        row(screen.findViewById(R.id.rv_wallets), 1).performClick();
        TestGameServer.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        GameServer.Request txn = sent("txnWithToken");
        assertEquals("wallet", var(txn, "mode"));
        assertEquals("FREECHARGE", var(txn, "mode_value"));
        // The paying wallet's w_id is remembered as wallet_id.
        assertEquals("w-2", PreferenceManager.getFanFightManager().getString("wallet_id", null));
        assertEquals("true", PreferenceManager.getFanFightManager().getString("payment_success", null));
        assertEquals(PaymentResult.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void walletIsLinkedWithAnOtpAndTheListReloaded() throws Exception {
        BetalningList screen = open();
        // Both replies carry wallet id w-1, which the verify request must send back.
        TestGameServer.reply("linkWallet", "{\"data\":{\"linkWallet\":{\"wId\":\"w-1\"}}}");
        TestGameServer.reply("linkWalletVerify", "{\"data\":{\"linkWalletVerify\":{\"wId\":\"w-1\"}}}");
        // An unlinked wallet's link control opens a confirm dialog naming the wallet and the phone
        // number.
        row(screen.findViewById(R.id.rv_wallets), 0).findViewById(R.id.tv_link_account).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "Link Mobikwik wallet associated with this number."));
        confirm.findViewById(R.id.tv_proceeed).performClick();
        // The OTP dialog appears only after the linkWallet reply arrives.
        TestGameServer.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_wallet_otp) != null);

        assertEquals("MOBIKWIK", var(sent("linkWallet"), "w_type"));
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.et_wallet_otp)).setText("4321");
        // Counted before verifying, so the reload that follows shows up as exactly one more
        // options request.
        int listsBefore = count("getAllTXNList");
        otp.findViewById(R.id.btn_wallet_verify).performClick();
        TestGameServer.idleUntil(() -> count("getAllTXNList") > listsBefore);

        GameServer.Request verify = sent("linkWalletVerify");
        assertEquals("w-1", var(verify, "w_id"));
        assertEquals("4321", var(verify, "w_otp"));
        // Exactly one reload: a second would mean the list was fetched twice.
        assertEquals(listsBefore + 1, count("getAllTXNList"));
    }

    /**
     * Counts every request for a field, unlike sent(), which keeps only the last one.
     */
    private int count(String field) {
        int n = 0;
        for (GameServer.Request r : server.requests()) {
            if (field.equals(r.field)) n++;
        }
        return n;
    }

    @Test
    public void couponAppliedAtCheckoutMovesTheAmountIntoItsRangeAndGoesWithThePayment() throws Exception {
        // Three coupons. GET50 needs 1000 to 5000 and gives 50 extra cash, PLUS10 gives a 10%
        // bonus from 200, and HIDDEN has couponVisibilty false, so it must not be listed.
        TestGameServer.reply("getMeCoupon", "{\"data\":{\"getMeCoupon\":["
                + "{\"codeID\":\"c-1\",\"code\":\"GET50\",\"codeDescription\":\"50 extracash\",\"amount\":1000,\"amountMin\":\"1000\",\"amountMax\":\"5000\","
                + "\"amountType\":\"MORETHAN\",\"bonusType\":\"EXACT\",\"bonus\":0,\"extraCash\":50,\"bonusMax\":null,\"extraCashMax\":null},"
                + "{\"codeID\":\"c-3\",\"code\":\"PLUS10\",\"codeDescription\":\"10% bonus\",\"amount\":200,\"amountMin\":\"200\",\"amountMax\":\"2000\",\"amountType\":\"MORETHAN\",\"bonusType\":\"PERCENTAGE\",\"bonus\":10,\"extraCash\":0,\"couponVisibilty\":\"true\"},"
                + "{\"codeID\":\"c-2\",\"code\":\"HIDDEN\",\"amount\":100,\"amountMin\":\"100\",\"amountMax\":\"100\",\"amountType\":\"EQUALTO\",\"bonusType\":\"EXACT\",\"couponVisibilty\":\"false\"}]}}");
        BetalningList screen = open();
        int before = count("getMeCoupon");
        // Opening the coupon sheet fetches the coupons again, one more getMeCoupon request than at
        // the start.
        screen.findViewById(R.id.tv_coupon_apply).performClick();
        TestGameServer.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_coupons) != null);

        assertEquals(before + 1, count("getMeCoupon"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView coupons = sheet.findViewById(R.id.rv_coupons);
        // Two of the three are shown, with HIDDEN left out; a row's description joins the code and
        // its description with " : ".
        assertEquals(2, coupons.getAdapter().getItemCount());
        assertEquals("PLUS10 : 10% bonus", ((TextView) row(coupons, 1).findViewById(R.id.tv_description)).getText().toString());
        row(coupons, 0).findViewById(R.id.tv_apply).performClick();

        // The amount of 500 is below GET50's minimum of 1000, so applying the coupon raises the
        // amount to 1000, shown as the decimal 1000.0.
        assertEquals("ADD CASH | ₹ 1000.0", ((TextView) screen.findViewById(R.id.tv_payment)).getText().toString());
        assertEquals("GET50", ((TextView) screen.findViewById(R.id.tv_forgot_coupon)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tv_coupon_details)).getText().toString().contains("₹50.0 Extracash Free"));

        TestGameServer.reply("txnWithToken", REDIRECT);
        row(screen.findViewById(R.id.rv_banks), 0).performClick();
        TestGameServer.idleUntil(() -> sent("txnWithToken") != null);
        // The amount is sent without the decimal, together with the coupon's codeID.
        assertEquals("1000", var(sent("txnWithToken"), "amount"));
        assertEquals("c-1", var(sent("txnWithToken"), "codeID"));
    }

    @Test
    public void couponBroughtFromTheWalletWarnsOnBackAndCanBeRemoved() throws Exception {
        // A coupon carried in from the wallet screen inside the stored add-money details, with an
        // amount of 1000 and extra cash of 50.
        AddMoneyDetails withCoupon = new AddMoneyDetails();
        withCoupon.setAmount("1000");
        withCoupon.setCouponID("c-1");
        withCoupon.setCouponCode("GET50");
        withCoupon.setCash("1000");
        withCoupon.setExtraCash("50");
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), withCoupon).save();
        BetalningList screen = open();
        assertEquals("GET50", ((TextView) screen.findViewById(R.id.tv_forgot_coupon)).getText().toString());
        assertEquals("You get 1000 Deposit + 50 Extracash Free", ((TextView) screen.findViewById(R.id.tv_coupon_details)).getText().toString().trim());

        // Leaving with a coupon applied warns about losing the extra cash; cancel keeps the screen
        // open.
        screen.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("You are losing out on 50 Extracash!", ((TextView) confirm.findViewById(R.id.tvextramsg)).getText().toString());
        confirm.findViewById(R.id.btn_cancel).performClick();
        assertFalse(screen.isFinishing());

        // With a coupon applied, the same control removes it: the label returns to its prompt and
        // the amount stays at 1000, with no decimal.
        screen.findViewById(R.id.tv_coupon_apply).performClick();
        assertEquals("Forgot to apply Coupon?", ((TextView) screen.findViewById(R.id.tv_forgot_coupon)).getText().toString());
        assertEquals("ADD CASH | ₹ 1000", ((TextView) screen.findViewById(R.id.tv_payment)).getText().toString());
        TestGameServer.reply("txnWithToken", REDIRECT);
        row(screen.findViewById(R.id.rv_banks), 0).performClick();
        TestGameServer.idleUntil(() -> sent("txnWithToken") != null);
        assertEquals("1000", var(sent("txnWithToken"), "amount"));
        // var() gives null, so no coupon id goes with the payment after the coupon is removed.
        assertNull(var(sent("txnWithToken"), "codeID"));
    }

    @Test
    public void errorRepliesAreShownAndAnUnregisteredNumberClosesTheScreen() throws Exception {
        // An ordinary error message is shown to the user as it stands.
        TestGameServer.reply("getAllTXNList", "{\"errors\":[{\"message\":\"Payments are down\"}]}");
        BetalningList down = Robolectric.buildActivity(BetalningList.class, new Intent()).setup().get();
        TestGameServer.idleUntil(() -> shows(down, "Payments are down"));
        assertTrue(shows(down, "Payments are down"));

        // A failure with status code 400 is shown as a Not Authorized dialog instead, and the
        // screen stays open until Close is tapped.
        TestGameServer.reply("getAllTXNList", "{\"errors\":[{\"message\":\"Request failed with status code 400\"}]}");
        BetalningList refused = Robolectric.buildActivity(BetalningList.class, new Intent()).setup().get();
        TestGameServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Not Authorized!"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "Mobile number not registered, please contact customer support."));
        assertFalse(refused.isFinishing());
        clickText(dialog.getWindow().getDecorView(), "Close");
        assertTrue(refused.isFinishing());
    }

    /**
     * Searches depth-first and clicks the first TextView whose whole text equals the label; it
     * returns false when none matches.
     */
    private static boolean clickText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
