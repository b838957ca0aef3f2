package app.network;

/**
 * Callback for a successful server reply; requestCode carries the flag passed to the request.
 */
public interface ApiResponseListener
{
    void onResponse(int requestCode, String response);
}
