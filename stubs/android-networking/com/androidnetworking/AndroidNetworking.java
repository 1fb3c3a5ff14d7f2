// Stand-in for the refused AndroidNetworking library (com.amitshekhar.android:android-networking):
// only the members this app calls. Requests are real HTTP calls made with OkHttp.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

/**
 * Entry point of the network stack: {@code AndroidNetworking.post(url)} starts a POST request
 * builder. The HTTP work is done by {@link ANRequest}.
 */
public class AndroidNetworking {

    private AndroidNetworking() {
    }

    /**
     * Builds the shared HTTP client ahead of the first request. The stack keeps nothing from the
     * context; a request made without this call builds the client itself.
     */
    public static void initialize(Context context) {
        ANRequest.client();
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
