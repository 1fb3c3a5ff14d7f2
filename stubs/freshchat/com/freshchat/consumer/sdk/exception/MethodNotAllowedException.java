// Stand-in for the Freshchat SDK (com.github.freshdesk:freshchat-android): reaches no Freshchat
// server; only the members this app calls, so that its code runs.
package com.freshchat.consumer.sdk.exception;

/**
 * Thrown when a Freshchat call is not allowed in the SDK's current state.
 */
public class MethodNotAllowedException extends Exception {

    public MethodNotAllowedException(String message) {
        super(message);
    }
}
