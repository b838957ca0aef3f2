/*
 * Checks which screen the splash opens after its delay, based on what preferences hold. With
 * nothing stored it opens login; once logged in with country and city it opens region selection;
 * once the neighbourhood is also stored it opens home.
 */
package com.cytetor.at.home.volunteer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.prefs.PrefsManager;

import com.cytetor.at.home.volunteer.TestSupport;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest
{
    /**
     * Nothing may start by 2.9 s, and something must start by 3 s, so the delay must lie within
     * that last 100 ms.
     */
    private String opensAfterThreeSeconds()
    {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(TestSupport.started(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return TestSupport.started(splash).getComponent().getClassName();
    }

    @Test
    public void opensLoginRegionOrHomeByWhatIsStored()
    {
        assertEquals(LoginActivity.class.getName(), opensAfterThreeSeconds());

        // Preferences persist across the three checks in this test, so each step adds to what the
        // previous one stored.
        PrefsManager.getInstance().putBoolean("is_login", true);
        PrefsManager.getInstance().putString("country", "India");
        PrefsManager.getInstance().putString("city", "Pune");
        assertEquals(SelectRegionActivity.class.getName(), opensAfterThreeSeconds());

        PrefsManager.getInstance().putString("neighbourhood", "Kothrud");
        assertEquals(HomeActivity.class.getName(), opensAfterThreeSeconds());
    }
}
