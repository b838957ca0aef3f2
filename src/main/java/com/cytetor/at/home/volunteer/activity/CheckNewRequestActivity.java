/*
 * Shows the volunteer's pending requests in a vertical list with dividers. On creation it reads
 * the stored current user and, if the network is available, posts its volunteer id to the
 * pending-requests endpoint; otherwise it shows a toast and requests nothing. onResponse parses
 * each record into a RequestBean, appends it to the shared requests list and attaches an adapter
 * over it. A row click reaches onItemClick, which opens NewRequestActivity for that request's id.
 * ButterKnife.bind must run after setContentView and before the views are used.
 */
package com.cytetor.at.home.volunteer.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemClickListener;
import app.model.CurrentUser;
import app.model.RequestBean;
import app.network.ApiRequester;
import app.network.ApiResponseListener;
import app.util.ApiUrls;

import butterknife.ButterKnife;

import app.common.AppUtils;
import app.prefs.PrefsManager;

import com.android.volley.Request;
import com.cytetor.at.home.volunteer.R;
import com.cytetor.at.home.volunteer.adapter.CurrentRequestAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckNewRequestActivity extends AppCompatActivity implements ApiResponseListener, ItemClickListener
{
    public RecyclerView recyclerView;
    public TextView txtNoData;

    public LinearLayoutManager layoutManager;
    /**
     * Rows are only appended, never cleared, and onItemClick indexes this list by adapter
     * position, so the adapter must wrap this same list.
     */
    public ArrayList<RequestBean> requests = new ArrayList<>();
    public CurrentRequestAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_new_request);
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        if (AppUtils.isNetworkAvailable(this))
        {
            HashMap<String, String> map = new HashMap<>();
            CurrentUser currentUser = PrefsManager.getInstance().getObject("current_user", CurrentUser.class);
            map.put("volunteer_id", currentUser.volunteerId);

            // Request code 101 comes back in onResponse, which does not check it.
            new ApiRequester(this, this).request(Request.Method.POST, ApiUrls.BASE_URL + ApiUrls.PENDING_REQUESTS_URL, map, 101);
        }else {
            Toast.makeText(this, getString(R.string.alert_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override public void onResponse(int requestCode, String response)
    {
        try
        {
            // A failed request delivers the error's text rather than JSON, so this constructor
            // throws and the catch shows the technical-error alert.
            JSONObject object = new JSONObject(response);
            String status    = object.getString("status");
            // getString throws when a key is absent, so a reply without "message" goes to the
            // catch.
            String message   = object.getString("message");

            if (status.equals("1"))
            {
                // A success reply without data, or with an empty array, returns here, leaving both
                // views as the layout set them.
                if(!object.has("data"))
                {
                    return;
                }

                JSONArray dataArr = object.getJSONArray("data");

                if(dataArr.length()<=0)
                {
                    return;
                }

                for (int i = 0; i<dataArr.length(); i++)
                {
                    JSONObject objTemp = dataArr.getJSONObject(i);
                    RequestBean requestBean = new RequestBean();

                    requestBean.requestId = objTemp.getString("request_id");
                    // The results of these reads are dropped, but each read still requires its
                    // key. A record missing, say, city_name throws, and the whole reply goes to
                    // the catch after any earlier records were already appended.
                    objTemp.getString("user_id");
                    requestBean.name = objTemp.getString("name");
                    requestBean.contact = objTemp.getString("contact_no");
                    requestBean.address = objTemp.getString("address");
                    objTemp.getString("city_id");
                    objTemp.getString("city_name");
                    requestBean.description = objTemp.getString("description");
                    requestBean.status = objTemp.getString("request_status");
                    objTemp.getString("createdAt");
                    objTemp.getString("country_id");
                    objTemp.getString("country_name");
                    objTemp.getString("neighbourhood_id");
                    objTemp.getString("neighbourhood_name");
                    requestBean.image1 = objTemp.getString("image1");
                    requestBean.image2 = objTemp.getString("image2");

                    requests.add(requestBean);
                }

                if(requests.size()>0)
                {
                    // The last argument is false here, whereas CurrentRequestActivity passes true.
                    adapter = new CurrentRequestAdapter(this, this,requests,false);
                    recyclerView.setAdapter(adapter);
                    // Returning skips the hide below, so the filled list stays visible.
                    return;
                }else {
                    txtNoData.setVisibility(View.VISIBLE);
                }
            }else {
                txtNoData.setVisibility(View.VISIBLE);
            }

            // Reached on a status other than "1"; for example, status "0" shows the no-data text
            // and hides the list.
            recyclerView.setVisibility(View.GONE);

        }catch (Exception ex)
        {
            txtNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ex.printStackTrace();
            // The exception's message is appended after a blank line to the technical-error text.
            AppUtils.showAlert(getString(R.string.error), getString(R.string.technical_error_please_contact_admin)+"\n\n"+ex.getLocalizedMessage(), this);
        }
    }

    /**
     * Bound to the back arrow by the binding class; any other id falls through the switch and does
     * nothing.
     */
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position)
    {
        // Passes only the request's id, under "requestID", not the whole bean.
        startActivity(new Intent(getApplicationContext(), NewRequestActivity.class).putExtra("requestID", requests.get(position).requestId));
    }
}
