/*
 * Stand-in for Firebase's FirebaseInstanceId (Firebase is not served here): it asks no server and
 * hands out a token made on this device once per process, through a play-services Task.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId
{
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /**
     * A new token each process; Firebase keeps its token across restarts.
     */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance()
    {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId()
    {
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult()
        {
            @Override
            public String getToken()
            {
                return token;
            }
        });
    }
}
