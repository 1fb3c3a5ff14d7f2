// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database): reaches no
// Firebase server; serves the values of the local JSON file named by the setting fanfight.firebase.
package com.google.firebase.database;

/**
 * The app's Realtime Database, read from the "database" part of the local file (see
 * {@link com.google.firebase.LocalFirebaseData}).
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        // Unchecked here; the SDK throws on '.', '#', '$', '[' or ']'.
        return new DatabaseReference(path);
    }
}
