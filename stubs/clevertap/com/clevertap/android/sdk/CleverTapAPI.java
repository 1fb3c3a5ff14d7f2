// Stand-in for the CleverTap SDK (com.clevertap.android:clevertap-android-sdk): records nothing and
// sends nothing; only the members this app calls, so that its code runs.
package com.clevertap.android.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

/**
 * The CleverTap client. Events and profile updates are only written to the log. Its App Inbox
 * holds no messages.
 */
public class CleverTapAPI {

    private static final String TAG = "CleverTapAPI";
    private static CleverTapAPI defaultInstance;

    public enum LogLevel {
        OFF, INFO, DEBUG
    }

    private CTInboxListener inboxListener;

    private CleverTapAPI() {
    }

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI();
        }
        return defaultInstance;
    }

    public static void setDebugLevel(LogLevel level) {
    }

    public static void createNotificationChannelGroup(Context context, String groupId, String groupName) {
    }

    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
            String channelDescription, int importance, String groupId, boolean showBadge) {
    }

    /**
     * Would render a push notification sent by CleverTap; none is shown here.
     */
    public static void createNotification(Context context, Bundle extras) {
        Log.d(TAG, "notification not shown: " + extras);
    }

    /**
     * The id CleverTap gives this device; there is no CleverTap account, so it is empty.
     */
    public String getCleverTapID() {
        return "";
    }

    /**
     * The campaign the app was installed from; none is known.
     */
    public UTMDetail getUTMDetails() {
        return new UTMDetail();
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        Log.d(TAG, "not sent: event " + eventName + " " + eventActions);
    }

    public void pushProfile(Map<String, Object> profile) {
        Log.d(TAG, "not sent: profile " + profile);
    }

    public void onUserLogin(Map<String, Object> profile) {
        Log.d(TAG, "not sent: login " + profile);
    }

    public void pushFcmRegistrationId(String fcmId, boolean register) {
    }

    public void setCTNotificationInboxListener(CTInboxListener listener) {
        inboxListener = listener;
    }

    /**
     * Sets up the (empty) inbox and tells the listener, on the main thread, that it is ready.
     */
    public void initializeInbox() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (inboxListener != null) {
                    inboxListener.inboxDidInitialize();
                }
            }
        });
    }

    public int getInboxMessageUnreadCount() {
        return 0;
    }

    /**
     * Would open the inbox screen; with no messages nothing is shown.
     */
    public void showAppInbox(CTInboxStyleConfig styleConfig) {
        Log.d(TAG, "App Inbox has no messages");
    }
}
