/*
 * Handles the login screen. onClick checks the two fields and the connection, shows the shared
 * progress dialog and asks Firebase for the device's instance id, and LoginResponseListener
 * handles that request's completion. The server's reply arrives in onResponse. On status "1" it
 * saves the volunteer as a serialized CurrentUser plus an is_login flag, then opens Home or region
 * selection and closes this screen.
 */
package com.cytetor.at.home.volunteer.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.common.AppUtils;
import app.listener.LoginResponseListener;
import app.model.CurrentUser;
import app.network.ApiResponseListener;
import app.prefs.PrefsManager;

import butterknife.ButterKnife;

import com.cytetor.at.home.volunteer.R;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;

/**
 * Logs in with user id and password; the device token is fetched first, and LoginResponseListener
 * then sends the request with request code 101.
 */
public class LoginActivity extends AppCompatActivity implements ApiResponseListener
{
    public EditText edtUserId;
    public EditText edtPassword;
    public String token;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.txtForgotPassword:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;

            case R.id.txtLogin:
                // The checks run in order (user id, password, network), and only the first one
                // that fails is reported.
                if (edtUserId.getText().length() == 0)
                {
                    Toast.makeText(this, getString(R.string.please_enter_your_user_id), Toast.LENGTH_SHORT).show();
                }
                else if (edtPassword.getText().length() == 0)
                {
                    Toast.makeText(this, getString(R.string.please_enter_your_password), Toast.LENGTH_SHORT).show();
                }
                else if (AppUtils.isNetworkAvailable(this))
                {
                    // The dialog is created for this activity and shown before the token request
                    // starts, because both the token fetch and the login post run asynchronously.
                    AppUtils.createProgressDialog(this);
                    AppUtils.progressDialog.show();
                    // The listener is called when the Firebase task completes, whether it
                    // succeeded or failed.
                    FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new LoginResponseListener(this));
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
                JSONObject data = object.getJSONObject("data");
                CurrentUser currentUser = new CurrentUser();
                currentUser.volunteerId = data.getString("volunteer_id");
                currentUser.name = data.getString("name");
                // CurrentUser must be Serializable for putObject. Other screens read it back under
                // the same key to send volunteer_id.
                PrefsManager.getInstance().putObject("current_user", currentUser);
                PrefsManager.getInstance().putBoolean("is_login", true);

                // Home only when the whole region is saved, as the splash decides.
                if (!PrefsManager.getInstance().getString("country", "none").equals("none")
                        && !PrefsManager.getInstance().getString("city", "none").equals("none")
                        && !PrefsManager.getInstance().getString("neighbourhood", "none").equals("none"))
                {
                    startActivity(new Intent(this, HomeActivity.class));
                }
                else
                {
                    startActivity(new Intent(this, SelectRegionActivity.class));
                }
                // Finishing removes the login screen from the back stack, so pressing back on the
                // next screen does not return here.
                finish();
            }
            else
            {
                // A status other than "1" shows the server's message and keeps the user on this
                // screen with the fields as typed.
                AppUtils.showAlert(getString(R.string.error), message, this);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // A parse failure lands here before anything is saved, because all user fields are
            // read before putObject.
            AppUtils.showAlert(getString(R.string.error), getString(R.string.technical_error_please_contact_admin)+"\n\n"+ex.getLocalizedMessage(), this);
        }
    }
}
