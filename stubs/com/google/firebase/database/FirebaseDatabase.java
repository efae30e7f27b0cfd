// Stand-in for the Firebase Realtime Database client (not served by any registry): the database is the JSON
// tree in the file that the system property "firebase.database.file" names. Listeners get what the file
// holds when they are added, on the main thread, as the real client delivers them.
package com.google.firebase.database;

public class FirebaseDatabase {

    public static final String FILE_PROPERTY = "firebase.database.file";

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        // Accepts any path; the real client rejects invalid paths.
        return new DatabaseReference(path);
    }
}
