package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytetor.at.home.volunteer.activity.HomeActivity;
import com.cytetor.at.home.volunteer.activity.NewsDetailActivity;

/**
 * Opens the news detail screen for one slider item; the item is looked up by position at click
 * time, so the adapter's list must still hold that index.
 */
public class NewsOpenListener implements View.OnClickListener
{
    public final HomeActivity.HomeSliderAdapter holder;
    public final int position;

    public NewsOpenListener(HomeActivity.HomeSliderAdapter holder, int position)
    {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        Context context = holder.context;
        context.startActivity(new Intent(context, NewsDetailActivity.class).putExtra("newsBean", holder.items.get(position)));
    }
}
