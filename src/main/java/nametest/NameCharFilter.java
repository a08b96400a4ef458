package nametest;

import android.text.InputFilter;
import android.text.Spanned;

import com.prilavik.calendar.name.TestNameAct;

/**
 * Input rules of the name fields. Kind 1 keeps only Chinese (Han) characters of what is typed or
 * pasted; kind 0 keeps a field at two characters at most (a double surname or a two-character
 * given name).
 */
public final class NameCharFilter implements InputFilter {
	public static final int MAX_CHARS = 2;
	public final TestNameAct act;
	public final int kind;

	public NameCharFilter(TestNameAct act, int kind) {
		this.act = act;
		this.kind = kind;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		if (kind == 1) {
			StringBuilder kept = new StringBuilder();
			boolean changed = false;
			for (int i = start; i < end; i++) {
				char c = source.charAt(i);
				if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
					kept.append(c);
				} else {
					changed = true;
				}
			}
			// null keeps the source unchanged
			return changed ? kept : null;
		}
		int room = MAX_CHARS - (dest.length() - (dend - dstart));
		if (room >= end - start) {
			return null;
		}
		return room <= 0 ? "" : source.subSequence(start, start + room);
	}
}
