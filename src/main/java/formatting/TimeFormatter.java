package formatting;

import java.util.Locale;

/**
 * A playback position as "mm:ss" (or "h:mm:ss" from one hour on).
 */
public final class TimeFormatter {
    public static String format(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long rest = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%02d:%02d", minutes, rest);
    }
}
