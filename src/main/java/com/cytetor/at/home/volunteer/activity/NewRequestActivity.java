/*
 * Reuses the request detail screen for a request that has not been taken yet. loadRequest builds a
 * RequestBean from the "requestID" extra and fetches its details with request code 101, and
 * showRequest runs only once that reply arrives. The action button posts to the accept URL through
 * the parent's onClick with request code 102, and onResponse passes that reply on to the parent.
 */
package com.cytetor.at.home.volunteer.activity;

import android.view.View;
import android.widget.Toast;

import app.common.AppUtils;
import app.model.RequestBean;
import app.network.ApiRequester;
import app.util.ApiUrls;

import com.android.volley.Request;
import com.cytetor.at.home.volunteer.R;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Shows one pending request, fetched by the "requestID" extra, and accepts it.
 */
public class NewRequestActivity extends RequestDetailActivity
{
    @Override
    public void loadRequest()
    {
        // Relabels the parent's action button and hides its contact button. The views stay empty
        // until the detail reply is shown.
        txtAction.setText(R.string.accept);
        txtContact.setVisibility(View.GONE);
        request = new RequestBean();
        // The requestId is kept from the extra so the accept post can send it later; the reply
        // never sets it.
        request.requestId = getIntent().getStringExtra("requestID");

        if (AppUtils.isNetworkAvailable(this))
        {
            HashMap<String, String> map = new HashMap<>();
            map.put("request_id", request.requestId);

            new ApiRequester(this, this).request(Request.Method.POST, ApiUrls.BASE_URL + ApiUrls.REQUEST_DETAIL_URL, map, 101);
        }
        else
        {
            Toast.makeText(this, getString(R.string.alert_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String actionUrl()
    {
        return ApiUrls.ACCEPT_REQUEST_URL;
    }

    @Override public void onResponse(int requestCode, String response)
    {
        // 102 is the acceptance, handled as a completion is.
        if (requestCode != 101)
        {
            super.onResponse(requestCode, response);
            return;
        }
        try
        {
            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            String message = object.getString("message");

            if (status.equals("1"))
            {
                JSONObject data = object.getJSONObject("data");
                request.name = data.getString("name");
                request.contact = data.getString("contact_no");
                request.address = data.getString("address");
                request.description = data.getString("description");
                // request_status, image1 and image2 are stored on the bean. showRequest displays
                // the two images but not the status.
                request.status = data.getString("request_status");
                request.image1 = data.getString("image1");
                request.image2 = data.getString("image2");
                showRequest();
            }
            else
            {
                AppUtils.showAlert(getString(R.string.error), message, this);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            AppUtils.showAlert(getString(R.string.error), getString(R.string.technical_error_please_contact_admin)+"\n\n"+ex.getLocalizedMessage(), this);
        }
    }
}
