/*
 * Replacement for the unserved calendar library com.haibin.calendarview, written from this
 * app's callers (under the names they use): a working month/week calendar.
 */
package calendarcore;

import android.icu.text.SimpleDateFormat;
import android.icu.util.ChineseCalendar;
import android.icu.util.ULocale;

import calendar.CalendarDay;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Date arithmetic of the month and week pages, under the name UiTaskRunnable uses. Week starts are
 * numbered as in java.util.Calendar (1 Sunday ... 7 Saturday).
 */
public final class CalendarMath {
    /** Cells of a month page: six rows, so every month fits whatever its first weekday. */
    public static final int MONTH_CELLS = 42;

    // Lunar names come from the platform's ICU Chinese calendar: month names and, with the hanidays
    // numbering, day names such as 初二.
    // Pages are built on the main thread only, so the formats are shared.
    private static final SimpleDateFormat LUNAR_MONTH = new SimpleDateFormat("MMM", new ULocale("zh_CN@calendar=chinese"));
    private static final SimpleDateFormat LUNAR_DAY = new SimpleDateFormat("d", new ULocale("zh_CN@calendar=chinese;numbers=hanidays"));

    private CalendarMath() {
    }

    /** Column of the day in a row that starts on weekStart, 0 to 6. */
    public static int dayOfWeekIndex(CalendarDay day, int weekStart) {
        return (calendarWeekday(LocalDate.of(day.year, day.month, day.day)) - weekStart + 7) % 7;
    }

    /**
     * Week page of the day counted from 1, the week that holds the minimum date. For example, with
     * a Sunday start and minimum 1900-01-01 (a Monday), 1900-01-07 is in week 2.
     */
    public static int weekPosition(CalendarDay day, int minYear, int minMonth, int minDay, int weekStart) {
        LocalDate min = LocalDate.of(minYear, minMonth, minDay);
        LocalDate firstRowStart = min.minusDays((calendarWeekday(min) - weekStart + 7) % 7);
        long days = LocalDate.of(day.year, day.month, day.day).toEpochDay() - firstRowStart.toEpochDay();
        return (int) (days / 7) + 1;
    }

    /** Month page of the day: months since minYear/minMonth. */
    public static int monthItem(CalendarDay day, QuizPage config) {
        return (day.year - config.minYear) * 12 + day.month - config.minMonth;
    }

    public static int monthCount(QuizPage config) {
        return (config.maxYear - config.minYear) * 12 + config.maxMonth - config.minMonth + 1;
    }

    public static int weekCount(QuizPage config) {
        CalendarDay max = new CalendarDay();
        max.year = config.maxYear;
        max.month = config.maxMonth;
        max.day = config.maxDay;
        return weekPosition(max, config.minYear, config.minMonth, config.minDay, config.weekStart);
    }

    /** The day is not before the minimum date nor after the maximum date. */
    public static boolean inRange(CalendarDay day, QuizPage config) {
        int k = day.year * 10000 + day.month * 100 + day.day;
        return k >= config.minYear * 10000 + config.minMonth * 100 + config.minDay
                && k <= config.maxYear * 10000 + config.maxMonth * 100 + config.maxDay;
    }

    /**
     * The 42 cells of a month page: the row holding the 1st starts on weekStart, so the cells before
     * it are the last days of the month before, and the cells after the month's end are the next
     * month's first days.
     */
    public static List<CalendarDay> monthDays(int year, int month, QuizPage config) {
        LocalDate first = LocalDate.of(year, month, 1);
        LocalDate cell = first.minusDays((calendarWeekday(first) - config.weekStart + 7) % 7);
        List<CalendarDay> days = new ArrayList<>(MONTH_CELLS);
        for (int i = 0; i < MONTH_CELLS; i++, cell = cell.plusDays(1)) {
            boolean inMonth = cell.getYear() == year && cell.getMonthValue() == month;
            days.add(day(cell.getYear(), cell.getMonthValue(), cell.getDayOfMonth(), inMonth, config));
        }
        return days;
    }

    /** The seven days of week page `position` (0 is the row holding the minimum date). */
    public static List<CalendarDay> weekDays(int position, QuizPage config) {
        LocalDate min = LocalDate.of(config.minYear, config.minMonth, config.minDay);
        LocalDate cell = min.minusDays((calendarWeekday(min) - config.weekStart + 7) % 7).plusWeeks(position);
        List<CalendarDay> days = new ArrayList<>(7);
        for (int i = 0; i < 7; i++, cell = cell.plusDays(1)) {
            days.add(day(cell.getYear(), cell.getMonthValue(), cell.getDayOfMonth(), true, config));
        }
        return days;
    }

    /** A filled day: today and weekend flags, lunar name and the mark set for its date. */
    public static CalendarDay day(int year, int month, int dayOfMonth, boolean inMonth, QuizPage config) {
        LocalDate date = LocalDate.of(year, month, dayOfMonth);
        CalendarDay day = new CalendarDay();
        day.year = year;
        day.month = month;
        day.day = dayOfMonth;
        day.isCurrentMonth = inMonth;
        day.isCurrentDay = date.equals(LocalDate.now());
        day.isWeekend = date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY;
        day.lunar = lunar(date);
        applyScheme(day, config);
        return day;
    }

    /** Key of a day in QuizPage.schemes; l2.a_2.toString gives the same. */
    public static String key(CalendarDay day) {
        return String.valueOf(day.year * 10000 + day.month * 100 + day.day);
    }

    public static void applyScheme(CalendarDay day, QuizPage config) {
        l2.a_2 mark = config.schemes.get(key(day));
        day.scheme = mark == null ? null : mark.j;
        day.schemeColor = mark == null ? 0 : mark.k;
    }

    private static String lunar(LocalDate date) {
        // Noon, so the date is the same in the zone the formats use.
        Date noon = Date.from(date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant());
        if (new ChineseCalendar(noon).get(ChineseCalendar.DAY_OF_MONTH) == 1) {
            return LUNAR_MONTH.format(noon);
        }
        return LUNAR_DAY.format(noon);
    }

    /** java.util.Calendar numbering: 1 Sunday ... 7 Saturday. */
    private static int calendarWeekday(LocalDate date) {
        return date.getDayOfWeek().getValue() % 7 + 1;
    }
}
