package app.ui.calendar;

import java.util.ArrayList;

/**
 * One public holiday of the holiday-cn data: its name, first date and weekday, the dates that are
 * off and the make-up working days that belong to it, those lists as display text, and the
 * number of days off and the first date as shown.
 */
public final class HolidayInfo {
    public String name;
    public String date;
    public String weekday;
    public final ArrayList<String> offDays = new ArrayList<>();
    public final ArrayList<String> workDays = new ArrayList<>();
    public String offDaysText;
    public String workDaysText;
    public int offDayCount;
    /** The first date as "MM月dd日". */
    public String displayDate;
}
