/*
 * Offers one static method that takes an Activity; calling it has no effect.
 */
package fight.fan.com.fanfight.utills;

import android.app.Activity;

public class OneSignalHelper {
    public static void initalizeOneSignal(Activity activity){
    }
}
