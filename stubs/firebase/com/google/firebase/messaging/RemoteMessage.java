/*
 * Stand-in for Firebase's RemoteMessage (Firebase is not served here): a message's data payload,
 * and its notification payload, which a data message lacks.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage
{
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data)
    {
        this.data = data;
    }

    public Map<String, String> getData()
    {
        return data;
    }

    /**
     * Null: messages made here carry data only.
     */
    public Notification getNotification()
    {
        return null;
    }

    /**
     * Empty here; Firebase's Notification has getTitle and getBody.
     */
    public static class Notification
    {
    }
}
