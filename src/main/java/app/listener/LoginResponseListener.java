/*
 * Continues login once the device-token task finishes. On failure it hides the progress indicator
 * and shows a technical-error alert. On success it saves the token on the login screen and posts
 * the entered user id and password, with the token, to the login endpoint. The login screen serves
 * as both context and response listener, so the server's reply, or the error's text, arrives in
 * its onResponse with request code 101.
 */
package app.listener;

import app.common.AppUtils;
import app.network.ApiRequester;
import app.util.ApiUrls;

import com.android.volley.Request;
import com.cytetor.at.home.volunteer.R;
import com.cytetor.at.home.volunteer.activity.LoginActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import java.util.HashMap;

public class LoginResponseListener implements OnCompleteListener<InstanceIdResult>
{
    public final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task)
    {
        if(!task.isSuccessful())
        {
            AppUtils.hideProgress();
            AppUtils.showAlert(activity.getString(R.string.error), activity.getString(R.string.technical_error_please_contact_admin), activity);
            return;
        }

        // device token obtained, now send the login request
        activity.token = task.getResult().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", activity.edtUserId.getText().toString());
        map.put("password", activity.edtPassword.getText().toString());
        map.put("device_token", activity.token);
        map.put("device_type", "1");

        new ApiRequester(activity, activity).request(Request.Method.POST, ApiUrls.BASE_URL + ApiUrls.LOGIN_URL, map, 101);
    }
}
