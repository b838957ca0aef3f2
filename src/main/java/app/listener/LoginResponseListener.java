package app.listener;

import c.d.a.b.h.c_2;
import c.d.a.b.h.g;
import c.d.b.l.e_2;

import app.network.ApiRequester;
import app.util.ApiUrls;

import com.cytetor.at.home.volunteer.R;
import com.cytetor.at.home.volunteer.activity.LoginActivity;

import java.util.HashMap;

/**
 * Receives the device token task, then sends the login request with the typed credentials and that
 * token.
 */
public class LoginResponseListener implements c_2<c.d.b.l.a_2>
{
    public final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(g<c.d.b.l.a_2> task)
    {
        // On failure no login request is sent; the progress dialog is dismissed and an error alert
        // shown instead.
        if(!task.d())
        {
            c.d.a.b.c.o.c_2.e();
            c.d.a.b.c.o.c_2.a(activity.getString(R.string.error), activity.getString(R.string.technical_error_please_contact_admin), activity);
            return;
        }

        // device token obtained, now send the login request
        activity.token = ((e_2) task.b()).a;
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", activity.edtUserId.getText().toString());
        map.put("password", activity.edtPassword.getText().toString());
        map.put("device_token", activity.token);
        map.put("device_type", "1");

        new ApiRequester(activity, activity).request(1, ApiUrls.BASE_URL + ApiUrls.LOGIN_URL, map, 101);
    }
}
