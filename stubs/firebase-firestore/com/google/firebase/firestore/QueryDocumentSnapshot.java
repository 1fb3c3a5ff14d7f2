// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): reaches no Firebase server;
// serves the documents of the local JSON file named by the setting fanfight.firebase.
package com.google.firebase.firestore;

import java.util.Map;

/**
 * One document of a query's result: its id and its fields (maps as HashMap, arrays as
 * ArrayList, whole numbers as Long, other numbers as Double).
 */
public class QueryDocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
