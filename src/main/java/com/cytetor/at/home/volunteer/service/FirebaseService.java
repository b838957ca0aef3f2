/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * NewRequestActivity with the message's request id. onMessageReceived reads request_id, body and
 * title from the data map and hands them to showRequestNotification. That method builds the
 * notification and, on Android 8.0 and later, first registers channel "1111". Every notification
 * is posted with id 1, so a new one replaces any still shown. Token refreshes are only logged.
 */
package com.cytetor.at.home.volunteer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cytetor.at.home.volunteer.R;
import com.cytetor.at.home.volunteer.activity.NewRequestActivity;

public class FirebaseService extends FirebaseMessagingService {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Any exception while building or posting is caught and logged, so a bad message does not
        // stop the service; missing keys give null, which is used as is, e.g. a missing title
        // yields "Request Updated(null)".
        try {
            showRequestNotification(remoteMessage.getData().get("request_id"), remoteMessage.getData().get("body"),remoteMessage.getData().get("title"));
        } catch (Exception e) {
            Log.d("===MyFirebaseMsgService", "From:Vol Exception " +  e.getLocalizedMessage());
        }

        // Check if message contains a notification payload.
        RemoteMessage.Notification notification;
        notification = remoteMessage.getNotification();
    }

    public final void showRequestNotification(String requestID, String message, String title) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent intent = new Intent(getApplicationContext(), NewRequestActivity.class).putExtra("requestID",requestID);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // whose requestID extra is overwritten by the newest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // No channel is given to the builder here; on Android 8.0 and later one is set below
        // before build, because without a channel the notification is not shown there.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), null)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("Request Updated("+title+")")
                        .setContentText(message)
                .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                String NOTIFICATION_CHANNEL_ID = "1111";
                notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

                Notification notification = notificationBuilder.build();
                // Creating a channel that already exists keeps the settings it was first given, so
                // calling this on every message leaves channel "1111" as it was first made.
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My_Name",
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
                notificationManager.notify(1, notification);
            }
        } else {
            if (notificationManager != null) {
                notificationManager.notify(1, notificationBuilder.build());}        }
    }



    @Override
    public void onNewToken(String token) {
        // Only a fixed log line is written; the token itself is neither logged nor stored here.
        Log.d("===MyFirebaseMsgService", "Refreshed token");

    }
}
