// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database): reaches no
// Firebase server; serves the values of the local JSON file named by the setting fanfight.firebase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.LocalFirebaseData;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * A location in the database, as a slash-separated path from the root.
 */
public class DatabaseReference {

    private final String path;
    private final Set<ValueEventListener> removed = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Tells the listener the value at this location once, on the main thread: null when the file
     * holds nothing there. With no file at all the database cannot be reached, and, as the SDK
     * does offline, the listener waits and is told nothing. An unreadable file cancels it.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        if (!LocalFirebaseData.isPresent()) {
            return listener;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A removal before this post runs silences the listener, but the set is never
                // emptied, so adding the same listener again later also stays silent, unlike the
                // SDK.
                if (removed.contains(listener)) {
                    return;
                }
                Object value;
                try {
                    value = valueAt(LocalFirebaseData.section("database"));
                } catch (IllegalStateException e) {
                    listener.onCancelled(new DatabaseError(e.getMessage()));
                    return;
                }
                listener.onDataChange(new DataSnapshot(path, value));
            }
        });
        return listener;
    }

    /**
     * Tells the listener the value once, as addValueEventListener does here.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        addValueEventListener(listener);
    }

    /**
     * The listener is told nothing more.
     */
    public void removeEventListener(ValueEventListener listener) {
        removed.add(listener);
    }

    private Object valueAt(JSONObject root) {
        Object node = root;
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (!(node instanceof JSONObject)) {
                return null;
            }
            node = ((JSONObject) node).opt(part);
        }
        return LocalFirebaseData.toJava(node);
    }
}
