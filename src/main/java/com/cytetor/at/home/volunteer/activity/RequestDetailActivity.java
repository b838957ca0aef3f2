/*
 * Shows one request and posts an action on it. onCreate binds the views and calls loadRequest,
 * which here takes the whole RequestBean from the "requestBean" extra and displays it. Subclasses
 * may override loadRequest to fetch the request first and actionUrl to post elsewhere. The action
 * button sends the stored volunteer id and the request id to BASE_URL plus actionUrl with request
 * code 102, and onResponse closes the screen on status "1".
 */
package com.cytetor.at.home.volunteer.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.common.AppUtils;
import app.model.CurrentUser;
import app.model.RequestBean;
import app.network.ApiRequester;
import app.network.ApiResponseListener;
import app.prefs.PrefsManager;
import app.util.ApiUrls;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.cytetor.at.home.volunteer.R;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Shows one active request, passed whole as "requestBean"; it can be marked complete, and its
 * requester contacted.
 */
public class RequestDetailActivity extends AppCompatActivity implements ApiResponseListener
{
    public TextView tvName;
    public TextView tvContact;
    public TextView tvAddress;
    public TextView tvDescription;
    public ImageView ivImage1;
    public ImageView ivImage2;
    public TextView txtContact;
    public TextView txtAction;

    /**
     * loadRequest sets this field synchronously in onCreate, and both showRequest and the click
     * handlers read from it.
     */
    public RequestBean request;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_detail);
        ButterKnife.bind(this);
        // loadRequest is called only after binding, so overrides may use the views directly.
        loadRequest();
    }

    public void loadRequest()
    {
        request = (RequestBean) getIntent().getSerializableExtra("requestBean");
        showRequest();
    }

    /**
     * This method only reads request, so a subclass can call it once its fetched data is in place.
     */
    public void showRequest()
    {
        tvName.setText(request.name);
        tvContact.setText(request.contact);
        tvAddress.setText(request.address);
        tvDescription.setText(request.description);
        Glide.with(this).load(request.image1).placeholder(R.drawable.placeholder).into(ivImage1);
        Glide.with(this).load(request.image2).placeholder(R.drawable.placeholder).into(ivImage2);
    }

    /**
     * The path the action button posts: completion here.
     */
    public String actionUrl()
    {
        return ApiUrls.COMPLETE_REQUEST_URL;
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ivBack:
                finish();
                break;

            case R.id.txtContact:
                // Opens a link made by appending the requester's number directly to WHATSAPP_URL,
                // handled by whichever app claims that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiUrls.WHATSAPP_URL + request.contact)));
                break;

            case R.id.txtAction:
                if (AppUtils.isNetworkAvailable(this))
                {
                    HashMap<String, String> map = new HashMap<>();
                    // volunteer_id comes from the CurrentUser saved at login.
                    map.put("volunteer_id", PrefsManager.getInstance().getObject("current_user", CurrentUser.class).volunteerId);
                    map.put("request_id", request.requestId);

                    // Code 102 separates this post from a subclass's own 101 fetch in the shared
                    // onResponse.
                    new ApiRequester(this, this).request(Request.Method.POST, ApiUrls.BASE_URL + actionUrl(), map, 102);
                }
                else
                {
                    Toast.makeText(this, getString(R.string.alert_internet), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override public void onResponse(int requestCode, String response)
    {
        try
        {
            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            String message = object.getString("message");

            if (status.equals("1"))
            {
                // Any reply that reaches this method is treated as the action's reply. Status "1"
                // shows the server's message and closes the screen, and any other status keeps the
                // screen open with an alert.
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                finish();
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
