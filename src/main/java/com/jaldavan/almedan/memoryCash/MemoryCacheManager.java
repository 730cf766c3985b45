/*
 * Keeps one shared map of objects keyed by lower-cased strings. getInstance creates the single
 * manager on first use, addToMemoryCache stores values, getObjectFromMemoryCash looks them up
 * case-insensitively and clearMemoryCache empties the map.
 */
package com.jaldavan.almedan.memoryCash;

import java.util.LinkedHashMap;

public class MemoryCacheManager {
    private static MemoryCacheManager memoryCacheManager;

    private LinkedHashMap<String, Object> memoryMap;

    private MemoryCacheManager() {
        memoryMap = new LinkedHashMap<>();
    }

    public static MemoryCacheManager getInstance() {
        if (memoryCacheManager == null)
            memoryCacheManager = new MemoryCacheManager();

        return memoryCacheManager;
    }

    public void addToMemoryCache(String key, Object value) {
        // Null values are never stored, so a null result from a lookup means the key is absent.
        // The key must be non-null here because toLowerCase is called on it.
        if (value != null)
            memoryMap.put(key.toLowerCase(), value);
    }

    public Object getObjectFromMemoryCash(String key) {
        // A null key returns null instead of throwing.
        if (key != null && memoryMap.containsKey(key.toLowerCase()))
            return memoryMap.get(key.toLowerCase());

        return null;
    }

    public void clearMemoryCache() {
        memoryMap.clear();
    }

}
