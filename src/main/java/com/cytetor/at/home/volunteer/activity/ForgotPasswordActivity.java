/*
 * Lets the user request a password reset by entering a user id or email. Submit posts the entered
 * text to the forgot-password endpoint when it is non-empty and the network is available, with
 * toasts covering the other cases; the back arrow closes the screen. The reply returns through
 * onResponse. Status "1" opens a success dialog whose OK button closes this screen, any other
 * status shows the server's message as an error alert, and a reply that is not JSON ends in the
 * technical-error alert.
 */
package com.cytetor.at.home.volunteer.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.network.ApiRequester;
import app.network.ApiResponseListener;
import app.util.ApiUrls;

import butterknife.ButterKnife;

import app.common.AppUtils;

import com.android.volley.Request;
import com.cytetor.at.home.volunteer.R;

import java.util.HashMap;

import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity implements ApiResponseListener
{
    public EditText edtUserId;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ivBack:
                finish();
                break;

            case R.id.txtSubmit:
                // Any character counts, so a single space passes this check.
                if (edtUserId.getText().length() > 0)
                {
                    if (AppUtils.isNetworkAvailable(this))
                    {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("user_id_or_email_id", edtUserId.getText().toString());

                        // Request code 101 is passed back, but onResponse does not check it.
                        new ApiRequester(this, this).request(Request.Method.POST, ApiUrls.BASE_URL + ApiUrls.FORGOT_PASSWORD_URL, map, 101);
                    } else {
                        Toast.makeText(this, getString(R.string.alert_internet), Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(this, getString(R.string.please_enter_your_user_id_or_email_id), Toast.LENGTH_SHORT).show();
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
            // A missing status or message throws, as does the error text ApiRequester sends on
            // failure, and both end in the catch.
            String message = object.getString("message");

            if (status.equals("1"))
            {
                showDialog(getString(R.string.success), message);
            }
            else
            {
                // on error
                AppUtils.showAlert(getString(R.string.error), message, this);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            AppUtils.showAlert(getString(R.string.error), getString(R.string.technical_error_please_contact_admin)+"\n\n"+ex.getLocalizedMessage(), this);
        }
    }

    /**
     * Builds a title-less, non-cancelable dialog from custom_dialog, so tapping outside or
     * pressing back leaves it open and only OK closes it.
     */
    public void showDialog(String title, String message)
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only what the custom layout draws.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(false);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);

        tvTitle.setText(title + "!");
        tvMessage.setText(message);

        dialog.findViewById(R.id.tvOk).setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Finishing first, then dismissing, closes both the screen and its dialog
                        // in one tap.
                        ForgotPasswordActivity.this.finish();
                        dialog.dismiss();
                    }
                });

        dialog.show();
    }
}
