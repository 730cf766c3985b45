/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): no console to fetch
 * from, so the values are kept in memory (VALUES, set by whoever plays the console); fetches complete at once.
 * An absent key reads as false / 0 / "", as in the real library.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    /** The values published in the console. */
    public static final Map<String, String> VALUES = new ConcurrentHashMap<>();
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() { return INSTANCE; }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) { return Tasks.forResult(null); }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) { return Tasks.forResult(null); }

    public Task<Boolean> activate() { return Tasks.forResult(true); }

    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(true); }

    public String getString(String key) { return VALUES.getOrDefault(key, ""); }

    public boolean getBoolean(String key) { return Boolean.parseBoolean(getString(key)); }

    public double getDouble(String key) { return getString(key).isEmpty() ? 0 : Double.parseDouble(getString(key)); }
}
