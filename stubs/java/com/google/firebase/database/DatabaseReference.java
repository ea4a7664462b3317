/*
 * Stand-in for the Firebase Realtime Database client (firebase-database). Not the real library:
 * a path in the in-memory database that FirebaseDatabase holds.
 */
package com.google.firebase.database;

public class DatabaseReference {

    private final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
        return listener;
    }

    /**
     * Returns nothing, where the real setValue returns a Task.
     */
    public void setValue(Object value) {
        database.write(path, value);
    }
}
