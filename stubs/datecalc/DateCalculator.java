/*
 * Replacement for the Gregorian/lunar calendar of the date picker cn.carbs gregorianlunarcalendar
 * (not served): a GregorianCalendar that also answers the lunar fields 801 (year), 802 (month,
 * negative for a leap month), 803 (day) and 809 (hour), converted with the served lunar library.
 */
package datecalc;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.util.GregorianCalendar;

public final class DateCalculator extends GregorianCalendar {
    public static final int CHINESE_YEAR = 801;
    public static final int CHINESE_MONTH = 802;
    public static final int CHINESE_DATE = 803;
    public static final int CHINESE_HOUR = 809;

    private int lunarYear;
    private int lunarMonth;
    private int lunarDay;

    public DateCalculator() {
        super();
    }

    public DateCalculator(int year, int month, int day, int hour, int minute) {
        super(year, month, day, hour, minute);
    }

    /** The leap month of the lunar year (1..12), 0 when it has none. */
    public static int leapMonthOf(int year) {
        return LunarYear.fromYear(year).getLeapMonth();
    }

    /**
     * Lunar fields are kept until year, month and day are all given; then the solar date moves to
     * that lunar day. The hour field is the clock hour.
     */
    @Override
    public void set(int field, int value) {
        switch (field) {
            case CHINESE_YEAR:
                lunarYear = value;
                break;
            case CHINESE_MONTH:
                lunarMonth = value;
                break;
            case CHINESE_DATE:
                lunarDay = value;
                break;
            case CHINESE_HOUR:
                super.set(HOUR_OF_DAY, value);
                return;
            default:
                super.set(field, value);
                return;
        }
        if (lunarYear != 0 && lunarMonth != 0 && lunarDay != 0) {
            Solar solar = Lunar.fromYmd(lunarYear, lunarMonth, lunarDay).getSolar();
            super.set(YEAR, solar.getYear());
            super.set(MONTH, solar.getMonth() - 1);
            super.set(DAY_OF_MONTH, solar.getDay());
        }
    }

    /** Lunar fields are read from the current solar date. */
    @Override
    public int get(int field) {
        switch (field) {
            case CHINESE_YEAR:
                return lunar().getYear();
            case CHINESE_MONTH:
                return lunar().getMonth();
            case CHINESE_DATE:
                return lunar().getDay();
            case CHINESE_HOUR:
                return super.get(HOUR_OF_DAY);
            default:
                return super.get(field);
        }
    }

    private Lunar lunar() {
        return Solar.fromYmd(super.get(YEAR), super.get(MONTH) + 1, super.get(DAY_OF_MONTH)).getLunar();
    }
}
