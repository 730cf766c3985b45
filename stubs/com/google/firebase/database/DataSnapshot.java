// Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database is not served here): the key
// and an immutable copy of the data at one path of the in-memory tree, readable as plain values/maps or
// mapped onto a class with a no-argument constructor by field name.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** String, Long, Double, Boolean, a Map of those, or null. */
    public Object getValue() {
        return FirebaseDatabase.toPlain(value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    private static Object convert(Object v, Class<?> type) {
        if (v == null)
            return null;
        if (type == Object.class || Map.class.isAssignableFrom(type))
            return FirebaseDatabase.toPlain(v);
        if (type == String.class)
            return (String) v;
        if (type == Boolean.class || type == boolean.class)
            return (Boolean) v;
        if (type == Long.class || type == long.class)
            return ((Number) v).longValue();
        if (type == Integer.class || type == int.class)
            return ((Number) v).intValue();
        if (type == Double.class || type == double.class)
            return ((Number) v).doubleValue();
        if (!(v instanceof Map))
            throw new IllegalArgumentException("Can't convert " + v.getClass().getName() + " to " + type.getName());
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                Field f = field(type, (String) e.getKey());
                if (f != null) {
                    f.setAccessible(true);
                    f.set(bean, convert(e.getValue(), f.getType()));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't convert to " + type.getName(), e);
        }
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass())
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        return null;
    }
}
