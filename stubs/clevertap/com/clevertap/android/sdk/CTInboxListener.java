// Stand-in for the CleverTap SDK (com.clevertap.android:clevertap-android-sdk): records nothing and
// sends nothing; only the members this app calls, so that its code runs.
package com.clevertap.android.sdk;

/**
 * Told when the App Inbox is ready and when its messages change.
 */
public interface CTInboxListener {

    void inboxDidInitialize();

    void inboxMessagesDidUpdate();
}
