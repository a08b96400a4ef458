/*
 * Represents one year inside a SpanGroup. The constructor takes startDay as the group's start year
 * plus offset, endDay as the group's count plus offset, and a Solar for January 1 of startDay.
 * getGanZhi names the year in the sixty-name cycle.
 */
package app.almanac;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

public final class SolarTermDay {

    public static final String[] solarTerms = {"立春", "惊蛰", "清明", "立夏", "芒种", "小暑", "立秋", "白露", "寒露", "立冬", "大雪", "小寒"};


    public final Solar lunarDate;

    public final SpanGroup group;

    public final Lunar calendar;

    public final int offset;

    public final int startDay;

    public final int endDay;

    public SolarTermDay(SpanGroup group, int offset) {
        this.group = group;
        this.calendar = ((Lunar) group.layoutManager);
        this.offset = offset;
        this.startDay = (group.startIndex + offset);
        this.endDay = (group.count + offset);
        this.lunarDate = Solar.fromYmd(this.startDay, 1, 1);
    }

    public final String getGanZhi()
    {
        // The base year name comes from the start-of-spring date in the Lunar's term table. offset
        // is added to it, and for groups with index above 0 so is count - 1, before wrapping at
        // 60. Example: base 58 plus 3 gives JIA_ZI[1].
        Object solarTerm = this.calendar.getJieQiTable().get("立春");
        String getLunarDate = new Lunar((Solar) solarTerm).getYearInGanZhiExact();
        int j = LunarUtil.getJiaZiIndex(getLunarDate) + this.offset;
        if (this.group.index > 0) {
            j += this.group.count - 1;
        }
        String str = LunarUtil.JIA_ZI[(j % 60)];
        return str;
    }

}
