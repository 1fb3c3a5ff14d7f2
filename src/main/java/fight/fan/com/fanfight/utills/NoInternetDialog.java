package fight.fan.com.fanfight.utills;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.network.CheckNetwork;

/**
 * Watches the network for the activity that builds it: while the network is gone it shows a
 * "no internet" dialog with the given message, and hides it when the network is back. It stops
 * watching when the activity is destroyed.
 */
public class NoInternetDialog extends Dialog {

    public NoInternetDialog(final Activity activity, String message) {
        super(activity, R.style.Theme_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_no_internet);
        ((TextView) findViewById(R.id.message)).setText(message);
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (activity.isFinishing()) {
                    return;
                }
                if (CheckNetwork.isInternetAvailable(activity)) {
                    if (isShowing()) {
                        dismiss();
                    }
                } else if (!isShowing()) {
                    show();
                }
            }
        };
        activity.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    activity.unregisterReceiver(networkReceiver);
                    if (isShowing()) {
                        dismiss();
                    }
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }
}
