/*
 * Stand-in for Firebase's InstanceIdResult (Firebase is not served here): the device token only.
 */
package com.google.firebase.iid;

/**
 * Lacks the getId method that Firebase's has.
 */
public interface InstanceIdResult
{
    String getToken();
}
