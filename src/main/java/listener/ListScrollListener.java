package listener;

/**
 * Listener type ObservableListView.setOnScrollDistanceListener takes. The list installs its own
 * ScrollDistanceListener and calls nothing on it.
 */
public interface ListScrollListener {
}
