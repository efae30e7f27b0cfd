// Stand-in for the Firebase Realtime Database client (not served by any registry): the database is the JSON
// tree in the file that the system property "firebase.database.file" names; see FirebaseDatabase.
package com.google.firebase.database;

public class DatabaseError {

    private final Exception cause;

    DatabaseError(Exception cause) {
        this.cause = cause;
    }

    public Exception toException() {
        return new Exception("the database could not be read: " + cause.getMessage(), cause);
    }
}
