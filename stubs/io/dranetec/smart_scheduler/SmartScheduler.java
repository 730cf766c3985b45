// Stand-in for the smart-scheduler library's SmartScheduler (io.dranetec.smart_scheduler, not served
// here): keeps jobs by id and runs each on a main-thread Handler after its interval, again and again for
// a periodic job, until it is removed.
package io.dranetec.smart_scheduler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SmartScheduler {
    private static SmartScheduler instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Runnable> runs = new HashMap<>();

    public interface JobScheduledCallback {
        void onJobScheduled(Context context, Job job);
    }

    private SmartScheduler(Context context) {
        this.context = context;
    }

    public static synchronized SmartScheduler getInstance(Context context) {
        if (instance == null)
            instance = new SmartScheduler(context.getApplicationContext());
        return instance;
    }

    /** Schedules job, replacing a job with the same id. */
    public synchronized boolean addJob(Job job) {
        removeJob(job.id);
        Runnable run = new Runnable() {
            @Override
            public void run() {
                synchronized (SmartScheduler.this) {
                    if (runs.get(job.id) != this)
                        return;
                    if (job.periodic)
                        handler.postDelayed(this, job.intervalMillis);
                    else
                        runs.remove(job.id);
                }
                job.callback.onJobScheduled(context, job);
            }
        };
        runs.put(job.id, run);
        handler.postDelayed(run, job.intervalMillis);
        return true;
    }

    public synchronized boolean contains(int jobId) {
        return runs.containsKey(jobId);
    }

    public synchronized boolean removeJob(int jobId) {
        Runnable run = runs.remove(jobId);
        if (run != null)
            handler.removeCallbacks(run);
        return run != null;
    }
}
