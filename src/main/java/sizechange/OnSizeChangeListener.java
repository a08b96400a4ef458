package sizechange;

/**
 * Listener type SizeGetLinearLayout.setOnSizeChangeListener takes; the layout only logs size
 * changes and calls nothing on it.
 */
public interface OnSizeChangeListener {
}
