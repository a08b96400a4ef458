package adapter;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.ui.callback.UiTaskRunnable;
import app.util.InvalidationLog;

/**
 * Error side of the version/config check: a failed request runs UiTaskRunnable case 25, which
 * asks again with the same arguments while manager.mode allows, then lets the splash go on.
 */
public final class ExpandableViewHolder implements Response.ErrorListener {
    public final Object manager;
    public final Object callback;
    public final Object context;
    public final Object firstText;
    public final Object secondText;

    public ExpandableViewHolder(Object manager, Object callback, Context context, String firstText, String secondText) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        InvalidationLog.post(new UiTaskRunnable(25, this));
    }
}
