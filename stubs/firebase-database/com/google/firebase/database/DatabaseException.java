// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database): reaches no
// Firebase server; serves the values of the local JSON file named by the setting fanfight.firebase.
package com.google.firebase.database;

/**
 * An error of the database client.
 */
public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
