package app.ui.adapter;

/**
 * One cell of the nine-palace (九宫) grid shown by ItemListAdapter: two 0-based star indexes, shown
 * 1-based, and a line of text.
 */
public final class CellInfo {
	public int firstIndex;
	public int secondIndex;
	public String text;
}
