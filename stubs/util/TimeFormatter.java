/*
 * Stand-in for the picture selector com.luck.picture (not served; the app never opens it): names
 * for new media files.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** prefix + the current time to the millisecond, e.g. "IMG_20240101_093000123". */
    public static String generateFileName(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }
}
