package com.cytetor.at.home.volunteer;

import android.app.Application;

import app.prefs.PrefsManager;

/**
 * Sets up the settings store before any screen opens, whether the launcher or a notification
 * opens the first one.
 */
public class VolunteerApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        // Must run before any PrefsManager use, since every PrefsManager call reads the static
        // preferences set here.
        PrefsManager.init(this);
    }
}
