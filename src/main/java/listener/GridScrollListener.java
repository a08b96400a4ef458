package listener;

/**
 * Listener type ObservableGridView.setOnScrollDistanceListener takes. The grid installs its own
 * ScrollDistanceListener and calls nothing on it.
 */
public interface GridScrollListener {
}
