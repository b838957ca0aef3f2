/*
 * Shows the volunteer's active requests in a vertical list with dividers. On creation it reads the
 * stored current user and, with the network available, posts its volunteer id to the
 * active-requests endpoint; without it, a toast appears and nothing is requested. onResponse
 * parses each returned record into a RequestBean, appends it to the requests list and attaches an
 * adapter over that list. A row click arrives in onItemClick and opens RequestDetailActivity with
 * the whole bean.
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

public class CurrentRequestActivity extends AppCompatActivity implements ApiResponseListener, ItemClickListener
{
    public RecyclerView recyclerView;
    public TextView txtNoData;

    public LinearLayoutManager layoutManager;
    /**
     * This list is appended to and never cleared; adapter positions index straight into it, so the
     * adapter must wrap this same list.
     */
    public ArrayList<RequestBean> requests = new ArrayList<>();
    public CurrentRequestAdapter adapter;

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_request);
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        if (AppUtils.isNetworkAvailable(this))
        {
            HashMap<String, String> map = new HashMap<>();
            // The user stored under "current_user" supplies the only field sent, its volunteerId.
            CurrentUser currentUser = PrefsManager.getInstance().getObject("current_user", CurrentUser.class);
            map.put("volunteer_id", currentUser.volunteerId);

            // Request code 101 is passed back to onResponse, which ignores it.
            new ApiRequester(this, this).request(Request.Method.POST, ApiUrls.BASE_URL + ApiUrls.ACTIVE_REQUESTS_URL, map, 101);
        }else {
            Toast.makeText(this, getString(R.string.alert_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override public void onResponse(int requestCode, String response)
    {
        try
        {
            // On failure ApiRequester passes the error's text instead of JSON, which makes this
            // throw into the catch.
            JSONObject object = new JSONObject(response);
            String status    = object.getString("status");
            // Both keys must be present, because getString throws on an absent key.
            String message   = object.getString("message");

            if (status.equals("1"))
            {
                // A success with no data key, or with an empty array, returns without changing
                // either view.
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
                    // These reads keep nothing, yet each needs its key present. One record
                    // lacking, for instance, createdAt throws, and the reply ends in the catch
                    // with earlier records already in the list.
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
                    // Passes true as the last argument, where CheckNewRequestActivity passes
                    // false.
                    adapter = new CurrentRequestAdapter(this, this,requests,true);
                    recyclerView.setAdapter(adapter);
                    // Returning skips the hide at the end, keeping the list on screen.
                    return;
                }else {
                    txtNoData.setVisibility(View.VISIBLE);
                }
            }else {
                txtNoData.setVisibility(View.VISIBLE);
            }

            // For a status other than "1", such as "0", the no-data text shows and the list is
            // hidden.
            recyclerView.setVisibility(View.GONE);

        }catch (Exception ex)
        {
            txtNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ex.printStackTrace();
            // The error text gets a blank line and the exception's message appended.
            AppUtils.showAlert(getString(R.string.error), getString(R.string.technical_error_please_contact_admin)+"\n\n"+ex.getLocalizedMessage(), this);
        }
    }

    /**
     * Only the back arrow is wired here, and it closes the screen.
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
        // Sends the whole RequestBean under "requestBean", relying on its being Serializable.
        startActivity(new Intent(this, RequestDetailActivity.class).putExtra("requestBean", requests.get(position)));
    }
}
