/*
 * Exercises the gift voucher screen in a tall Robolectric window: the lists of available and used
 * vouchers, claiming from the list, searching and claiming a typed code, and a partner-voucher
 * button that checks GPS and an installed app. setUp stores the token and queues one getMeGiftV1
 * reply. That single reply serves both list requests, so open waits until each list shows three
 * rows. sent filters the recorded requests by field to check their variables. applyButton finds
 * the APPLY button, which has no id, by climbing from the code field.
 */
package fight.fan.com.fanfight.gift_voucher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.ace_to_three.AceToThree;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class GiftVoucherTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * v1 is claimable and available, v2 is claimable but not yet available, and v3 is a partner
     * voucher that is not claimable and has expiryStatus "false". The used list is built from the
     * same three entries.
     */
    private static final String VOUCHERS = "{\"data\":{\"getMeGiftV1\":["
            + "{\"_id\":\"v1\",\"code\":\"GV100\",\"codeID\":\"ID-1\",\"codeDescription\":\"₹100 bonus\",\"bonus\":\"100\",\"deposit\":\"0\","
            + "\"expireAt\":\"1900000000\",\"newExpireAt\":\"1900000000000\",\"expiryStatus\":\"true\",\"isClaimable\":\"true\",\"isAvailable\":\"true\"},"
            + "{\"_id\":\"v2\",\"code\":\"GV200\",\"codeID\":\"ID-2\",\"codeDescription\":\"Soon\",\"expireAt\":\"1900000000\",\"newExpireAt\":\"1900000000000\","
            + "\"expiryStatus\":\"true\",\"isClaimable\":\"true\",\"isAvailable\":\"false\"},"
            + "{\"_id\":\"v3\",\"code\":\"A23CODE\",\"codeID\":\"A23-7\",\"codeDescription\":\"A23 Rummy voucher\",\"expireAt\":\"1900000000\","
            + "\"newExpireAt\":\"1900000000000\",\"expiryStatus\":\"false\",\"isClaimable\":\"false\",\"isAvailable\":\"true\"}]}}";

    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
        TestGameServer.reply("getMeGiftV1", VOUCHERS);
    }

    private GiftVoucher open() throws Exception {
        GiftVoucher activity = Robolectric.buildActivity(GiftVoucher.class, new Intent()).setup().get();
        RecyclerView available = activity.findViewById(R.id.rv_available_gv);
        RecyclerView used = activity.findViewById(R.id.rv_used_gv);
        // Both lists must have bound every row before tests index children 0 to 2.
        TestGameServer.idleUntil(() -> available.getChildCount() == 3 && used.getChildCount() == 3);
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The APPLY button next to the code field (it has no id). */
    private static View applyButton(View field) {
        // Climbs from the field one ancestor at a time and scans that parent's direct children for
        // a Button labelled exactly APPLY. The nearest level wins, and the method returns null
        // once a parent is no longer a ViewGroup.
        for (View v = field; v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
            ViewGroup parent = (ViewGroup) v.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof Button && ((Button) parent.getChildAt(i)).getText().toString().equals("APPLY")) {
                    return parent.getChildAt(i);
                }
            }
        }
        return null;
    }

    private List<GameServer.Request> sent(String field) {
        // Keeps the recorded order, so get(0) is the earliest matching request.
        return server.requests().stream().filter(r -> field.equals(r.field)).collect(Collectors.toList());
    }

    @Test
    public void listsAvailableAndUsedVouchersAndClaimingOneShowsSuccessAndReloads() throws Exception {
        TestGameServer.reply("claimGift", "{\"data\":{\"claimGift\":{\"status\":\"true\",\"codeDescription\":\"₹100 bonus added\"}}}");
        GiftVoucher activity = open();
        List<GameServer.Request> lists = sent("getMeGiftV1");
        // The two initial list requests differ only in giftType: "" for the available list and
        // "expired" for the used one.
        assertEquals("transaction", lists.get(0).path);
        assertTrue(lists.stream().anyMatch(r -> r.variables.get("giftType").getAsString().equals("")));
        assertTrue(lists.stream().anyMatch(r -> r.variables.get("giftType").getAsString().equals("expired")));

        RecyclerView available = activity.findViewById(R.id.rv_available_gv);
        assertEquals("GV100", text(available.getChildAt(0), R.id.code));
        assertTrue(text(available.getChildAt(0), R.id.date).startsWith("Expires on "));
        // v2 is not available yet, so its date reads "Available on" and its claim button is
        // hidden.
        assertTrue(text(available.getChildAt(1), R.id.date).startsWith("Available on "));
        assertEquals(View.GONE, available.getChildAt(1).findViewById(R.id.btn_claim).getVisibility());
        assertEquals("A23-7", text(available.getChildAt(2), R.id.code));
        RecyclerView used = activity.findViewById(R.id.rv_used_gv);
        assertEquals("CLAIMED", text(used.getChildAt(0), R.id.btn_claim));
        assertEquals("EXPIRED", text(used.getChildAt(2), R.id.btn_claim));
        // Used rows are drawn at half opacity.
        assertEquals(0.5f, used.getChildAt(0).getAlpha(), 0.001f);

        available.getChildAt(0).findViewById(R.id.btn_claim).performClick();
        // A successful claim reloads both lists, raising the getMeGiftV1 count from 2 to 4.
        TestGameServer.idleUntil(() -> sent("getMeGiftV1").size() == 4);
        GameServer.Request claim = sent("claimGift").get(0);
        assertEquals("v1", claim.variables.get("giftID").getAsString());
        // The claim sends the voucher's bonus and its expireAt value, not newExpireAt.
        assertEquals("100", claim.variables.get("bonus").getAsString());
        assertEquals("1900000000", claim.variables.get("giftExpiry").getAsString());
        // Picks the showing dialog that contains the claimed-message view. get() throws
        // NoSuchElementException if no such dialog is shown.
        Dialog success = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.tvClaimedMessage) != null).findFirst().get();
        assertEquals("Voucher claimed successfully", text(success.getWindow().getDecorView(), R.id.tvClaimedMessage));
        assertEquals("₹100 bonus added", text(success.getWindow().getDecorView(), R.id.description));
    }

    @Test
    public void aTypedCodeIsSearchedThenClaimedAndEmptyOrExpiredCodesAreRefused() throws Exception {
        // The search finds v9, and the claim that follows returns status "false", which the screen
        // reports as "Expired".
        TestGameServer.reply("searchGift", "{\"data\":{\"searchGift\":{\"status\":\"true\",\"_id\":\"v9\",\"expireAt\":\"1900000000\",\"bonus\":\"50\",\"deposit\":\"0\"}}}");
        TestGameServer.reply("claimGift", "{\"data\":{\"claimGift\":{\"status\":\"false\"}}}");
        GiftVoucher activity = open();
        View content = activity.findViewById(android.R.id.content);
        View apply = applyButton(activity.findViewById(R.id.emailTextInputEditText));
        // With an empty field, apply shows a prompt and sends no searchGift request.
        apply.performClick();
        assertTrue(TestGameServer.shows(content, "Please enter a valid voucher code."));
        assertTrue(sent("searchGift").isEmpty());

        ((EditText) activity.findViewById(R.id.emailTextInputEditText)).setText("FF-GIFT");
        apply.performClick();
        TestGameServer.idleUntil(() -> TestGameServer.shows(content, "Expired"));
        assertEquals("FF-GIFT", sent("searchGift").get(0).variables.get("giftCode").getAsString());
        // The claim uses the _id returned by the search, not the typed code.
        assertEquals("v9", sent("claimGift").get(0).variables.get("giftID").getAsString());
        assertTrue(TestGameServer.shows(content, "Expired"));
    }

    @Test
    public void a23VouchersOpenTheA23AppOrAskForLocationFirst() throws Exception {
        GiftVoucher activity = open();
        View a23 = ((RecyclerView) activity.findViewById(R.id.rv_available_gv)).getChildAt(2).findViewById(R.id.btn_claim);
        LocationManager location = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        // With GPS off, the sheet's button reads "Turn gps on" and opens the system location
        // settings.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        a23.performClick();
        Button allow = activity.findViewById(R.id.btn_allow);
        assertEquals("Turn gps on", allow.getText().toString());
        allow.performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // With GPS on, Allow opens the in-app partner screen and stores the redirect flag and
        // voucher URL in preferences.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        a23.performClick();
        assertEquals("Allow", allow.getText().toString());
        allow.performClick();
        assertEquals(AceToThree.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferenceManager.getFanFightManager().getBoolean("is_gv_redirection", false));
        assertEquals("https://a.a23.in/surprisegiftvouchers", PreferenceManager.getFanFightManager().getString("gv_url", null));

        // Once the partner package is installed, the same click opens the URL with ACTION_VIEW
        // instead of the in-app screen.
        PackageInfo a23App = new PackageInfo();
        a23App.packageName = "air.com.ace2three.mobile.cash";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(a23App);
        a23.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://a.a23.in/surprisegiftvouchers", view.getDataString());
    }
}
