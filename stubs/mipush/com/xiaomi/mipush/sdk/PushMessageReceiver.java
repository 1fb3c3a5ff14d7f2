// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk): receives nothing from Xiaomi servers;
// only the members this app calls, so that its code runs.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the app's receiver of Xiaomi push messages. No message arrives from Xiaomi here; a
 * broadcast to the receiver that carries a {@link MiPushMessage} under {@link #KEY_MESSAGE} (as a
 * test may send) is handed to {@link #onReceivePassThroughMessage}.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String KEY_MESSAGE = "key_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(KEY_MESSAGE);
        // Other broadcasts are dropped; the real receiver also hands notifications and command
        // results to other callbacks.
        if (message instanceof MiPushMessage) {
            onReceivePassThroughMessage(context, (MiPushMessage) message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }
}
