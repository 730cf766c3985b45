/*
 * Defines the one notification channel that FirebaseMessageService posts background notifications
 * to on API 26 and above, and exposes its ID and name.
 */
package com.jaldavan.almedan.firebaseNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.jaldavan.almedan.R;

public class NotifictionManager {

    private static final String CHANNEL_ID = "AlMedanApp" + "_CHANNEL_ID";
    private static final String CHANNEL_NAME = "AlMedanAppName" + "_CHANNEL_NAME";
    private static final String CHANNEL_DESCRIPTION = "AlMedan" + "_channel" + "_CHANNEL_DESCRIPTION";


    /**
     * NotificationChannel needs API 26, so callers must guard with an SDK check, as
     * FirebaseMessageService does.
     */
    public static void createMainNotificationChannel(Context context) {
        NotificationChannel notificationChannel = new NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
        );
        notificationChannel.setDescription(CHANNEL_DESCRIPTION);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(ContextCompat.getColor(context, R.color.colorAccent));
        notificationChannel.enableVibration(true);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose ID already exists does not reset user-changed settings, so
        // calling this before every notification is harmless.
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public static String getChannelId() {
        return CHANNEL_ID;
    }

    public static String getChannelName() {
        return CHANNEL_NAME;
    }

}
