// Stand-in for the Firebase Realtime Database client (not served by any registry): the database is the JSON
// tree in the file that the system property "firebase.database.file" names; see FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public void addChildEventListener(final ChildEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object node;
                try {
                    node = read();
                } catch (IOException | JSONException e) {
                    listener.onCancelled(new DatabaseError(e));
                    return;
                }
                if (!(node instanceof JSONObject)) {
                    return;
                }
                JSONObject children = (JSONObject) node;
                String previous = null;
                for (Iterator<String> keys = children.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    listener.onChildAdded(new DataSnapshot(children.opt(key)), previous);
                    previous = key;
                }
            }
        });
    }

    public void addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object node;
                try {
                    node = read();
                } catch (IOException | JSONException e) {
                    listener.onCancelled(new DatabaseError(e));
                    return;
                }
                listener.onDataChange(new DataSnapshot(node));
            }
        });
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
