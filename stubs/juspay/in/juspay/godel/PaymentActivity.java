// Stand-in for the Juspay payments SDK (in.juspay:hypersdk / godel): takes no payment and reaches no
// payment service; only the members this app calls, so that its code runs. It always answers unpaid.
package in.juspay.godel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The SDK's payment screen, started for a result with the operation in its extras ("service",
 * "payload", amounts ...). It shows nothing and finishes at once with RESULT_CANCELED and the
 * payload {"status": "USER_ABORTED"}: no money moves, so every payment, wallet link and device
 * check ends unpaid or not ready. Only a test's own call to {@link #setTestResult} makes the next
 * start answer otherwise. The app's manifest must declare it.
 */
public class PaymentActivity extends Activity {

    static final String UNPAID_PAYLOAD = "{\"status\":\"USER_ABORTED\"}";

    /**
     * Test-only state with no counterpart in the real SDK; the next onCreate takes and clears it
     * under the class lock.
     */
    private static Integer testResultCode;
    private static String testPayload;

    /**
     * Test hook: the result code and "payload" extra of the next start only (e.g. RESULT_OK with
     * {"status":"CHARGED"}). After that start the screen answers unpaid again.
     */
    public static synchronized void setTestResult(int resultCode, String payload) {
        testResultCode = resultCode;
        testPayload = payload;
    }

    /**
     * Would download the SDK's assets ahead of the first payment; there are none.
     */
    public static void preFetch(Context context, String clientId) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int resultCode = RESULT_CANCELED;
        String payload = UNPAID_PAYLOAD;
        synchronized (PaymentActivity.class) {
            if (testResultCode != null) {
                resultCode = testResultCode;
                payload = testPayload;
                testResultCode = null;
                testPayload = null;
            }
        }
        setResult(resultCode, new Intent().putExtra("payload", payload));
        finish();
    }
}
