/*
 * Walks two request lifecycles through the screens against LocalApi, as volunteer 1, who is stored
 * before each test. Active request 101 is opened from the current list, completed, drops out of
 * that list and shows in history, and a second completion is refused. Pending request 102 is
 * opened by id, accepted, moves to current requests, and a second acceptance is refused. Each step
 * builds the next activity from the intent the previous one started and waits on the main looper
 * for replies.
 */
package com.cytetor.at.home.volunteer.activity;

import static com.cytetor.at.home.volunteer.TestSupport.alert;
import static com.cytetor.at.home.volunteer.TestSupport.click;
import static com.cytetor.at.home.volunteer.TestSupport.started;
import static com.cytetor.at.home.volunteer.TestSupport.storeUser;
import static com.cytetor.at.home.volunteer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.model.RequestBean;

import com.cytetor.at.home.volunteer.R;

import localapi.LocalApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RequestScreensTest
{
    @Before
    public void startApiAsVolunteerOne() throws Exception
    {
        LocalApi.start();
        storeUser("1", "Asha Rao");
    }

    private static String text(View view, int id)
    {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void activeRequestIsOpenedCompletedOnceAndShownInHistory() throws Exception
    {
        CurrentRequestActivity current = Robolectric.buildActivity(CurrentRequestActivity.class).setup().get();
        // Exactly one row means 101 is volunteer 1's only active request at the start.
        waitFor(() -> current.recyclerView.getChildCount() == 1);
        View row = current.recyclerView.getChildAt(0);
        assertEquals("101", text(row, R.id.tvRequestNo));
        // A current-request row keeps its description block hidden.
        assertEquals(View.GONE, row.findViewById(R.id.linearDescription).getVisibility());
        row.performClick();
        Intent opened = started(current);
        assertEquals("101", ((RequestBean) opened.getSerializableExtra("requestBean")).requestId);

        RequestDetailActivity detail = Robolectric.buildActivity(RequestDetailActivity.class, opened).setup().get();
        assertEquals("Meera Joshi", detail.tvName.getText().toString());
        assertEquals("Groceries for the week", detail.tvDescription.getText().toString());
        // Contact opens a messaging link built from the requester's number.
        click(detail, R.id.txtContact);
        assertEquals("https://api.whatsapp.com/send?phone=919800000001", started(detail).getDataString());
        click(detail, R.id.txtAction);
        waitFor(detail::isFinishing);
        assertEquals("Request completed", ShadowToast.getTextOfLatestToast());

        // A fresh screen reloads the list, and txtNoData shows once the list comes back empty.
        CurrentRequestActivity after = Robolectric.buildActivity(CurrentRequestActivity.class).setup().get();
        waitFor(() -> after.txtNoData.getVisibility() == View.VISIBLE);

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        waitFor(() -> history.recyclerView.getChildCount() == 2);
        View first = history.recyclerView.getChildAt(0);
        // The five texts of the first history row are joined with spaces and compared as one
        // string, so a failure shows the whole row.
        assertEquals("Meera Joshi 919800000001 12 Lane 4 Pune India", text(first, R.id.tvRequestNo) + " " + text(first, R.id.tvName) + " "
                + text(first, R.id.tvContact) + " " + text(first, R.id.tvAddress) + " " + text(first, R.id.tvDescription));

        // Reuses the original intent, whose RequestBean still holds 101; the server now refuses
        // with an alert and the screen stays open.
        RequestDetailActivity again = Robolectric.buildActivity(RequestDetailActivity.class, opened).setup().get();
        click(again, R.id.txtAction);
        waitFor(() -> "This request is not active".equals(alert()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void pendingRequestIsOpenedByIdAndAcceptedOnce() throws Exception
    {
        CheckNewRequestActivity pending = Robolectric.buildActivity(CheckNewRequestActivity.class).setup().get();
        waitFor(() -> pending.recyclerView.getChildCount() == 1);
        View row = pending.recyclerView.getChildAt(0);
        assertEquals("102", text(row, R.id.tvRequestNo));
        // A pending row shows its status text in the description field.
        assertEquals("Pending for approval", text(row, R.id.tvDescription));
        row.performClick();
        Intent opened = started(pending);
        assertEquals(NewRequestActivity.class.getName(), opened.getComponent().getClassName());
        // Only the id is passed, under requestID, so NewRequestActivity has to load the request
        // itself; the waitFor below waits for that load.
        assertEquals("102", opened.getStringExtra("requestID"));
        // Appends a bean with status 1 and rebinds the visible row's holder to position 1, showing
        // that an accepted status leaves the description empty.
        RequestBean accepted = new RequestBean();
        accepted.status = "1";
        pending.requests.add(accepted);
        pending.adapter.onBindViewHolder(pending.recyclerView.getChildViewHolder(row), 1);
        assertEquals("", text(row, R.id.tvDescription));

        NewRequestActivity request = Robolectric.buildActivity(NewRequestActivity.class, opened).setup().get();
        waitFor(() -> request.tvName.getText().toString().equals("Ravi Kulkarni"));
        assertEquals("3 Hill Road", request.tvAddress.getText().toString());
        // The button reads Accept for a pending request.
        assertEquals("Accept", request.txtAction.getText().toString());
        click(request, R.id.txtAction);
        waitFor(request::isFinishing);
        assertEquals("Request accepted", ShadowToast.getTextOfLatestToast());

        CheckNewRequestActivity after = Robolectric.buildActivity(CheckNewRequestActivity.class).setup().get();
        waitFor(() -> after.txtNoData.getVisibility() == View.VISIBLE);
        CurrentRequestActivity active = Robolectric.buildActivity(CurrentRequestActivity.class).setup().get();
        // Two rows: the accepted 102 joins the request that was active before.
        waitFor(() -> active.recyclerView.getChildCount() == 2);

        NewRequestActivity again = Robolectric.buildActivity(NewRequestActivity.class, opened).setup().get();
        // Waits for the load so the click acts on the fetched request and not on an empty screen.
        waitFor(() -> again.tvName.getText().length() > 0);
        click(again, R.id.txtAction);
        waitFor(() -> "This request is no longer waiting to be accepted".equals(alert()));
    }
}
