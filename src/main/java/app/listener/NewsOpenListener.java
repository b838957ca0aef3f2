/*
 * Opens the news detail screen when a home slider page is clicked. It starts NewsDetailActivity
 * from the slider adapter's context, with the item at the captured position as the "newsBean"
 * extra.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytetor.at.home.volunteer.activity.HomeActivity;
import com.cytetor.at.home.volunteer.activity.NewsDetailActivity;

public class NewsOpenListener implements View.OnClickListener
{
    public final HomeActivity.HomeSliderAdapter adapter;
    public final int position;

    public NewsOpenListener(HomeActivity.HomeSliderAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        Context context = adapter.context;
        context.startActivity(new Intent(context, NewsDetailActivity.class).putExtra("newsBean", adapter.items.get(position)));
    }
}
