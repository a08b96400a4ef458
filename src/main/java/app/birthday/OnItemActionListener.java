/*
 * Receives taps and long presses on adapter rows, by row index.
 */
package app.birthday;

public interface OnItemActionListener {
	void onItemLongClick(int position);
	void onItemClick(int position);
}
