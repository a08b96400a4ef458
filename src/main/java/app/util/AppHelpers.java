package app.util;

import android.content.Context;
import android.os.SystemClock;

/** Static helpers of the app. */
public final class AppHelpers {
    /** The text of the last toast shown through ToastCenter. */
    public static String lastToastText;

    /** Height of the system navigation bar in pixels; 0 when the system reports none. */
    public static int navigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** When isRepeatTap() last let a tap through, in uptime milliseconds. */
    public static long lastTapTime;

    /** True for a tap within 600 ms of the last one let through, which callers then ignore. */
    public static boolean isRepeatTap() {
        long now = SystemClock.uptimeMillis();
        if (now - lastTapTime < 600) {
            return true;
        }
        lastTapTime = now;
        return false;
    }

    /**
     * The explanations of the 宜/忌 activities as a JSON object text (activity name to one
     * sentence), from assets/yiji.json; "{}" when it can't be read.
     */
    public static String readYiJiJson(Context context) {
        try (java.io.InputStream in = context.getAssets().open("yiji.json")) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } catch (java.io.IOException e) {
            return "{}";
        }
    }
}
