package stroke;

import java.util.ArrayList;

/**
 * An ordered list of NameEntry rows: the whole stroke table, or the matches for one name part.
 */
public final class StrokeGroup {
	public final ArrayList<NameEntry> entries = new ArrayList<>();

	public void add(NameEntry entry) {
		entries.add(entry);
	}

	public NameEntry getEntry(int index) {
		return entries.get(index);
	}
}
