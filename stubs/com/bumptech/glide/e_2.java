/*
 * Stand-in for com.bumptech.glide (not served). In the shrunk build this name holds static helpers
 * merged from several libraries (and is a base class too); here only the one the code calls.
 */
package com.bumptech.glide;

import android.os.Build;

public class e_2 {
    /** True from Android 10 (API 29) on, where new media go through MediaStore. */
    public static boolean y() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
