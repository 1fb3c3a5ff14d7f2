/*
 * Declares location-related state and no methods: a LocationManager, the last Location, a
 * GoogleApiClient, update thresholds, request codes, views, a dialog, preferences, a ServerURL and
 * several strings.
 */
package fight.fan.com.fanfight.network;

import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;

import fight.fan.com.fanfight.fanfight_web_services.ServerURL;

public class CheckLocation_Service {
    private static String TAG = "SplaseActivity";

    LocationManager locationManager;

    // The minimum distance to change Updates in meters
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters

    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute

    /**
     * The request codes 1, 2 and 101 are distinct, so results keyed by them cannot be confused
     * with one another.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 0x1;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2;

    private Location mylocation;
    private GoogleApiClient googleApiClient;

    TextView application_version;

    private TextView latitudeTextView, longitudeTextView;
    private static final int ALL_PERMISSIONS_RESULT = 101;

    Thread Splash;
    AlertDialog alertDialog;

    SharedPreferences prefs;
    ServerURL serverURL;

    /**
     * An array of branch URL strings together with a single URL string.
     */
    String[] branchUrlArray;
    String branchUrl;
    String noti_text;
    String sport_type;
    String userToken;
}
