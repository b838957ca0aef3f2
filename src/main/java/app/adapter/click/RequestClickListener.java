/*
 * Forwards a row click to the adapter's item listener with the position captured when this
 * listener was built, so the screen owning that listener decides what the click does.
 */
package app.adapter.click;

import android.view.View;

import com.cytetor.at.home.volunteer.adapter.CurrentRequestAdapter;

public class RequestClickListener implements View.OnClickListener
{
    public final CurrentRequestAdapter adapter;
    public final int position;

    public RequestClickListener(CurrentRequestAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        adapter.listener.onItemClick(position);
    }
}
