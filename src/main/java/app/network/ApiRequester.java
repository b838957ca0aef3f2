package app.network;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import c.a.b.h;
import c.a.b.m;
import c.a.b.n;
import c.a.b.o;
import c.a.b.q;
import c.a.b.t;
import c.a.b.v.e_2;
import c.a.b.v.g;
import c.d.a.b.c.o.c_2;

import java.io.File;
import java.util.Map;

/**
 * Sends one form request through a new request queue per call and reports success to the listener
 * with the caller's flag.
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
        c_2.a((Activity) context);
    }

    public void request(final int requestCode, String url, final Map<String, String> params, final int flag)
    {
        if (c_2.d != null && !c_2.d.isShowing())
        {
            c_2.d.show();
        }

        m req = new g(requestCode, url, new o.b_2<String>()
        {
            @Override public void a(String response)
            {
                Log.d("==== response : ", response);
                // The listener runs before the progress dialog is dismissed.
                listener.onResponse(flag, response);
                c_2.e();
            }
        }, new o.a_2()
        {
            @Override public void a(t error)
            {
                // Errors only dismiss the dialog and log; the listener is never called, so callers
                // get no failure callback.
                c_2.e();
                Log.d("=== Volly Error : ", error.toString());
            }
        })
        {
            @Override public Map<String, String> d() {
                return params;
            }
        };
        // Both timeout values are 50000, and the retry hook does nothing.
        req.m_2 = new q() {

            @Override
            public int a() {
                return 50000;
            }

            @Override
            public void a(t volleyError) {

            }

            @Override
            public int b() {
                return 50000;
            }
        };

        File cacheDir = new File(context.getCacheDir(), "volley");
        try
        {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            String userAgent = packageName + "/" + info.versionCode;
        }
        catch (PackageManager.NameNotFoundException ignored){}

        int sdkVersion = Build.VERSION.SDK_INT;
        e_2 stack;
        stack = new e_2();

        c.a.b.v.a_2 network = new c.a.b.v.a_2(stack);

        // Each call builds a fresh queue with a 5 MB cache (5 * 1024 * 1024 = 5242880 bytes) under
        // the app's "volley" cache folder.
        n queue = new n(new c.a.b.v.c_2(cacheDir, 5 * 1024 * 1024), network);

        // stop any running dispatchers, then start a fresh cache dispatcher and network dispatchers
        c.a.b.c_2 cacheDispatcher = queue.j;
        if (cacheDispatcher != null)
        {
            cacheDispatcher.f = true;
            cacheDispatcher.interrupt();
        }
        for (int i = 0; i < queue.i.length; i++)
        {
            if (queue.i[i] != null)
            {
                h dispatcher = queue.i[i];
                dispatcher.f = true;
                dispatcher.interrupt();
            }
        }
        // Dispatchers must be started before the request is added, or nothing would process it.
        queue.j = new c.a.b.c_2(queue.d, queue.e, queue.f, queue.h);
        queue.j.start();
        for (int i = 0; i < queue.i.length; i++)
        {
            h dispatcher = new h(queue.e, queue.g, queue.f, queue.h);
            queue.i[i] = dispatcher;
            dispatcher.start();
        }

        queue.a(req);
    }
}
