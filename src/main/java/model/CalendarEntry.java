package model;

import java.text.Collator;
import java.util.Locale;

/**
 * One row of an almanac explanation list: a term (an activity, a god, a clash) and what it means.
 * Entries sort by name in Chinese collation order.
 */
public final class CalendarEntry implements Comparable<CalendarEntry> {
    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    public String name;
    public String description;

    @Override
    public int compareTo(CalendarEntry other) {
        return COLLATOR.compare(name, other.name);
    }
}
