/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into local
 * notifications. onMessageReceived logs the message and passes the title and body to
 * displayNotification. That method builds an expandable notification on the app's default channel
 * and posts it under a random id. Messages without a notification payload produce nothing here,
 * and token refreshes are only logged.
 */
package com.midetec.SecureNote;

import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("abc", "message rec : " + remoteMessage);
        if (remoteMessage.getNotification() != null) {
            try {
                RemoteMessage.Notification notification = remoteMessage.getNotification();
                displayNotification(notification.getTitle(), notification.getBody());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void displayNotification(String title, String body) {

        try {
            // BigTextStyle shows the full body when expanded, while the collapsed view shows one
            // line of content text.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id))
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.notify(generateRandomId(), builder.build());  // post your notification to notification bar
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ids fall in 0 to 999, so two notifications can receive the same id, in which case the later
     * one replaces the earlier.
     */
    private int generateRandomId() {

        return new Random().nextInt(1000);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d("abc", "FCM Token refreshed");
    }
}
