/*
 * Splits the span between a chart moment and its neighboring jie term into year, month, day and
 * hour counts. The direction argument is compared with the parity of the year stem index to choose
 * the span: either from the moment to the next jie, or from the previous jie to the moment. Both
 * constructors make that choice; the second can instead count by minutes.
 */
package app.almanac;

import com.nlf.calendar.EightChar;
import com.nlf.calendar.JieQi;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

public final class DateParts {
    public final Lunar calendar;
    public final boolean reversed;
    public final int yearIndex;
    public final int monthIndex;
    public final int dayIndex;
    public final int hourIndex;

    public DateParts(LunarInfo starMap, int direction) {
        this.calendar = starMap.date;
        Lunar lunarDate = this.calendar;
        // Equal truth values give true: an even year stem index with direction 1, or an odd one
        // with any other direction.
        this.reversed = (lunarDate.getYearGanIndexExact() % 2 == 0) == (1 == direction);
        JieQi selectListener = lunarDate.getPrevJie(false);
        JieQi selectListener2 = lunarDate.getNextJie(false);
        Solar left = this.reversed ? lunarDate.getSolar() : selectListener.getSolar();
        Solar right = this.reversed ? selectListener2.getSolar() : lunarDate.getSolar();
        // Hour 23 maps straight to branch 11. Other hours go through the HH:mm slice at offsets 11
        // to 16, so toYmdHms must keep that layout.
        int minuteDiff = (right.getHour() == 23 ? 11 : LunarUtil.getTimeZhiIndex(right.toYmdHms().substring(11, 16))) - (left.getHour() == 23 ? 11 : LunarUtil.getTimeZhiIndex(left.toYmdHms().substring(11, 16)));
        int dayDiff = right.subtract(left);
        // A negative branch difference borrows one day as twelve branches.
        if (minuteDiff < 0) { minuteDiff += 12; dayDiff--; }
        int totalMinute = minuteDiff * 10;
        // Each day counts as four and each 30 of totalMinute as one: 7 days with a branch
        // difference of 5 give totalMinute 50 and totalMonth 29, so yearIndex 2, monthIndex 5 and
        // dayIndex 20.
        int totalMonth = dayDiff * 4 + totalMinute / 30;
        this.yearIndex = totalMonth / 12;
        totalMonth -= this.yearIndex * 12;
        this.dayIndex = totalMinute - (totalMinute / 30) * 30;
        this.monthIndex = totalMonth;
        this.hourIndex = 0;
    }

    public DateParts(EightChar cycle, int position, int flag) {
        this.calendar = cycle.getLunar();
        Lunar lunarDate = this.calendar;
        this.reversed = (lunarDate.getYearGanIndexExact() % 2 == 0) == (1 == position);
        JieQi selectListener = lunarDate.getPrevJie(false);
        JieQi selectListener2 = lunarDate.getNextJie(false);
        Solar left = this.reversed ? lunarDate.getSolar() : selectListener.getSolar();
        Solar right = this.reversed ? selectListener2.getSolar() : lunarDate.getSolar();
        int yi = 0;
        // With flag 2 the minute count kept in days is split into 4320-minute years, 360-minute
        // months and 12-minute days, and the remainder is doubled; 10000 minutes give 2, 3, 23 and
        // hourIndex 8.
        if (2 == flag) {
            long days = right.subtractMinute(left);
            long years = days / 4320L;
            days -= 4320L * years;
            long months = days / 360L;
            days -= 360L * months;
            long d = days / 12L;
            days -= 12L * d;
            this.yearIndex = (int) years;
            this.monthIndex = (int) months;
            this.dayIndex = (int) d;
            yi = (int) (days * 2L);
        } else {
            // Any other flag uses the branch-based count of the first constructor and leaves
            // hourIndex at 0.
            int minuteDiff = (right.getHour() == 23 ? 11 : LunarUtil.getTimeZhiIndex(right.toYmdHms().substring(11, 16)))
                    - (left.getHour() == 23 ? 11 : LunarUtil.getTimeZhiIndex(left.toYmdHms().substring(11, 16)));
            int dayDiff = right.subtract(left);
            if (minuteDiff < 0) { minuteDiff += 12; dayDiff--; }
            int totalMinute = minuteDiff * 10;
            int totalMonth = dayDiff * 4 + totalMinute / 30;
            this.yearIndex = totalMonth / 12;
            totalMonth -= this.yearIndex * 12;
            this.dayIndex = totalMinute - (totalMinute / 30) * 30;
            this.monthIndex = totalMonth;
        }
        this.hourIndex = yi;
    }
}
