// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid): reaches no Firebase server;
// only the members this app calls, so that its code runs.
package com.google.firebase.iid;

/**
 * The app instance's push token. No token is ever issued here, so {@link #getToken()} answers
 * null, as the SDK does before it has one.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
