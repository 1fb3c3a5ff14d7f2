/*
 * Builds the old payment summary activity through Robolectric's full create, start and resume
 * lifecycle with an empty intent, and checks that each payment option and the coupon button is
 * visible.
 */
package fight.fan.com.fanfight.payment_summary;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;

import static org.junit.Assert.assertEquals;

/** The old payment summary (opened by the team swap): a chooser of payment methods with no logic of its own. */
@RunWith(RobolectricTestRunner.class)
public class PaymentSummaryTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();

    @Before
    public void setUp() {
        TestGameServer.get();
        // Set before the activity is built, so the path to the sample JSON is already in place
        // when the screen starts.
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
    }

    @Test
    public void showsThePaymentMethodChoices() {
        Payment_Summary_Activity screen = Robolectric.buildActivity(Payment_Summary_Activity.class, new Intent()).setup().get();
        // Every id here must exist in the layout; a missing one makes findViewById return null,
        // and the test fails with an exception rather than an assertion.
        for (int id : new int[]{R.id.cashfree, R.id.cc, R.id.net_banking, R.id.debit_card, R.id.mobile_wallet, R.id.btn_use_coupon}) {
            assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
        }
    }
}
