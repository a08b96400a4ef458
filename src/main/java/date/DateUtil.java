package date;

import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.util.LunarUtil;

import java.util.ArrayList;

/**
 * Lunar month and day lists for the date picker's lunar wheels, from the served lunar library.
 */
public final class DateUtil {
    static {
        // The library fills its name tables (MONTH, DAY) on first use.
        com.nlf.calendar.I18n.init();
    }

    private DateUtil() {
    }

    /** The leap month of the lunar year (1..12), 0 when it has none. */
    public static int leapMonth(int year) {
        return LunarYear.fromYear(year).getLeapMonth();
    }

    /** Days of the leap month, 0 when the year has none. */
    public static int leapDays(int year) {
        int leap = leapMonth(year);
        return leap == 0 ? 0 : LunarMonth.fromYm(year, -leap).getDayCount();
    }

    /** Days (29 or 30) of the ordinary lunar month 1..12. */
    public static int monthDays(int year, int month) {
        return LunarMonth.fromYm(year, month).getDayCount();
    }

    /** 初一 .. up to maxDay. */
    public static ArrayList<String> getLunarDays(int maxDay) {
        ArrayList<String> days = new ArrayList<>();
        for (int i = 1; i <= maxDay; i++) {
            days.add(LunarUtil.DAY[i]);
        }
        return days;
    }

    /** 正月 .. 腊月 of the year, with its leap month (闰X月) right after the month it repeats. */
    public static ArrayList<String> getMonths(int year) {
        ArrayList<String> months = new ArrayList<>();
        int leap = leapMonth(year);
        for (int m = 1; m <= 12; m++) {
            months.add(LunarUtil.MONTH[m] + "月");
            if (m == leap) {
                months.add("闰" + LunarUtil.MONTH[m] + "月");
            }
        }
        return months;
    }
}
