/*
 * Replacement for the unserved calendar library com.haibin.calendarview, written from this
 * app's callers (under the names they use): a working month/week calendar.
 */
package calendar;

/**
 * One day cell of the month and week pages, under the name the project's cell views use.
 * CalendarMath fills it; the cell views read it to draw.
 */
public final class CalendarDay {
    public int year;
    /** 1 to 12. */
    public int month;
    public int day;
    /** The day belongs to the month its page shows (always true in a week row). */
    public boolean isCurrentMonth;
    public boolean isCurrentDay;
    /** Saturday or Sunday. */
    public boolean isWeekend;
    /** Lunar line of the cell: the lunar month name on its first day, else the lunar day name. */
    public String lunar;
    /** Mark text of CalendarView.setSchemeDate ("休", "班"), or null. */
    public String scheme;
    public int schemeColor;
    public String festival;
    public String lunarFestival;
    public String solarTerm;

    /** Days are equal when they name the same date, so a page finds a day by indexOf. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }
}
