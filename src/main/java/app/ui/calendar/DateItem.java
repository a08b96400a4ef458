package app.ui.calendar;

/**
 * A festival ahead of a day: its name, its date ("yyyy-MM-dd") and how many days remain.
 */
public final class DateItem {
    public String title;
    public String dateKey;
    public int daysLeft;
}
