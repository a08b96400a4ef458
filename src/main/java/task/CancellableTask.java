package task;

/**
 * A background task told when it is cancelled.
 */
public interface CancellableTask {
    void onCancel();
}
