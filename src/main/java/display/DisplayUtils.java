package display;

import android.content.Context;

/**
 * Screen unit conversion.
 */
public final class DisplayUtils {

    /**
     * Rounds to the nearest pixel. At density 2.75, 8 dp gives 22 px.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
