/*
 * Receives incoming SMS broadcasts, decodes each PDU in the "pdus" extra and strips the message
 * body down to its digits. It rebroadcasts the result through LocalBroadcastManager with action
 * "otp" and extras "message" and "number", so screens in this app that register for "otp" get the
 * code and sender. Any exception is logged and stops processing of the remaining parts.
 */
package fight.fan.com.fanfight.utills;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SMSReader extends BroadcastReceiver {

    final SmsManager sms = SmsManager.getDefault();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Retrieves a map of extended data from the intent.
        final Bundle bundle = intent.getExtras();

        try {
            // Retrieve the SMS Messages received
            if (bundle != null) {
                // Each PDU is one message part, so a multi-part SMS sends one "otp" broadcast per
                // part.
                final Object[] pdusObj = (Object[]) bundle.get("pdus");
                for (int i = 0; i < pdusObj.length; i++) {
                    SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                    String phoneNumber = currentMessage.getDisplayOriginatingAddress();

                    Log.i("SMS_READER_FUN", "phoneNumber " + phoneNumber);
                    // Retrieve Message Body
                    String message = currentMessage.getDisplayMessageBody().replaceAll("\\D", "");
                    Log.i("SMS_READER_FUN", "message received");
                    // Send Message
                    Intent intentMessage = new Intent("otp");
                    intentMessage.putExtra("message", message);
                    intentMessage.putExtra("number", phoneNumber);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intentMessage);
                }
            }else {
                Log.i("SMS_READER_FUN", "BUNDLE NULL");
            }

        } catch (Exception e) {
            Log.e("SMS_RECEIVER", String.valueOf(e));

        }
    }
}
