/*
 * Replacement for the unserved calendar library com.haibin.calendarview, written from this
 * app's callers (under the names they use): a working month/week calendar.
 */
package calendarcore;

import calendar.CalendarDay;

import com.haibin.calendarview.CalendarView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The settings and state that CalendarView shares with its pagers and pages, under the name
 * UiTaskRunnable uses. Months run from minYear/minMonth/minDay to maxYear/maxMonth/maxDay.
 */
public final class QuizPage {
    public final int minYear = 1900;
    public final int minMonth = 1;
    public final int minDay = 1;
    public final int maxYear = 2100;
    public final int maxMonth = 12;
    public final int maxDay = 31;
    /** First column of a row, as java.util.Calendar numbers it: SUNDAY (1) or MONDAY (2). */
    public int weekStart = Calendar.SUNDAY;
    /** 0: every jump selects the day it jumps to. No other mode is offered. */
    public int selectMode;
    /** Cell height in pixels. */
    public int itemHeight;
    /** Class names of the project's cell views, from the CalendarView attributes. */
    public String monthViewClass;
    public String weekViewClass;

    public CalendarDay currentDay;
    /** Month page of currentDay. */
    public int currentMonthItem;
    /** Day the pages were last moved to, and the day drawn as selected. */
    public CalendarDay indexDay;
    public CalendarDay selectedDay;

    public CalendarView.OnCalendarSelectListener selectListener;
    /** CalendarView's own hook: a page reports a tapped day, or a pager a new page, through it. */
    public DayListener weekDayListener;
    /** Marks of CalendarView.setSchemeDate by CalendarMath.key. */
    public Map<String, l2.a_2> schemes = new HashMap<>();

    public interface DayListener {
        /** notify: also tell selectListener. */
        void onDaySelected(CalendarDay day, boolean notify);
    }

    /** Builds today afresh (the date may have changed since the view was made) and keeps it as currentDay. */
    public CalendarDay createToday() {
        Calendar now = Calendar.getInstance();
        currentDay = CalendarMath.day(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), true, this);
        currentMonthItem = CalendarMath.monthItem(currentDay, this);
        return currentDay;
    }

    /** Gives selectedDay the mark its date has now (after a jump or new marks). */
    public void updateSelection() {
        CalendarMath.applyScheme(selectedDay, this);
    }
}
