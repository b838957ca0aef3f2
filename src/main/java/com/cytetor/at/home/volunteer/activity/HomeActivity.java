/*
 * Serves as the main screen. It loads the news once on creation, feeds the same list to a
 * ViewPager slider and a RecyclerView, and routes each menu button to another screen or a share
 * sheet. onCreate posts an empty form to the news URL with request code 101. onResponse parses the
 * reply into RequestBean items and only then sets both adapters, so both views stay empty until a
 * successful reply arrives. HomeSliderAdapter builds each slider page from that shared list.
 */
package com.cytetor.at.home.volunteer.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.AppUtils;
import app.listener.NewsOpenListener;
import app.model.RequestBean;
import app.network.ApiRequester;
import app.network.ApiResponseListener;
import app.util.ApiUrls;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.cytetor.at.home.volunteer.R;
import com.cytetor.at.home.volunteer.adapter.NewsAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the news in a slider and a list, and leads to every other screen.
 */
public class HomeActivity extends AppCompatActivity implements ApiResponseListener
{
    public ViewPager viewPager;
    public RecyclerView recyclerView;

    /**
     * News kept in RequestBean as NewsAdapter reads it: title in requestId, text in address, date
     * in status, image URL in description.
     */
    public ArrayList<RequestBean> newsItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // The list needs a layout manager before an adapter can show anything.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (AppUtils.isNetworkAvailable(this))
        {
            // Unlike the other screens, this call uses the news URL on its own, without BASE_URL
            // in front.
            new ApiRequester(this, this).request(Request.Method.POST, ApiUrls.NEWS_URL, new HashMap<String, String>(), 101);
        }
        else
        {
            Toast.makeText(this, getString(R.string.alert_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override public void onResponse(int requestCode, String response)
    {
        try
        {
            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            // The message is read before the status check, so a reply without it fails as a parse
            // error even when status is "1".
            String message = object.getString("message");

            if (status.equals("1"))
            {
                JSONArray dataArr = object.getJSONArray("data");
                for (int i = 0; i < dataArr.length(); i++)
                {
                    JSONObject objTemp = dataArr.getJSONObject(i);
                    RequestBean news = new RequestBean();
                    // The reply's keys "title", "description", "createdAt" and "image" fill the
                    // fields in the order the list's comment gives.
                    news.requestId = objTemp.getString("title");
                    news.address = objTemp.getString("description");
                    news.status = objTemp.getString("createdAt");
                    news.description = objTemp.getString("image");
                    newsItems.add(news);
                }
                // Both adapters get the same list object, so the slider and the list show the same
                // items in the same order.
                viewPager.setAdapter(new HomeSliderAdapter(this, newsItems));
                recyclerView.setAdapter(new NewsAdapter(this, newsItems));
            }
            else
            {
                // When status is not "1", the server's own message is shown.
                AppUtils.showAlert(getString(R.string.error), message, this);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            AppUtils.showAlert(getString(R.string.error), getString(R.string.technical_error_please_contact_admin)+"\n\n"+ex.getLocalizedMessage(), this);
        }
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.txtCurrentRequests:
                startActivity(new Intent(this, CurrentRequestActivity.class));
                break;

            case R.id.txtNewRequests:
                startActivity(new Intent(this, CheckNewRequestActivity.class));
                break;

            case R.id.txtHistory:
                startActivity(new Intent(this, HistoryActivity.class));
                break;

            case R.id.txtChangeRegion:
                startActivity(new Intent(this, SelectRegionActivity.class));
                break;

            case R.id.txtShare:
                // The shared text is PLAY_STORE_URL followed directly by this app's package name.
                // createChooser lets the user pick the receiving app each time.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, ApiUrls.PLAY_STORE_URL + getPackageName());
                startActivity(Intent.createChooser(share, getString(R.string.share)));
                break;
        }
    }

    /**
     * One page per news item: its image and title; a tap opens the item.
     */
    public static class HomeSliderAdapter extends PagerAdapter
    {
        public Context context;
        public ArrayList<RequestBean> items;

        public HomeSliderAdapter(Context context, ArrayList<RequestBean> items)
        {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount()
        {
            // There is one page per item in the shared list, counted as the list stands when the
            // pager asks.
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // instantiateItem returns the page view itself as its key, so a page matches its key
            // only by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // attachToRoot is false because the page is added to the container explicitly below.
            View page = LayoutInflater.from(context).inflate(R.layout.item_slider, container, false);
            ((TextView) page.findViewById(R.id.tvSliderTitle)).setText(items.get(position).requestId);
            // Glide shows the placeholder until the image at the item's description URL has
            // loaded.
            Glide.with(context).load(items.get(position).description).placeholder(R.drawable.placeholder).into((ImageView) page.findViewById(R.id.ivSlider));
            // Each page gets its own listener, bound to its position.
            page.setOnClickListener(new NewsOpenListener(this, position));
            // The page must be in the container before instantiateItem returns. destroyItem later
            // removes this same view.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }
    }
}
