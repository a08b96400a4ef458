package listener;

/**
 * Listener type ObservableScrollView.setScrollViewListener takes; the view calls nothing on it.
 */
public interface ScrollViewListener {
}
