/*
 * Stand-in for a material-components internal: a text appearance's typeface state, re-laid when the typeface changes.
 */
package app.font;

import android.graphics.Typeface;

public final class TextFontHelper {
    public Typeface typeface;

    /** True when the typeface really changed. */
    public boolean setTypeface(Typeface typeface) {
        if (typeface == this.typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    public void recalculate(boolean force) {
    }
}
