package app.common;

/**
 * Told which position was chosen.
 */
public interface IndexCallback {
    void onIndex(int position);
}
