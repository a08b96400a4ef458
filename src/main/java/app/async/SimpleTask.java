package app.async;

/**
 * Work done off the main thread whose result comes back on it: onSuccess with the result, then
 * onDone, which also follows a failure.
 */
public interface SimpleTask {
    void onSuccess(Object result);

    void onDone();
}
