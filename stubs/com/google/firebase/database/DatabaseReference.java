// Stand-in for the Firebase Realtime Database client (not served by any registry): the database is the JSON
// tree in the file that the system property "firebase.database.file" names; see FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.function.Consumer;

public class DatabaseReference {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Delivers only once, with what the file holds when the listener is added; the real client
     * keeps it attached and reports later changes.
     */
    public void addChildEventListener(final ChildEventListener listener) {
        deliver(listener, node -> {
            if (node instanceof JSONObject) {
                JSONObject children = (JSONObject) node;
                String previous = null;
                // Children come in the JSONObject's key order, not sorted by key as the real
                // client orders them.
                for (Iterator<String> keys = children.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    listener.onChildAdded(new DataSnapshot(children.opt(key)), previous);
                    previous = key;
                }
            }
        }, listener::onCancelled);
    }

    public void addValueEventListener(final ValueEventListener listener) {
        deliver(listener, node -> listener.onDataChange(new DataSnapshot(node)), listener::onCancelled);
    }

    /** Drops what is still to be delivered to the listener. */
    public void removeEventListener(ChildEventListener listener) {
        // Only cancels a delivery still pending, since nothing else stays attached.
        MAIN.removeCallbacksAndMessages(listener);
    }

    /**
     * Hands the node to onNode on the main thread once the caller has returned, or a DatabaseError to onCancelled,
     * unless the listener is removed before then.
     */
    private void deliver(Object listener, final Consumer<Object> onNode, final Consumer<DatabaseError> onCancelled) {
        MAIN.postAtTime(() -> {
            Object node;
            try {
                node = read();
            } catch (IOException | JSONException e) {
                onCancelled.accept(new DatabaseError(e));
                return;
            }
            onNode.accept(node);
        }, listener, SystemClock.uptimeMillis());
    }

    /** The node at this reference's path in the database file, or null where it is missing. */
    private Object read() throws IOException, JSONException {
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        if (file == null) {
            throw new IOException("no database file: set the system property " + FirebaseDatabase.FILE_PROPERTY);
        }
        Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(part) : null;
            }
        }
        return node;
    }
}
