// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database is not served here): a
// path in the in-memory tree of FirebaseDatabase, for writing values there and listening to them.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DatabaseReference {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long pushCounter = new Random().nextLong() >>> 8;
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, split(new ArrayList<>(path), pathString));
    }

    /** A child with a new unique key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        return child(pushKey());
    }

    /** Replaces the data here; null removes it. */
    public Task<Void> setValue(Object value) {
        database.write(path, FirebaseDatabase.toStored(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unlisten(path, listener);
    }

    static List<String> split(List<String> into, String pathString) {
        for (String key : pathString.split("/"))
            if (!key.isEmpty())
                into.add(key);
        return into;
    }

    /** 8 characters of the clock in milliseconds, then 12 of a per-process counter, in sortable characters. */
    private static synchronized String pushKey() {
        char[] key = new char[20];
        long time = System.currentTimeMillis(), count = ++pushCounter;
        for (int i = 7; i >= 0; i--, time >>>= 6)
            key[i] = PUSH_CHARS.charAt((int) (time & 63));
        for (int i = 19; i >= 8; i--, count >>>= 6)
            key[i] = PUSH_CHARS.charAt((int) (count & 63));
        return new String(key);
    }
}
