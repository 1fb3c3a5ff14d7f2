// Stand-in for the Zendesk Support SDK v1 (com.zendesk:sdk): reaches no Zendesk server; only the
// members this app calls, so that its code runs.
package com.zendesk.sdk.support;

import android.content.Context;
import android.util.Log;

/**
 * Zendesk's help-centre screen. Its articles live on Zendesk's servers, so there is nothing to
 * show and {@link Builder#show} opens no screen.
 */
public class SupportActivity {

    private SupportActivity() {
    }

    public static class Builder {

        public void show(Context context) {
            Log.d("SupportActivity", "Zendesk help centre is not available");
        }
    }
}
