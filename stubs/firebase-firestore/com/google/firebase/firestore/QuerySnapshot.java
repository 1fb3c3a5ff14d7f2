// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): reaches no Firebase server;
// serves the documents of the local JSON file named by the setting fanfight.firebase.
package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

/**
 * The documents a query found.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    private final List<QueryDocumentSnapshot> documents;

    QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
