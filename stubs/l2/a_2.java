/*
 * Replacement for the unserved calendar library com.haibin.calendarview, written from this
 * app's callers (under the names they use): a working month/week calendar.
 */
package l2;

/**
 * A day mark handed to CalendarView.setSchemeDate, under the short name CalendarFragment uses.
 * a/b/c are year, month (1 to 12) and day, j the mark text and k its colour.
 */
public final class a_2 {
    public int a;
    public int b;
    public int c;
    public String j;
    public int k;

    /** The key of the marks map: yyyyMMdd, as CalendarMath.key gives for a day. */
    @Override
    public String toString() {
        return String.valueOf(a * 10000 + b * 100 + c);
    }
}
