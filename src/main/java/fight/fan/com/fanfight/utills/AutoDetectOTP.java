package fight.fan.com.fanfight.utills;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Reads the OTP SMS for the sign-in screens: startSmsRetriver listens for incoming SMS (the
 * system SMS_RECEIVED broadcast) and hands each message's full text to the callback until
 * stopSmsReciever. getHashCode gives the app's 11-character SMS hash for OTP messages.
 */
public class AutoDetectOTP {

    private static final String TAG = "AutoDetectOTP";
    private static final String HASH_TYPE = "SHA-256";
    private static final int NUM_HASHED_BYTES = 9;
    private static final int NUM_BASE64_CHAR = 11;

    private Activity activity;
    private BroadcastReceiver smsReceiver;

    public AutoDetectOTP(Activity activity) {
        this.activity = activity;
    }

    /**
     * Computes the app's SMS hash (package name and signing certificate, SHA-256, Base64, 11
     * characters); "" when the app has no signature.
     */
    public static String getHashCode(Context context) {
        String hash = "";
        try {
            String packageName = context.getPackageName();
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                for (Signature signature : signatures) {
                    String appInfo = packageName + " " + signature.toCharsString();
                    MessageDigest messageDigest = MessageDigest.getInstance(HASH_TYPE);
                    messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
                    byte[] hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, NUM_HASHED_BYTES);
                    String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
                    hash = base64Hash.substring(0, NUM_BASE64_CHAR);
                    Log.i(TAG, "hash: " + hash);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "hash code not found", e);
        }
        return hash;
    }

    public void startSmsRetriver(final SmsCallback smsCallback) {
        stopSmsReciever();
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                if (messages == null || messages.length == 0) {
                    return;
                }
                StringBuilder text = new StringBuilder();
                for (SmsMessage message : messages) {
                    if (message != null && message.getDisplayMessageBody() != null) {
                        text.append(message.getDisplayMessageBody());
                    }
                }
                smsCallback.smsCallback(text.toString());
            }
        };
        try {
            activity.registerReceiver(smsReceiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
            smsCallback.connectionSuccess(null);
        } catch (Exception e) {
            smsReceiver = null;
            Log.e(TAG, "sms receiver not registered", e);
            smsCallback.connectionfailed();
        }
    }

    public void stopSmsReciever() {
        if (smsReceiver != null) {
            try {
                activity.unregisterReceiver(smsReceiver);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "sms receiver already unregistered");
            }
            smsReceiver = null;
        }
    }

    public interface SmsCallback {
        void connectionfailed();

        void connectionSuccess(Void success);

        void smsCallback(String smsText);
    }
}
