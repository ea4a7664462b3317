/* Stand-in for the Firebase Realtime Database client (firebase-database). Not the real library. */
package com.google.firebase.database;

public class DatabaseError {
}
