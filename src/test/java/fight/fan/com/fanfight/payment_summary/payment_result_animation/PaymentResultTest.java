/*
 * Stores a payment outcome in preferences, builds the payment result activity and waits until it
 * closes itself, then checks the message it showed and whether it raised the static wallet-message
 * flag. The outcome is read from storage rather than from the intent, so it must be saved before
 * the activity is built. The flag is static and outlives each screen, so it is reset before every
 * open.
 */
package fight.fan.com.fanfight.payment_summary.payment_result_animation;

import android.content.Intent;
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
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The payment result: the stored outcome of the last payment, played once, then the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class PaymentResultTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();

    @Before
    public void setUp() {
        TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        MyApplication.showWaletmessage = false;
    }

    private PaymentResult open(String outcome) throws Exception {
        PreferenceManager.getFanFightManager().addString("payment_success", outcome).save();
        PaymentResult screen = Robolectric.buildActivity(PaymentResult.class, new Intent()).setup().get();
        // The result plays out on the looper, so the test idles it until the activity finishes
        // instead of checking right after setup.
        TestGameServer.idleUntil(screen::isFinishing);
        return screen;
    }

    @Test
    public void paidAndUnpaidOutcomesAreShownThenTheScreenCloses() throws Exception {
        PaymentResult paid = open("true");
        assertTrue(paid.isFinishing());
        assertEquals("PAYMENT SUCCESSFUL.", ((TextView) paid.findViewById(R.id.message)).getText().toString());
        assertTrue(MyApplication.showWaletmessage);

        // Cleared again because the paid run above left it true, and the failed run must be seen
        // not to set it.
        MyApplication.showWaletmessage = false;
        PaymentResult failed = open("false");
        assertTrue(failed.isFinishing());
        assertEquals("TRANSACTION FAILED.", ((TextView) failed.findViewById(R.id.message)).getText().toString());
        assertFalse(MyApplication.showWaletmessage);
    }
}
