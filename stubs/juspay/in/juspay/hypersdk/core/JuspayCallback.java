// Stand-in for the Juspay payments SDK (in.juspay:hypersdk / godel): takes no payment and reaches no
// payment service; only the members this app calls, so that its code runs. It always answers unpaid.
package in.juspay.hypersdk.core;

import android.content.Intent;

/**
 * Told the result of an SDK operation, in the form of an activity result.
 */
public interface JuspayCallback {

    void onResult(int requestCode, int resultCode, Intent data);
}
