package app.calendar.bazi;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers of the charts.
 */
public final class DateUtil {

    /**
     * The items in the given order: entry k of the result is items.get(order.get(k)). The Qimen
     * grid uses it to lay the nine palaces (by number) out as three rows of the 洛书 square.
     */
    public static ArrayList arrange(List items, List<Integer> order) {
        ArrayList result = new ArrayList();
        for (Integer index : order) {
            result.add(items.get(index));
        }
        return result;
    }

    /**
     * The span from start to end, both read from their leading "yyyy-MM-dd HH:mm:ss" (as
     * Solar.toFullString() begins), split into whole "days" and the remaining "hours", "minutes"
     * and "seconds", all Long. A later start gives negative parts.
     */
    public static HashMap timeBetween(String start, String end) {
        long seconds = (parseSeconds(end) - parseSeconds(start)) / 1000L;
        HashMap result = new HashMap();
        result.put("days", seconds / 86400L);
        result.put("hours", seconds % 86400L / 3600L);
        result.put("minutes", seconds % 3600L / 60L);
        result.put("seconds", seconds % 60L);
        return result;
    }

    private static long parseSeconds(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(dateTime.substring(0, 19)).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(dateTime, e);
        }
    }

    /** The Chinese numeral of a digit 0 to 9 (零 ... 九). */
    public static String toChineseDigit(long digit) {
        return "零一二三四五六七八九".substring((int) digit, (int) digit + 1);
    }

    /** E.g. 1990年5月17日 10:30. */
    public static String formatSolar(Solar solar) {
        return solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日 "
                + solar.toYmdHms().substring(11, 16);
    }

    /** E.g. 一九九〇年四月廿三 巳时. */
    public static String formatLunar(Lunar lunar) {
        return lunar.toString() + " " + lunar.getTimeZhi() + "时";
    }

    /** The entries that are neither null nor empty, in order. */
    public static ArrayList filterList(List list) {
        ArrayList result = new ArrayList();
        for (Object entry : list) {
            if (entry != null && !"".equals(entry.toString())) {
                result.add(entry);
            }
        }
        return result;
    }
}
