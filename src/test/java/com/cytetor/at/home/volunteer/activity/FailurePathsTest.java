/*
 * Runs each of nine request screens through three failures: no active network, a reply that is not
 * JSON, and a local HTTP server that answers 403. Before each test, the setup step stores
 * volunteer 1 and clears the active network, so screens that send a request on opening meet the
 * offline case at once. The non-JSON test passes the body straight to each screen's onResponse and
 * needs no network.
 */
package com.cytetor.at.home.volunteer.activity;

import static com.cytetor.at.home.volunteer.TestSupport.alert;
import static com.cytetor.at.home.volunteer.TestSupport.click;
import static com.cytetor.at.home.volunteer.TestSupport.storeUser;
import static com.cytetor.at.home.volunteer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.common.AppUtils;
import app.model.RequestBean;
import app.network.ApiRequester;
import app.network.ApiResponseListener;

import com.android.volley.Request;
import com.cytetor.at.home.volunteer.R;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The paths that every request screen checks: no network, a reply that is not JSON, and a server
 * that refuses the request.
 */
@RunWith(RobolectricTestRunner.class)
public class FailurePathsTest
{
    /**
     * The order matters: the offline test treats everything from index 3 on as screens that load
     * on opening, so the first three must stay the ones that send only on a button click.
     */
    private final List<Class<? extends Activity>> screens = Arrays.asList(LoginActivity.class, ForgotPasswordActivity.class,
            RequestDetailActivity.class, SelectRegionActivity.class, HomeActivity.class, CurrentRequestActivity.class,
            CheckNewRequestActivity.class, HistoryActivity.class, NewRequestActivity.class);

    /**
     * Every screen gets the same intent, carrying both a RequestBean with id 101 under requestBean
     * and the plain id under requestID, so detail screens have a request to load whichever extra
     * they read.
     */
    private Activity open(Class<? extends Activity> screen)
    {
        RequestBean request = new RequestBean();
        request.requestId = "101";
        return Robolectric.buildActivity(screen, new Intent().putExtra("requestBean", request).putExtra("requestID", "101")).setup().get();
    }

    @Before
    public void goOffline()
    {
        storeUser("1", "Asha Rao");
        // With no active network info, the screens are expected to show the offline toast instead
        // of sending.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void withoutNetworkNoRequestIsMadeAndTheScreenSaysSo()
    {
        // the screens that load on opening
        for (Class<? extends Activity> screen : screens.subList(3, screens.size()))
        {
            // Resetting before each screen keeps a toast from the previous one from satisfying the
            // assertion.
            ShadowToast.reset();
            open(screen);
            assertEquals(screen.getSimpleName(), "Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        }

        // Both fields are filled so that validation passes and the click reaches the connectivity
        // check; otherwise an empty-field toast would be the latest one.
        LoginActivity login = (LoginActivity) open(LoginActivity.class);
        login.edtUserId.setText("asha");
        login.edtPassword.setText("secret1");
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) open(ForgotPasswordActivity.class);
        forgot.edtUserId.setText("asha");
        Activity[] senders = {login, forgot, open(RequestDetailActivity.class)};
        int[] buttons = {R.id.txtLogin, R.id.txtSubmit, R.id.txtAction};
        for (int i = 0; i < senders.length; i++)
        {
            ShadowToast.reset();
            click(senders[i], buttons[i]);
            assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aReplyThatIsNotJsonShowsTheTechnicalError()
    {
        for (Class<? extends Activity> screen : screens)
        {
            Activity activity = open(screen);
            ((ApiResponseListener) activity).onResponse(101, "<html>Bad gateway</html>");
            // alert returns null when no dialog is showing, so a screen that shows none fails with
            // a NullPointerException rather than an assertion message.
            assertTrue(screen.getSimpleName(), alert().startsWith("Technical error, please contact the admin."));
        }
    }

    @Test
    public void aRequestThatTheServerRefusesIsNotRetriedForever() throws Exception
    {
        // Port 0 lets the system pick a free port; the declared length 9 matches the bytes of
        // Forbidden.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(403, 9);
            exchange.getResponseBody().write("Forbidden".getBytes());
            exchange.close();
        });
        refusing.start();
        try
        {
            LoginActivity login = (LoginActivity) open(LoginActivity.class);
            // ApiRequester is called directly with a full URL to the refusing server, so no screen
            // logic chooses the address.
            new ApiRequester(login, login).request(Request.Method.POST, "http://127.0.0.1:" + refusing.getAddress().getPort() + "/api/volunteer/login", new HashMap<>(), 101);
            // waitFor asserts after 500 rounds of 20 ms, so a request still being retried at that
            // point fails the test.
            waitFor(() -> !AppUtils.progressDialog.isShowing());
        }
        finally
        {
            // Stopping in finally frees the port even when waitFor fails.
            refusing.stop(0);
        }
    }
}
