/*
 * Formats the held Lunar date as its year, month, day and hour sexagenary names, joined by single
 * spaces. The date field must be set before toString is called.
 */
package app.almanac;

import almanac.StarMap;
import com.nlf.calendar.Lunar;

public final class LunarInfo
{
    public   Lunar date;

    // The stem offsets are built at class load; the map is not kept.
    static
    {
         StarMap map =new StarMap();
        map.put("甲", Integer.valueOf(1));
        map.put("丙", Integer.valueOf(10));
        map.put("戊", Integer.valueOf(10));
        map.put("庚", Integer.valueOf(7));
        map.put("壬", Integer.valueOf(4));
        map.put("乙", Integer.valueOf(6));
        map.put("丁", Integer.valueOf(9));
        map.put("己", Integer.valueOf(9));
        map.put("辛", Integer.valueOf(0));
        map.put("癸", Integer.valueOf(3));
    }


    @Override
    public final String toString()
    {
        // The field is read before the local variable of the same name is declared. Both refer to
        // the same object, so this order does not change the result.
        String couple = date.getYearInGanZhiExact();
        Lunar  date = this.date;
        return couple + " " + date.getMonthInGanZhiExact() + " " + date.getDayInGanZhiExact2() + " " + date.getTimeInGanZhi();
    }
}
