// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database): reaches no
// Firebase server; serves the values of the local JSON file named by the setting fanfight.firebase.
package com.google.firebase.database;

/**
 * Why reading a location was cancelled.
 */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
