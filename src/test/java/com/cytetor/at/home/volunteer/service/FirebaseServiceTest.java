/*
 * Checks that the messaging service turns a data message into one notification. Its title is
 * Request Updated with the message title in brackets, its text is the body, and tapping it opens
 * NewRequestActivity for the message's request id. The deliver helper finds the service the
 * manifest registers for the messaging event instead of naming it, runs it through create and
 * startCommand, and reads back the single notification.
 */
package com.cytetor.at.home.volunteer.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.cytetor.at.home.volunteer.activity.NewRequestActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServiceTest
{
    /** Delivers a data message as the system does: to the service registered for the event. */
    private static Notification deliver(String requestId, String title, String body) throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName())
                .putExtra("request_id", requestId).putExtra("title", title).putExtra("body", body);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(event, 0);
        // Exactly one service must answer the event, and it must be a FirebaseService or
        // asSubclass fails.
        assertEquals(1, services.size());
        Class<?> service = Class.forName(services.get(0).serviceInfo.name);
        Robolectric.buildService(service.asSubclass(FirebaseService.class), event).create().startCommand(0, 1);

        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Only one notification exists after each delivery, so a second message replaces the first
        // instead of adding one.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    @Test
    public void aMessageShowsOneNotificationThatOpensItsRequest() throws Exception
    {
        Notification first = deliver("102", "New", "Medicines from the pharmacy");
        assertEquals("Request Updated(New)", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Medicines from the pharmacy", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent reads the intent wrapped in the notification's PendingIntent.
        Intent opens = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(NewRequestActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("102", opens.getStringExtra("requestID"));

        // A second request id checks that the notification's intent follows the latest message.
        Notification second = deliver("104", "Changed", "Help with the garden");
        assertEquals("Request Updated(Changed)", second.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("104", shadowOf(second.contentIntent).getSavedIntent().getStringExtra("requestID"));
    }
}
