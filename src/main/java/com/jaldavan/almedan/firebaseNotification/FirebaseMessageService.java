/*
 * Receives Firebase Cloud Messaging pushes and turns each one into either an in-app game
 * invitation or a system notification. onMessageReceived parses a daily-game invitation from the
 * data payload into the mPlayInvitationResponse field, takes text from any notification block, and
 * builds a SplashActivity intent that carries the raw event and data extras. showNotification then
 * branches on whether the app is in the foreground: if it is, the parsed invitation goes to the
 * static listener; if not, a notification is posted that opens the intent when tapped. The field
 * must be set before showNotification runs, because that method reads the field rather than a
 * parameter.
 */
package com.jaldavan.almedan.firebaseNotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.SoundUtil;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.splash.SplashActivity;
import com.jaldavan.almedan.service.PlayInvitationResponse;
import com.jaldavan.almedan.service.SocketService;
import com.jaldavan.almedan.util.WebSocketUtil;

public class FirebaseMessageService extends FirebaseMessagingService {

    public static final String TAG = "FirebaseMessageService ";
    private PlayInvitationResponse mPlayInvitationResponse;
    // Static: BaseActivity sets it on its own instance, not on the one the system runs.
    private static WebSocketUtil.WebSocketEventListener webSocketEventListener;
    Context context;

    public void setWebSocketEventListener(WebSocketUtil.WebSocketEventListener listener) {
        webSocketEventListener = listener;
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        try {
            context = this;
            // Check if message contains a data payload.
            String messageTitle = getString(R.string.app_name);
            String messageBody = "";
            if (remoteMessage.getData().size() > 0) {
                System.out.println(TAG + "payload / " + remoteMessage.getData());
                String event = remoteMessage.getData().get("event");
                // Both event names are accepted. equalsIgnoreCase returns false for a null event,
                // so a data payload without "event" yields no invitation.
                if (SocketService.WebSocketEventType.receiveDailyGameV2.toString().equalsIgnoreCase(event)
                        || SocketService.WebSocketEventType.receiveDailyGame.toString().equalsIgnoreCase(event)) {
                    String payload = remoteMessage.getData().get("data");
                    if (!TextUtils.isEmpty(payload)) {
                        mPlayInvitationResponse = new PlayInvitationResponse().convertMessageToDataReceivedObject(payload);
                        // The overlay shows receiveDailyGame invitations, as SplashActivity sets for the same payload.
                        mPlayInvitationResponse.setEvent(SocketService.WebSocketEventType.receiveDailyGame.toString());
                    } else {
                        mPlayInvitationResponse = null;
                    }
                } else {
                    //expan to another type of evetns
                    mPlayInvitationResponse = null;
                }
            } else {
                mPlayInvitationResponse = null;
            }

            // A notification block replaces the default app-name text. With a data-only push, the
            // posted text stays the app name.
            if (remoteMessage.getNotification() != null) {
                System.out.println(TAG + "Notification / " + remoteMessage.getNotification().getBody());
                messageTitle = remoteMessage.getNotification().getBody();
                messageBody = remoteMessage.getNotification().getBody();
            }


            final Intent SplahIntent = new Intent(this, SplashActivity.class);
            // NEW_TASK is needed to start an activity from outside an activity, and CLEAR_TOP
            // reuses a running SplashActivity instead of stacking another one.
            SplahIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // extra data for play game_, under the names SplashActivity reads
            if (mPlayInvitationResponse != null) {
                // The raw strings are copied, not the parsed object, so SplashActivity parses the
                // payload again.
                SplahIntent.putExtra("event", remoteMessage.getData().get("event"));
                SplahIntent.putExtra("data", remoteMessage.getData().get("data"));
            }

            SplahIntent.putExtra("HOLDER_AKL2", "AklAKL");
            showNotification(SplahIntent, messageTitle, messageBody);

        } catch (Exception e) {
            System.out.println(TAG + "Error in fire base Message : " + e.getMessage());
        }
    }

    private void showNotification(Intent intent, String messageTitle, String messageBody) {
        boolean foreground = AppUtils.isAppInForeground(this);
        // In the foreground no system notification is posted. A push without a parsed invitation,
        // or one that arrives before a listener is set, is dropped.
        if (foreground) {
            System.out.println("....... firebase/isAppInForeground is true ");
            if (webSocketEventListener != null && mPlayInvitationResponse != null) {
                System.out.println("....... firebase/webSocketEventListener != null && mPlayInvitationResponse != null ");
                webSocketEventListener.receviedNewInvitation(mPlayInvitationResponse);
            }
        } else {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // FLAG_UPDATE_CURRENT with the fixed request code 235 replaces the extras of the
            // pending intent, so a tap opens the latest invitation.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 235, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder notificationBuilder = null;
            // From API 26 a notification needs a channel, so the channel is created or refreshed
            // before the builder uses its ID.
            if (Build.VERSION.SDK_INT >= 26) {
                NotifictionManager.createMainNotificationChannel(this);
                notificationBuilder = new Notification.Builder(this, NotifictionManager.getChannelId());
            } else {
                notificationBuilder = new Notification.Builder(this);
            }

            // setColor only exists from Lollipop on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
            }


            notificationBuilder.setContentTitle(getString(R.string.app_name))
                    .setContentText(messageTitle)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                    .setSmallIcon(R.drawable.logo)
                    .setContentIntent(pendingIntent)
                    .build();
            //show notification
            Notification notificationObject = notificationBuilder.build();
            // The fixed ID 235 makes each new notification replace the previous one, so at most
            // one is visible.
            manager.notify(235, notificationObject);
            SoundUtil.getInstance(this).playNotificationSound();
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");

        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
    }
}
