package app.net;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Merged helper of the network requests; kind names the request it serves (13 the calendar
 * page's client, 18 the error listener of its "today in history" request). A failed request is
 * logged and the page keeps what it shows.
 */
public final class HttpClientHolder implements Response.ErrorListener {
    public final int kind;

    public HttpClientHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("HttpClientHolder", "request " + kind + " failed: " + error);
    }
}
