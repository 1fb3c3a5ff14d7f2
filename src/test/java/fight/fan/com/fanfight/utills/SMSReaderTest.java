/*
 * Checks that an incoming SMS reaches the app as a local "otp" broadcast that carries only the
 * digits of its text and the sender. The test builds a real GSM PDU and sends it as the system
 * SMS_RECEIVED broadcast. It then lets the main looper run and reads what a local receiver
 * collected.
 */
package fight.fan.com.fanfight.utills;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Telephony;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** SMSReader (manifest receiver for SMS_RECEIVED): each SMS is passed on in-app as an "otp" broadcast with its digits. */
@RunWith(RobolectricTestRunner.class)
public class SMSReaderTest {

    /** A GSM SMS-DELIVER PDU from sender 12345 with the text in the 7-bit default alphabet. */
    private static byte[] smsPdu(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x00, 0x04, 0x05, (byte) 0x81, 0x21, 0x43, (byte) 0xF5, 0x00, 0x00,
                0x62, 0x21, 0x51, 0x21, 0x00, 0x00, 0x00}, 0, 16);
        // The user-data length counts characters (septets), not bytes, as the 7-bit alphabet
        // requires. The 44-character text below gives 44 here but packs into 39 bytes, since 44 ×
        // 7 = 308 bits.
        out.write(text.length());
        int bits = 0;
        int acc = 0;
        for (char c : text.toCharArray()) {
            // Each character keeps its low 7 bits, which match the GSM default alphabet for the
            // letters, digits, space and punctuation used here. Bits of the next character fill
            // the top of the current byte.
            acc |= (c & 0x7F) << bits;
            bits += 7;
            // A byte goes out whenever 8 bits are held. After two characters 14 bits are held, so
            // one byte is written and 6 bits carry over.
            while (bits >= 8) {
                out.write(acc & 0xFF);
                acc >>= 8;
                bits -= 8;
            }
        }
        // Leftover bits form one last byte whose upper bits stay zero.
        if (bits > 0) out.write(acc & 0xFF);
        return out.toByteArray();
    }

    @Test
    public void receivedSmsIsPassedOnAsItsDigits() {
        Context app = RuntimeEnvironment.getApplication();
        List<Intent> otps = new ArrayList<>();
        // Registered with LocalBroadcastManager, so only in-app broadcasts reach it, not the
        // system broadcast sent below.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                otps.add(intent);
            }
        }, new IntentFilter("otp"));

        // The "format" value 3gpp is the one Android uses to mark GSM PDUs.
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{smsPdu("OTP: Your login code is 482913. Do not share")})
                .putExtra("format", "3gpp"));
        // Runs the queued main-looper work, so the SMS receiver runs and the local broadcast it
        // sends is delivered.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, otps.size());
        // Only the six digits of the text are expected, and the number is the sender encoded in
        // the PDU.
        assertEquals("482913", otps.get(0).getStringExtra("message"));
        assertEquals("12345", otps.get(0).getStringExtra("number"));
    }
}
