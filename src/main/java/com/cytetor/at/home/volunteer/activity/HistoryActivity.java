/*
 * Fetches the logged-in volunteer's request history once, when the screen is created, and lists it
 * in a RecyclerView. onCreate posts the volunteer id, read from the stored current_user object,
 * with request code 101. onResponse turns each entry of the reply's data array into an AddressInfo
 * and hands the list to HistoryAdapter. An empty result, a status other than "1" and a parse error
 * all end with the no-data text shown in place of the list.
 */
package com.cytetor.at.home.volunteer.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.model.AddressInfo;
import app.model.CurrentUser;
import app.network.ApiRequester;
import app.network.ApiResponseListener;
import app.prefs.PrefsManager;
import app.util.ApiUrls;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.cytetor.at.home.volunteer.R;
import com.cytetor.at.home.volunteer.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the volunteer's completed requests: requester, phone and address.
 */
public class HistoryActivity extends AppCompatActivity implements ApiResponseListener
{
    public RecyclerView recyclerView;
    public TextView txtNoData;

    public ArrayList<AddressInfo> historyItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Binding fills recyclerView and txtNoData and wires the back button, so it must come
        // before the first use of those fields.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (AppUtils.isNetworkAvailable(this))
        {
            HashMap<String, String> map = new HashMap<>();
            // The id comes from the CurrentUser that LoginActivity saved under "current_user".
            map.put("volunteer_id", PrefsManager.getInstance().getObject("current_user", CurrentUser.class).volunteerId);

            new ApiRequester(this, this).request(Request.Method.POST, ApiUrls.BASE_URL + ApiUrls.REQUEST_HISTORY_URL, map, 101);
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
            // The status arrives as a string, so "1" is compared as text, not as a number.
            String status = object.getString("status");

            if (status.equals("1"))
            {
                JSONArray dataArr = object.getJSONArray("data");
                for (int i = 0; i < dataArr.length(); i++)
                {
                    JSONObject objTemp = dataArr.getJSONObject(i);
                    AddressInfo item = new AddressInfo();
                    item.name = objTemp.getString("name");
                    item.phone = objTemp.getString("contact_no");
                    // The server's "address" value goes to street, and the city and country names
                    // fill their own fields.
                    item.street = objTemp.getString("address");
                    item.city = objTemp.getString("city_name");
                    item.country = objTemp.getString("country_name");
                    historyItems.add(item);
                }
            }

            // A status other than "1" leaves the list empty, so it also lands in the no-data
            // branch, with no alert.
            if (historyItems.size() > 0)
            {
                recyclerView.setAdapter(new HistoryAdapter(this, historyItems));
            }
            else
            {
                txtNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
        catch (Exception ex)
        {
            // A missing key in any entry stops the whole parse, and items already added are never
            // shown. The alert appends the exception text to the generic message.
            txtNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ex.printStackTrace();
            AppUtils.showAlert(getString(R.string.error), getString(R.string.technical_error_please_contact_admin)+"\n\n"+ex.getLocalizedMessage(), this);
        }
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
