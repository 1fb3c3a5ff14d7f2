// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): talks to no Facebook server;
// only the members this app calls, so that its code runs.
package com.facebook;

/**
 * An error reported by the Facebook SDK, as passed to {@link FacebookCallback#onError}.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
