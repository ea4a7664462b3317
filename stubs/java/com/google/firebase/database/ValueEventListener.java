/* Stand-in for the Firebase Realtime Database client (firebase-database). Not the real library. */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
