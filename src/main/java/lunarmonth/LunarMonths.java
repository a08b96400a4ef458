package lunarmonth;

/**
 * Lunar month names, and the mapping from a month wheel position to a lunar month.
 */
public final class LunarMonths {
    public static final String[] names = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};

    private LunarMonths() {
    }

    /**
     * position runs from 1; in a year with a leap month (leapMonth > 0) the leap month takes the
     * slot right after its month and comes back negative, as the lunar library writes it: with
     * leapMonth 4, positions 4, 5 and 6 are the fourth month, the leap fourth month (-4) and the
     * fifth month.
     */
    public static int toMonthValue(int position, int leapMonth) {
        if (leapMonth <= 0 || position <= leapMonth) {
            return position;
        }
        return position == leapMonth + 1 ? -leapMonth : position - 1;
    }
}
