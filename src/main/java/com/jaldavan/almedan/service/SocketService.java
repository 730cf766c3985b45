/*
 * Keeps a WebSocket open while the app is in the foreground, using the token from the injected
 * model. Each start command injects dependencies, registers for the app's foreground and
 * background changes, and tries to connect. On foreground it makes sure a repeating 10-second
 * SmartScheduler job exists and then connects. On background it closes the socket and removes the
 * job. Each job run calls executeJobLogic again. Destruction and removal from recents both close
 * the socket, remove the job and unregister the listener.
 */
package com.jaldavan.almedan.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.listener.ActivityLifecycleListener;
import com.jaldavan.almedan.listener.WebSocketAppListener;
import com.jaldavan.almedan.service.dagger.DaggerSocketServiceComponent;
import com.jaldavan.almedan.util.WebSocketUtil;

import io.dranetec.smart_scheduler.Job;
import io.dranetec.smart_scheduler.SmartScheduler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SocketService extends Service implements SmartScheduler.JobScheduledCallback {

    private static String TAG = "SERVICE_SOCKET";
    private static final String JOB_PERIODIC_TASK_TAG = "com.jaldavan.almedan.ToeknJobPeriodicTask";
    /**
     * The same id is used by the contains, add and remove calls, so exactly one job is tracked
     * under it.
     */
    private static final int JOB_ID = 1;

    /**
     * Package-private so SocketService_MembersInjector can set it; it stays null until
     * onStartCommand has run injection.
     */
    @Inject
    AlMedanModel alMedanModel;


    ActivityLifecycleListener.Listener activityLifecycleListener = new ActivityLifecycleListener.Listener() {
        @Override
        public void onBecameForeground() {
            SmartScheduler jobScheduler = SmartScheduler.getInstance(getApplicationContext());
            // Adding the job only when it is missing keeps a single periodic job across repeated
            // switches to the foreground.
            if (!jobScheduler.contains(JOB_ID)) {
                jobScheduler.addJob(createJob());
            }
            executeJobLogic();
        }

        @Override
        public void onBecameBackground() {
            WebSocketUtil.getInstance().closeWebSocket();
            SmartScheduler jobScheduler = SmartScheduler.getInstance(getApplicationContext());
            jobScheduler.removeJob(JOB_ID);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d(TAG, "Service Started");
        Toast.makeText(getApplicationContext(), "Service Started", Toast.LENGTH_LONG).show();
        System.out.println("--------Socket /Service Started ");

        // Injection must come before executeJobLogic below, which returns early while alMedanModel
        // is null.
        DaggerSocketServiceComponent.builder()
                .appComponent(AlMedanApplication.get(getApplicationContext()).getAppComponent())
                .build()
                .inject(this);

        ActivityLifecycleListener.init(AlMedanApplication.getInstance());
        ActivityLifecycleListener.get(AlMedanApplication.getInstance()).addListener(activityLifecycleListener);
        executeJobLogic();
        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        Log.d(TAG, "Service Destroyed");
        Toast.makeText(getApplicationContext(), "Service Destroyed", Toast.LENGTH_LONG).show();
        System.out.println("--------Socket /Service Destroyed ");
        WebSocketUtil.getInstance().closeWebSocket();
        SmartScheduler.getInstance(getApplicationContext()).removeJob(JOB_ID);
        ActivityLifecycleListener.get(AlMedanApplication.getInstance()).removeListener(activityLifecycleListener);
        stopSelf();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e(TAG, "Service END");
        Toast.makeText(getApplicationContext(), "ClearFromRecentService", Toast.LENGTH_LONG).show();
        WebSocketUtil.getInstance().closeWebSocket();
        SmartScheduler.getInstance(getApplicationContext()).removeJob(JOB_ID);
        ActivityLifecycleListener.get(AlMedanApplication.getInstance()).removeListener(activityLifecycleListener);
        stopSelf();
    }

    private Job createJob() {
        Job.Builder builder = new Job.Builder(
                JOB_ID,
                this,
                0,
                JOB_PERIODIC_TASK_TAG);
        builder.setRequiredNetworkType(0);
        builder.setRequiresCharging(false);
        // Interval and period are both 10 seconds, so executeJobLogic runs about every 10 seconds
        // while the job exists.
        builder.setIntervalMillis(TimeUnit.SECONDS.toMillis(10));
        builder.setPeriodic(TimeUnit.SECONDS.toMillis(10));
        Job myJob = builder.build();
        return myJob;
    }

    @Override
    public void onJobScheduled(Context context, Job job) {
        // A null job is ignored.
        if (job != null) {
            executeJobLogic();
        }
    }

    /**
     * Opens the socket only when the model has been injected, the token is non-empty and the
     * account setup flag in the accountCreation preferences is true. If any of these is missing,
     * the call does nothing until the next job run or foreground switch.
     */
    private void executeJobLogic() {
        if (alMedanModel == null)
            return;

        if (alMedanModel.getToken() == null || alMedanModel.getToken().isEmpty()) {
            return;
        }

        boolean configsetup = getApplicationContext().getSharedPreferences("accountCreation", Context.MODE_PRIVATE).getBoolean("isAccountSetupComplete", false);
        if (!configsetup) {
            return;
        }

        WebSocketUtil.getInstance().openWebSocket(alMedanModel.getToken(), new WebSocketAppListener() {
            @Override
            public void onOpen() {
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void isConnected(boolean isConnected) {
                System.out.println("--------Socket /isConnected : " + isConnected);
                // Connection state changes are passed on to WebSocketUtil through geNewtInstance.
                WebSocketUtil.geNewtInstance().updteSocketStatus(isConnected);
            }
        });
    }

    /**
     * Names of WebSocket event types; their exact spellings are what name() returns, so renaming a
     * constant changes that string.
     */
    public enum WebSocketEventType {
        cancelDailyGame,
        receiveDailyGame,
        receiveDailyQuestions,
        rejectDailyGame,
        answerQuestionOtherPlayer,
        receiveRandDailyQuestions,
        receiveDailyGameV2
    }
}
