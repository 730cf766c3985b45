/*
 * Keeps a running count of started activities and a foreground flag in one process-wide instance,
 * which init or get registers with the Application on first use. Each start raises the count and
 * each stop lowers it. Listeners hear onBecameForeground only when the flag flips from false to
 * true, and onBecameBackground only when the count reaches zero outside a configuration change.
 * Listeners can be added or removed at any time and are called in the order they were added.
 */
package com.jaldavan.almedan.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app as a whole comes to the foreground (first started activity) or goes
 * to the background (last activity stopped). A stop for a configuration change is not reported.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * Created lazily by init and reused on every later call.
     */
    private static ActivityLifecycleListener instance;

    /**
     * Copy-on-write, so a listener may add or remove listeners inside a callback; the loop in
     * progress keeps iterating its own snapshot.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Activities between onStart and onStop. Example: A starts (1), B starts (2), A stops (1), so
     * the app is still foreground.
     */
    private int startedActivities;
    private boolean foreground;

    /**
     * Registers the callbacks once; later calls return the same instance.
     */
    public static ActivityLifecycleListener init(Application application) {
        if (instance == null) {
            instance = new ActivityLifecycleListener();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * Alias of init: whichever of the two runs first registers the callbacks.
     */
    public static ActivityLifecycleListener get(Application application) {
        return init(application);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        // Only the false-to-true transition notifies. A second activity starting while foreground
        // is already true notifies nobody.
        if (!foreground) {
            foreground = true;
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // On a rotation the count drops to 0 but no background event fires and foreground stays
        // true. The recreated activity's start then raises the count to 1 without a foreground
        // event.
        if (startedActivities == 0 && !activity.isChangingConfigurations()) {
            foreground = false;
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }
}
