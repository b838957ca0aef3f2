package com.cytetor.at.home.volunteer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.model.CurrentUser;
import app.prefs.PrefsManager;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests share: waiting for replies, clicking, a stored user, the last alert and screen.
 */
public final class TestSupport
{
    /** Idles the main looper, where replies are delivered, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        // 500 rounds of 20 ms give the 10 s limit. The sleep lets replies from other threads
        // arrive before the next idle.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked once more, so the test fails if it still does not hold at the
        // limit.
        assertTrue(condition.getAsBoolean());
    }

    public static void click(Activity activity, int id)
    {
        View view = activity.findViewById(id);
        view.performClick();
        // Idling runs the work the click posted, such as a started screen or a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void storeUser(String volunteerId, String name)
    {
        CurrentUser user = new CurrentUser();
        user.volunteerId = volunteerId;
        user.name = name;
        // The screens and LoginActivityTest read the logged-in user under this key.
        PrefsManager.getInstance().putObject("current_user", user);
    }

    /** The message of the latest alert, or null while none shows (a progress dialog is no alert). */
    public static String alert()
    {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only alerts have tvMessage; any other dialog, such as a progress dialog, gives null.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tvMessage);
        return message == null ? null : message.getText().toString();
    }

    public static Intent started(Activity activity)
    {
        // Each call takes the intent off the queue, so a second call returns the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
