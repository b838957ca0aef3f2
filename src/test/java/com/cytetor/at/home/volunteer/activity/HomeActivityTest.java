/*
 * Exercises HomeActivity against LocalApi, which is started before each test. News from the local
 * API fills both a slider and a list, and tapping an item in either opens NewsDetailActivity. The
 * menu buttons start four other screens or a share chooser. No activity is launched for real: each
 * step reads the intent that was started and, where needed, builds the next activity from it.
 */
package com.cytetor.at.home.volunteer.activity;

import static com.cytetor.at.home.volunteer.TestSupport.click;
import static com.cytetor.at.home.volunteer.TestSupport.started;
import static com.cytetor.at.home.volunteer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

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

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest
{
    /**
     * A missing id or a view that is not a TextView raises an exception here instead of failing an
     * assertion.
     */
    private static String text(View view, int id)
    {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Before
    public void startApi() throws Exception
    {
        LocalApi.start();
    }

    @Test
    public void showsTheNewsInSliderAndListAndOpensAnItem() throws Exception
    {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for at least one slider page and two list rows, since the second row is read
        // below.
        waitFor(() -> home.viewPager.getChildCount() > 0 && home.recyclerView.getChildCount() > 1);

        View page = home.viewPager.getChildAt(0);
        assertEquals("Food drive this weekend", text(page, R.id.tvSliderTitle));
        page.performClick();
        Intent opened = started(home);
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The news item's title travels in the requestId field of the RequestBean under newsBean.
        assertEquals("Food drive this weekend", ((RequestBean) opened.getSerializableExtra("newsBean")).requestId);

        View row = home.recyclerView.getChildAt(1);
        assertEquals("New volunteers welcome", text(row, R.id.tvNewsTittle));
        row.performClick();
        // The detail screen is built from the intent the row click started, which carries the
        // item's text and time.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, started(home)).setup().get();
        assertEquals("New volunteers welcome", detail.tvNewsTittle.getText().toString());
        assertEquals("Twenty volunteers joined in Pune this month.", detail.tvNewsDescription.getText().toString());
        assertEquals("2026-12-08", detail.tvNewsTime.getText().toString());
        click(detail, R.id.ivBack);
        // The back button finishes the detail screen.
        assertEquals(true, detail.isFinishing());
    }

    @Test
    public void leadsToEveryScreenAndSharesTheStorePage()
    {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] buttons = {R.id.txtCurrentRequests, R.id.txtNewRequests, R.id.txtHistory, R.id.txtChangeRegion};
        Class<?>[] screens = {CurrentRequestActivity.class, CheckNewRequestActivity.class, HistoryActivity.class, SelectRegionActivity.class};
        // buttons[i] must open screens[i]; started takes the next intent each time, so every click
        // is checked on its own.
        for (int i = 0; i < buttons.length; i++)
        {
            click(home, buttons[i]);
            assertEquals(screens[i].getName(), started(home).getComponent().getClassName());
        }

        click(home, R.id.txtShare);
        // The started intent holds the actual send intent under EXTRA_INTENT, as a chooser does.
        Intent share = started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cytetor.at.home.volunteer", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
