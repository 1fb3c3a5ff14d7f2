// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): reaches no Firebase server;
// serves the documents of the local JSON file named by the setting fanfight.firebase.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.LocalFirebaseData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A collection of documents.
 */
public class CollectionReference {

    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    /**
     * Reads all documents of the collection, in the file's order. The task is already finished;
     * its listeners run on the main thread. An unreadable file makes the task fail.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        try {
            JSONObject firestore = LocalFirebaseData.section("firestore");
            JSONObject collection = firestore == null ? null : firestore.optJSONObject(path);
            if (collection != null) {
                // Documents come in the file's key order, whereas Firestore returns an unordered
                // get sorted by document id.
                Iterator<String> ids = collection.keys();
                while (ids.hasNext()) {
                    String id = ids.next();
                    JSONObject fields = collection.optJSONObject(id);
                    if (fields != null) {
                        documents.add(new QueryDocumentSnapshot(id, LocalFirebaseData.toMap(fields)));
                    }
                }
            }
        } catch (IllegalStateException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
