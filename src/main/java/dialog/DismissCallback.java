package dialog;

/**
 * Told when a popup was cancelled.
 */
public interface DismissCallback {
    void onCancelled();
}
