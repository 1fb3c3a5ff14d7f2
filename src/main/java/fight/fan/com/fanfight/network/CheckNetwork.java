/*
 * Reads the state from the application context's ConnectivityManager, so any Context can be
 * passed, and answers false when the service or an active network is missing.
 */
package fight.fan.com.fanfight.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class CheckNetwork {

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that exists but is not yet connected still counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }
}
