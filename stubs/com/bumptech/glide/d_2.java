/*
 * Stand-in for com.bumptech.glide (not served). In the shrunk build this name holds static helpers
 * merged from several libraries; here only the ones the code calls.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import util.TimeFormatter;

public final class d_2 {
    private d_2() {
    }

    /** dp to whole pixels, rounded: 5dp at density 2 gives 10. */
    public static int n(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** True when the activity is gone or going, so nothing should be started from it. */
    public static boolean u(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The file a camera picture goes to: {@code name}, or a generated "IMG_..." name ending in
     * {@code suffix} (".jpg" when empty), in {@code folder}, or in the app's pictures folder when
     * {@code folder} is empty. The folder is made when missing. Kind 1 is a picture.
     */
    public static File j(Context context, String name, String suffix, int kind, String folder) {
        File dir = TextUtils.isEmpty(folder)
                ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : new File(folder);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        String fileName = TextUtils.isEmpty(name)
                ? TimeFormatter.generateFileName("IMG_") + (TextUtils.isEmpty(suffix) ? ".jpg" : suffix)
                : name;
        return new File(dir, fileName);
    }
}
