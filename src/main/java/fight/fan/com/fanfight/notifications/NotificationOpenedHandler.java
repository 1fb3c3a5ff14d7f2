/*
 * Stores the activity and context passed to its constructor and exposes a static presenter slot
 * shared by every instance; the shown code assigns only the activity and context and adds no
 * behaviour.
 */
package fight.fan.com.fanfight.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListPresenter;

public class NotificationOpenedHandler {
    Activity activity;
    SharedPreferences prefs;
    String UserToken;
    Intent intent;
    Context context;

    public static UpcomingMatchListPresenter upcomingMatchListPresenter;
    public NotificationOpenedHandler(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
}
