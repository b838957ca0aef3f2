/*
 * Starts NewsDetailActivity from the adapter's activity when a row is clicked. It passes the news
 * item at the position captured at construction as the "newsBean" extra, so that position must
 * still be valid in the adapter's list when the click arrives.
 */
package app.adapter.click;

import android.content.Intent;
import android.view.View;

import com.cytetor.at.home.volunteer.activity.NewsDetailActivity;
import com.cytetor.at.home.volunteer.adapter.NewsAdapter;

public class NewsClickListener implements View.OnClickListener
{
    public final NewsAdapter adapter;
    public final int position;

    public NewsClickListener(NewsAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        adapter.activity.startActivity(new Intent(adapter.activity, NewsDetailActivity.class).putExtra("newsBean", adapter.newsItems.get(position)));
    }
}
