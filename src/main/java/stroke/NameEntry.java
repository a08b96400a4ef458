package stroke;

import java.util.LinkedHashMap;

/**
 * One row of the stroke table, or one matched character: named text fields such as "Character",
 * "Strokes", "wx" (五行) and "CharacterJt" (the character as typed).
 */
public final class NameEntry {
	public final LinkedHashMap<String, Value> fields = new LinkedHashMap<>();

	public void put(String key, String text) {
		fields.put(key, new Value(text));
	}

	/**
	 * Null when the field was never put.
	 */
	public Value get(String key) {
		return fields.get(key);
	}

	/**
	 * A field's text, read as its first character or as a whole number.
	 */
	public static final class Value {
		public final String text;

		public Value(String text) {
			this.text = text;
		}

		public char charValue() {
			return text.charAt(0);
		}

		public int intValue() {
			return Integer.parseInt(text.trim());
		}

		@Override
		public String toString() {
			return text;
		}
	}
}
