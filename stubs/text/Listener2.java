/*
 * Stand-in for a material-components internal: told when a font finished loading.
 */
package text;

import android.graphics.Typeface;

public interface Listener2 {
    void onTypefaceChanged(Typeface typeface);
}
