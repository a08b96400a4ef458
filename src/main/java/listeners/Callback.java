package listeners;

/**
 * Told that the operation it waits on was cancelled.
 */
public interface Callback {
    void cancel();
}
