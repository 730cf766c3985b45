// Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase:firebase-database, not
// served here). Holds one in-memory JSON-like tree per process (nested TreeMaps of String/Long/Double/
// Boolean leaves, replaced copy-on-write) and the listeners registered on it. After every write each
// listener whose data changed is told, on the main thread as with the real SDK.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Gives one process-wide instance from getInstance without any FirebaseApp being set up, whereas
 * the real SDK throws IllegalStateException until the default app is initialized.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.split(new ArrayList<>(), path));
    }

    synchronized void write(List<String> path, Object stored) {
        root = put(root, path, 0, stored);
        for (Registration r : registrations)
            r.fire(false);
    }

    synchronized void listen(List<String> path, Object listener) {
        Registration r = new Registration(path, listener);
        registrations.add(r);
        r.fire(true);
    }

    synchronized void unlisten(List<String> path, Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.listener == listener && r.path.equals(path)) {
                r.active = false;
                it.remove();
            }
        }
    }

    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size())
            return value;
        @SuppressWarnings("unchecked")
        TreeMap<String, Object> copy = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
        Object child = put(copy.get(path.get(i)), path, i + 1, value);
        if (child == null)
            copy.remove(path.get(i));
        else
            copy.put(path.get(i), child);
        return copy.isEmpty() ? null : copy;
    }

    private Object get(List<String> path) {
        Object node = root;
        for (String key : path)
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    /** Turns a value given to setValue (leaf, Map, List or bean) into the tree form; null if empty. */
    static Object toStored(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean)
            return v;
        if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            return (v instanceof Double || v instanceof Float) && d != Math.rint(d) ? (Object) d : (Object) ((Number) v).longValue();
        }
        TreeMap<String, Object> map = new TreeMap<>();
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
                putIfNotNull(map, String.valueOf(e.getKey()), toStored(e.getValue()));
        } else if (v instanceof List) {
            List<?> list = (List<?>) v;
            for (int i = 0; i < list.size(); i++)
                putIfNotNull(map, String.valueOf(i), toStored(list.get(i)));
        } else {
            // Every non-static, non-transient field is read here, private ones included, whereas
            // the real SDK maps a bean through its public getters and public fields.
            for (Class<?> c = v.getClass(); c != Object.class; c = c.getSuperclass())
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic())
                        continue;
                    try {
                        f.setAccessible(true);
                        putIfNotNull(map, f.getName(), toStored(f.get(v)));
                    } catch (IllegalAccessException e) {
                        throw new IllegalArgumentException("Cannot read field " + f.getName() + " of " + c.getName(), e);
                    }
                }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putIfNotNull(Map<String, Object> map, String key, Object value) {
        if (value != null)
            map.put(key, value);
    }

    /** A fresh, caller-owned copy of a stored value: maps become HashMaps. */
    static Object toPlain(Object stored) {
        if (!(stored instanceof Map))
            return stored;
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) stored).entrySet())
            copy.put((String) e.getKey(), toPlain(e.getValue()));
        return copy;
    }

    /** One listener at one path, with the data it last saw there. */
    private final class Registration {
        final List<String> path;
        final Object listener;
        volatile boolean active = true;
        Object last;

        Registration(List<String> path, Object listener) {
            this.path = path;
            this.listener = listener;
        }

        /** Called under the database lock; posts what changed since the last call. */
        void fire(boolean first) {
            Object now = get(path);
            Object before = last;
            last = now;
            // No path in this stub ever calls onCancelled, whereas the real SDK calls it when the
            // server refuses a listener, for example for lack of read permission.
            if (listener instanceof ValueEventListener) {
                if (first || !Objects.equals(now, before)) {
                    DataSnapshot s = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), now);
                    post(() -> ((ValueEventListener) listener).onDataChange(s));
                }
                return;
            }
            ChildEventListener l = (ChildEventListener) listener;
            Map<String, Object> old = children(before), cur = children(now);
            for (Map.Entry<String, Object> e : old.entrySet())
                if (!cur.containsKey(e.getKey())) {
                    DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
                    post(() -> l.onChildRemoved(s));
                }
            String previous = null;
            for (Map.Entry<String, Object> e : cur.entrySet()) {
                DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
                String p = previous;
                if (!old.containsKey(e.getKey()))
                    post(() -> l.onChildAdded(s, p));
                else if (!e.getValue().equals(old.get(e.getKey())))
                    post(() -> l.onChildChanged(s, p));
                previous = e.getKey();
            }
        }

        @SuppressWarnings("unchecked")
        private Map<String, Object> children(Object node) {
            return node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
        }

        private void post(Runnable event) {
            main.post(() -> {
                if (active)
                    event.run();
            });
        }
    }
}
