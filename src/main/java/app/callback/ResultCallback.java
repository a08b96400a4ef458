package app.callback;

/**
 * Receives a result on the main thread.
 */
public interface ResultCallback {
    void deliver(Object result);
}
