/*
 * Stand-in for an androidx-core internal: told when a downloadable font was retrieved.
 */
package app.font;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontRetrieved(Typeface typeface);
}
