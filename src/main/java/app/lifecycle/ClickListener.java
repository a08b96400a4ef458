package app.lifecycle;

/**
 * Told by AppEventReceiver (kind 0) that the network is back.
 */
public interface ClickListener {
    void onConnected();
}
