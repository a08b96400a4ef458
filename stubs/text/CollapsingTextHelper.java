/*
 * Stand-in for a material-components internal: the collapsing title's text state, re-laid when its typeface changes.
 */
package text;

import android.graphics.Typeface;

public final class CollapsingTextHelper {
    public Typeface collapsedTypeface;

    /** True when the typeface really changed. */
    public boolean setCollapsedTypefaceInternal(Typeface typeface) {
        if (typeface == collapsedTypeface) {
            return false;
        }
        collapsedTypeface = typeface;
        return true;
    }

    public void recalculate(boolean force) {
    }
}
