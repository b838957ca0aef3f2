package app.network;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.common.AppUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.util.Map;

/**
 * Sends one form request through a new request queue per call and reports the reply, or the
 * error's text, to the listener with the caller's request code.
 */
public class ApiRequester
{
    public Context context;
    public ApiResponseListener listener;

    public ApiRequester(Context context, ApiResponseListener listener)
    {
        this.listener = listener;
        this.context = context;
        // The context is cast to Activity, so passing a non-Activity context throws
        // ClassCastException.
        AppUtils.createProgressDialog((Activity) context);
    }

    public void request(final int method, String url, final Map<String, String> params, final int requestCode)
    {
        if (AppUtils.progressDialog != null && !AppUtils.progressDialog.isShowing())
        {
            AppUtils.progressDialog.show();
        }

        Request<String> req = new StringRequest(method, url, new Response.Listener<String>()
        {
            @Override public void onResponse(String response)
            {
                Log.d("==== response : ", response);
                // The listener runs before the progress dialog is dismissed.
                listener.onResponse(requestCode, response);
                AppUtils.hideProgress();
            }
        }, new Response.ErrorListener()
        {
            @Override public void onErrorResponse(VolleyError error)
            {
                // The listener gets the error's text, which no caller can parse, so each screen
                // shows its technical-error alert.
                AppUtils.hideProgress();
                Log.d("=== Volly Error : ", error.toString());
                listener.onResponse(requestCode, error.toString());
            }
        })
        {
            @Override public Map<String, String> getParams() {
                return params;
            }
        };
        // Both timeout values are 50000, and the retry hook gives up at once, so a failed request
        // reaches the error listener.
        req.setRetryPolicy(new RetryPolicy() {

            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public void retry(VolleyError volleyError) throws VolleyError {
                throw volleyError;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }
        });

        File cacheDir = new File(context.getCacheDir(), "volley");
        HurlStack stack = new HurlStack();

        BasicNetwork network = new BasicNetwork(stack);

        // Each call builds a fresh queue with a 5 MB cache (5 * 1024 * 1024 = 5242880 bytes) under
        // the app's "volley" cache folder.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir, 5 * 1024 * 1024), network);

        // stop any running dispatchers, then start a fresh cache dispatcher and network dispatchers
        // Dispatchers must be started before the request is added, or nothing would process it.
        queue.start();

        queue.add(req);
    }
}
