// Stand-in for Firebase Realtime Database's ValueEventListener (firebase-database is not served here):
// told the data at its path when registered and after each change there.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
