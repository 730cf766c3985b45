// Stand-in for Firebase Realtime Database's ChildEventListener (firebase-database is not served here):
// told of each child at its path (existing ones on registration), and of later additions, changes and
// removals; previousChildName is the key sorted just before, or null.
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
