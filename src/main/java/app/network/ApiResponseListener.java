package app.network;

/**
 * Callback for a server reply, or the error's text when the request failed; requestCode carries
 * the request code passed to the request.
 */
public interface ApiResponseListener
{
    void onResponse(int requestCode, String response);
}
