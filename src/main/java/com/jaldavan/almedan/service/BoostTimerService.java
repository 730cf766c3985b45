/*
 * Runs a 30-minute booster countdown as a foreground service. Every second it posts the remaining
 * seconds on EventBus and stores them in a static field that getAvailableTime exposes. Each start
 * command picks notification texts from the stored app language, shows the activation notification
 * and restarts the countdown from the full 30 minutes. Once fewer than ten whole minutes remain,
 * the same notification id is reused for a single almost-done notice. At the end the service posts
 * a zero time and a gold update, then drops its foreground notification. onCreate registers the
 * channel both notifications use.
 */
package com.jaldavan.almedan.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.event.BoosterXTimeOut;
import com.jaldavan.almedan.event.UpdateGoldEvent;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.util.SharedFunction;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BoostTimerService extends Service {
    private static final int second = 1000;
    /**
     * Static, so it can be read without a service instance; it is 0 when no countdown is running.
     */
    private static long availableTime;
    /**
     * Limits the almost-done notice to once per countdown; it is cleared on start and on finish.
     */
    private boolean isNotified = false;
    private String NotiTitle,NotiText,NotiText2;
    Notification notification;

    private CountDownTimer countDownTimer = new CountDownTimer(TimeUnit.MINUTES.toMillis(30), TimeUnit.SECONDS.toMillis(1)) {
        @Override
        public void onTick(long millisUntilFinished) {
            EventBus.getDefault().post(new BoosterXTimeOut(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
            availableTime = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            // toMinutes truncates, so 10:00 left gives 10 and no notice, while 9:59 left gives 9
            // and triggers it.
            if (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) < 10 && !isNotified) {

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
                notification = new NotificationCompat.Builder(getApplicationContext(),"BoosterTimeOutNotification")
                        .setContentTitle(NotiTitle)
                        .setContentText(NotiText2)
                        .setSmallIcon(R.drawable.logo)
                        .setContentIntent(pendingIntent)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .build();

                isNotified = true;
                // Id 1 matches the activation notification, so this replaces that notification
                // instead of adding a second one.
                startForeground(1, notification);
            }
        }

        @Override
        public void onFinish() {
            isNotified = false;
            availableTime = 0;
            // Subscribers get an explicit zero and a prompt to refresh gold when the booster ends.
            EventBus.getDefault().post(new BoosterXTimeOut(0));
            EventBus.getDefault().post(new UpdateGoldEvent());
            stopForeground(true);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel the booster notifications are posted on (API 26 and later need it).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("BoosterTimeOutNotification", "Boosters", NotificationManager.IMPORTANCE_LOW));
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The texts must be set before the notification is built below, because the builder reads
        // NotiTitle and NotiText.
        checkLanguage(intent.getStringExtra("lang"));
        Toast.makeText(getApplicationContext(), "Boost Service Started", Toast.LENGTH_LONG).show();
        Intent noti = new Intent(getApplicationContext(), MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, noti, 0);
        notification = new NotificationCompat.Builder(getApplicationContext(),"BoosterTimeOutNotification")
                .setContentTitle(NotiTitle)
                .setContentText(NotiText)
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(pendingIntent)
                .setOngoing(false)
                .setAutoCancel(true)
                .build();
        startForeground(1, notification);
        startTimer();
        // After the process is killed, the system does not recreate this service unless new start
        // intents are pending, so a running countdown is not resumed.
        return START_NOT_STICKY;
    }
    private void checkLanguage(String lang){
        // Picks the Arabic texts when the stored language is "ar", and the English texts for every
        // other value.
        if(SharedFunction.getLanguage(getApplicationContext()).equals("ar")){
            NotiTitle = "مضاعف النقاط";
            NotiText = "تم تفعيل المضاعف";
            NotiText2 = "قد شارف مضاعف النقاط على الإنتهاء";
        }else{
            NotiTitle = "Boosters";
            NotiText = "The Booster is activated successfully";
            NotiText2 = "The Booster is almost done";

        }
    }
    /**
     * Cancelling first means a start command that arrives mid-countdown restarts it from the full
     * 30 minutes, and two timers never run at once.
     */
    private void startTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        availableTime = 0;
        isNotified = false;
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks and EventBus posts once the service is gone.
        availableTime = 0;
        countDownTimer.cancel();
        super.onDestroy();
    }

    public static long getAvailableTime() {
        return availableTime;
    }
}
