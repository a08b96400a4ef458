package app.ui.calendar;

/**
 * A Buddhist or Taoist memorial day ahead of the shown day: its name, the date as two labels (solar above, lunar below),
 * a detail and a note line, its date key ("yyyy-MM-dd") and the days that remain.
 */
public final class EventItem {
    public String title;
    public String topLabel;
    public String bottomLabel;
    public String detail;
    public String note;
    public String dateKey;
    public int daysLeft;
}
