// Stand-in for Firebase Realtime Database's DatabaseError (firebase-database is not served here). The
// in-memory database has no access rules or network, so it never cancels a listener and never makes one.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
