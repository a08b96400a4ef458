/*
 * Stand-in for com.bumptech.glide (not served). In the shrunk build this name holds static helpers
 * merged from several libraries; here only the one the code calls.
 */
package com.bumptech.glide;

import android.content.Context;

public final class d_2 {
    private d_2() {
    }

    /** dp to whole pixels, rounded: 5dp at density 2 gives 10. */
    public static int n(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
