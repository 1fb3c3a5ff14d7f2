/*
 * Passes Xiaomi push pass-through messages on to CleverTap. The message content is parsed as JSON
 * text into a Bundle, and that Bundle is handed to CleverTap's notification builder.
 */
package fight.fan.com.fanfight.utills;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.json.JSONException;

public class MiNotificationRecever extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Hands the pass-through payload to CleverTap to render a notification
        try {
            CleverTapAPI.createNotification(context, com.clevertap.android.sdk.Utils.stringToBundle(message.getContent()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
