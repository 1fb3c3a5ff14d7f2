// Stand-in for the Freshchat SDK (com.github.freshdesk:freshchat-android): reaches no Freshchat
// server; only the members this app calls, so that its code runs.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

/**
 * The Freshchat client. It keeps the user in memory; its FAQs live on Freshchat's servers, so
 * {@link #showFAQs} opens no screen.
 */
public class Freshchat {

    private static Freshchat instance;

    private FreshchatUser user = new FreshchatUser();

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public FreshchatUser getUser() {
        return user;
    }

    /**
     * Never throws here, though callers must still catch the declared MethodNotAllowedException,
     * as with the real SDK.
     */
    public Freshchat setUser(FreshchatUser user) throws MethodNotAllowedException {
        this.user = user;
        return this;
    }

    public static void showFAQs(Context context, FaqOptions options) {
        Log.d("Freshchat", "Freshchat FAQs are not available");
    }
}
