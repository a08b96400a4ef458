package app.lifecycle;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.listener.CalendarSelectListener;

/**
 * Network state as AppEventReceiver (kind 0) tracks it: connected is the state last seen, and
 * listener is told when the network comes back.
 */
public final class ConnectivityMonitor {
    public boolean connected;
    public CalendarSelectListener listener;

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
