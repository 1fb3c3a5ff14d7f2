// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): reaches no Firebase server;
// serves the documents of the local JSON file named by the setting fanfight.firebase.
package com.google.firebase.firestore;

/**
 * The app's Firestore database, read from the "firestore" part of the local file (see
 * {@link com.google.firebase.LocalFirebaseData}). With no file, every collection is empty.
 */
public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        // Unchecked here; the SDK throws when given a document path.
        return new CollectionReference(collectionPath);
    }
}
