/*
 * Drives LoginActivity and ForgotPasswordActivity against LocalApi. A right password stores the
 * current user, the login flag and a token, then opens region selection, or home once country,
 * city and neighbourhood are all stored. A wrong password shows the server's message as an alert
 * and stores nothing. Empty fields are refused by toast before any request is made.
 */
package com.cytetor.at.home.volunteer.activity;

import static com.cytetor.at.home.volunteer.TestSupport.alert;
import static com.cytetor.at.home.volunteer.TestSupport.click;
import static com.cytetor.at.home.volunteer.TestSupport.started;
import static com.cytetor.at.home.volunteer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.model.CurrentUser;
import app.prefs.PrefsManager;

import com.cytetor.at.home.volunteer.R;

import localapi.LocalApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest
{
    @Before
    public void startApi() throws Exception
    {
        LocalApi.start();
    }

    /**
     * Returns right after the click while the reply is still pending, which is why callers then
     * wait for the activity to finish or for an alert.
     */
    private LoginActivity login(String userId, String password)
    {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.edtUserId.setText(userId);
        login.edtPassword.setText(password);
        click(login, R.id.txtLogin);
        return login;
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensRegionOrHome() throws Exception
    {
        LoginActivity login = login("asha", "secret1");
        // isFinishing turns true once the activity has handled the reply and moved on.
        waitFor(login::isFinishing);
        assertEquals(SelectRegionActivity.class.getName(), started(login).getComponent().getClassName());
        CurrentUser user = PrefsManager.getInstance().getObject("current_user", CurrentUser.class);
        assertEquals("1", user.volunteerId);
        assertEquals("Asha Rao", user.name);
        assertTrue(PrefsManager.preferences.getBoolean("is_login", false));
        assertFalse(login.token.isEmpty());

        // With all three region parts stored, the same login leads to HomeActivity instead of
        // SelectRegionActivity.
        PrefsManager.getInstance().putString("country", "India");
        PrefsManager.getInstance().putString("city", "Pune");
        PrefsManager.getInstance().putString("neighbourhood", "Kothrud");
        login = login("asha", "secret1");
        waitFor(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception
    {
        LoginActivity login = login("asha", "wrong");
        waitFor(() -> alert() != null);
        assertEquals("Invalid user id or password", alert());
        // contains checks that is_login is absent altogether, not merely false.
        assertFalse(PrefsManager.getInstance().contains("is_login"));
        assertNull(started(login));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest()
    {
        // No wait is needed: the toast appears straight after the click because the check runs
        // before any request.
        login("", "secret1");
        assertEquals("Please enter your user id", ShadowToast.getTextOfLatestToast());
        login("asha", "");
        assertEquals("Please enter your password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordFindsTheUserByIdOrEmail() throws Exception
    {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.txtForgotPassword);
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, started(login)).setup().get();

        click(forgot, R.id.txtSubmit);
        assertEquals("Please enter your user id or email id", ShadowToast.getTextOfLatestToast());

        // An email address is accepted in place of the user id.
        forgot.edtUserId.setText("asha@example.org");
        click(forgot, R.id.txtSubmit);
        waitFor(() -> alert() != null);
        assertEquals("A reset link has been sent to asha@example.org", alert());

        forgot.edtUserId.setText("nobody");
        click(forgot, R.id.txtSubmit);
        // Waits for this exact text, since the alert from the previous submit may still be the
        // latest dialog showing.
        waitFor(() -> "No volunteer has this user id or email id".equals(alert()));
    }
}
