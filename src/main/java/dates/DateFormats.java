package dates;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The app's shared date formats, one instance for all. SimpleDateFormat is not thread-safe, so
 * each format is meant for one thread at a time (the screens use them on the main thread or in
 * their own background step).
 */
public final class DateFormats {
    private static DateFormats instance;

    /** "2024-03-07": the date part of stored and picked dates. */
    public final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /** "2024年3月7日": today's date as the calendar page heads it. */
    public final DateFormat todayFormat = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);
    /** "09:05": a picked time of day. */
    public final DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /** "2024-03-07 09:05": a date with its time, as records store it. */
    public final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /** "2024-03-07 09:05:30": the moment a record is saved (ppmodifytime, sorted as text). */
    public final DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public static synchronized DateFormats getInstance() {
        if (instance == null) {
            instance = new DateFormats();
        }
        return instance;
    }

    public static DateFormats get() {
        return getInstance();
    }
}
