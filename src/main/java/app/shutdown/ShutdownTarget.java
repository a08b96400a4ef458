package app.shutdown;

/**
 * Receiver target of AppEventReceiver's default kind: told of every broadcast.
 */
public interface ShutdownTarget {
    void onBroadcast();
}
